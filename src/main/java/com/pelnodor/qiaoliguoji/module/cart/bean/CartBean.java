/*
 * Pure data with one getter and one setter per field and no logic or checks. Prices, charges and
 * freight are Strings as received, so any sum over them must parse them first. Fields start null,
 * or 0 for the ints, until they are set.
 */
package com.pelnodor.qiaoliguoji.module.cart.bean;

import java.io.Serializable;

/**
 * One cart row from the GetAllCart answer (Response[]); GetChangeCartNum answers the same
 * shape with value, server_charge and freight. Sent to PayDetailActivity in the "payList" extra,
 * so it is Serializable. source: 1 外网直购, 2 优质好物, 3 代购, 4 秒杀; is_status "0" expired, "1" valid.
 * remark (the user's note for the order) and serverInfo (the freight tips shown on the pay page)
 * are set locally.
 */
public class CartBean implements Serializable {

    private int id;
    private String title;
    private String img_url;
    /**
     * Money amounts such as value, single_price, freight, total_price and server_charge are held
     * as text, not numbers.
     */
    private String value;
    /**
     * An int count; it stays 0 until it is set.
     */
    private int quantity;
    private String single_price;
    private String freight;
    private int source;
    /**
     * A String, so compare it with "1".equals(...) rather than as a number or with ==.
     */
    private String is_status;
    private String link_url;
    private String category;
    private String original_unit;
    private String original_price;
    private String total_price;
    private String server_charge;
    /**
     * These are ordinary serialized fields, so whatever the cart screen puts here travels to the
     * pay page with the rest of the object.
     */
    private String remark;
    private String serverInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * There is no range check: zero or negative quantities are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSingle_price() {
        return single_price;
    }

    public void setSingle_price(String single_price) {
        this.single_price = single_price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getIs_status() {
        return is_status;
    }

    /**
     * Any text is accepted; only "0" and "1" carry the meaning listed above.
     */
    public void setIs_status(String is_status) {
        this.is_status = is_status;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOriginal_unit() {
        return original_unit;
    }

    public void setOriginal_unit(String original_unit) {
        this.original_unit = original_unit;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getServer_charge() {
        return server_charge;
    }

    public void setServer_charge(String server_charge) {
        this.server_charge = server_charge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    /**
     * Overwrites any earlier tips; null clears them.
     */
    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }
}
