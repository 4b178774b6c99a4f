package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One country entry of the activities tab's country chooser, built in code (not parsed):
 * a display name, the mipmap id of its flag and the country id (0 Korea, 1 Japan, 2 USA, 3 Germany).
 */
public class CountryModel {

    private String countryName;
    private int imageView;
    private int id;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getImageView() {
        return imageView;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
