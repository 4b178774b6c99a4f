/*
 * Shows a payment-success screen whose content depends on the "success_type" extra. For
 * "orderpay", "cart" and "waybil" it reveals a detail link that opens the matching order,
 * warehouse or shipping-inquiry screen. For "group" it sets a group-buy message instead. The
 * back-to-home button opens the main screen, and each navigation finishes this activity.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.InternationalSendInqueryActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderStatusActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.WarehouseManagementActivity;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

public class PaySuccessActivity extends BaseActivity {
    TextView tvSeeDaigouOrderDetail;
    TextView tvBackIndex;
    TextView tvMoney;
    private ToastUtils toast;
    private String success_type;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base-class layout and title helpers run before ButterKnife.bind, which looks up the
        // views in this content.
        setContentView_V(R.layout.activity_pay_success);
        setTitle_V("支付成功");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the equals calls below would
        // then throw NullPointerException.
        success_type = intent.getStringExtra("success_type");
        // Only these four values change the screen; any other value keeps the layout's default
        // visibility and text.
        if (!success_type.equals("") && success_type.equals("orderpay")) {
            tvSeeDaigouOrderDetail.setVisibility(View.VISIBLE);
        } else if (!success_type.equals("") && success_type.equals("cart")) {
            tvSeeDaigouOrderDetail.setVisibility(View.VISIBLE);
        } else if (!success_type.equals("") && success_type.equals("waybil")) {
            tvSeeDaigouOrderDetail.setVisibility(View.VISIBLE);
        }else if (!success_type.equals("") && success_type.equals("group")){
            tvMoney.setText("团购成功，请去我的 → 团购查看");
        }
        tvBackIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaySuccessActivity.this,MainFragmentActivity.class);
                startActivity(intent);
                // finish() removes this screen so that Back from the main screen does not return
                // to the payment result.
                finish();
            }
        });
        tvSeeDaigouOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!success_type.equals("") && success_type.equals("orderpay")) {
                    Intent intent = new Intent(PaySuccessActivity.this, OrderStatusActivity.class);
                    // OrderStatusActivity receives "goto_yipay" as true.
                    intent.putExtra("goto_yipay", true);
                    startActivity(intent);
                    finish();
                } else if (!success_type.equals("") && success_type.equals("cart")) {
                    Intent intent = new Intent(PaySuccessActivity.this, WarehouseManagementActivity.class);
                    // The warehouse screen receives "ware_index" as 1.
                    intent.putExtra("ware_index",1);
                    startActivity(intent);
                    finish();
                } else if (!success_type.equals("") && success_type.equals("waybil")) {
                    // Each branch finishes after starting its target, just like the home button.
                    Intent intent = new Intent(PaySuccessActivity.this, InternationalSendInqueryActivity.class);
                    startActivity(intent);
                    finish();
                }else if (!success_type.equals("") && success_type.equals("group")){

                }
            }
        });
    }
}
