/*
 * Carries one coupon as a mutable bean with a getter and setter per field. Amounts are whole ints,
 * and the add, start and end times are held as unparsed text.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

/**
 * One coupon from the GetCoupon answer (Response[]). ZhuanyunDetailActivity also builds a
 * "不使用优惠券" entry by hand.
 */
public class ExpressfeeModel {

    /**
     * id and coupon_id are separate ints. An entry built by hand that never sets them keeps 0 in
     * both, so 0 cannot tell that entry apart from a coupon whose id really is 0.
     */
    private int id;
    private int coupon_id;
    private int user_id;
    private int is_status;
    /**
     * The three time fields stay null until set, so a hand-built entry shows no dates unless they
     * are filled.
     */
    private String addtime;
    private String start_time;
    private String end_time;
    /**
     * manjian_amount and amount are whole ints, so a fractional value cannot be held. An entry
     * built without setters has 0 in both.
     */
    private int manjian_amount;
    private String title;
    private int amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIs_status() {
        return is_status;
    }

    public void setIs_status(int is_status) {
        this.is_status = is_status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getManjian_amount() {
        return manjian_amount;
    }

    public void setManjian_amount(int manjian_amount) {
        this.manjian_amount = manjian_amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
