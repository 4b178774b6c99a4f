/*
 * Describes one knowledge category: a name, id, status, creation and last-change data, and a sort
 * value, all Strings held as set. It has the same bookkeeping fields as KnowledgeModel, but H_Name
 * takes the place of title and image.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class KnowledgeTypeModel {

    /**
     * All fields default to null until set, so any getter may return null.
     */
    private String H_Name;
    /**
     * H_Id is a String, so compare it with other ids using equals, not ==.
     */
    private String H_Id;
    private String H_Status;
    private String H_CreatorTime;
    private String H_CreatorUserId;
    private String H_LastModifyTime;
    private String H_LastModifyUserId;
    /**
     * As text, H_Sort puts "10" before "9" under string comparison; convert it before sorting
     * numerically.
     */
    private String H_Sort;

    public String getH_Name() {
        return H_Name;
    }

    public void setH_Name(String h_Name) {
        H_Name = h_Name;
    }

    public String getH_Id() {
        return H_Id;
    }

    public void setH_Id(String h_Id) {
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

    public String getH_CreatorUserId() {
        return H_CreatorUserId;
    }

    public void setH_CreatorUserId(String h_CreatorUserId) {
        H_CreatorUserId = h_CreatorUserId;
    }

    public String getH_LastModifyTime() {
        return H_LastModifyTime;
    }

    public void setH_LastModifyTime(String h_LastModifyTime) {
        H_LastModifyTime = h_LastModifyTime;
    }

    public String getH_LastModifyUserId() {
        return H_LastModifyUserId;
    }

    public void setH_LastModifyUserId(String h_LastModifyUserId) {
        H_LastModifyUserId = h_LastModifyUserId;
    }

    public String getH_Sort() {
        return H_Sort;
    }

    public void setH_Sort(String h_Sort) {
        H_Sort = h_Sort;
    }

    /**
     * toString wraps each value in quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "KnowledgeTypeModel{" +
                "H_Name='" + H_Name + '\'' +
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
