/*
 * Plain holder for one purchasing-link entry: name, URL, image, type and id, all kept as strings
 * with a getter and setter each. It does no checking or conversion of any value.
 */
package com.pelnodor.qiaoliguoji.module.daigou.model;

public class PurchasingLinkModel {
    private String H_Name;
    private String H_Url;
    /**
     * RecommendMarketSecondAdpter reads only this field, loading it with Glide as the row image
     * when its tag is 1.
     */
    private String H_Image;
    private String H_Type;
    private String H_Id;

    public String getH_Name() {
        return H_Name;
    }

    public void setH_Name(String h_Name) {
        H_Name = h_Name;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public String getH_Type() {
        return H_Type;
    }

    public void setH_Type(String h_Type) {
        H_Type = h_Type;
    }

    public String getH_Id() {
        return H_Id;
    }

    public void setH_Id(String h_Id) {
        H_Id = h_Id;
    }

    /**
     * Null fields print inside the quotes as the text null; for example, an unset name gives
     * H_Name='null'.
     */
    @Override
    public String toString() {
        return "PurchasingLinkModel{" +
                "H_Name='" + H_Name + '\'' +
                ", H_Url='" + H_Url + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Type='" + H_Type + '\'' +
                ", H_Id='" + H_Id + '\'' +
                '}';
    }
}
