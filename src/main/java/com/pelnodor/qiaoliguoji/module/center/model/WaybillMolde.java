package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One international waybill row: its status, picture and title, and the waybill itself.
 */
public class WaybillMolde {

    private String flow;
    private String imgurl;
    private String title;
    private WaybillBean waybill;

    public String getFlow() {
        return flow;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public WaybillBean getWaybill() {
        return waybill;
    }

    /**
     * Waybill number, fee and creation time.
     */
    public static class WaybillBean {

        private String order_no;
        private String express_fee;
        /**
         * Date text such as "2018-05-01 12:00:00"; the list shows it up to the day.
         */
        private String add_time;

        public String getOrder_no() {
            return order_no;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
