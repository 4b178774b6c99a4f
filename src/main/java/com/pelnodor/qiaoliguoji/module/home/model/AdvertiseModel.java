package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One app advert from the GetAppAd / GetJapanAppAd / GetLinkType_1 answers (Response[]).
 * H_Id is an int because it is handed to Img(String, int).
 */
public class AdvertiseModel {

    private String H_Image;
    private int H_Id;
    private String H_Url;

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public int getH_Id() {
        return H_Id;
    }

    public void setH_Id(int h_Id) {
        H_Id = h_Id;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }
}
