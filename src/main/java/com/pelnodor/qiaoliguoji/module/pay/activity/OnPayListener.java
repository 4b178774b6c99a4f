package com.pelnodor.qiaoliguoji.module.pay.activity;

/**
 * The outcome of one payment: success with the pay service's status code, or failure with its message
 * and code.
 */
public interface OnPayListener {

    void getPaySuccess(String retCode);

    void getPayFail(String obj, String retCode);
}
