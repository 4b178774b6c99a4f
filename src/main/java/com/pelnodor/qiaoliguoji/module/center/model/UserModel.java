package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * The signed-in user's profile (GetInfo Response), kept in one static slot so every screen reads
 * the last one loaded.
 */
public class UserModel {

    /**
     * The profile set last. setUserModel(null) clears it (log-out, phone change).
     */
    private static UserModel userModel;

    /**
     * Numeric user id; it doubles as the referral code.
     */
    private int id;
    private String nick_name;
    private String user_name;
    private String avatar;
    private String mobile;
    private String email;
    private String qq;
    private String wechat;
    /**
     * 男, 女 or 保密.
     */
    private String sex;
    private String pay_password;
    /**
     * Account balance, as sent.
     */
    private String amount;
    /**
     * Above zero, the mail badge is shown.
     */
    private int exp;
    private String point;
    private String coupon_count;
    /**
     * ID-card photo URLs and number; "" when none was uploaded (callers compare with "").
     */
    private String idcard_url;
    private String idcard_url_back;
    private String idcard_no;

    /**
     * The current profile, never null: when none is set, an empty one is created and kept.
     */
    public static UserModel getInstance() {
        if (userModel == null) {
            userModel = new UserModel();
        }
        return userModel;
    }

    /**
     * The current profile, or null when none is set.
     */
    public static UserModel getUserModel() {
        return userModel;
    }

    public static void setUserModel(UserModel model) {
        userModel = model;
    }

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSex() {
        return sex;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getAmount() {
        return amount;
    }

    public int getExp() {
        return exp;
    }

    public String getPoint() {
        return point;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    public String getIdcard_url_back() {
        return idcard_url_back;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "id=" + id +
                ", nick_name='" + nick_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", sex='" + sex + '\'' +
                ", amount='" + amount + '\'' +
                ", exp=" + exp +
                ", point='" + point + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                '}';
    }
}
