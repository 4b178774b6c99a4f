/*
 * Holds the H_Description text of a content reply, set by Gson from the JSON key with the same
 * name.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean;

public class ContentBean {
    String H_Description;

    public String getH_Description() {
        return H_Description;
    }

    public void setH_Description(String h_Description) {
        H_Description = h_Description;
    }
}
