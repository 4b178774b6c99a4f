/*
 * The top level holds three parts: an image list, one goods object and a list of spec options. The
 * nested types are static, so each is created and filled without an outer instance. Only
 * GroupGoodsBean is Serializable, which is what lets the goods alone travel in an intent; the
 * image and option types are not and cannot be put in an extra as they stand.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Group-buy detail from the GetGrouopDetail answer (Response): carousel images, the goods
 * (handed to PayDetailActivity as a Serializable extra) and the spec options.
 */
public class GroupDetailBean {

    /**
     * images and group_param stay null until set; nothing here substitutes an empty list, so
     * callers iterating them must check for null.
     */
    private List<ImagesBean> images;
    /**
     * A single object, unlike the two lists, and null if never set.
     */
    private GroupGoodsBean group_goods;
    private List<paramBean> group_param;

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public GroupGoodsBean getGroup_goods() {
        return group_goods;
    }

    public void setGroup_goods(GroupGoodsBean group_goods) {
        this.group_goods = group_goods;
    }

    public List<paramBean> getGroup_param() {
        return group_param;
    }

    public void setGroup_param(List<paramBean> group_param) {
        this.group_param = group_param;
    }

    /**
     * One carousel image.
     */
    public static class ImagesBean {

        /**
         * The only field of an image, stored as given.
         */
        private String thumb_path;

        public String getThumb_path() {
            return thumb_path;
        }

        public void setThumb_path(String thumb_path) {
            this.thumb_path = thumb_path;
        }
    }

    /**
     * The group-buy goods. stock is text that Integer.valueOf reads; dead_line is
     * "yyyy-MM-dd HH:mm:ss"; describe is the URL of the description image.
     */
    public static class GroupGoodsBean implements Serializable {

        /**
         * Every goods field is a String, itself Serializable, so the whole object can be written
         * into an intent extra with no further work.
         */
        private String id;
        private String title;
        private String image;
        private String current_price;
        private String original_price;
        private String stock;
        /**
         * Kept unparsed here; a value outside the stated pattern fails only where a reader parses
         * it.
         */
        private String dead_line;
        private String describe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getDead_line() {
            return dead_line;
        }

        public void setDead_line(String dead_line) {
            this.dead_line = dead_line;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    /**
     * One spec option: its id (sent as paramId), label name and price.
     */
    public static class paramBean {

        private String id;
        private String name;
        /**
         * Each option's price is stored apart from the goods' current_price; nothing here links
         * the two.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
