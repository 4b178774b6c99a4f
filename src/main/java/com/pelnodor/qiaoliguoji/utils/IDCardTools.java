/*
 * Checks a Chinese resident ID number and returns an empty string when it passes, or the Chinese
 * reason for the first check that fails. A 15-digit number is widened to 17 digits by inserting
 * the century 19 after the six-digit area code. Then the digit, birth date, area and, for 18
 * characters only, check character rules run in that order.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 身份证号码校验 (15 位或 18 位)
 */
public class IDCardTools {

    /**
     * Weight of each of the first 17 digits in the check sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check character, indexed by the weighted sum modulo 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区代码 */
    private static final Set<String> AREA_CODES = new HashSet<String>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * @return "" when the number is valid, else the reason
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        if (IDStr == null) {
            return "身份证号码长度应该为15位或18位。";
        }
        // Upper-casing lets a trailing lower-case x match the 'X' check code.
        String id = IDStr.trim().toUpperCase();
        // 号码的长度 15位或18位
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        // 数字 除最后一位都为数字
        String ai = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        // For 18 characters the last one is not tested here; for 15, all must be digits.
        if (!ai.matches("\\d{17}")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        // 出生年月是否有效
        String birth = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a date such as 19990230 instead of rolling it into March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        // Births from 1900-01-01 up to now pass; a 15-digit number always has a 1900s year by
        // construction.
        if (birthday.before(earliest.getTime()) || birthday.after(new Date())) {
            return "身份证生日不在有效范围。";
        }
        // 地区码是否有效
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误。";
        }
        // 判断最后一位的值
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHTS[i];
            }
            // E.g. a sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
