/*
 * Holds one site entry made of fourteen H_-prefixed values: String fields such as url, name, logo,
 * image and two times, plus int fields for type, id, status, sort and the creating and modifying
 * user ids. Every accessor stores or returns the value as given, with no validation.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

public class LinkSite {

    private String H_Url;
    private String H_More;
    private String H_Logo;
    private String H_KeyWordUrl;
    private String H_Name;
    private String H_Image;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value;
     * the String fields default to null.
     */
    private int H_Type;
    private int H_Id;
    private int H_Status;
    /**
     * Times are kept as Strings with no parsing or time-zone handling here.
     */
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    /**
     * A plain int; any ordering by it happens outside this class.
     */
    private int H_Sort;

    public String getH_Url() {
        return H_Url;
    }

    /**
     * The parameter h_Url differs from the field H_Url only in case, which is why the assignment
     * needs no this.
     */
    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public String getH_More() {
        return H_More;
    }

    public void setH_More(String h_More) {
        H_More = h_More;
    }

    public String getH_Logo() {
        return H_Logo;
    }

    public void setH_Logo(String h_Logo) {
        H_Logo = h_Logo;
    }

    public String getH_KeyWordUrl() {
        return H_KeyWordUrl;
    }

    public void setH_KeyWordUrl(String h_KeyWordUrl) {
        H_KeyWordUrl = h_KeyWordUrl;
    }

    public String getH_Name() {
        return H_Name;
    }

    public void setH_Name(String h_Name) {
        H_Name = h_Name;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public int getH_Type() {
        return H_Type;
    }

    public void setH_Type(int h_Type) {
        H_Type = h_Type;
    }

    public int getH_Id() {
        return H_Id;
    }

    public void setH_Id(int h_Id) {
        H_Id = h_Id;
    }

    public int getH_Status() {
        return H_Status;
    }

    public void setH_Status(int h_Status) {
        H_Status = h_Status;
    }

    public String getH_CreatorTime() {
        return H_CreatorTime;
    }

    public void setH_CreatorTime(String h_CreatorTime) {
        H_CreatorTime = h_CreatorTime;
    }

    public int getH_CreatorUserId() {
        return H_CreatorUserId;
    }

    public void setH_CreatorUserId(int h_CreatorUserId) {
        H_CreatorUserId = h_CreatorUserId;
    }

    public String getH_LastModifyTime() {
        return H_LastModifyTime;
    }

    public void setH_LastModifyTime(String h_LastModifyTime) {
        H_LastModifyTime = h_LastModifyTime;
    }

    public int getH_LastModifyUserId() {
        return H_LastModifyUserId;
    }

    public void setH_LastModifyUserId(int h_LastModifyUserId) {
        H_LastModifyUserId = h_LastModifyUserId;
    }

    public int getH_Sort() {
        return H_Sort;
    }

    public void setH_Sort(int h_Sort) {
        H_Sort = h_Sort;
    }
}
