/*
 * Read-only holder of a post's id, title, content, goods image, grade, and the poster's avatar and
 * nickname, all as text. There are no setters, so nothing here sets the fields, and unset ones
 * read null through the getters.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One show-off post ("晒单") in the PostMySun list.
 */
public class MysunListModel {

    /**
     * Text, since SunListDetailActivity reads it back with getStringExtra("id").
     */
    private String id;
    private String title;
    private String content;
    private String goods_img_url;
    /**
     * grade is kept as text; no numeric conversion happens here.
     */
    private String grade;
    private String user_avatar;
    private String user_nickname;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGoods_img_url() {
        return goods_img_url;
    }

    public String getGrade() {
        return grade;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
