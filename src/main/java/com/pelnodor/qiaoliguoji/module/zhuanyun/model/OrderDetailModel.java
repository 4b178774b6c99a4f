/*
 * Models the order-detail answer as a tree. The top level holds two totals as text, one OrderBean
 * and a list of GoodsBean. Each GoodsBean wraps one GoodseBean with the item's picture, name,
 * spec, quantity and value. Every money and quantity figure is a String, so any arithmetic needs
 * parsing by the caller first. The nested classes are static, so they can be created without an
 * outer instance.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

import java.util.List;

/**
 * Forwarding-order detail from the GetDetail answer (Response): totals, the order record and
 * its goods lines.
 */
public class OrderDetailModel {

    /**
     * total_value is here and also in each GoodseBean. They are separate fields, and nothing here
     * checks that the goods values add up to this total.
     */
    private String total_value;
    private String tariff_fee;
    private OrderBean order;
    /**
     * order and goods stay null until set. getGoods hands back the held list itself, so any change
     * a caller makes to it shows up in this object.
     */
    private List<GoodsBean> goods;

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * The order record. update_time is "yyyy-MM-dd ..." text (cut after the day).
     */
    public static class OrderBean {

        private String update_time;
        /**
         * overdue_fee and express_fee are text like the totals. A caller that adds them must parse
         * both first, and text that is not a number fails there.
         */
        private String overdue_fee;
        private String express_fee;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getOverdue_fee() {
            return overdue_fee;
        }

        public void setOverdue_fee(String overdue_fee) {
            this.overdue_fee = overdue_fee;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }
    }

    /**
     * One goods line: its category and the goods record (goodse).
     */
    public static class GoodsBean {

        private String category;
        /**
         * goodse is the single item record of this line. If it is never set, getGoodse().getName()
         * throws a NullPointerException.
         */
        private GoodseBean goodse;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public GoodseBean getGoodse() {
            return goodse;
        }

        public void setGoodse(GoodseBean goodse) {
            this.goodse = goodse;
        }

        public static class GoodseBean {

            private int id;
            private String img_url;
            private String name;
            private String spec;
            /**
             * quantity is text, not an int, so comparing or summing quantities needs Integer
             * parsing first.
             */
            private String quantity;
            private String total_value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotal_value() {
                return total_value;
            }

            public void setTotal_value(String total_value) {
                this.total_value = total_value;
            }
        }
    }
}
