/*
 * onCreate reads the extras that match typess into the order id, the order text shown and a
 * success tag, then fills the two labels. Each button builds a new PayPresenter from those same
 * three fields plus the money and calls wxPay or aliPay. The fields are all set in onCreate before
 * either listener can fire, and the listeners read them at tap time.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.pay.presenter.PayPresenter;

/**
 * Pays orders made elsewhere with WeChat Pay or Alipay. "typess" says whose orders they are:
 * "carlist" (the cart: "orderids", "money"), "product" (a purchase order: "product_id", "order_no",
 * "money"), "zhuanyundetail" (a forwarding order: "id", "money") or "recharge" (a top-up request:
 * "id", "money"). PaySuccessActivity follows a payment.
 */
public class PayWayActivity extends BaseActivity {

    /**
     * The id sent with the payment; for "product" it is product_id while the screen shows
     * order_no.
     */
    private String orderId;
    private String money;
    /**
     * Tag handed to PayPresenter for the follow-up: orderpay, waybil, recharge or cart.
     */
    private String successType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_pay_way);
        setTitle_V("选择支付方式");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        TextView pay_way_order = (TextView) findViewById(R.id.pay_way_order);
        TextView pay_way_money = (TextView) findViewById(R.id.pay_way_money);

        String typess = getIntent().getStringExtra("typess");
        money = getIntent().getStringExtra("money");
        String shownOrder;
        if ("product".equals(typess)) {
            orderId = getIntent().getStringExtra("product_id");
            shownOrder = getIntent().getStringExtra("order_no");
            successType = "orderpay";
        } else if ("zhuanyundetail".equals(typess)) {
            orderId = getIntent().getStringExtra("id");
            shownOrder = orderId;
            successType = "waybil";
        } else if ("recharge".equals(typess)) {
            orderId = getIntent().getStringExtra("id");
            shownOrder = orderId;
            successType = "recharge";
        } else {
            orderId = getIntent().getStringExtra("orderids");
            shownOrder = orderId;
            successType = "cart";
        }
        pay_way_order.setText("订单：" + shownOrder);
        // A missing amount hides the money line and becomes "" so the presenter receives an empty
        // string rather than null.
        if (money == null) {
            pay_way_money.setVisibility(View.GONE);
            money = "";
        } else {
            pay_way_money.setText("应付金额：¥" + money);
        }

        findViewById(R.id.pay_way_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh presenter from the current fields; the last two
                // arguments are passed as null.
                new PayPresenter(money, orderId, PayWayActivity.this, successType, null, null).wxPay();
            }
        });
        findViewById(R.id.pay_way_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PayPresenter(money, orderId, PayWayActivity.this, successType, null, null).aliPay();
            }
        });
    }
}
