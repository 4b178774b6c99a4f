/*
 * Groups a platform's header fields, the same set LinkTags has, with a list of Links records under
 * them. getLinks hands back the stored list itself, so edits made through it change this object's
 * contents.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

//查看更多网购平台
public class MoreData {

    private int H_Id;
    private int H_Status;
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    private String H_Name;
    private String H_Image;
    private int H_Sort;
    /**
     * The field shares its name with the Links class; in type positions such as List<Links> the
     * name still means the class, while in expressions such as this.Links it means this field.
     */
    private List<Links> Links;

    /**
     * Returns null until setLinks has been called, so code that loops over the list needs a null
     * check.
     */
    public List<Links> getLinks() {
        return Links;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setLinks(List<Links> Links) {
        this.Links = Links;
    }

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
