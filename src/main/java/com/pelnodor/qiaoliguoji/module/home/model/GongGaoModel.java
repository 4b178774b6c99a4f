package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One notice from the PostNoticeList answer (Response[]): id, title and time added.
 */
public class GongGaoModel {

    private int id;
    private String title;
    private String addtime;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
