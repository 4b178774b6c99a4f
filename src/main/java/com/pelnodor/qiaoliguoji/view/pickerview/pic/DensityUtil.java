package com.pelnodor.qiaoliguoji.view.pickerview.pic;

import android.content.Context;

/**
 * Converts density-independent pixels into pixels for the device's screen.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
