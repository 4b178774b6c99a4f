/*
 * Describes one product link: title, image, URL, current and original price, type, tag and sort
 * value, plus the same id, status and audit fields as LinkTags. Every field has a plain getter and
 * setter with no checks, and MoreData gathers these records into its list.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

public class Links {

    private int H_Id;
    private int H_Status;
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    private String H_Image;
    private String H_Title;
    /**
     * Both prices are Strings, not numbers, so any arithmetic or comparison needs parsing first;
     * SeeMoreModel.LinksBean keeps the same two prices as int, so moving a value between the two
     * types needs a conversion.
     */
    private String H_CurrentPrice;
    private String H_OriginalPrice;
    /**
     * The URL is stored exactly as given; nothing here checks its form.
     */
    private String H_Url;
    /**
     * H_Type and H_Tag are plain ints that default to 0, with no set of allowed values enforced
     * here.
     */
    private int H_Type;
    private int H_Tag;
    /**
     * H_Sort is only stored; no ordering happens in this class.
     */
    private int H_Sort;

    public int getH_Id() {
        return H_Id;
    }

    public void setH_Id(int H_Id) {
        this.H_Id = H_Id;
    }

    public int getH_Status() {
        return H_Status;
    }

    public void setH_Status(int H_Status) {
        this.H_Status = H_Status;
    }

    public String getH_CreatorTime() {
        return H_CreatorTime;
    }

    public void setH_CreatorTime(String H_CreatorTime) {
        this.H_CreatorTime = H_CreatorTime;
    }

    public int getH_CreatorUserId() {
        return H_CreatorUserId;
    }

    public void setH_CreatorUserId(int H_CreatorUserId) {
        this.H_CreatorUserId = H_CreatorUserId;
    }

    public String getH_LastModifyTime() {
        return H_LastModifyTime;
    }

    public void setH_LastModifyTime(String H_LastModifyTime) {
        this.H_LastModifyTime = H_LastModifyTime;
    }

    public int getH_LastModifyUserId() {
        return H_LastModifyUserId;
    }

    public void setH_LastModifyUserId(int H_LastModifyUserId) {
        this.H_LastModifyUserId = H_LastModifyUserId;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String H_Image) {
        this.H_Image = H_Image;
    }

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String H_Title) {
        this.H_Title = H_Title;
    }

    public String getH_CurrentPrice() {
        return H_CurrentPrice;
    }

    public void setH_CurrentPrice(String H_CurrentPrice) {
        this.H_CurrentPrice = H_CurrentPrice;
    }

    public String getH_OriginalPrice() {
        return H_OriginalPrice;
    }

    public void setH_OriginalPrice(String H_OriginalPrice) {
        this.H_OriginalPrice = H_OriginalPrice;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String H_Url) {
        this.H_Url = H_Url;
    }

    public int getH_Type() {
        return H_Type;
    }

    public void setH_Type(int H_Type) {
        this.H_Type = H_Type;
    }

    public int getH_Tag() {
        return H_Tag;
    }

    public void setH_Tag(int H_Tag) {
        this.H_Tag = H_Tag;
    }

    public int getH_Sort() {
        return H_Sort;
    }

    public void setH_Sort(int H_Sort) {
        this.H_Sort = H_Sort;
    }
}
