package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One child guide entry, filled by hand from the GETSERVICECHILD answer (id, title) and shown
 * by AdapterAppGuideChild.
 */
public class AppGuideChildBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
