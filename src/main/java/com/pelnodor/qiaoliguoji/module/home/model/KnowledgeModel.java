/*
 * Carries one knowledge record: title, image, id, status, creation and last-change data, and a
 * sort value. All of them are Strings, kept exactly as set. Callers fill it through setters and
 * read it back through getters, and toString joins every field for logging.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class KnowledgeModel {

    /**
     * Each field starts as null and stays null until its setter runs, so any getter may return
     * null and callers check before use.
     */
    private String H_Title;
    private String H_Image;
    private String H_Id;
    private String H_Status;
    /**
     * H_CreatorTime and H_LastModifyTime are stored as given, with no date parsing or format
     * check.
     */
    private String H_CreatorTime;
    private String H_CreatorUserId;
    private String H_LastModifyTime;
    private String H_LastModifyUserId;
    /**
     * H_Sort is text, so comparing two values as strings puts "10" before "9"; parse it to a
     * number before ordering numerically.
     */
    private String H_Sort;

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String h_Title) {
        H_Title = h_Title;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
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
     * Every value is wrapped in quotes, so an unset field prints as 'null', for example
     * H_Image='null'.
     */
    @Override
    public String toString() {
        return "KnowledgeModel{" +
                "H_Title='" + H_Title + '\'' +
                ", H_Image='" + H_Image + '\'' +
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
