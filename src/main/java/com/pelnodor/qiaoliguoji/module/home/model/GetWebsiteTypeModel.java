package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One website category from the GetWebsiteType answer (Response[]): its id (sent as the
 * list category) and its title (shown in the category strips).
 */
public class GetWebsiteTypeModel {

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
