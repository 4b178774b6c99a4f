/*
 * Shows a fee-guide screen whose three rows each open ActivityGuideText with a fixed article id
 * and title.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

public class GuideCostActivity extends BaseActivity {
    private ToastUtils toast;
    @BindView(R.id.service_charge)
    RelativeLayout service_charge;
    @BindView(R.id.delivery_cost)
    RelativeLayout delivery_cost;
    @BindView(R.id.additional_charge)
    RelativeLayout additional_charge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.guide_cost_activity);
        setTitle_V("费用指南");

        setLeftShow(1, R.mipmap.back);//返回按钮
        backLeft_V();

        toast = new ToastUtils(this);

        // Binding has to happen before the listeners are set, since the three row fields stay null
        // until then.
        ButterKnife.bind(this);

        // All three listeners share this Intent. Each click resets the class and overwrites both
        // the id and title extras, so a later click never carries an earlier row's values.
        Intent intent = new Intent();
        service_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                手续费
                intent.setClass(GuideCostActivity.this, ActivityGuideText.class);
                // Ids go in as Strings; the three rows use "89", "139" and "91".
                intent.putExtra("id", "89");
                intent.putExtra("title", "手续费");
                startActivity(intent);
            }
        });
        delivery_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                配送费
                intent.setClass(GuideCostActivity.this, ActivityGuideText.class);
                intent.putExtra("id", "139");
                intent.putExtra("title", "配送费");
                startActivity(intent);
            }
        });
        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                附加费
                intent.setClass(GuideCostActivity.this, ActivityGuideText.class);
                intent.putExtra("id", "91");
                intent.putExtra("title", "附加费");
                startActivity(intent);
            }
        });
    }
}
