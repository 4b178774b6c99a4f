package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One person the user referred.
 */
public class RecommendRecordModel {

    private String avatar;
    private String nick_name;
    /**
     * Only the first three digits are shown.
     */
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }
}
