package com.pelnodor.qiaoliguoji.module.home.model;

public class CollectModel {
    private String Price;
    private String Image;
    private String Title;
    private String Url;
    /**
     * Id is text here, unlike the int ids in the cart and activity models.
     */
    private String Id;
    /**
     * isSelect starts false and is left out of toString, so two entries that print alike can still
     * differ in selection.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public String toString() {
        return "CollectModel{" +
                "Price='" + Price + '\'' +
                ", Image='" + Image + '\'' +
                ", Title='" + Title + '\'' +
                ", Url='" + Url + '\'' +
                ", Id='" + Id + '\'' +
                '}';
    }

}
