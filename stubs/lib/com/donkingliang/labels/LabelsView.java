// Stand-in for the LabelsView library's LabelsView (not served by any registry): only the members this app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels (one TextView each) laid out left to right and wrapped onto new lines, with single
 * selection: tapping a label selects it and clears the one selected before, tapping the selected
 * label clears it. A tap tells the OnLabelClickListener, then the OnLabelSelectChangeListener
 * about each label whose state changed (the cleared one first).
 */
public class LabelsView extends ViewGroup {

    /** The app only uses single selection, which is also what a new LabelsView has. */
    public enum SelectType {
        /**
         * SINGLE is the only type in this stub, and it is always in effect because setSelectType
         * has an empty body and ignores its argument. The library has more modes, among them no
         * selection and multiple selection, and its setSelectType switches between them.
         */
        SINGLE
    }

    /** Gives the text shown for one data item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#e40207");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_BORDER = Color.parseColor("#cccccc");

    private final List<Object> mData = new ArrayList<>();
    private final List<TextView> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;
    private final int mWordMargin;
    private final int mLineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        // In this stub the XML attributes are passed on to ViewGroup but never read. The margins
        // are fixed at 10dp, and each label gets hard-coded colours, padding and a border. The
        // library instead takes word and line margins, label text colour and label background from
        // those attributes.
        super(context, attrs);
        mWordMargin = dp(10);
        mLineMargin = dp(10);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows one label per string. */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data == null ? "" : data;
            }
        });
    }

    /** Shows one label per item, with the text the provider gives. Nothing is selected after. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        mLabels.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = makeLabel(i);
            label.setText(provider.getLabelText(label, i, data));
            mData.add(data);
            mLabels.add(label);
            addView(label);
        }
    }

    private TextView makeLabel(final int position) {
        final TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{SELECTED_COLOR, NORMAL_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, border(SELECTED_COLOR));
        background.addState(new int[0], border(NORMAL_BORDER));
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLabelTapped(label, position);
            }
        });
        return label;
    }

    private GradientDrawable border(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(dp(1), color);
        drawable.setCornerRadius(dp(3));
        return drawable;
    }

    private void onLabelTapped(TextView label, int position) {
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mData.get(position), position);
        }
        if (label.isSelected()) {
            setLabelSelect(position, false);
        } else {
            clearSelectExcept(position);
            setLabelSelect(position, true);
        }
    }

    private void clearSelectExcept(int keep) {
        for (int i = 0; i < mLabels.size(); i++) {
            if (i != keep) {
                setLabelSelect(i, false);
            }
        }
    }

    private void setLabelSelect(int position, boolean selected) {
        TextView label = mLabels.get(position);
        if (label.isSelected() == selected) {
            return;
        }
        label.setSelected(selected);
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mData.get(position), selected, position);
        }
    }

    /** SINGLE is the only type and already in effect, so the selection stays as it is. */
    public void setSelectType(SelectType selectType) {
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int childWidthSpec = unbounded
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int widestLine = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && !unbounded && lineWidth + mWordMargin + w > maxWidth) {
                widestLine = Math.max(widestLine, lineWidth);
                totalHeight += lineHeight + mLineMargin;
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        setMeasuredDimension(
                resolveSize(widestLine + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
