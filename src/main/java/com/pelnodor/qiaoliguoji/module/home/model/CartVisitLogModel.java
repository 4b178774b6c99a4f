package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Holds three text fields, Image, Title and Url, all null until set. toString prints each one
 * quoted.
 */
public class CartVisitLogModel {
    private String Image;
    private String Title;
    private String Url;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "CartVisitLogModel{" +
                "Image='" + Image + '\'' +
                ", Title='" + Title + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
