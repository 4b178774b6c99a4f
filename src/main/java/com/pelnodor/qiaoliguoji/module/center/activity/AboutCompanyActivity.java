/*
 * Static information screen: sets its layout, title and back button, and does nothing else.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;

public class AboutCompanyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before the binding call below, because binding looks views up in
        // this layout.
        setContentView_V(R.layout.activity_about_company);

        setTitle_V("关于示例商城");//设置标题
        setLeftShow(1, R.mipmap.back);//设置返回按钮
        backLeft_V();
        ButterKnife.bind(this);//绑定


    }

}
