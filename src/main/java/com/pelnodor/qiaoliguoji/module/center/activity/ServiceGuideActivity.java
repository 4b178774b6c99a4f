/*
 * Shows the activity_service_guide layout with a fixed title and a back button, and has no other
 * behaviour.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.view.MyWebView;

public class ServiceGuideActivity extends BaseActivity {
    /**
     * Web view field that ServiceGuideActivity_ViewBinding fills.
     */
    MyWebView serviceGuideWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_service_guide);
        setTitle_V("服务指南");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
    }
}
