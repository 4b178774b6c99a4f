package com.pelnodor.qiaoliguoji.module.center.bean;

/**
 * One flash-sale/group order of the user (GetGroupOrderList Response[]).
 */
public class GroupBean {

    /**
     * Text, since LogisticsInformationActivity reads it back with getStringExtra("goodsId").
     */
    private String id;
    private String title;
    private String original_price;
    private String current_price;
    private String num;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getNum() {
        return num;
    }

    public String getImage() {
        return image;
    }
}
