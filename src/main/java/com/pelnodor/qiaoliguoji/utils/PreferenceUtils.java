/*
 * Reads and writes strings and booleans in the app's default SharedPreferences, one key per call.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences (the logged-in user's id under "user_id" and a few flags).
 */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply() makes the new value visible to reads at once but writes the file in the
        // background without waiting.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
