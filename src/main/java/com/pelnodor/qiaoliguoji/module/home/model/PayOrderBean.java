/*
 * Models a pay-order result: PayOrderBean extends BaseBean and declares the inner class Response.
 * Response's fields cover an order's identity, shipping, fees, coupon, membership, status flags
 * and ID card details. Response has only fields with getters and setters, plus a toString that
 * lists every field. Nothing computes or checks values, so any relation between fees and totals is
 * up to whoever fills it.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class PayOrderBean extends  BaseBean{

    /**
     * Response is a non-static inner class, so code that builds one with new needs an enclosing
     * PayOrderBean instance, as in bean.new Response(). Each Response also keeps a reference to
     * that outer object.
     */
    public  class Response {
        /**
         * Primitive fields such as id, weight and the int fees default to 0 when never set, so a 0
         * cannot be told apart from a missing value.
         */
        private int id;
        private int user_id;
        /**
         * add_time and update_time are Strings stored as given, with no date parsing.
         */
        private String add_time;
        private int weight;
        /**
         * Money fields mix types. express_fee, total_price and waybill_fee are double, while
         * service_fee, coupon_fee, increment_fee, storage_fee and tax are int. Adding a double to
         * an int promotes the result to double, for example 12.5 + 3 gives 15.5.
         */
        private double express_fee;
        private int service_fee;
        /**
         * is_status, is_flow and retrieval_status are plain ints, and no constants here give their
         * values meaning.
         */
        private int is_status;
        private String express_name;
        /**
         * The fields typed Object (express_no, remark, duty, warehouse_nos, trade_no, shelf_id)
         * hold whatever value was assigned. Callers check the runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object express_no;
        private Object remark;
        private String consignee;
        private String address;
        private String mobile;
        /**
         * paytype is an int code, and this class defines no names for its values.
         */
        private int paytype;
        /**
         * coupon_id and coupon_fee are separate ints with nothing linking the fee to the coupon,
         * and a coupon_id of 0 is also the unset default.
         */
        private int coupon_id;
        private int coupon_fee;
        /**
         * user_level is a String and member_benefits an int, and they are stored independently of
         * each other.
         */
        private String user_level;
        private int member_benefits;
        private int increment_fee;
        /**
         * total_price is stored, not derived: setting express_fee or any other fee leaves it
         * unchanged.
         */
        private double total_price;
        private String update_time;
        private int is_flow;
        /**
         * discount is an int, so a fractional value cannot be held here.
         */
        private int discount;
        /**
         * order_no is a String, unlike the int id, so it keeps leading zeros or letters intact.
         */
        private String order_no;
        private int storage_fee;
        /**
         * increment_service is a String while increment_fee is an int, and nothing here keeps the
         * two consistent.
         */
        private String increment_service;
        private int retrieval_status;
        private Object duty;
        /**
         * idcard_img, idcard_img_back and idcard_no are Strings kept as set, and nothing here
         * checks their format.
         */
        private String idcard_img;
        private String idcard_img_back;
        private String idcard_no;
        private Object warehouse_nos;
        private int tax;
        private Object trade_no;
        private double waybill_fee;
        private Object shelf_id;

        public int getId() {
            return id;
        }

        /**
         * Lists every field, with Strings in quotes and numbers bare; Object fields go through
         * their own toString or print as null. The output therefore includes mobile, address and
         * ID card values wherever it is logged.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "id=" + id +
                    ", user_id=" + user_id +
                    ", add_time='" + add_time + '\'' +
                    ", weight=" + weight +
                    ", express_fee=" + express_fee +
                    ", service_fee=" + service_fee +
                    ", is_status=" + is_status +
                    ", express_name='" + express_name + '\'' +
                    ", express_no=" + express_no +
                    ", remark=" + remark +
                    ", consignee='" + consignee + '\'' +
                    ", address='" + address + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", paytype=" + paytype +
                    ", coupon_id=" + coupon_id +
                    ", coupon_fee=" + coupon_fee +
                    ", user_level='" + user_level + '\'' +
                    ", member_benefits=" + member_benefits +
                    ", increment_fee=" + increment_fee +
                    ", total_price=" + total_price +
                    ", update_time='" + update_time + '\'' +
                    ", is_flow=" + is_flow +
                    ", discount=" + discount +
                    ", order_no='" + order_no + '\'' +
                    ", storage_fee=" + storage_fee +
                    ", increment_service='" + increment_service + '\'' +
                    ", retrieval_status=" + retrieval_status +
                    ", duty=" + duty +
                    ", idcard_img='" + idcard_img + '\'' +
                    ", idcard_img_back='" + idcard_img_back + '\'' +
                    ", idcard_no='" + idcard_no + '\'' +
                    ", warehouse_nos=" + warehouse_nos +
                    ", tax=" + tax +
                    ", trade_no=" + trade_no +
                    ", waybill_fee=" + waybill_fee +
                    ", shelf_id=" + shelf_id +
                    '}';
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public double getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(double express_fee) {
            this.express_fee = express_fee;
        }

        public int getService_fee() {
            return service_fee;
        }

        public void setService_fee(int service_fee) {
            this.service_fee = service_fee;
        }

        public int getIs_status() {
            return is_status;
        }

        public void setIs_status(int is_status) {
            this.is_status = is_status;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public Object getExpress_no() {
            return express_no;
        }

        public void setExpress_no(Object express_no) {
            this.express_no = express_no;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(int coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public int getMember_benefits() {
            return member_benefits;
        }

        public void setMember_benefits(int member_benefits) {
            this.member_benefits = member_benefits;
        }

        public int getIncrement_fee() {
            return increment_fee;
        }

        public void setIncrement_fee(int increment_fee) {
            this.increment_fee = increment_fee;
        }

        /**
         * Returns the stored double as is; when displaying it, format it, since double sums such
         * as 0.1 + 0.2 print as 0.30000000000000004.
         */
        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getIs_flow() {
            return is_flow;
        }

        public void setIs_flow(int is_flow) {
            this.is_flow = is_flow;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStorage_fee() {
            return storage_fee;
        }

        public void setStorage_fee(int storage_fee) {
            this.storage_fee = storage_fee;
        }

        public String getIncrement_service() {
            return increment_service;
        }

        public void setIncrement_service(String increment_service) {
            this.increment_service = increment_service;
        }

        public int getRetrieval_status() {
            return retrieval_status;
        }

        public void setRetrieval_status(int retrieval_status) {
            this.retrieval_status = retrieval_status;
        }

        public Object getDuty() {
            return duty;
        }

        public void setDuty(Object duty) {
            this.duty = duty;
        }

        public String getIdcard_img() {
            return idcard_img;
        }

        public void setIdcard_img(String idcard_img) {
            this.idcard_img = idcard_img;
        }

        public String getIdcard_img_back() {
            return idcard_img_back;
        }

        public void setIdcard_img_back(String idcard_img_back) {
            this.idcard_img_back = idcard_img_back;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public void setIdcard_no(String idcard_no) {
            this.idcard_no = idcard_no;
        }

        public Object getWarehouse_nos() {
            return warehouse_nos;
        }

        public void setWarehouse_nos(Object warehouse_nos) {
            this.warehouse_nos = warehouse_nos;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public Object getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(Object trade_no) {
            this.trade_no = trade_no;
        }

        public double getWaybill_fee() {
            return waybill_fee;
        }

        public void setWaybill_fee(double waybill_fee) {
            this.waybill_fee = waybill_fee;
        }

        public Object getShelf_id() {
            return shelf_id;
        }

        public void setShelf_id(Object shelf_id) {
            this.shelf_id = shelf_id;
        }
    }
}
