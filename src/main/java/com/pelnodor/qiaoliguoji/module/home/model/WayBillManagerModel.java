/*
 * Carries the data for one waybill: top-level fee and total fields, an order record, an express
 * record and a list of goods entries, each wrapping one item record. Every amount is a string, so
 * the class neither sums nor checks them, and any arithmetic or formatting is left to the reader.
 * Several names appear both at the top level and inside OrderBean (tariff_fee, express_fee,
 * added_value, coupon_fee, total_value), and these are separate fields. Setting one copy leaves
 * the other as it was. The toString methods build text from a chosen subset of fields and nest the
 * inner beans' own text.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

public class WayBillManagerModel {

    /**
     * Each amount field here is null until set, and toString prints a null one as the text null.
     */
    private String total_value;
    private String flow;
    private OrderBean order;
    private String express_fee;
    private String tariff_fee;
    private String added_value;
    private String coupon_fee;
    private String foreign_shipping;
    private String storage_fee;
    private String total_price;
    private String total_express_fee;
    private String payed_value;
    private String service_fee;

    public String getPayed_value() {
        return payed_value;
    }

    public void setPayed_value(String payed_value) {
        this.payed_value = payed_value;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }

    public String getStorage_fee() {
        return storage_fee;
    }

    public void setStorage_fee(String storage_fee) {
        this.storage_fee = storage_fee;
    }

    public String getTotal_express_fee() {
        return total_express_fee;
    }

    public void setTotal_express_fee(String total_express_fee) {
        this.total_express_fee = total_express_fee;
    }

    public String getForeign_shipping() {
        return foreign_shipping;
    }

    public void setForeign_shipping(String foreign_shipping) {
        this.foreign_shipping = foreign_shipping;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    /**
     * These sit below the accessors, but Java instance fields without initializers behave the same
     * wherever they are declared in the class.
     */
    private ExpressBean express;

    /**
     * The same list reference is stored and returned, and it is null when never set. toString
     * shows it through the list's own toString, which for standard lists is [a, b] built from each
     * GoodsBean's text.
     */
    private List<GoodsBean> goods;


    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public String getAdded_value() {
        return added_value;
    }

    public void setAdded_value(String added_value) {
        this.added_value = added_value;
    }

    public String getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(String coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Only total_value, flow, order, express_fee, added_value, coupon_fee, express and goods
     * appear in the text. tariff_fee, service_fee, storage_fee, foreign_shipping, total_price,
     * total_express_fee and payed_value are left out. For example, with order_no "A1" the text
     * contains order=OrderBean{order_no='A1', ...}, and a null order prints as order=null.
     */
    @Override
    public String toString() {
        return "WayBillManagerModel{" +
                "total_value='" + total_value + '\'' +
                ", flow='" + flow + '\'' +
                ", order=" + order +
                ", express_fee='" + express_fee + '\'' +
                ", added_value='" + added_value + '\'' +
                ", coupon_fee='" + coupon_fee + '\'' +
                ", express=" + express +
                ", goods=" + goods +
                '}';
    }

    /**
     * The order-level record. Its tariff_fee, express_fee, added_value, coupon_fee and total_value
     * are independent of the same-named top-level fields, so the two copies can hold different
     * values.
     */
    public static class OrderBean {
        private String tariff_fee;

        public String getTariff_fee() {
            return tariff_fee;
        }

        public void setTariff_fee(String tariff_fee) {
            this.tariff_fee = tariff_fee;
        }

        private String order_no;
        private String express_fee;
        private String added_value;
        private String coupon_fee;
        private String total_value;
        private String point_money;
        private String accept_address;
        private String accept_mobile;

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getAdded_value() {
            return added_value;
        }

        public void setAdded_value(String added_value) {
            this.added_value = added_value;
        }

        public String getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public String getTotal_value() {
            return total_value;
        }

        public void setTotal_value(String total_value) {
            this.total_value = total_value;
        }

        public String getAccept_mobile() {
            return accept_mobile;
        }

        public void setAccept_mobile(String accept_mobile) {
            this.accept_mobile = accept_mobile;
        }

        public String getPoint_money() {
            return point_money;
        }

        public void setPoint_money(String point_money) {
            this.point_money = point_money;
        }

        public String getAccept_address() {
            return accept_address;
        }

        public void setAccept_address(String accept_address) {
            this.accept_address = accept_address;
        }

        public String getAccepter() {
            return accepter;
        }

        public void setAccepter(String accepter) {
            this.accepter = accepter;
        }

        /**
         * Declared between accessors, and like the other fields here they have no initializer, so
         * all of them start as null.
         */
        private String accepter;
        private String express_no;

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        private String update_time;
        private String overdue_fee;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOverdue_fee() {
            return overdue_fee;
        }

        public void setOverdue_fee(String overdue_fee) {
            this.overdue_fee = overdue_fee;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Prints only order_no, overdue_fee, update_time and express_no. The fee, address and
         * mobile fields stay out of the text.
         */
        @Override
        public String toString() {
            return "OrderBean{" +
                    "order_no='" + order_no + '\'' +
                    ", overdue_fee='" + overdue_fee + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", express_no='" + express_no + '\'' +
                    '}';
        }
    }

    /**
     * Holds only a title string. toString shows it in quotes, or as title='null' when unset.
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
     * Each list entry wraps exactly one GoodseBean, so reading an item takes
     * getGoods().get(i).getGoodse(), and either the list or the wrapped item can be null.
     */
    public static class GoodsBean {
        @Override
        public String toString() {
            return "GoodsBean{" +
                    "goodse=" + goodse +
                    '}';
        }

        private GoodseBean goodse;

        public GoodseBean getGoodse() {
            return goodse;
        }

        public void setGoodse(GoodseBean goodse) {
            this.goodse = goodse;
        }

        /**
         * The item record. service_fee and foreign_shipping have no getter or setter in this
         * class, so only code that writes fields directly, such as a reflective JSON mapper, can
         * fill them, and they are visible only through toString.
         */
        public static class GoodseBean {
            private String name;
            private String real_price;
            private String total_value;
            private String service_fee;
            private String foreign_shipping;
            private String total_price;
            private String img_url;
            private String quantity;

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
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

            public String getTotal_value() {
                return total_value;
            }

            public void setTotal_value(String total_value) {
                this.total_value = total_value;
            }

            /**
             * Lists every field except real_price. quantity is text as well, so a quantity of "3"
             * prints as quantity='3'.
             */
            @Override
            public String toString() {
                return "GoodseBean{" +
                        "name='" + name + '\'' +
                        ", total_value='" + total_value + '\'' +
                        ", service_fee='" + service_fee + '\'' +
                        ", foreign_shipping='" + foreign_shipping + '\'' +
                        ", total_price='" + total_price + '\'' +
                        ", img_url='" + img_url + '\'' +
                        ", quantity='" + quantity + '\'' +
                        '}';
            }
        }
    }
}
