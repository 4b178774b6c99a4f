/*
 * Holds the six text values of one product tile, each set once by the constructor and never
 * changed after. Five have getters; H_Url is read only by toString. Prices stay the strings they
 * were given, with no parsing or formatting.
 */
package com.pelnodor.qiaoliguoji.view;

/**
 * One product tile of the "see more" grids: picture, link, prices (as the server sends them, in
 * the shop's currency), remark and title.
 */
public class ImgTitle {

    private String H_Image;
    private String H_Url;
    private String H_OriginalPrice;
    private String H_CurrentPrice;
    private String H_Remark;
    private String H_Title;

    public ImgTitle(String H_Image, String H_Url, String H_OriginalPrice, String H_CurrentPrice,
                    String H_Remark, String H_Title) {
        this.H_Image = H_Image;
        this.H_Url = H_Url;
        this.H_OriginalPrice = H_OriginalPrice;
        this.H_CurrentPrice = H_CurrentPrice;
        this.H_Remark = H_Remark;
        this.H_Title = H_Title;
    }

    public String getH_Image() {
        return H_Image;
    }

    public String getH_OriginalPrice() {
        return H_OriginalPrice;
    }

    public String getH_CurrentPrice() {
        return H_CurrentPrice;
    }

    public String getH_Remark() {
        return H_Remark;
    }

    public String getH_Title() {
        return H_Title;
    }

    @Override
    public String toString() {
        // A null field prints as "null", as Java string concatenation does.
        return "ImgTitle{H_Image='" + H_Image + "', H_Url='" + H_Url + "', H_OriginalPrice='" + H_OriginalPrice
                + "', H_CurrentPrice='" + H_CurrentPrice + "', H_Remark='" + H_Remark + "', H_Title='" + H_Title + "'}";
    }
}
