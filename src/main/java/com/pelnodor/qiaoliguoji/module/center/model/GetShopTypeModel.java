package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One shop-type tab; text is its label.
 */
public class GetShopTypeModel {

    private String text;

    public String getText() {
        return text;
    }
}
