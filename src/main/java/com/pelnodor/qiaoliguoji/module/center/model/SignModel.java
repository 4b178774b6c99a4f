package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One cell of the sign-in calendar.
 */
public class SignModel {

    /**
     * Day of the month; 0 for a blank cell before day 1.
     */
    private int day;
    private boolean sign;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "SignModel{" +
                "day=" + day +
                ", sign=" + sign +
                '}';
    }
}
