/*
 * Binds each MyTextView item to a list row that shows its H_Name, and highlights the row at layout
 * position 0 with a visible image, red text and a 16sp size. The first bind saves the row's own
 * text colors, text size and image visibility in fields. Every other position restores those saved
 * values, so a recycled view that last showed the highlight goes back to the plain look.
 */
package com.pelnodor.qiaoliguoji.module.seemore.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyTextView;

import java.util.List;

public class ZiYinMoreAdapter extends BaseQuickAdapter<MyTextView, BaseViewHolder> {

    /**
     * Unset until the first convert call, and shared by all rows, which inflate from the single
     * layoutResId passed to the constructor.
     */
    private ColorStateList mDefaultTextColors;
    private float mDefaultTextSize;
    private int mDefaultImageVisibility;

    public ZiYinMoreAdapter(int layoutResId, List<MyTextView> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTextView item) {
        ImageView imageView = helper.getView(R.id.product_type_image);
        TextView textView = helper.getView(R.id.product_type_textview);
        // Only the colors are null-checked, but all three defaults are captured together, so one
        // check covers them.
        if (mDefaultTextColors == null) {
            mDefaultTextColors = textView.getTextColors();
            mDefaultTextSize = textView.getTextSize();
            mDefaultImageVisibility = imageView.getVisibility();
        }

            // the first entry is highlighted
            if (helper.getLayoutPosition() == 0) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#e40306"));
                // The one-argument setTextSize reads 16 as scaled pixels.
                textView.setTextSize(16);
            } else {
                imageView.setVisibility(mDefaultImageVisibility);
                textView.setTextColor(mDefaultTextColors);
                // getTextSize returned pixels, so the unit must be given as PX; passing the raw
                // float alone would be read as sp and grow the text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
            }
        helper.setText(R.id.product_type_textview,item.getH_Name());
        }

    }
