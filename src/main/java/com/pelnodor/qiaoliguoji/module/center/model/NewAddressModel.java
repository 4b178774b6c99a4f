package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * Declared as a field of OrderManagementDeatilActivity; no member of it is read.
 */
public class NewAddressModel {

}
