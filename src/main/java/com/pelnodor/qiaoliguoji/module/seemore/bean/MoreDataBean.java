/*
 * Group record holding an id, status, name, image and creator and modifier audit fields, all
 * Strings, plus a list of LinksInnerBean entries. The accessors store and return values unchanged,
 * and toString prints the whole nested list through each entry's own toString.
 */
package com.pelnodor.qiaoliguoji.module.seemore.bean;

import java.util.List;

public class MoreDataBean {

    /**
     * The scalar fields are Strings with no parsing or defaults, and stay null until set.
     */
    private String H_Id;
    private String H_Status;
    private String H_CreatorTime;
    private String H_CreatorUserId;
    private String H_LastModifyTime;
    private String H_LastModifyUserId;
    private String H_Name;
    private String H_Image;
    /**
     * Null until setLinks is called. The setter stores the caller's list reference itself rather
     * than a copy, so later changes to that list show through getLinks.
     */
    private List<LinksInnerBean> Links;

    public String getH_Id() {
        return H_Id;
    }

    public String getH_Status() {
        return H_Status;
    }

    public String getH_CreatorTime() {
        return H_CreatorTime;
    }

    public String getH_CreatorUserId() {
        return H_CreatorUserId;
    }

    public String getH_LastModifyTime() {
        return H_LastModifyTime;
    }

    public String getH_LastModifyUserId() {
        return H_LastModifyUserId;
    }

    public String getH_Name() {
        return H_Name;
    }

    public String getH_Image() {
        return H_Image;
    }

    /**
     * Returns the same list object held in the field, so a caller that changes it changes this
     * bean's contents.
     */
    public List<LinksInnerBean> getLinks() {
        return Links;
    }

    public void setH_Id(String H_Id) {
        this.H_Id = H_Id;
    }

    public void setH_Status(String H_Status) {
        this.H_Status = H_Status;
    }

    public void setH_CreatorTime(String H_CreatorTime) {
        this.H_CreatorTime = H_CreatorTime;
    }

    public void setH_CreatorUserId(String H_CreatorUserId) {
        this.H_CreatorUserId = H_CreatorUserId;
    }

    public void setH_LastModifyTime(String H_LastModifyTime) {
        this.H_LastModifyTime = H_LastModifyTime;
    }

    public void setH_LastModifyUserId(String H_LastModifyUserId) {
        this.H_LastModifyUserId = H_LastModifyUserId;
    }

    public void setH_Name(String H_Name) {
        this.H_Name = H_Name;
    }

    public void setH_Image(String H_Image) {
        this.H_Image = H_Image;
    }

    /**
     * Accepts null or an empty list without complaint. Code that reads the list afterwards must
     * handle both cases.
     */
    public void setLinks(List<LinksInnerBean> Links) {
        this.Links = Links;
    }

    @Override
    public String toString() {
        // Links prints through List.toString, which calls LinksInnerBean.toString on each entry,
        // or prints null when no list was set.
        return "MoreDataBean{" +
                "H_Id='" + H_Id + '\'' +
                ", H_Status='" + H_Status + '\'' +
                ", H_CreatorTime='" + H_CreatorTime + '\'' +
                ", H_CreatorUserId='" + H_CreatorUserId + '\'' +
                ", H_LastModifyTime='" + H_LastModifyTime + '\'' +
                ", H_LastModifyUserId='" + H_LastModifyUserId + '\'' +
                ", H_Name='" + H_Name + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", Links=" + Links +
                '}';
    }
}
