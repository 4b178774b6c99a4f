package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Payment entry type. Only declared as a list element type (OrderManagementDeatilActivity);
 * no member of it is read anywhere, so it has none.
 */
public class GetPaymentModel {
}
