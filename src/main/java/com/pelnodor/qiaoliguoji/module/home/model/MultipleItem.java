/*
 * One row of a multi-type RecyclerView list, holding either a ZiYin entry or a product entry.
 * getItemType tells the adapter which of the six row kinds to draw. The same class serves banner,
 * content and more rows, so each kind reads only the fields it needs, and Links nests further
 * items of this class. Prices, ids and H_Type are Strings kept as set, and nothing here parses or
 * validates them.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class  MultipleItem implements MultiItemEntity {
    //自营
    public static final int ZiYin_Banner=1;
    public static final int  ZiYin_Content=2;
    public static final int ZiYin_More=3;

    //商品
    public static final int Product_Banner=4;
    public static final int  Product_Content=5;
    public static final int Product_More=6;

    private String H_More;
    private String H_Image;
    private String H_Path;
    private String H_GoodsBanner;
    private String H_GoodsMore;
    private String H_Id;
    private String H_Title;
    private String H_Remark;
    private String H_Url;
    /**
     * H_CurrentPrice and H_OriginalPrice are text, so working out a difference such as "99.00"
     * minus "79.00" needs both parsed to numbers first.
     */
    private String H_CurrentPrice;
    private String H_OriginalPrice;
    private String  H_Type;
    /**
     * itemType starts at 0, which matches none of the six constants 1 to 6, so it names no row
     * kind until setItemType is called.
     */
    private int itemType;


    /**
     * Nested items of the same class; toString prints this list, so every child's toString runs as
     * well.
     */
    private List<MultipleItem> Links;
    /**
     * size is read and written only through its own accessors, and nothing in this class ties it
     * to the length of Links, so keep the two in step when filling an item.
     */
    private int size;
    public int getItemType() {
        return itemType;
    }
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getH_OriginalPrice() {
        return H_OriginalPrice;
    }

    public void setH_OriginalPrice(String h_OriginalPrice) {
        H_OriginalPrice = h_OriginalPrice;
    }

    public String getH_Type() {
        return H_Type;
    }

    public void setH_Type(String h_Type) {
        H_Type = h_Type;
    }

    public List<MultipleItem> getLinks() {
        return Links;
    }

    public void setLinks(List<MultipleItem> links) {
        Links = links;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }




    public String getH_More() {
        return H_More;
    }

    public void setH_More(String h_More) {
        H_More = h_More;
    }

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public String getH_Path() {
        return H_Path;
    }

    public void setH_Path(String h_Path) {
        H_Path = h_Path;
    }

    public String getH_GoodsBanner() {
        return H_GoodsBanner;
    }

    public void setH_GoodsBanner(String h_GoodsBanner) {
        H_GoodsBanner = h_GoodsBanner;
    }

    public String getH_GoodsMore() {
        return H_GoodsMore;
    }

    public void setH_GoodsMore(String h_GoodsMore) {
        H_GoodsMore = h_GoodsMore;
    }

    public String getH_Id() {
        return H_Id;
    }

    public void setH_Id(String h_Id) {
        H_Id = h_Id;
    }

    public String getH_Title() {
        return H_Title;
    }

    public void setH_Title(String h_Title) {
        H_Title = h_Title;
    }

    public String getH_Remark() {
        return H_Remark;
    }

    public void setH_Remark(String h_Remark) {
        H_Remark = h_Remark;
    }

    public String getH_Url() {
        return H_Url;
    }

    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public String getH_CurrentPrice() {
        return H_CurrentPrice;
    }

    public void setH_CurrentPrice(String h_CurrentPrice) {
        H_CurrentPrice = h_CurrentPrice;
    }

    /**
     * toString leaves out H_OriginalPrice, H_Type and size, and prints H_CurrentPrice without the
     * quotes the other strings get.
     */
    @Override
    public String toString() {
        return "MultipleItem{" +
                "itemType=" + itemType +
                ", H_More='" + H_More + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Path='" + H_Path + '\'' +
                ", H_GoodsBanner='" + H_GoodsBanner + '\'' +
                ", H_GoodsMore='" + H_GoodsMore + '\'' +
                ", H_Id='" + H_Id + '\'' +
                ", H_Title='" + H_Title + '\'' +
                ", H_Remark='" + H_Remark + '\'' +
                ", H_Url='" + H_Url + '\'' +
                ", H_CurrentPrice=" + H_CurrentPrice +
                ", links=" + Links +
                '}';
    }
}
