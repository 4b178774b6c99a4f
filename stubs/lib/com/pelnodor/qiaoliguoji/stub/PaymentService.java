// Stand-in for the Alipay and WeChat Pay SDKs (billing services): every payment is answered as not paid, unless a test's own call to answerPaidForTest(true) says otherwise.
package com.pelnodor.qiaoliguoji.stub;

import java.util.HashMap;
import java.util.Map;

public final class PaymentService {

    private static volatile boolean answerPaid;

    private PaymentService() {
    }

    /** For a test's own call only: payments from now on are answered as paid (true) or as not paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Alipay's PayTask.payV2(orderInfo): the result map, resultStatus "9000" when paid, "6001" when not. */
    public static Map<String, String> aliPay(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "支付未完成");
        result.put("result", answerPaid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        return result;
    }

    /** WeChat Pay's answer to a payment request: errCode 0 when paid, -2 when not. */
    public static int wxPay(String orderId, String body, String price) {
        return answerPaid ? 0 : -2;
    }
}
