/*
 * Four independent link fields, each with its own plain getter and setter. None is checked or
 * defaulted, so a link the answer lacks reads as null.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Link set for the Korea home shortcuts; each value is a page URL opened in NewShoppingCenter.
 */
public class GetByIdModel {

    private String link_url_app;
    /**
     * The numbered links sit beside the unnumbered link_url_app; each has its own accessor pair,
     * and there is no index-based access.
     */
    private String link_url1_app;
    private String link_url2_app;
    private String link_url3_app;

    public String getLink_url_app() {
        return link_url_app;
    }

    public void setLink_url_app(String link_url_app) {
        this.link_url_app = link_url_app;
    }

    public String getLink_url1_app() {
        return link_url1_app;
    }

    public void setLink_url1_app(String link_url1_app) {
        this.link_url1_app = link_url1_app;
    }

    public String getLink_url2_app() {
        return link_url2_app;
    }

    public void setLink_url2_app(String link_url2_app) {
        this.link_url2_app = link_url2_app;
    }

    public String getLink_url3_app() {
        return link_url3_app;
    }

    public void setLink_url3_app(String link_url3_app) {
        this.link_url3_app = link_url3_app;
    }
}
