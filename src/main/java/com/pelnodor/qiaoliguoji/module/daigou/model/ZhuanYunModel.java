/*
 * Holds one order entry: the user id, purchase link, item name, category, prices, quantity, fees,
 * discounts, declared value, freight and an order id. Every value except user_id is a String, so
 * nothing here parses amounts, and nothing checks that unit price times quantity matches the
 * total. The long constructor sets every field except orderId, which is reachable only through
 * setOrderId. toString also leaves orderId out.
 */
package com.pelnodor.qiaoliguoji.module.daigou.model;

public class ZhuanYunModel {
    /**
     * Boxed Long, the only non-String field, so it can be null; toString prints it unquoted.
     */
    private Long user_id;//    受保护的ID
    private String link_url;//    必选    	购买链接
    private String name;//    必选    物品名称
    private String category_id;
    private String unit_price;//    必选    	单价
    /**
     * Kept as text, so a quantity of two is the string "2" and any arithmetic must parse it first.
     */
    private String quality;//    必选    	数量
    private String service_charge;//    可选    	服务费
    private String total_price;//    必选    总价
    private String remark;//    可选    	备注
    /**
     * Price and currency are separate strings with no conversion here; pairing them is up to the
     * caller.
     */
    private String original_price;//    必选    原始价格
    private String original_unit;//    可选    	原始货币单位
    private String order_no;//    可选    	原订单号
    private String web_discount;//    可选    	原网站折扣
    private String vip_discount;//    可选    	VIP折扣
    private String all_discount;//    可选    	全站折扣
    private String tariff_fee;//    可选    	关税
    private String total_value;//    可选    申报总价值
    private String freight;//    在支付订单时才需要填入
    /**
     * Not a constructor parameter and not printed by toString, so it must be set afterwards
     * through setOrderId.
     */
    private String orderId;

    /**
     * Leaves every field null, including user_id.
     */
    public ZhuanYunModel() {
    }

    /**
     * Parameters follow the field order. All of them except the first are Strings, so swapping two
     * arguments still compiles; for example, passing quality where unit_price belongs silently
     * stores the quantity as the price.
     */
    public ZhuanYunModel(Long user_id, String link_url, String name, String category_id, String unit_price, String quality, String service_charge, String total_price, String remark, String original_price, String original_unit, String order_no, String web_discount, String vip_discount, String all_discount, String tariff_fee, String total_value, String freight) {
        this.user_id = user_id;
        this.link_url = link_url;
        this.name = name;
        this.category_id = category_id;
        this.unit_price = unit_price;
        this.quality = quality;
        this.service_charge = service_charge;
        this.total_price = total_price;
        this.remark = remark;
        this.original_price = original_price;
        this.original_unit = original_unit;
        this.order_no = order_no;
        this.web_discount = web_discount;
        this.vip_discount = vip_discount;
        this.all_discount = all_discount;
        this.tariff_fee = tariff_fee;
        this.total_value = total_value;
        this.freight = freight;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getWeb_discount() {
        return web_discount;
    }

    public void setWeb_discount(String web_discount) {
        this.web_discount = web_discount;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }

    public String getAll_discount() {
        return all_discount;
    }

    public void setAll_discount(String all_discount) {
        this.all_discount = all_discount;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    /**
     * Lists all fields except orderId, quoting each String value; user_id appears without quotes.
     */
    @Override
    public String toString() {
        return "ZhuanYunModel{" +
                "user_id=" + user_id +
                ", link_url='" + link_url + '\'' +
                ", name='" + name + '\'' +
                ", category_id='" + category_id + '\'' +
                ", unit_price='" + unit_price + '\'' +
                ", quality='" + quality + '\'' +
                ", service_charge='" + service_charge + '\'' +
                ", total_price='" + total_price + '\'' +
                ", remark='" + remark + '\'' +
                ", original_price='" + original_price + '\'' +
                ", original_unit='" + original_unit + '\'' +
                ", order_no='" + order_no + '\'' +
                ", web_discount='" + web_discount + '\'' +
                ", vip_discount='" + vip_discount + '\'' +
                ", all_discount='" + all_discount + '\'' +
                ", tariff_fee='" + tariff_fee + '\'' +
                ", total_value='" + total_value + '\'' +
                ", freight='" + freight + '\'' +
                '}';
    }
}
