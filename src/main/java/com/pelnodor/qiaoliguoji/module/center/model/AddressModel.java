package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One saved delivery address. The detail line is area followed directly by address.
 */
public class AddressModel {

    private String id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    /**
     * 1 marks the default address.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }
}
