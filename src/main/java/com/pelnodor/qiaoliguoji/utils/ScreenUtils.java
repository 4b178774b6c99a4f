/*
 * Reads screen sizes in pixels from the context's resources and converts dp to pixels.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /** 状态栏高度 (px), 0 if the system names none */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the platform defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 屏幕宽度 (px) */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 3dp at density 1.5 is 4.5 and
        // gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
