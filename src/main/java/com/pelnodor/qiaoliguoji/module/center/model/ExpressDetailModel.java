/*
 * Holds one shipment detail: an ExpressBean carrying a title, a flow String, a single OrderBean
 * and a list of OrderBean entries. OrderBean pairs order and shipment identifiers, fee and value
 * totals with receiver contact values and a checked flag, the only field in it that is not a
 * String. Every accessor stores and returns references as given, with no copying or validation.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

public class ExpressDetailModel {
    private ExpressBean express;

    /**
     * Kept as plain text; nothing here parses or checks it.
     */
    private String flow;
    private OrderBean order;
    /**
     * Shipment entries as a list; the getter returns the stored list, so edits by callers show
     * through in this model.
     */
    private List<OrderBean> express_list;

    public List<OrderBean> getExpress_list() {
        return express_list;
    }

    public void setExpress_list(List<OrderBean> express_list) {
        this.express_list = express_list;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }


    /**
     * Nested holder with a single title String.
     */
    public static class ExpressBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ExpressBean{" +
                    "title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * One shipment or order entry; all identifiers and amounts are Strings, so totals are not
     * computed or checked here.
     */
    public static class OrderBean {
        private String id;
        private String order_id;
        private String order_no;
        private String express_no;
        private String total_express_fee;
        private String update_time;
        private String total_value;
        /**
         * Starts false for every new OrderBean; read through isChecked and written through
         * setChecked, which by JavaBeans naming gives a property called checked.
         */
        private boolean isChecked;
        /**
         * Receiver name, address and mobile; none of the three appears in OrderBean's toString.
         */
        private String accepter;
        private String accept_address;
        private String accept_mobile;

        public String getAccepter() {
            return accepter;
        }

        public void setAccepter(String accepter) {
            this.accepter = accepter;
        }

        public String getAccept_address() {
            return accept_address;
        }

        public void setAccept_address(String accept_address) {
            this.accept_address = accept_address;
        }

        public String getAccept_mobile() {
            return accept_mobile;
        }

        public void setAccept_mobile(String accept_mobile) {
            this.accept_mobile = accept_mobile;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTotal_value() {
            return total_value;
        }

        public void setTotal_value(String total_value) {
            this.total_value = total_value;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getTotal_express_fee() {
            return total_express_fee;
        }

        public void setTotal_express_fee(String total_express_fee) {
            this.total_express_fee = total_express_fee;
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

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        /**
         * Prints seven String fields; isChecked and the three accept fields are left out.
         */
        @Override
        public String toString() {
            return "OrderBean{" +
                    "id='" + id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", express_no='" + express_no + '\'' +
                    ", total_express_fee='" + total_express_fee + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", total_value='" + total_value + '\'' +
                    '}';
        }
    }

    /**
     * Prints only express_list, so express, flow and order never appear in the output.
     */
    @Override
    public String toString() {
        return "ExpressDetailModel{" +
                "express_list=" + express_list +
                '}';
    }
}
