/*
 * Holds one notice description string, exposed through a getter and setter and included in
 * toString.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

public class ImportantNoteModel {
    private String H_Description;//	注意事项

    public String getH_Description() {
        return H_Description;
    }

    public void setH_Description(String h_Description) {
        H_Description = h_Description;
    }

    @Override
    public String toString() {
        return "ImportantNoteModel{" + " H_Description: " + H_Description +  "}";
    }
}
