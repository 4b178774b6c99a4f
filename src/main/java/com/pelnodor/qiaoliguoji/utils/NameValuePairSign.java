/*
 * An immutable name and value; GetSign sorts these by name and joins them as name=value.
 */
package com.pelnodor.qiaoliguoji.utils;

/**
 * 签名参数
 */
public class NameValuePairSign {

    private final String name;
    private final String value;

    public NameValuePairSign(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
