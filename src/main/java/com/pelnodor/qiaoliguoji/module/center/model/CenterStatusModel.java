package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One entry of the GetFlow answer: a parcel status and its count.
 */
public class CenterStatusModel {

    /**
     * Status name, e.g. 已入库, 待出库, 已出库, 已签收.
     */
    private String key;
    /**
     * Number of parcels in that status, as text.
     */
    private String count;

    public String getKey() {
        return key;
    }

    public String getCount() {
        return count;
    }
}
