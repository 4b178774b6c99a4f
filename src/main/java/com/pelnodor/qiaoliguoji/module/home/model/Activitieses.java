package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Holds one activity entry as seven text fields. Every field, price included, is a String, so
 * callers parse it before doing any arithmetic.
 */
public class Activitieses {
    /**
     * All fields start null until their setter runs. No setter checks or trims its argument.
     */
    private String H_Image;
    private String H_Description;
    private String H_Price;
    private String H_Title;
    private String H_Url;
    private String H_Id;
    private String H_Abstract;



    public String getH_Abstract() {
        return H_Abstract;
    }

    public void setH_Abstract(String h_Abstract) {
        H_Abstract = h_Abstract;
    }

    public String getH_Id() {
        return H_Id;
    }

    public void setH_Id(String h_Id) {
        H_Id = h_Id;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public String getH_Description() {
        return H_Description;
    }

    public void setH_Description(String h_Description) {
        H_Description = h_Description;
    }

    public String getH_Price() {
        return H_Price;
    }

    public void setH_Price(String h_Price) {
        H_Price = h_Price;
    }

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String h_Title) {
        H_Title = h_Title;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }


    /**
     * Lists all seven fields. An unset field prints as null, for example H_Price='null'.
     */
    @Override
    public String toString() {
        return "Activitieses{" +
                "H_Image='" + H_Image + '\'' +
                ", H_Description='" + H_Description + '\'' +
                ", H_Price='" + H_Price + '\'' +
                ", H_Title='" + H_Title + '\'' +
                ", H_Url='" + H_Url + '\'' +
                ", H_Id='" + H_Id + '\'' +
                ", H_Abstract='" + H_Abstract + '\'' +
                '}';
    }
}
