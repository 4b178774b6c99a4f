/*
 * Starts Alipay or WeChat payment for one order, using the price, order id, calling Activity and
 * purchase type given to the constructor, and hands the work to a PayBiz created there. Alipay
 * results return through a listener built in aliPay. On success it toasts, opens
 * PaySuccessActivity with the type and finishes the Activity; on failure it only toasts and logs.
 * WeChat payment gets the same order data but no listener here.
 */
package com.pelnodor.qiaoliguoji.module.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.pelnodor.qiaoliguoji.module.home.activity.PaySuccessActivity;
import com.pelnodor.qiaoliguoji.module.pay.activity.IPayView;
import com.pelnodor.qiaoliguoji.module.pay.activity.OnPayListener;
import com.pelnodor.qiaoliguoji.module.pay.model.IPayBiz;
import com.pelnodor.qiaoliguoji.module.pay.model.PayBiz;
import com.pelnodor.qiaoliguoji.utils.Loger;

public class PayPresenter {

    private IPayView payView;
    private IPayBiz payBiz;
    private String price;//支付价格
    private String orderId;//回调时的订单

    private Activity context;
    private String type;
    private Handler mHandler;
    private boolean destroyFlag;
    private OnPayListener onPayListener;

    public PayPresenter(String price, String orderId, Activity context, String type, Handler mHandler, OnPayListener onPayListener) {
        this.price = price;
        this.orderId = orderId;
        this.context = context;
        this.type = type;
        this.mHandler = mHandler;
        this.onPayListener = onPayListener;
        payBiz = new PayBiz();
    }

    //支付宝支付
    public void aliPay() {
        String success_type;
        // type must be non-null; "group" picks the group-purchase label and any other value picks
        // the shopping-cart label.
        if(type.equals("group")){
            success_type="团购支付";
        }else {
            success_type="购物车支付";
        }
        // Assigning the new listener into the onPayListener field replaces the one given to the
        // constructor.
        payBiz.aliPay(price, "示例商城", success_type, orderId, context, mHandler, onPayListener = new OnPayListener() {
            @Override
            public void getPaySuccess(String retCode) {
                Loger.i("支付宝回调成功getPaySuccess   " + retCode);
                Toast.makeText(context, "温馨提示,支付成功", Toast.LENGTH_LONG).show();
                Intent intent=new Intent();
                intent.setClass(context,PaySuccessActivity.class);
                // The extra carries the raw type, not the label chosen above.
                intent.putExtra("success_type",type);
                context.startActivity(intent);
                // Finishing removes the payment screen from the back stack once the success screen
                // is started.
                context.finish();
            }

            @Override
            public void getPayFail(String obj, String retCode) {
                Toast.makeText(context, "温馨提示,支付失败", Toast.LENGTH_LONG).show();
                Loger.e("支付宝失败状态：" + obj + "    ,支付宝失败信息：" + retCode);
            }
        });
    }

    //微信支付
    public void wxPay() {
        payBiz.wxPay(context, orderId, "在线支付", price);
    }

}
