/*
 * Wraps a list of orders. Each order is an OrderBeanX that pairs order-level flags and times with
 * one OrderBean of numbers and fees and a list of OrderGoodsBean line items. Data moves only
 * through getters and setters, and the classes hold no logic beyond toString. The toString methods
 * nest, so printing the outer model prints each order, its OrderBean and every goods line through
 * their own toString. Apart from two boolean flags, every value is a String, so money, quantities
 * and flags all arrive and leave as text.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

public class OrderStatusModel {

    /**
     * Null until setOrder runs; getOrder returns this same list, not a copy.
     */
    private List<OrderBeanX> order;

    public List<OrderBeanX> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBeanX> order) {
        this.order = order;
    }

    /**
     * Relies on the list's own toString; for a standard list that gives bracketed, comma-separated
     * entries such as [OrderBeanX{...}, OrderBeanX{...}], and a null list prints as order=null.
     */
    @Override
    public String toString() {
        return "OrderStatusModel{" +
                "order=" + order +
                '}';
    }

    public static class OrderBeanX {

        /**
         * isCheck and isSelect are the only booleans here and start as false; being primitives
         * they can never be null, unlike every other field of this class.
         */
        private boolean isCheck;
        private boolean isSelect;
        private String trade_status;
        /**
         * add_time here and create_time below are both raw text; nothing here parses or compares
         * them.
         */
        private String add_time;
        /**
         * The nested order keeps numbers and fees apart from the status flags; it is null until
         * setOrder runs.
         */
        private OrderBean order;
        /**
         * The cancel, return and sign flags are text, so a test for the value 1 must compare
         * strings, e.g. "1".equals(getIs_order_cancel()), not ints.
         */
        private String is_order_cancel;//1是取消
        private String is_order_return;//1是退货
        private String is_order_sign;//1是签收
        private String create_time;//订单日期
        private String is_logistics;//查看物流
        /**
         * Null until setOrder_goods runs, so iteration needs a null check besides the empty case.
         */
        private List<OrderGoodsBean> order_goods;


        /**
         * Following the JavaBeans boolean pattern, this pair exposes a property called select, not
         * isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isCheck() {

            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_logistics() {
            return is_logistics;
        }

        public void setIs_logistics(String is_logistics) {
            this.is_logistics = is_logistics;
        }

        public String getIs_order_cancel() {
            return is_order_cancel;
        }

        public void setIs_order_cancel(String is_order_cancel) {
            this.is_order_cancel = is_order_cancel;
        }

        public String getIs_order_return() {
            return is_order_return;
        }

        public void setIs_order_return(String is_order_return) {
            this.is_order_return = is_order_return;
        }

        public String getIs_order_sign() {
            return is_order_sign;
        }

        public void setIs_order_sign(String is_order_sign) {
            this.is_order_sign = is_order_sign;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * Prints nine of the eleven fields; create_time and is_logistics are left out, so they
         * won't appear in logged output.
         */
        @Override
        public String toString() {
            return "OrderBeanX{" +
                    "isCheck=" + isCheck +
                    ", isSelect=" + isSelect +
                    ", trade_status='" + trade_status + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", order=" + order +
                    ", order_goods=" + order_goods +
                    ", is_order_cancel='" + is_order_cancel + '\'' +
                    ", is_order_return='" + is_order_return + '\'' +
                    ", is_order_sign='" + is_order_sign + '\'' +
                    '}';
        }

        /**
         * OrderBean holds the per-order numbers and fees; several of its fields match ones in
         * NoAndStatue (order_no, total_value, logistics_no, id), but the two classes are unrelated
         * types.
         */
        public static class OrderBean {

            private String order_no;
            private String total_value;
            private String logistics_no;
            private String id;
            /**
             * total_express_fee and express_fee are both text, and nothing here enforces any
             * relation between them.
             */
            private String total_express_fee;
            private String express_fee;
            private String is_flow;

            public String getIs_flow() {
                return is_flow;
            }

            public void setIs_flow(String is_flow) {
                this.is_flow = is_flow;
            }

            public String getExpress_fee() {
                return express_fee;
            }

            public void setExpress_fee(String express_fee) {
                this.express_fee = express_fee;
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

            public String getLogistics_no() {

                return logistics_no;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
            }

            public String getTotal_value() {
                return total_value;
            }

            public void setTotal_value(String total_value) {
                this.total_value = total_value;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            /**
             * Prints six of the seven fields; is_flow is not included.
             */
            @Override
            public String toString() {
                return "OrderBean{" +
                        "order_no='" + order_no + '\'' +
                        ", total_value='" + total_value + '\'' +
                        ", logistics_no='" + logistics_no + '\'' +
                        ", id='" + id + '\'' +
                        ", express_fee='" + express_fee + '\'' +
                        ", total_express_fee='" + total_express_fee + '\'' +
                        '}';
            }
        }

        /**
         * Each OrderGoodsBean is one line item, and quantity and every price are Strings, so a
         * line total such as quantity 2 at real_price 15.50 giving 31.00 must be computed after
         * parsing; nothing here derives total_price or total_value.
         */
        public static class OrderGoodsBean {

            private String total_price;

            private String name;
            private String img_url;
            private String real_price;
            private String quantity;
            private String total_value;
            private String spec;
            private String update_time;

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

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

            /**
             * Prints all eight fields, with total_price last although it is declared first.
             */
            @Override
            public String toString() {
                return "OrderGoodsBean{" +
                        "name='" + name + '\'' +
                        ", img_url='" + img_url + '\'' +
                        ", real_price='" + real_price + '\'' +
                        ", quantity='" + quantity + '\'' +
                        ", total_value='" + total_value + '\'' +
                        ", spec='" + spec + '\'' +
                        ", update_time='" + update_time + '\'' +
                        ", total_price='" + total_price + '\'' +
                        '}';
            }
        }
    }
}
