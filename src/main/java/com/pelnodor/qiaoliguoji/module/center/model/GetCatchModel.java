/*
 * Describes one product: a failure flag, a fixed price, url, title, picture, unit and a list of
 * SizeBean option groups. Each SizeBean names an option group and carries two separate value
 * lists, OptionValueList and OptionValueListFromApi, whose entries describe individual choices
 * with price and inventory. Every class in this tree implements Serializable, so a whole instance
 * can go through Java serialization as long as the List objects inside it are serializable too.
 * All accessors store and return values and lists as given.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.io.Serializable;
import java.util.List;

public class GetCatchModel implements Serializable {

    /**
     * A boxed Boolean, so it starts null rather than false; unboxing the result of getFailure into
     * a boolean throws NullPointerException when it was never set.
     */
    private Boolean isFailure;
    /**
     * Price kept as text; nothing here parses it, so an empty or non-numeric value passes through
     * unchanged.
     */
    private String fixedprice;
    private String url;
    private String title;
    private String picture;
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Option groups; stays null until setSize is called, and the getter hands back the stored list
     * itself.
     */
    private List<SizeBean> size;

    /**
     * Named getFailure and setFailure rather than after the field, so JavaBeans-style tools see a
     * property called failure.
     */
    public Boolean getFailure() {
        return isFailure;
    }

    public void setFailure(Boolean failure) {
        isFailure = failure;
    }

    public String getFixedprice() {
        return fixedprice;
    }

    public void setFixedprice(String fixedprice) {
        this.fixedprice = fixedprice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public void setSize(List<SizeBean> size) {
        this.size = size;
    }

    /**
     * One option group. Its fields begin with capital letters, so each setter assigns without this
     * because the lowercase parameter name already differs from the field.
     */
    public static class SizeBean implements Serializable {

        private String OptionNameNo;
        private String InfoType;
        private String DisplayType;
        private String OptionName;
        /**
         * Group-level price as text, separate from the per-choice OptionPrice values in both
         * nested lists.
         */
        private String OptionPrice;
        /**
         * Choices in the short form, whose status is a primitive boolean.
         */
        private List<OptionValueListBean> OptionValueList;
        /**
         * Choices in the wider form; this list and OptionValueList are independent, and nothing
         * here keeps their lengths or entries in step.
         */
        private List<OptionValueListFromApiBean> OptionValueListFromApi;

        public String getOptionPrice() {
            return OptionPrice;
        }

        public void setOptionPrice(String optionPrice) {
            OptionPrice = optionPrice;
        }

        public String getOptionNameNo() {
            return OptionNameNo;
        }

        public void setOptionNameNo(String optionNameNo) {
            OptionNameNo = optionNameNo;
        }

        public String getInfoType() {
            return InfoType;
        }

        public void setInfoType(String infoType) {
            InfoType = infoType;
        }

        public String getDisplayType() {
            return DisplayType;
        }

        public void setDisplayType(String displayType) {
            DisplayType = displayType;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String optionName) {
            OptionName = optionName;
        }

        public List<OptionValueListBean> getOptionValueList() {
            return OptionValueList;
        }

        public void setOptionValueList(List<OptionValueListBean> optionValueList) {
            OptionValueList = optionValueList;
        }

        public List<OptionValueListFromApiBean> getOptionValueListFromApi() {
            return OptionValueListFromApi;
        }

        public void setOptionValueListFromApi(List<OptionValueListFromApiBean> optionValueListFromApi) {
            OptionValueListFromApi = optionValueListFromApi;
        }

        /**
         * One choice in the short form; price and inventory are Strings, while OptionStatus is a
         * primitive boolean that defaults to false when never set.
         */
        public static class OptionValueListBean implements Serializable {

            private String OptionNo;
            private String OptionValue;
            private String OptionPrice;
            private String InventoryCount;
            private boolean OptionStatus;
            private String VersionChangeDate;

            public String getOptionNo() {
                return OptionNo;
            }

            public void setOptionNo(String optionNo) {
                OptionNo = optionNo;
            }

            public String getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(String optionValue) {
                OptionValue = optionValue;
            }

            public String getOptionPrice() {
                return OptionPrice;
            }

            public void setOptionPrice(String optionPrice) {
                OptionPrice = optionPrice;
            }

            public String getInventoryCount() {
                return InventoryCount;
            }

            public void setInventoryCount(String inventoryCount) {
                InventoryCount = inventoryCount;
            }

            /**
             * Boolean accessor named isOptionStatus, so JavaBeans-style tools see a property
             * called optionStatus.
             */
            public boolean isOptionStatus() {
                return OptionStatus;
            }

            public void setOptionStatus(boolean optionStatus) {
                OptionStatus = optionStatus;
            }

            public String getVersionChangeDate() {
                return VersionChangeDate;
            }

            public void setVersionChangeDate(String versionChangeDate) {
                VersionChangeDate = versionChangeDate;
            }

            @Override
            public String toString() {
                return "OptionValueListBean{" +
                        "OptionNo='" + OptionNo + '\'' +
                        ", OptionValue='" + OptionValue + '\'' +
                        ", OptionPrice='" + OptionPrice + '\'' +
                        ", InventoryCount='" + InventoryCount + '\'' +
                        ", OptionStatus=" + OptionStatus +
                        ", VersionChangeDate='" + VersionChangeDate + '\'' +
                        '}';
            }
        }

        /**
         * The same kind of choice in a wider form: OptionStatus is a String here rather than a
         * boolean, and a second value, a unit price, two sale ranges, a sale unit and minimum
         * amount and money are added, all as Strings with no parsing.
         */
        public static class OptionValueListFromApiBean implements Serializable {

            private String OptionNo;
            private String OptionValue;
            private String OptionPrice;
            private String InventoryCount;
            private String OptionStatus;
            private String VersionChangeDate;
            private String OptionValue2;
            private String OptionUnitPrice;
            /**
             * Two min and max pairs kept as separate Strings; no ordering between a minimum and
             * its maximum is enforced here.
             */
            private String SellRangeMinValue1;
            private String SellRangeMaxValue1;
            private String SellRangeMinValue2;
            private String SellRangeMaxValue2;
            private String SellUnitValue;
            private String SellUnitType;
            private String MinSellAmount;
            private String MinSellMoney;

            public String getOptionNo() {
                return OptionNo;
            }

            public void setOptionNo(String optionNo) {
                OptionNo = optionNo;
            }

            public String getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(String optionValue) {
                OptionValue = optionValue;
            }

            public String getOptionPrice() {
                return OptionPrice;
            }

            public void setOptionPrice(String optionPrice) {
                OptionPrice = optionPrice;
            }

            public String getInventoryCount() {
                return InventoryCount;
            }

            public void setInventoryCount(String inventoryCount) {
                InventoryCount = inventoryCount;
            }

            public String getOptionStatus() {
                return OptionStatus;
            }

            public void setOptionStatus(String optionStatus) {
                OptionStatus = optionStatus;
            }

            public String getVersionChangeDate() {
                return VersionChangeDate;
            }

            public void setVersionChangeDate(String versionChangeDate) {
                VersionChangeDate = versionChangeDate;
            }

            public String getOptionValue2() {
                return OptionValue2;
            }

            public void setOptionValue2(String optionValue2) {
                OptionValue2 = optionValue2;
            }

            public String getOptionUnitPrice() {
                return OptionUnitPrice;
            }

            public void setOptionUnitPrice(String optionUnitPrice) {
                OptionUnitPrice = optionUnitPrice;
            }

            public String getSellRangeMinValue1() {
                return SellRangeMinValue1;
            }

            public void setSellRangeMinValue1(String sellRangeMinValue1) {
                SellRangeMinValue1 = sellRangeMinValue1;
            }

            public String getSellRangeMaxValue1() {
                return SellRangeMaxValue1;
            }

            public void setSellRangeMaxValue1(String sellRangeMaxValue1) {
                SellRangeMaxValue1 = sellRangeMaxValue1;
            }

            public String getSellRangeMinValue2() {
                return SellRangeMinValue2;
            }

            public void setSellRangeMinValue2(String sellRangeMinValue2) {
                SellRangeMinValue2 = sellRangeMinValue2;
            }

            public String getSellRangeMaxValue2() {
                return SellRangeMaxValue2;
            }

            public void setSellRangeMaxValue2(String sellRangeMaxValue2) {
                SellRangeMaxValue2 = sellRangeMaxValue2;
            }

            public String getSellUnitValue() {
                return SellUnitValue;
            }

            public void setSellUnitValue(String sellUnitValue) {
                SellUnitValue = sellUnitValue;
            }

            public String getSellUnitType() {
                return SellUnitType;
            }

            public void setSellUnitType(String sellUnitType) {
                SellUnitType = sellUnitType;
            }

            public String getMinSellAmount() {
                return MinSellAmount;
            }

            public void setMinSellAmount(String minSellAmount) {
                MinSellAmount = minSellAmount;
            }

            public String getMinSellMoney() {
                return MinSellMoney;
            }

            public void setMinSellMoney(String minSellMoney) {
                MinSellMoney = minSellMoney;
            }

            /**
             * Prints all sixteen fields in declaration order.
             */
            @Override
            public String toString() {
                return "OptionValueListFromApiBean{" +
                        "OptionNo='" + OptionNo + '\'' +
                        ", OptionValue='" + OptionValue + '\'' +
                        ", OptionPrice='" + OptionPrice + '\'' +
                        ", InventoryCount='" + InventoryCount + '\'' +
                        ", OptionStatus='" + OptionStatus + '\'' +
                        ", VersionChangeDate='" + VersionChangeDate + '\'' +
                        ", OptionValue2='" + OptionValue2 + '\'' +
                        ", OptionUnitPrice='" + OptionUnitPrice + '\'' +
                        ", SellRangeMinValue1='" + SellRangeMinValue1 + '\'' +
                        ", SellRangeMaxValue1='" + SellRangeMaxValue1 + '\'' +
                        ", SellRangeMinValue2='" + SellRangeMinValue2 + '\'' +
                        ", SellRangeMaxValue2='" + SellRangeMaxValue2 + '\'' +
                        ", SellUnitValue='" + SellUnitValue + '\'' +
                        ", SellUnitType='" + SellUnitType + '\'' +
                        ", MinSellAmount='" + MinSellAmount + '\'' +
                        ", MinSellMoney='" + MinSellMoney + '\'' +
                        '}';
            }
        }

        /**
         * Prints both nested lists through each entry's own toString, so a group with many choices
         * gives a long single line.
         */
        @Override
        public String toString() {
            return "SizeBean{" +
                    "OptionNameNo='" + OptionNameNo + '\'' +
                    ", InfoType='" + InfoType + '\'' +
                    ", DisplayType='" + DisplayType + '\'' +
                    ", OptionName='" + OptionName + '\'' +
                    ", OptionPrice='" + OptionPrice + '\'' +
                    ", OptionValueList=" + OptionValueList +
                    ", OptionValueListFromApi=" + OptionValueListFromApi +
                    '}';
        }
    }

    /**
     * Lists unit last although it is declared earlier; the field order here only affects how the
     * text reads.
     */
    @Override
    public String toString() {
        return "GetCatchModel{" +
                "isFailure=" + isFailure +
                ", fixedprice='" + fixedprice + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", picture='" + picture + '\'' +
                ", size=" + size +
                ", unit='" + unit + '\'' +
                '}';
    }
}
