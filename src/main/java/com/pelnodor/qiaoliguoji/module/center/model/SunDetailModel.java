/*
 * Holds one show-off post: its text fields, author and upvote count as strings, plus a nested list
 * type for its pictures. Callers read everything through getters, and each picture is reached
 * through getImageList().
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

/**
 * One show-off post with its pictures (GetGoodEva Response).
 */
public class SunDetailModel {

    private String id;
    private String title;
    private String content;
    private String addtime;
    /**
     * The grade stays text, so no range is checked here.
     */
    private String grade;
    /**
     * Upvote count, as text.
     */
    private String upvote;
    private String user_avatar;
    private String user_nickname;
    /**
     * The banner pictures, in display order.
     */
    private List<ImageListBean> imageList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getGrade() {
        return grade;
    }

    public String getUpvote() {
        return upvote;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    /**
     * Returns the list field itself, not a copy, so a caller that changes it changes the model.
     */
    public List<ImageListBean> getImageList() {
        return imageList;
    }

    /**
     * One picture of the post.
     */
    public static class ImageListBean {

        /**
         * Path or URL text of the picture, used as given.
         */
        private String thumb_path;

        public String getThumb_path() {
            return thumb_path;
        }
    }
}
