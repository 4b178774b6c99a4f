/*
 * Groups paging and filter values for a request (page size, page index, channel, category), each
 * set separately through its setter.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

public class ParametersBean {
    /**
     * The fields are boxed Integers, so an unset one stays null rather than 0. Unboxing it into an
     * int throws NullPointerException, and toString prints it as null.
     */
    private Integer pagesize;
    private Integer pageindex;


    private Integer channel;
    private Integer category;

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setPageindex(Integer pageindex) {
        this.pageindex = pageindex;
    }


    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public Integer getPageindex() {
        return pageindex;
    }

    public Integer getChannel() {
        return channel;
    }

    public Integer getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return "ParametersBean{" +
                "pagesize=" + pagesize +
                ", pageindex=" + pageindex +
                ", channel=" + channel +
                ", category=" + category +
                '}';
    }
}
