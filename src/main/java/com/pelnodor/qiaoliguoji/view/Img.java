package com.pelnodor.qiaoliguoji.view;

/**
 * One picture of an ImageCycleView banner: its address and the id of what it links to.
 */
public class Img {

    private String img_url;
    private int id;

    public Img(String imgUrl, int id) {
        this.img_url = imgUrl;
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Img{img_url='" + img_url + "', id=" + id + "}";
    }
}
