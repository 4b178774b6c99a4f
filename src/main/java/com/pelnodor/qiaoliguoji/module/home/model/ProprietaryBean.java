/*
 * Holds one proprietary product record: title, original and current price, a path, a description,
 * plus id, status, creator, last-change and sort data. It is a plain holder with getters, setters
 * and a toString over all twelve fields. Nothing converts or checks the values.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class ProprietaryBean {

    private String H_Title;
    /**
     * Both prices are Strings, so comparing or subtracting them needs parsing first; as text,
     * "100" sorts before "99".
     */
    private String H_OriginalPrice;
    private String H_CurrentPrice;
    private String H_Path;
    private String H_Description;
    /**
     * H_Id, H_CreatorUserId, H_LastModifyUserId and H_Sort are ints here, while KnowledgeModel
     * keeps the same names as Strings, so values cannot be copied between the two without
     * conversion. Unset, they read 0, so an id of 0 may just mean it was never set.
     */
    private int H_Id;
    private String H_Status;
    /**
     * H_CreatorTime and H_LastModifyTime are Strings stored as given, with no date parsing.
     */
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    /**
     * As an int, H_Sort compares numerically, so 9 orders before 10.
     */
    private int H_Sort;

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String h_Title) {
        H_Title = h_Title;
    }

    public String getH_OriginalPrice() {
        return H_OriginalPrice;
    }

    public void setH_OriginalPrice(String h_OriginalPrice) {
        H_OriginalPrice = h_OriginalPrice;
    }

    public String getH_CurrentPrice() {
        return H_CurrentPrice;
    }

    public void setH_CurrentPrice(String h_CurrentPrice) {
        H_CurrentPrice = h_CurrentPrice;
    }

    public String getH_Path() {
        return H_Path;
    }

    public void setH_Path(String h_Path) {
        H_Path = h_Path;
    }

    public String getH_Description() {
        return H_Description;
    }

    public void setH_Description(String h_Description) {
        H_Description = h_Description;
    }

    public int getH_Id() {
        return H_Id;
    }

    public void setH_Id(int h_Id) {
        H_Id = h_Id;
    }

    public String getH_Status() {
        return H_Status;
    }

    public void setH_Status(String h_Status) {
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

    /**
     * String fields are quoted and int fields printed bare, for example H_Title='x' next to
     * H_Id=5.
     */
    @Override
    public String toString() {
        return "ProprietaryBean{" +
                "H_Title='" + H_Title + '\'' +
                ", H_OriginalPrice='" + H_OriginalPrice + '\'' +
                ", H_CurrentPrice='" + H_CurrentPrice + '\'' +
                ", H_Path='" + H_Path + '\'' +
                ", H_Description='" + H_Description + '\'' +
                ", H_Id=" + H_Id +
                ", H_Status='" + H_Status + '\'' +
                ", H_CreatorTime='" + H_CreatorTime + '\'' +
                ", H_CreatorUserId=" + H_CreatorUserId +
                ", H_LastModifyTime='" + H_LastModifyTime + '\'' +
                ", H_LastModifyUserId=" + H_LastModifyUserId +
                ", H_Sort=" + H_Sort +
                '}';
    }
}
