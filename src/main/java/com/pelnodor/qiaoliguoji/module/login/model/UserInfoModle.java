package com.pelnodor.qiaoliguoji.module.login.model;

/**
 * The logged-in user, parsed from the login answer (Response) and kept as a process-wide
 * singleton. getInstance() never returns null: an empty user is made on first use.
 */
public class UserInfoModle {

    private static UserInfoModle instance;

    private String id;
    private String mobile;
    private String nickname;

    public static UserInfoModle getInstance() {
        if (instance == null) {
            instance = new UserInfoModle();
        }
        return instance;
    }

    /**
     * Replaces the singleton with the given user (a null one leaves an empty user on the next
     * getInstance()).
     */
    public void setUserInfoModle(UserInfoModle userInfoModle) {
        instance = userInfoModle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
