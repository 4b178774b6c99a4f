/*
 * Answers questions about one calendar month from a year and a 1-based month, each method using a
 * fresh Calendar in the default time zone: the month's day count, the weekday of its first day,
 * and its first and last second. Each method converts month to Calendar's 0-based month before
 * setting it.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期 (month is 1..12)
 */
public class DateUtil {

    /** 某月的天数 */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() wipes the current time, so unset fields such as milliseconds stay at zero.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某月 1 号是星期几: 1 星期日 ... 7 星期六 */
    public static int getWeek(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** 某月第一天 00:00:00 */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1, 0, 0, 0);
        return c.getTime();
    }

    /** 某月最后一天 23:59:59 */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1, 23, 59, 59);
        // The day is set after the month, so getActualMaximum reads that month; e.g. 2024, 2 gives
        // 29 February 23:59:59.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }
}
