package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.os.Bundle;
import android.view.View;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;

/**
 * Shown after a purchase request or the basket has been submitted: the request waits for the
 * shop's review. 完成 closes the screen.
 */
public class DaigouSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_daigou_success);
        setTitle_V("提交成功");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        findViewById(R.id.daigou_success_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
