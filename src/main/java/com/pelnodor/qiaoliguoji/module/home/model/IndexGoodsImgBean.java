package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One image of the GetIndexDetail answer (Response.imgs[]).
 */
public class IndexGoodsImgBean {

    private String original_path;

    public String getOriginal_path() {
        return original_path;
    }

    public void setOriginal_path(String original_path) {
        this.original_path = original_path;
    }
}
