package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One daigou goods category from the GetOrderType answer (Response[]): numeric id and title.
 */
public class OrderTypeModel {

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
