package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Only price is numeric, held as a double. Every other amount, including unitprice, stays a String
 * and must be parsed before use.
 */
public class CalCostModel {
    private String unitprice;
    /**
     * As a double, price reads as 0.0 when unset, and toString prints it without quotes, unlike
     * the text fields.
     */
    private double price;
    private String tariff;
    private String fee;
    private String value;
    private String webdiscount;
    private String vipdiscount;
    private String alldiscount;
    private String freight;


    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWebdiscount() {
        return webdiscount;
    }

    public void setWebdiscount(String webdiscount) {
        this.webdiscount = webdiscount;
    }

    public String getVipdiscount() {
        return vipdiscount;
    }

    public void setVipdiscount(String vipdiscount) {
        this.vipdiscount = vipdiscount;
    }

    public String getAlldiscount() {
        return alldiscount;
    }

    public void setAlldiscount(String alldiscount) {
        this.alldiscount = alldiscount;
    }

    /**
     * Lists all nine fields. freight comes last here even though its accessors come first in the
     * class.
     */
    @Override
    public String toString() {
        return "CalCostModel{" +
                "unitprice='" + unitprice + '\'' +
                ", price=" + price +
                ", tariff='" + tariff + '\'' +
                ", fee='" + fee + '\'' +
                ", value='" + value + '\'' +
                ", webdiscount='" + webdiscount + '\'' +
                ", vipdiscount='" + vipdiscount + '\'' +
                ", alldiscount='" + alldiscount + '\'' +
                ", freight='" + freight + '\'' +
                '}';
    }
}
