/*
 * A plain data holder whose twelve private fields each have one getter and one setter with no
 * checks or conversion. The values read back are exactly those the parser or a caller stored, and
 * a field never set reads as null.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * One daigou order under review, from the GetDaigouList answer (Response[]).
 * Every field is shown as text, so all are kept as Strings.
 */
public class DaiGouCheckModel {

    private String order_no;
    private String is_flow;
    private String name;
    private String remark;
    /**
     * unit_price, service_charge, tariff_fee and total_price are separate texts; nothing here
     * computes or checks total_price from the others.
     */
    private String unit_price;
    private String service_charge;
    private String quality;
    private String tariff_fee;
    /**
     * addtime is raw text; no date format is applied or checked here.
     */
    private String addtime;
    private String total_price;
    private String reason;
    private String img_url;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * is_flow is a String, so callers compare it as text, not as a boolean.
     */
    public String getIs_flow() {
        return is_flow;
    }

    public void setIs_flow(String is_flow) {
        this.is_flow = is_flow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
