/*
 * Parses text with the given SimpleDateFormat pattern in the default locale and time zone; parsing
 * is lenient, so out-of-range fields roll over.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串转日期
 */
public class StringToDate {

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        return new SimpleDateFormat(formatType).parse(strTime);
    }
}
