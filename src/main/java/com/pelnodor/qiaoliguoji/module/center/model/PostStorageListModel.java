/*
 * Holds one stored parcel's fields as plain text. The class has no setters or logic, so the values
 * are only read through the getters.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * Stored-parcel list. Only its element type, GoodslistBean, is used (by WarehouseAdapter).
 */
public class PostStorageListModel {

    /**
     * One stored parcel.
     */
    public static class GoodslistBean {

        /**
         * The id is a String here, unlike the int id of a bill, so compare it as text.
         */
        private String id;
        private String title;
        private String category;
        private String weight;
        /**
         * Price and weight are kept as sent, not as numbers, so a caller must parse them before
         * any arithmetic.
         */
        private String price;
        private String img_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory() {
            return category;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice() {
            return price;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
