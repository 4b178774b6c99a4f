/*
 * Holds one platform entry as a flat record of id, status, audit stamps, name, image and sort key,
 * read and written only through paired getters and setters with no checks or conversion.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

//用户热门网购平台
public class LinkTags {

    /**
     * The int fields start at 0 and the String fields at null until a setter runs, so an unset
     * value can't be told apart from one explicitly set to 0.
     */
    private int H_Id;
    private int H_Status;
    /**
     * Creator and modify times stay as raw text; nothing here parses or validates them, so sorting
     * by time needs parsing by the caller.
     */
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    private String H_Name;
    private String H_Image;
    /**
     * H_Sort is only stored; this class applies no ordering itself.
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

    public String getH_Name() {
        return H_Name;
    }

    public void setH_Name(String H_Name) {
        this.H_Name = H_Name;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String H_Image) {
        this.H_Image = H_Image;
    }

    public int getH_Sort() {
        return H_Sort;
    }

    public void setH_Sort(int H_Sort) {
        this.H_Sort = H_Sort;
    }
}
