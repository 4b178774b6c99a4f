/*
 * Holds seven independent String values, from warehousing to applying, each behind a plain getter
 * and setter. Nothing here parses them, so a caller that needs a number must convert each one and
 * deal with null, empty or non-numeric text itself.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

public class GetCountModel {

    /**
     * Each field stays null until its setter runs, since no constructor fills them.
     */
    private String warehousing;
    private String settlement;
    private String transiting;
    private String distribution;
    private String returngood;
    private String delivery;
    /**
     * Declared last, though its accessors come first; member order has no effect on behaviour.
     */
    private String applying;

    public String getApplying() {
        return applying;
    }

    public void setApplying(String applying) {
        this.applying = applying;
    }

    public String getWarehousing() {
        return warehousing;
    }

    public void setWarehousing(String warehousing) {
        this.warehousing = warehousing;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getTransiting() {
        return transiting;
    }

    public void setTransiting(String transiting) {
        this.transiting = transiting;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getReturngood() {
        return returngood;
    }

    public void setReturngood(String returngood) {
        this.returngood = returngood;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
