/*
 * Writes info and error lines to Android's log under one fixed tag; String.valueOf turns a null
 * message into the text "null" rather than failing.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.util.Log;

/**
 * 日志
 */
public class Loger {

    private static final String TAG = "qiaoliguoji";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
