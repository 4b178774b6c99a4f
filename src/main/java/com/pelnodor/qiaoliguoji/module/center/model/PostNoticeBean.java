/*
 * Read-only holder of a notice's id, title, content, time and image path, all as text; with no
 * setters, any field left unset reads null.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One notice (PostNoticeList Response[]).
 */
public class PostNoticeBean {

    private String id;
    private String title;
    private String content;
    private String addtime;
    private String imgpath;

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

    public String getImgpath() {
        return imgpath;
    }
}
