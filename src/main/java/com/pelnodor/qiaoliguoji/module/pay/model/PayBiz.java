/*
 * Runs each payment call on a new worker thread, because those calls block. The Alipay result goes
 * back either as a Handler message or through the listener on the UI thread. The WeChat result is
 * shown as a toast on the UI thread.
 */
package com.pelnodor.qiaoliguoji.module.pay.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelnodor.qiaoliguoji.alipay.PayResult;
import com.pelnodor.qiaoliguoji.module.pay.activity.OnPayListener;
import com.pelnodor.qiaoliguoji.stub.PaymentService;
import com.pelnodor.qiaoliguoji.utils.Loger;

import java.util.Map;

/**
 * Payments through the pay services. Their calls block, so they run on a worker thread; the answer
 * comes back on the main thread.
 */
public class PayBiz implements IPayBiz {

    /** The message code PayDetailActivity reads the Alipay result under. */
    private static final int SDK_PAY_FLAG = 996;

    @Override
    public void aliPay(String price, String subject, String body, String orderId, final Activity activity,
                       final Handler handler, final OnPayListener listener) {
        // Builds the order string in a fixed key order: trade number, total, subject, body. The
        // values go in as given, without encoding.
        final String orderInfo = "out_trade_no=" + orderId + "&total_amount=" + price + "&subject=" + subject
                + "&body=" + body;
        Loger.i("支付宝支付 " + orderInfo);
        // A new thread is started on every call, so two quick calls make two payment requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the payment service returns its result map.
                final Map<String, String> result = PaymentService.aliPay(orderInfo);
                // The handler takes priority. The listener is used only when handler is null, and
                // when both are null the result is dropped.
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                } else if (listener != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result is parsed on the UI thread, after the hop through
                            // runOnUiThread.
                            PayResult payResult = new PayResult(result);
                            // Only the status "9000" counts as success. Every other status,
                            // including a missing one, goes to getPayFail with the memo.
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                listener.getPaySuccess(payResult.getResultStatus());
                            } else {
                                listener.getPayFail(payResult.getMemo(), payResult.getResultStatus());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void wxPay(final Activity activity, final String orderId, final String body, final String price) {
        Loger.i("微信支付 " + orderId + " " + price);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks the worker thread. An error code of 0 means success, and any other value
                // means failure.
                final int errCode = PaymentService.wxPay(orderId, body, price);
                // The toast must be shown on the UI thread, so the code hops back through the
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, errCode == 0 ? "温馨提示,支付成功" : "温馨提示,支付失败",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }
}
