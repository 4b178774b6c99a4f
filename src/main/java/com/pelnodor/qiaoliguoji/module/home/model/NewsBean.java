/*
 * Carries one news entry: a title, description, id, a link and H_IsUrl, all Strings kept exactly
 * as set.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class NewsBean {

    private String H_Title;
    private String H_Description;
    private String H_Id;
    private String H_Url;
    /**
     * H_IsUrl is text, not a boolean, and nothing here interprets it, so callers decide how its
     * value relates to H_Url.
     */
    private String H_IsUrl;

    public String getH_IsUrl() {
        return H_IsUrl;
    }

    public void setH_IsUrl(String h_IsUrl) {
        H_IsUrl = h_IsUrl;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String h_Title) {
        H_Title = h_Title;
    }

    public String getH_Description() {
        return H_Description;
    }

    public void setH_Description(String h_Description) {
        H_Description = h_Description;
    }

    public String getH_Id() {
        return H_Id;
    }

    public void setH_Id(String h_Id) {
        H_Id = h_Id;
    }

    /**
     * toString shows only title, description and id, leaving out H_Url and H_IsUrl.
     */
    @Override
    public String toString() {
        return "NewsBean{" +
                "H_Title='" + H_Title + '\'' +
                ", H_Description='" + H_Description + '\'' +
                ", H_Id='" + H_Id + '\'' +
                '}';
    }
}
