package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One account bill (PostReckoning Response[]).
 */
public class PostReckonModel {

    /**
     * Bill id; the selected ids are joined with commas for GetRemoveReckoning.
     */
    private int id;
    private String remark;
    private String value;
    private String add_time;
    private String payment;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getValue() {
        return value;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPayment() {
        return payment;
    }
}
