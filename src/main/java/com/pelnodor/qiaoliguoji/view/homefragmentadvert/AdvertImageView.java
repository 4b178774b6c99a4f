package com.pelnodor.qiaoliguoji.view.homefragmentadvert;

import com.pelnodor.qiaoliguoji.module.center.model.Links;

import java.util.List;

/**
 * Gson model of one promoted-site row on the home tabs (the GetLinkSite / GetJapanLinkSite
 * answers): the site's banner, its "more" tile, its link and the products linked under it.
 */
public class AdvertImageView {

    private String H_Id;
    private String H_Image;
    private String H_More;
    private String H_Url;
    private List<Links> Links;

    public String getH_Id() {
        return H_Id;
    }

    public String getH_Image() {
        return H_Image;
    }

    public String getH_More() {
        return H_More;
    }

    public String getH_Url() {
        return H_Url;
    }

    public List<Links> getLinks() {
        return Links;
    }
}
