package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One guide menu entry, filled by hand from the GETSERVICE answer (id, title).
 */
public class AppGuideBean {

    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
