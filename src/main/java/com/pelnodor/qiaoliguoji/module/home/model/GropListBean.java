package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One group-buy item from the GetGrouopList answer (Response[]). id is a String because it is
 * passed on as a String extra ("id") that GroupListActivity / GroupDetailActivity read with
 * getStringExtra.
 */
public class GropListBean {

    private String id;
    private String image;
    private String title;
    private String stock;
    private String current_price;
    private String original_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }
}
