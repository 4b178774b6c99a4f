/*
 * Holds one item's data for a list adapter that uses the MultiItemEntity contract, whose
 * getItemType value selects the view layout. Besides the H_ fields, each set and read by plain
 * accessors, it carries two pieces of display state: an item type, expected to be Click or
 * UnClick, and a separate IsClick flag. No code here links them, so a caller that changes one must
 * update the other itself.
 */
package com.pelnodor.qiaoliguoji.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyTextView implements MultiItemEntity {
    private int H_Id;
    private String H_Name;
    private String H_Image;
    private int H_Status;
    private String H_CreatorTime;
    private int H_CreatorUserId;
    private String H_LastModifyTime;
    private int H_LastModifyUserId;
    private String H_Sort;
    private boolean H_IsMain;
    private String H_BgImage;


    /**
     * Starts at 0, which matches neither Click nor UnClick, so setItemType must be called before
     * the adapter asks for the view type.
     */
    private int itemType;
    public static final int Click = 1;
    /**
     * Derived as Click + 1, so it is 2 and always differs from Click.
     */
    public static final int UnClick = Click + 1;
    /**
     * Starts false; setClick changes only this flag and never the item type.
     */
    private boolean IsClick=false;

    public String getH_Alias() {
        return H_Alias;
    }

    public void setH_Alias(String h_Alias) {
        H_Alias = h_Alias;
    }

    /**
     * Declared after its accessors but used like the other H_ fields.
     */
    private String H_Alias;

    public String getH_BgImage() {
        return H_BgImage;
    }

    public void setH_BgImage(String h_BgImage) {
        H_BgImage = h_BgImage;
    }

    public void setItemType(int itemType){
        this.itemType=itemType;
    }
    /**
     * Returns the stored value without deriving it from IsClick, so the two can disagree if only
     * one is updated.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    public boolean isClick() {
        return IsClick;
    }

    public void setClick(boolean click) {
        IsClick = click;
    }

    public boolean isH_IsMain() {
        return H_IsMain;
    }

    public void setH_IsMain(boolean h_IsMain) {
        H_IsMain = h_IsMain;
    }

    public int getH_Id() {
        return H_Id;
    }

    public void setH_Id(int h_Id) {
        H_Id = h_Id;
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

    public String getH_Sort() {
        return H_Sort;
    }

    public void setH_Sort(String h_Sort) {
        H_Sort = h_Sort;
    }

    /**
     * Covers the fields from H_Id to H_IsMain only; H_Alias, H_BgImage, itemType and IsClick are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "MyTextView{" +
                "H_Id=" + H_Id +
                ", H_Name='" + H_Name + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Status=" + H_Status +
                ", H_CreatorTime='" + H_CreatorTime + '\'' +
                ", H_CreatorUserId=" + H_CreatorUserId +
                ", H_LastModifyTime='" + H_LastModifyTime + '\'' +
                ", H_LastModifyUserId=" + H_LastModifyUserId +
                ", H_Sort='" + H_Sort + '\'' +
                ", H_IsMain=" + H_IsMain +
                '}';
    }
}
