package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * Detail of one purchase-for-me (daigou) order (GetorderById Response).
 */
public class ProductManagementDetailModel {

    private String order_no;
    private String title;
    private String category;
    private String price;
    /**
     * May be null; the link row is left as laid out then.
     */
    private String link_url;
    private String img_url;
    private String quantity;
    private String service_charge;
    /**
     * Numeric text (parsed with Double.valueOf).
     */
    private String total_price;
    private String freight;
    private String remark;
    /**
     * Failure reason; "" when there is none.
     */
    private String reason;

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getQuantity() {
        return quantity;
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

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }
}
