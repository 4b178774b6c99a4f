package com.pelnodor.qiaoliguoji.module.center.model;

import java.io.Serializable;

/**
 * One purchase-for-me (daigou) product order (PostOrderList Response[]). Serializable because it
 * is passed to ProductManagementDetailActivity as the "list" extra.
 */
public class OrderModel implements Serializable {

    private String id;
    private String order_no;
    /**
     * Status text: 待审核, 审核失败, 待支付 or 已支付.
     */
    private String flow;
    private String name;
    /**
     * Quantity ordered.
     */
    private String quality;
    private String addtime;
    private String category;
    private String size;
    private String img_url;
    private String unit_price;
    /**
     * Money values are numeric text; the list parses them with Double.valueOf.
     */
    private String service_charge;
    private String total_price;
    private String freight;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getFlow() {
        return flow;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCategory() {
        return category;
    }

    public String getSize() {
        return size;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getService_charge() {
        return service_charge;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getFreight() {
        return freight;
    }
}
