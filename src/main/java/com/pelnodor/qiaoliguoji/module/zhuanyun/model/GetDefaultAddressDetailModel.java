/*
 * Holds the default address as five plain fields with accessors. The strings stay null and id
 * stays 0 until set, so reading an instance that was never filled gives null text.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

/**
 * The user's default address, from the GetDefaultAddressDetail answer (Response).
 */
public class GetDefaultAddressDetailModel {

    private int id;
    private String name;
    private String mobile;
    /**
     * area and address are kept apart. Joining them into one line is left to whoever reads them.
     */
    private String area;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
