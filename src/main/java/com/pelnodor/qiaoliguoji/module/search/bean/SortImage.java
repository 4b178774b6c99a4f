/*
 * Holds four string fields, H_ForeignName, H_Name, H_Id and H_Type, behind plain getters and
 * setters that store and return values as given with no checks. Any field that has not been set
 * stays null. toString joins all four into one labelled line.
 */
package com.pelnodor.qiaoliguoji.module.search.bean;

public class SortImage {
    private String H_ForeignName;
    private String H_Name;
    private String H_Id;
    private String H_Type;

    public String getH_ForeignName() {
        return H_ForeignName;
    }

    public void setH_ForeignName(String h_ForeignName) {
        H_ForeignName = h_ForeignName;
    }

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

    public String getH_Type() {
        return H_Type;
    }

    public void setH_Type(String h_Type) {
        H_Type = h_Type;
    }

    @Override
    public String toString() {
        return "SortImage{ " + "H_Name = " + H_Name + ", H_id = " + H_Id + ", H_Type = " + H_Type +
                ", H_ForeignName = " + H_ForeignName;
    }

}
