// Stand-in for the IOSDialog library's IOSDialog (not served by any registry): only the members this app calls.
package com.guoqi.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An iOS-style alert: a white rounded box with a title, a message and an edit box (each shown
 * only when set), over a row of one or two buttons. A button calls its listener and closes the
 * dialog. Call builder() first, then the setters, then show().
 */
public class IOSDialog {

    private static final int BUTTON_COLOR = Color.parseColor("#037BFF");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private EditText editText;
    private LinearLayout buttonRow;
    private TextView positiveButton;
    private TextView negativeButton;

    public IOSDialog(Context context) {
        this.context = context;
    }

    /** Makes the dialog; must come before every other call. */
    public IOSDialog builder() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        box.setBackground(background);
        box.setMinimumWidth((int) (metrics.widthPixels * 0.85f));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(15), dp(15), dp(15), 0);
        titleView.setVisibility(View.GONE);
        box.addView(titleView, matchWrap());

        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(Color.BLACK);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgView.setPadding(dp(15), dp(12), dp(15), 0);
        msgView.setVisibility(View.GONE);
        box.addView(msgView, matchWrap());

        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setVisibility(View.GONE);
        LinearLayout.LayoutParams editParams = matchWrap();
        editParams.setMargins(dp(15), dp(10), dp(15), 0);
        box.addView(editText, editParams);

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(15);
        box.addView(line, lineParams);

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        box.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public IOSDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows an edit box holding this text; getResult reads it back. */
    public IOSDialog setEditText(String text) {
        editText.setText(text);
        if (text != null) {
            editText.setSelection(text.length());
        }
        editText.setVisibility(View.VISIBLE);
        return this;
    }

    /** The text in the edit box. */
    public String getResult() {
        return editText.getText().toString();
    }

    /** Whether the back key and a tap outside the box close the dialog. */
    public IOSDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public IOSDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton = makeButton(text, listener);
        return this;
    }

    public IOSDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton = makeButton(text, listener);
        return this;
    }

    private TextView makeButton(String text, final View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(BUTTON_COLOR);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return button;
    }

    /** Shows the dialog: the negative button on the left, the positive one on the right. */
    public void show() {
        buttonRow.removeAllViews();
        if (negativeButton != null) {
            buttonRow.addView(negativeButton, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (negativeButton != null && positiveButton != null) {
            View divider = new View(context);
            divider.setBackgroundColor(LINE_COLOR);
            buttonRow.addView(divider, new LinearLayout.LayoutParams(1,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (positiveButton != null) {
            buttonRow.addView(positiveButton, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
