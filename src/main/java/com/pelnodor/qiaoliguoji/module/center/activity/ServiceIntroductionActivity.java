/*
 * Menu screen of four guide rows, each opening ActivityGuideText with its own "id" and "title"
 * string extras. The rows come from ServiceIntroductionActivity_ViewBinding through
 * ButterKnife.bind. All four listeners share one Intent, and each click sets the target class and
 * overwrites both extras before starting the screen.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

public class ServiceIntroductionActivity extends BaseActivity {

    RelativeLayout self_shopping_guide;
    RelativeLayout transport_logistics_guide;
    RelativeLayout overseas_purchasing_guide;
    RelativeLayout user_registration_guide;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.service_intro_activity);
        setTitle_V("服务介绍");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        // Binding has to come before the setOnClickListener calls below, or the row fields would
        // still be null.
        ButterKnife.bind(this);
        // One Intent is reused across clicks. Every listener writes the same two keys, so no value
        // from an earlier click carries over into a later launch.
        final Intent intent = new Intent();
        self_shopping_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(ServiceIntroductionActivity.this,ActivityGuideText.class);
                // The id is passed as a String extra rather than an int.
                intent.putExtra("id","136");
                intent.putExtra("title","自助购物指南");
                startActivity(intent);
            }
        });
        transport_logistics_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(ServiceIntroductionActivity.this,ActivityGuideText.class);
                intent.putExtra("id","137");
                intent.putExtra("title","转运物流指南");
                startActivity(intent);
            }
        });
        overseas_purchasing_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(ServiceIntroductionActivity.this,ActivityGuideText.class);
                intent.putExtra("id","138");
                intent.putExtra("title","海外代购指南");
                startActivity(intent);
            }
        });
        user_registration_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(ServiceIntroductionActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3877");
                intent.putExtra("title","用户注册指南");
                startActivity(intent);
            }
        });
    }


}
