/*
 * Holds a single creator time as raw text, with a toString that prints it quoted, so a null value
 * shows as 'null'.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

public class SignInDateModel {

    private String H_CreatorTime;

    public String getH_CreatorTime() {
        return H_CreatorTime;
    }

    public void setH_CreatorTime(String H_CreatorTime) {
        this.H_CreatorTime = H_CreatorTime;
    }

    @Override
    public String toString() {
        return "SignInDateModel{" +
                "H_CreatorTime='" + H_CreatorTime + '\'' +
                '}';
    }
}
