/*
 * Record for one entry in a group's Links list, carrying a tag, image, title, current and original
 * price, url, type, remark, id, status, sort key and audit fields. All values are Strings stored
 * and returned unchanged, and fields never set stay null. MoreDataBean holds a list of these.
 */
package com.pelnodor.qiaoliguoji.module.seemore.bean;

public class LinksInnerBean {

    private String H_Tag;
    private String H_Image;
    private String H_Title;
    /**
     * Both prices are text, not numbers, so any sum or comparison needs the caller to parse them
     * first. For example, "12.50" compared as text sorts before "9.00".
     */
    private String H_CurrentPrice;
    private String H_OriginalPrice;
    private String H_Url;
    private String H_Type;
    private String H_Id;
    private String H_Status;
    private String H_CreatorTime;
    private String H_CreatorUserId;
    private String H_LastModifyTime;
    private String H_LastModifyUserId;
    private String H_Sort;

    /**
     * The remark accessors sit above the H_Remark declaration, which Java allows inside methods.
     */
    public String getH_Remark() {
        return H_Remark;
    }

    public void setH_Remark(String h_Remark) {
        H_Remark = h_Remark;
    }

    /**
     * H_Remark has a getter and setter like the others, but toString does not print it.
     */
    private String H_Remark;

    /**
     * Setters assign the argument directly, with no validation, so null and empty strings are
     * accepted and kept.
     */
    public void setH_Tag(String H_Tag) {
        this.H_Tag = H_Tag;
    }

    public void setH_Image(String H_Image) {
        this.H_Image = H_Image;
    }

    public void setH_Title(String H_Title) {
        this.H_Title = H_Title;
    }

    public void setH_CurrentPrice(String H_CurrentPrice) {
        this.H_CurrentPrice = H_CurrentPrice;
    }

    public void setH_OriginalPrice(String H_OriginalPrice) {
        this.H_OriginalPrice = H_OriginalPrice;
    }

    public void setH_Url(String H_Url) {
        this.H_Url = H_Url;
    }

    public void setH_Type(String H_Type) {
        this.H_Type = H_Type;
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

    public void setH_Sort(String H_Sort) {
        this.H_Sort = H_Sort;
    }

    /**
     * Getters hand back the stored reference, or null when nothing was set.
     */
    public String getH_Tag() {
        return H_Tag;
    }

    public String getH_Image() {
        return H_Image;
    }

    public String getH_Title() {
        return H_Title;
    }

    public String getH_CurrentPrice() {
        return H_CurrentPrice;
    }

    public String getH_OriginalPrice() {
        return H_OriginalPrice;
    }

    public String getH_Url() {
        return H_Url;
    }

    public String getH_Type() {
        return H_Type;
    }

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

    /**
     * Like the other fields, the sort key is text, so "10" comes before "9" unless the caller
     * parses it.
     */
    public String getH_Sort() {
        return H_Sort;
    }

    @Override
    public String toString() {
        // Builds a readable dump of every field except H_Remark. A null field appears as the word
        // null.
        return "LinksInnerBean{" +
                "H_Tag='" + H_Tag + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Title='" + H_Title + '\'' +
                ", H_CurrentPrice='" + H_CurrentPrice + '\'' +
                ", H_OriginalPrice='" + H_OriginalPrice + '\'' +
                ", H_Url='" + H_Url + '\'' +
                ", H_Type='" + H_Type + '\'' +
                ", H_Id='" + H_Id + '\'' +
                ", H_Status='" + H_Status + '\'' +
                ", H_CreatorTime='" + H_CreatorTime + '\'' +
                ", H_CreatorUserId='" + H_CreatorUserId + '\'' +
                ", H_LastModifyTime='" + H_LastModifyTime + '\'' +
                ", H_LastModifyUserId='" + H_LastModifyUserId + '\'' +
                ", H_Sort='" + H_Sort + '\'' +
                '}';
    }
}
