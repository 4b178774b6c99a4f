/*
 * Holds one goods record and a list of image records as plain getter/setter beans with no logic of
 * their own. The outer class only pairs the two parts, and each nested class keeps its values on
 * its own. Nothing is checked, converted or computed on set or get. Prices, paths and times are
 * kept as text exactly as supplied, while ids, status, sort and type are ints that stay 0 when
 * never set. A field-name-based JSON mapper such as Gson matches keys against these exact H_
 * names, so renaming a field changes which key fills it.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

public class ProprietaryDetailBean {

    /**
     * Null until setGoods is called, so callers must check getGoods before reading any goods field
     * through it.
     */
    private GoodsBean goods;

    /**
     * The setter stores and the getter returns the same list reference, so changes a caller makes
     * to the list show through here. It is null, not empty, when never set.
     */
    private List<ImageBean> image;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }


    /**
     * A single goods record. Both price fields are strings, so any comparison or arithmetic needs
     * the caller to parse them first, and a non-numeric value only fails at that point.
     */
    public static class GoodsBean {
        private String H_Category;
        private String H_Title;
        private String H_OriginalPrice;
        private String H_CurrentPrice;
        private String H_Path;
        private String H_Description;
        /**
         * The int fields default to 0 when never set, which can't be told apart from a real value
         * of 0.
         */
        private int H_Id;
        private int H_Status;
        private String H_CreatorTime;
        private int H_CreatorUserId;
        private String H_LastModifyTime;
        private int H_LastModifyUserId;
        private int H_Sort;

        public String getH_Category() {
            return H_Category;
        }

        public void setH_Category(String H_Category) {
            this.H_Category = H_Category;
        }

        public String getH_Title() {
            return H_Title;
        }

        public void setH_Title(String H_Title) {
            this.H_Title = H_Title;
        }

        public String getH_OriginalPrice() {
            return H_OriginalPrice;
        }

        public void setH_OriginalPrice(String H_OriginalPrice) {
            this.H_OriginalPrice = H_OriginalPrice;
        }

        public String getH_CurrentPrice() {
            return H_CurrentPrice;
        }

        public void setH_CurrentPrice(String H_CurrentPrice) {
            this.H_CurrentPrice = H_CurrentPrice;
        }

        public String getH_Path() {
            return H_Path;
        }

        public void setH_Path(String H_Path) {
            this.H_Path = H_Path;
        }

        public String getH_Description() {
            return H_Description;
        }

        public void setH_Description(String H_Description) {
            this.H_Description = H_Description;
        }

        public int getH_Id() {
            return H_Id;
        }

        public void setH_Id(int H_Id) {
            this.H_Id = H_Id;
        }

        public int getH_Status() {
            return H_Status;
        }

        public void setH_Status(int H_Status) {
            this.H_Status = H_Status;
        }

        public String getH_CreatorTime() {
            return H_CreatorTime;
        }

        public void setH_CreatorTime(String H_CreatorTime) {
            this.H_CreatorTime = H_CreatorTime;
        }

        public int getH_CreatorUserId() {
            return H_CreatorUserId;
        }

        public void setH_CreatorUserId(int H_CreatorUserId) {
            this.H_CreatorUserId = H_CreatorUserId;
        }

        public String getH_LastModifyTime() {
            return H_LastModifyTime;
        }

        public void setH_LastModifyTime(String H_LastModifyTime) {
            this.H_LastModifyTime = H_LastModifyTime;
        }

        public int getH_LastModifyUserId() {
            return H_LastModifyUserId;
        }

        public void setH_LastModifyUserId(int H_LastModifyUserId) {
            this.H_LastModifyUserId = H_LastModifyUserId;
        }

        public int getH_Sort() {
            return H_Sort;
        }

        public void setH_Sort(int H_Sort) {
            this.H_Sort = H_Sort;
        }


        /**
         * Declares no fields or methods, so it holds no data.
         */
        public static class LazyLoaderBean {
        }
    }

    /**
     * One entry of the image list. Its id, status, creator, modify and sort fields have the same
     * names as those in GoodsBean but are separate declarations, so editing one class leaves the
     * other unchanged. H_Type and H_SourceId are ints that read 0 when not set.
     */
    public static class ImageBean {
        private String H_Path;
        private int H_Type;
        private int H_SourceId;
        private int H_Id;
        private int H_Status;
        private String H_CreatorTime;
        private int H_CreatorUserId;
        private String H_LastModifyTime;
        private int H_LastModifyUserId;
        private int H_Sort;

        public String getH_Path() {
            return H_Path;
        }

        public void setH_Path(String H_Path) {
            this.H_Path = H_Path;
        }

        public int getH_Type() {
            return H_Type;
        }

        public void setH_Type(int H_Type) {
            this.H_Type = H_Type;
        }

        public int getH_SourceId() {
            return H_SourceId;
        }

        public void setH_SourceId(int H_SourceId) {
            this.H_SourceId = H_SourceId;
        }

        public int getH_Id() {
            return H_Id;
        }

        public void setH_Id(int H_Id) {
            this.H_Id = H_Id;
        }

        public int getH_Status() {
            return H_Status;
        }

        public void setH_Status(int H_Status) {
            this.H_Status = H_Status;
        }

        public String getH_CreatorTime() {
            return H_CreatorTime;
        }

        public void setH_CreatorTime(String H_CreatorTime) {
            this.H_CreatorTime = H_CreatorTime;
        }

        public int getH_CreatorUserId() {
            return H_CreatorUserId;
        }

        public void setH_CreatorUserId(int H_CreatorUserId) {
            this.H_CreatorUserId = H_CreatorUserId;
        }

        public String getH_LastModifyTime() {
            return H_LastModifyTime;
        }

        public void setH_LastModifyTime(String H_LastModifyTime) {
            this.H_LastModifyTime = H_LastModifyTime;
        }

        public int getH_LastModifyUserId() {
            return H_LastModifyUserId;
        }

        public void setH_LastModifyUserId(int H_LastModifyUserId) {
            this.H_LastModifyUserId = H_LastModifyUserId;
        }

        public int getH_Sort() {
            return H_Sort;
        }

        public void setH_Sort(int H_Sort) {
            this.H_Sort = H_Sort;
        }


        /**
         * Like LazyLoaderBean, it declares no members and carries no data.
         */
        public static class LazyLoaderBeanX {
        }
    }
}
