package com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean;

/**
 * Favourite check answer (Response): id of the user's favourite for the page, used to
 * remove it again.
 */
public class CheckFavoriteBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
