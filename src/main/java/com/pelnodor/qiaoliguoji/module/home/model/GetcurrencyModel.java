package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One currency from the Getcurrency answer (Response[]): display name (美元, 人民币, 日币, 韩元 ...),
 * its code (abridge, e.g. USD, KRW) and its exchange rate (currency, stored as text in the
 * "rate" preferences).
 */
public class GetcurrencyModel {

    private String name;
    private String abridge;
    private String currency;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbridge() {
        return abridge;
    }

    public void setAbridge(String abridge) {
        this.abridge = abridge;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
