/*
 * Read-only holder of a points entry's remark, time and value, all as text; with no setter, an
 * unset field reads null.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One points record (PostPointByYearMonth Response[]).
 */
public class PointModel {

    private String remark;
    private String add_time;
    private String value;

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getValue() {
        return value;
    }
}
