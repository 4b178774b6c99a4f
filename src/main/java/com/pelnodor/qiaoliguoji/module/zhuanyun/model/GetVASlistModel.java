/*
 * Carries one packaging service as a mutable bean: an int id, a title, an int value, an add time
 * kept as text, an int sort_id and a remark.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

/**
 * One packaging (value-added) service from the GetVASlist answer (Response[]).
 * ZhuanyunDetailActivity also builds a "不使用包装服务" entry by hand.
 */
public class GetVASlistModel {

    private int id;
    private String title;
    /**
     * value is a whole int. An entry built by hand without setValue holds 0.
     */
    private int value;
    private String add_time;
    /**
     * sort_id is only stored, and nothing here orders the entries by it.
     */
    private int sort_id;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
