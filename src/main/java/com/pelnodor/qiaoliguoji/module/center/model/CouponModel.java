package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One coupon of the user (GetCouponList / GetUserConponUse Response[]).
 */
public class CouponModel {

    private String amount;
    private String title;
    /**
     * Date text such as "2018-05-01 00:00:00"; the list shows it up to the day.
     */
    private String start_time;
    private String end_time;

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
