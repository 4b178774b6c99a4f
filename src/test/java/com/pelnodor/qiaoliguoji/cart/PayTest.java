package com.pelnodor.qiaoliguoji.cart;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.bean.CartBean;
import com.pelnodor.qiaoliguoji.module.home.activity.PaySuccessActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.module.pay.activity.PayDetailActivity;
import com.pelnodor.qiaoliguoji.stub.PaymentService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for confirmed orders through the pay services' stand-in. */
public class PayTest extends ShopTestBase {

    @Test
    public void payingEndsUnpaid_andOnPaySuccessOnceTheServiceAnswersPaid() {
        setCart(row(9005, "羊毛围巾", "100.00", "5.00", "9.10"));
        CartBean bean = new Gson().fromJson(new Gson().toJson(cart().get(0)), CartBean.class);
        // A remark with spaces and an ampersand, checked below to reach the stored order
        // unchanged.
        bean.setRemark("周末送货 & 放前台");
        ArrayList<CartBean> payList = new ArrayList<>();
        payList.add(bean);
        Intent intent = intent(PayDetailActivity.class).putExtra("payList", payList)
                .putExtra("type", "cart").putExtra("total_vaule", "124.10");
        final PayDetailActivity confirm = launch(PayDetailActivity.class, intent);
        waitFor("the default address", () -> text(confirm, R.id.name).equals("收货人：周瑜"));

        confirm.findViewById(R.id.tv_pay_alipay).performClick();
        waitForToast("温馨提示,支付失败");
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        // A failed payment still leaves an unpaid order for this cart row and empties the cart.
        Map<String, Object> order = store().find("daigou_orders", "cart_id", 9005);
        assertEquals("待支付", order.get("flow"));
        assertEquals("周末送货 & 放前台", order.get("remark"));
        assertEquals("124.10", order.get("total_price"));
        assertTrue(cart().isEmpty());

        // Clears the earlier toast so the next wait needs a new failure toast.
        ShadowToast.reset();
        confirm.findViewById(R.id.tv_pay_wechatpay).performClick();
        waitForToast("温馨提示,支付失败");
        assertNull(shadowOf(confirm).getNextStartedActivity());

        PaymentService.answerPaidForTest(true);
        confirm.findViewById(R.id.tv_pay_alipay).performClick();
        waitForToast("温馨提示,支付成功");
        Intent next = started(confirm, PaySuccessActivity.class);
        assertEquals("cart", next.getStringExtra("success_type"));
        assertTrue(confirm.isFinishing());
        // Paying after the failures still leaves one order for the row, not one per attempt.
        assertEquals(1, store().where("daigou_orders", "cart_id", "9005").size());

        PaySuccessActivity done = launch(PaySuccessActivity.class, next);
        assertEquals("支付成功", text(done, R.id.title));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_see_daigou_order_detail).getVisibility());
    }

    @Test
    public void payWay_paysAnOrderHandedToIt() {
        // Extras go as name, value pairs; the screen shows the amount and the order number it was
        // handed.
        PayWayActivity pay = launch(PayWayActivity.class, "typess", "product", "product_id", "77", "order_no", "GW2019000077", "money", "88.00");
        assertEquals("应付金额：¥88.00", text(pay, R.id.pay_way_money));
        assertEquals("订单：GW2019000077", text(pay, R.id.pay_way_order));

        pay.findViewById(R.id.pay_way_alipay).performClick();
        waitForToast("温馨提示,支付失败");
        assertNull(shadowOf(pay).getNextStartedActivity());

        PaymentService.answerPaidForTest(true);
        pay.findViewById(R.id.pay_way_alipay).performClick();
        waitForToast("温馨提示,支付成功");
        Intent next = started(pay, PaySuccessActivity.class);
        assertEquals("orderpay", next.getStringExtra("success_type"));
    }
}
