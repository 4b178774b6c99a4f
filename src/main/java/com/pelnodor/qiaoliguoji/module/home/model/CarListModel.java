package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Represents one cart line. id, user_id, quantity and is_status are ints, while every price-like
 * field, from original_price to virtual_total_price, is a String.
 */
public class CarListModel {
    /**
     * isCheck and isSelect are separate flags with separate setters, and setting one never changes
     * the other. Both start false.
     */
    private boolean isCheck;
    private boolean isSelect;
    private int id;
    private int user_id;
    /**
     * category_id is text while id and user_id are ints.
     */
    private String category_id;
    private String img_url;
    private String title;
    private String original_price;
    private String original_unit;
    /**
     * quantity is an int that reads as 0 when unset. total_price is stored on its own and is never
     * computed here from quantity and single_price.
     */
    private int quantity;
    private String total_price;
    private String single_price;

    private String value;
    private String server_charge;
    private String add_time;
    private String link_url;
    private int is_status;
    private String color;
    private String tariff_fee;
    private String freight;
    /**
     * virtual_total_price is a further total-like text field beside total_price, and nothing in
     * this class ties the two together.
     */
    private String virtual_total_price;

    /**
     * The accessors follow the boolean bean pattern, isSelect()/setSelect() and
     * isCheck()/setCheck(), so the bean property names are select and check, not isSelect and
     * isCheck.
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

    public String getVirtual_total_price() {
        return virtual_total_price;
    }

    public void setVirtual_total_price(String virtual_total_price) {
        this.virtual_total_price = virtual_total_price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getTariff_fee() {
        return tariff_fee;
    }

    public void setTariff_fee(String tariff_fee) {
        this.tariff_fee = tariff_fee;
    }



    public int getId() {
        return id;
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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getOriginal_unit() {
        return original_unit;
    }

    public void setOriginal_unit(String original_unit) {
        this.original_unit = original_unit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getSingle_price() {
        return single_price;
    }

    public void setSingle_price(String single_price) {
        this.single_price = single_price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getServer_charge() {
        return server_charge;
    }

    public void setServer_charge(String server_charge) {
        this.server_charge = server_charge;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getIs_status() {
        return is_status;
    }

    public void setIs_status(int is_status) {
        this.is_status = is_status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }



    /**
     * Prints all 21 fields in declaration order, including both boolean flags.
     */
    @Override
    public String toString() {
        return "CarListModel{" +
                "isCheck=" + isCheck +
                ", isSelect=" + isSelect +
                ", id=" + id +
                ", user_id=" + user_id +
                ", category_id='" + category_id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", title='" + title + '\'' +
                ", original_price='" + original_price + '\'' +
                ", original_unit='" + original_unit + '\'' +
                ", quantity=" + quantity +
                ", total_price='" + total_price + '\'' +
                ", single_price='" + single_price + '\'' +
                ", value='" + value + '\'' +
                ", server_charge='" + server_charge + '\'' +
                ", add_time='" + add_time + '\'' +
                ", link_url='" + link_url + '\'' +
                ", is_status=" + is_status +
                ", color='" + color + '\'' +
                ", tariff_fee='" + tariff_fee + '\'' +
                ", freight='" + freight + '\'' +
                ", virtual_total_price='" + virtual_total_price + '\'' +
                '}';
    }
}
