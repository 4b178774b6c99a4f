/*
 * Builds a request signature from name/value pairs. A sorted copy of the list is joined into one
 * name=value string with ampersands, hashed with MD5 over its UTF-8 bytes and returned as 32
 * upper-case hex digits.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 签名: the pairs sorted by name, joined as name=value with "&amp;", MD5 in upper-case hex.
 */
public class GetSign {

    public static String genPackageSign(List<NameValuePairSign> params) {
        // Sorting a copy leaves the caller's list in its order.
        List<NameValuePairSign> sorted = new ArrayList<>(params);
        Collections.sort(sorted, new Comparator<NameValuePairSign>() {
            @Override
            public int compare(NameValuePairSign a, NameValuePairSign b) {
                // String.compareTo orders by char code, so upper-case names sort before
                // lower-case; equal names keep input order because Collections.sort is stable.
                return a.getName().compareTo(b.getName());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sorted.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(sorted.get(i).getName()).append('=').append(sorted.get(i).getValue());
        }
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte positive, so each byte gives exactly two
                // digits, e.g. -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
