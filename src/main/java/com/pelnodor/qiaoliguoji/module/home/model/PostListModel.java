package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One promoted-site category; only its title is shown.
 */
public class PostListModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
