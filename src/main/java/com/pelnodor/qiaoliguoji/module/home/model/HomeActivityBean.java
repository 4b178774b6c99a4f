/*
 * Holds one entry of a home activity list for a multi-type RecyclerView adapter. getItemType
 * returns itemType, which the adapter uses to pick the row layout. list lets an entry carry child
 * entries of the same type. Values arrive only through setters, and nothing here checks or
 * converts them.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeActivityBean implements MultiItemEntity {
    /**
     * An itemType that was never set stays 0, which equals Activity_CountryType, so such an entry
     * is treated as that kind.
     */
    public  final  static  int Activity_CountryType=0;
    public  final  static  int Activity_Content=1;
    private int itemType;

   private int tag;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String logo;
    private String  H_Image;
    private String H_Url;
    private String  H_Id;

    public String getH_Image() {
        return H_Image;
    }

    public void setH_Image(String h_Image) {
        H_Image = h_Image;
    }

    public String getH_Url() {
        return H_Url;
    }
  public String  getH_Id(){
        return H_Id;
  }
    public void setH_Id(String  h_Id) {
        H_Id = h_Id;
    }
    public void setH_Url(String h_Url) {
        H_Url = h_Url;
    }

    public List<HomeActivityBean> getList() {
        return list;
    }

    public void setList(List<HomeActivityBean> list) {
        this.list = list;
    }



    /**
     * Child entries; toString prints this list, so each child's own toString runs in turn.
     */
    private List<HomeActivityBean> list;

    /**
     * toString leaves out tag and H_Id, so log lines cannot tell entries apart by those two
     * values.
     */
    @Override
    public String toString() {
        return "HomeActivityBean{" +
                "itemType=" + itemType +
                ", logo='" + logo + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Url='" + H_Url + '\'' +
                ", list=" + list +
                '}';
    }
}
