/*
 * Holds the goods part of the index-detail answer, one field per JSON key and no logic. Missing
 * keys leave Strings null and price at 0.0.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Goods part of the GetIndexDetail answer (Response.goods). color and size are comma lists;
 * price is a number (multiplied for the totals); category is sent back as text.
 */
public class IndexGoodsBean {

    /**
     * color and size hold raw text. Split on commas, an empty value gives one empty entry, while a
     * null one throws a NullPointerException.
     */
    private String color;
    private String size;
    private String title;
    private String details;
    /**
     * A missing key gives 0.0, so a total built from it becomes 0 rather than an error. For
     * example, 12.5 for 3 items gives 37.5.
     */
    private double price;
    private String source_img;
    private String source_title;
    private String app_img;
    private String details_img;
    /**
     * Unlike price, original_price and original_unit stay text and cannot be used in arithmetic
     * without parsing.
     */
    private String original_price;
    private String original_unit;
    /**
     * Kept as text even when it holds a digit, so it can be sent back unchanged.
     */
    private String category;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSource_img() {
        return source_img;
    }

    public void setSource_img(String source_img) {
        this.source_img = source_img;
    }

    public String getSource_title() {
        return source_title;
    }

    public void setSource_title(String source_title) {
        this.source_title = source_title;
    }

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }

    public String getDetails_img() {
        return details_img;
    }

    public void setDetails_img(String details_img) {
        this.details_img = details_img;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getOriginal_unit() {
        return original_unit;
    }

    public void setOriginal_unit(String original_unit) {
        this.original_unit = original_unit;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
