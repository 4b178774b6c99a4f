/*
 * Gives the current epoch milliseconds and formats such a value as yyyy-MM-dd HH:mm:ss in the
 * device's default time zone, building a new formatter on each call.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间 (下拉刷新的更新时间)
 */
public class DateTimeUtil {

    public static long getCurrTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getFormatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
