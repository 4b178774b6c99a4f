/*
 * Wraps one list of ProductOrderItem under the name order; the getter returns the stored list
 * itself, so callers editing it change this bean.
 */
package com.pelnodor.qiaoliguoji.module.center.bean;

import java.util.List;

public class AllOrderBean {

    private List<ProductOrderItem> order;

    public List<ProductOrderItem> getOrder() {
        return order;
    }

    public void setOrder(List<ProductOrderItem> order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "AllOrderBean{" +
                "order=" + order +
                '}';
    }

}
