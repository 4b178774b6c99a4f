/*
 * Holds one membership level's name, discount and required points as text, read through getters.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One membership level rule (GetUserLevelRole Response[]).
 */
public class UserLevelModel {

    private String name;
    /**
     * Percent, shown followed by "%".
     */
    private String discount;
    private String point;

    public String getName() {
        return name;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Quotes each value, which makes null and empty fields easy to tell apart in logs.
     */
    @Override
    public String toString() {
        return "UserLevelModel{" +
                "name='" + name + '\'' +
                ", discount='" + discount + '\'' +
                ", point='" + point + '\'' +
                '}';
    }
}
