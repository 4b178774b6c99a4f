/*
 * Shows an about screen whose single row opens ActivityGuideText for the site introduction.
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

public class GuideAboutActivity extends BaseActivity {

    private ToastUtils toast;
    @BindView(R.id.website_intro)
    RelativeLayout website_intro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.guide_about_activity);
        setTitle_V("关于平台");

        setLeftShow(1, R.mipmap.back);//返回按钮
        backLeft_V();

        toast = new ToastUtils(this);

        // Binding must precede setting the listener below, since website_intro stays null until
        // then.
        ButterKnife.bind(this);

        website_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                网站介绍
                Intent intent = new Intent(GuideAboutActivity.this, ActivityGuideText.class);
                // The article id is passed as the String "146", together with the title the reader
                // screen is given.
                intent.putExtra("id", "146");
                intent.putExtra("title", "网站介绍");
                startActivity(intent);
            }
        });

    }
}
