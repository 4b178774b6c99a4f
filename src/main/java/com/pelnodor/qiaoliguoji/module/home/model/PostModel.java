package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One recommended shop link from the PostList2 answer (Response[]): row image and the
 * link opened on tap.
 */
public class PostModel {

    private String img_url;
    private String link_url_app;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink_url_app() {
        return link_url_app;
    }

    public void setLink_url_app(String link_url_app) {
        this.link_url_app = link_url_app;
    }
}
