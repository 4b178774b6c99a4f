/*
 * Holds one context and shows a short toast with it for each text it is given.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtils {

    private final Context context;

    public ToastUtils(Context context) {
        this.context = context;
    }

    public void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
