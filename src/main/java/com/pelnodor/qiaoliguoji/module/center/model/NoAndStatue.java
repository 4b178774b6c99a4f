/*
 * Carries one order's summary as text: order and logistics numbers, trade status, time added,
 * total value, sign flag and id. Each field has a getter and setter, and toString prints all seven
 * for logging.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

public class NoAndStatue {

    /**
     * Every field is a String, including total_value and is_order_sign, so numeric or flag checks
     * must parse or compare text.
     */
    private String order_no;
    private String trade_status;
    private String add_time;
    private String total_value;
    private String is_order_sign;
    private String id;
    private String logistics_no;

    public String getLogistics_no() {
        return logistics_no;
    }

    public void setLogistics_no(String logistics_no) {
        this.logistics_no = logistics_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_order_sign() {
        return is_order_sign;
    }

    public void setIs_order_sign(String is_order_sign) {
        this.is_order_sign = is_order_sign;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' and an empty one as
     * '', which keeps the two apart in logs.
     */
    @Override
    public String toString() {
        return "NoAndStatue{" +
                "order_no='" + order_no + '\'' +
                ", trade_status='" + trade_status + '\'' +
                ", add_time='" + add_time + '\'' +
                ", total_value='" + total_value + '\'' +
                ", is_order_sign='" + is_order_sign + '\'' +
                ", id='" + id + '\'' +
                ", logistics_no='" + logistics_no + '\'' +
                '}';
    }
}
