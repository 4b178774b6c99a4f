/*
 * Holds three string fields, H_BorderLogo, H_KeyWordUrl and H_Url, each behind a plain getter and
 * setter with no checks, so any field left unset stays null.
 */
package com.pelnodor.qiaoliguoji.module.search.bean;

public class BorderLogo {

    private String H_BorderLogo;
    private String H_KeyWordUrl;
    private String H_Url;

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public String getH_KeyWordUrl() {
        return H_KeyWordUrl;
    }

    public void setH_KeyWordUrl(String h_KeyWordUrl) {
        H_KeyWordUrl = h_KeyWordUrl;
    }

    public String getH_BorderLogo() {
        return H_BorderLogo;
    }

    public void setH_BorderLogo(String h_BorderLogo) {
        H_BorderLogo = h_BorderLogo;
    }

    /**
     * The text includes H_BorderLogo and H_KeyWordUrl only, and H_Url does not appear in it.
     */
    @Override
    public String toString() {
        return "BorderLogo{ " + "H_BorderLogo = " + H_BorderLogo + " ,H_KeyWordUrl = " + H_KeyWordUrl +
                " }" ;
    }
}
