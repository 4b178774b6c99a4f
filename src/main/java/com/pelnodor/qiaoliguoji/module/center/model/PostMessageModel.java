/*
 * Read-only holder of a message's id, title, content and post time as text, plus its read flag;
 * with no setters, an unset is_read stays 0, not 1.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One in-site message (PostMessage Response[], GetMessage Response).
 */
public class PostMessageModel {

    private String id;
    private String title;
    private String content;
    private String post_time;
    /**
     * 1 means read.
     */
    private int is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPost_time() {
        return post_time;
    }

    public int getIs_read() {
        return is_read;
    }
}
