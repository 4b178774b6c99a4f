/*
 * Describes an order entry, and the same class serves at more than one level: order_goods nests a
 * list of ProductOrderItem and order nests a single one, so one instance can hold order-level
 * values while its children hold goods-level values. Through MultiItemEntity, getItemType reports
 * a type code, meant to be head, body or root, that a multi-type list adapter can use to pick a
 * layout for each row. Every other value is a plain String or int behind a getter and setter that
 * copy nothing and check nothing.
 */
package com.pelnodor.qiaoliguoji.module.center.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProductOrderItem implements MultiItemEntity {
    /**
     * Changed only through setItemType; an item never set reports 0, which is none of head, body
     * or root.
     */
    private int itemType;
    /**
     * Intended itemType values; nothing in this class assigns them, so whatever code builds the
     * row list decides which entry is a head, a body or a root.
     */
    public static final int head = 1;
    public static final int body = 2;
    public static final int root = 3;

    /**
     * Order-level values such as number, status and totals; every amount is kept as a String, so
     * no arithmetic or format check happens here and an empty or non-numeric value passes through
     * as given.
     */
    private String order_no;
    private String id;
    private String trade_status;
    private String logistics_no;
    private String is_flow;
    private String payed_value;
    private String create_time;
    private String total_value;
    private String is_order_return;
    private String addtime;
    private String is_cancel_return;
    private String return_money;

    /**
     * Goods-level values for a single product line; they share the class with the order-level
     * fields above, so any one instance may leave either group null.
     */
    private String img_url;
    private String name;
    private String quantity;
    private String quality;
    private String spec;
    private String real_price;
    private String unit_price;
    private String foreign_shipping;
    private String tariff_fee;
    private String service_charge;
    private String remark;
    private String link_url;
    private String category_id;
    private String original_unit;
    private String original_price;
    private String total_price;
    private String freight;
    /**
     * An int count kept apart from the String quantity field; nothing here keeps the two in step,
     * so setting one leaves the other unchanged.
     */
    private int productNum;
    /**
     * Nested goods rows under an order-level instance; being the same type, each entry can itself
     * hold further order_goods.
     */
    private List<ProductOrderItem> order_goods;
    /**
     * A single nested ProductOrderItem, which toString prints through its own toString.
     */
    private ProductOrderItem order;

    public String getPayed_value() {
        return payed_value;
    }

    public void setPayed_value(String payed_value) {
        this.payed_value = payed_value;
    }

    public String getIs_cancel_return() {
        return is_cancel_return;
    }

    public void setIs_cancel_return(String is_cancel_return) {
        this.is_cancel_return = is_cancel_return;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getOriginal_unit() {
        return original_unit;
    }

    public void setOriginal_unit(String original_unit) {
        this.original_unit = original_unit;
    }

    public String getReturn_money() {
        return return_money;
    }

    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    /**
     * The only way itemType changes; the value is stored without checking it against head, body or
     * root.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getLogistics_no() {
        return logistics_no;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setLogistics_no(String logistics_no) {
        this.logistics_no = logistics_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public String getIs_order_return() {
        return is_order_return;
    }

    public void setIs_order_return(String is_order_return) {
        this.is_order_return = is_order_return;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    /**
     * Returns 0 until setProductNum is called, because the field is a primitive int.
     */
    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getForeign_shipping() {
        return foreign_shipping;
    }

    public void setForeign_shipping(String foreign_shipping) {
        this.foreign_shipping = foreign_shipping;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }

    public String getIs_flow() {
        return is_flow;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Required by MultiItemEntity; a multi-type adapter calls it for each position to choose the
     * view type, so the number returned must match a type the adapter has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Returns the stored list, not a copy; adding or removing entries through it changes this
     * item's children directly.
     */
    public List<ProductOrderItem> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<ProductOrderItem> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * May be null when no nested order was set; callers should check before reading its fields.
     */
    public ProductOrderItem getOrder() {
        return order;
    }

    public void setOrder(ProductOrderItem order) {
        this.order = order;
    }

    /**
     * Prints every field, including order_goods and order through their own toString, so a deeply
     * nested order yields one long line.
     */
    @Override
    public String toString() {
        return "ProductOrderItem{" +
                "itemType=" + itemType +
                ", order_no='" + order_no + '\'' +
                ", id='" + id + '\'' +
                ", trade_status='" + trade_status + '\'' +
                ", logistics_no='" + logistics_no + '\'' +
                ", is_flow='" + is_flow + '\'' +
                ", payed_value='" + payed_value + '\'' +
                ", create_time='" + create_time + '\'' +
                ", total_value='" + total_value + '\'' +
                ", is_order_return='" + is_order_return + '\'' +
                ", addtime='" + addtime + '\'' +
                ", is_cancel_return='" + is_cancel_return + '\'' +
                ", return_money='" + return_money + '\'' +
                ", img_url='" + img_url + '\'' +
                ", name='" + name + '\'' +
                ", quantity='" + quantity + '\'' +
                ", quality='" + quality + '\'' +
                ", spec='" + spec + '\'' +
                ", real_price='" + real_price + '\'' +
                ", unit_price='" + unit_price + '\'' +
                ", foreign_shipping='" + foreign_shipping + '\'' +
                ", tariff_fee='" + tariff_fee + '\'' +
                ", service_charge='" + service_charge + '\'' +
                ", remark='" + remark + '\'' +
                ", link_url='" + link_url + '\'' +
                ", category_id='" + category_id + '\'' +
                ", original_unit='" + original_unit + '\'' +
                ", original_price='" + original_price + '\'' +
                ", total_price='" + total_price + '\'' +
                ", freight='" + freight + '\'' +
                ", productNum=" + productNum +
                ", order_goods=" + order_goods +
                ", order=" + order +
                '}';
    }
}
