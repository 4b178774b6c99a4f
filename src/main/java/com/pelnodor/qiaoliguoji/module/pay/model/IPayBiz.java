package com.pelnodor.qiaoliguoji.module.pay.model;

import android.app.Activity;
import android.os.Handler;

import com.pelnodor.qiaoliguoji.module.pay.activity.OnPayListener;

/**
 * Starts a payment with one of the pay services.
 */
public interface IPayBiz {

    /**
     * Pays price yuan for orderId with Alipay. The result goes to the handler as a message 996 whose
     * obj is Alipay's result map, or to the listener when there is no handler.
     */
    void aliPay(String price, String subject, String body, String orderId, Activity activity, Handler handler,
                OnPayListener listener);

    /** Pays price yuan for orderId with WeChat Pay; the result is shown as a toast. */
    void wxPay(Activity activity, String orderId, String body, String price);
}
