/*
 * Shows a menu of six usage-notice rows; tapping a row opens ActivityGuideText with that row's
 * "id" and "title" extras. ButterKnife fills the six RelativeLayout fields through
 * NoticeForUseActivity_ViewBinding, and onCreate then attaches one click listener per row, all
 * sharing a single Intent.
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

public class NoticeForUseActivity extends BaseActivity {
    private ToastUtils toast;
    /**
     * These package-private fields are written by NoticeForUseActivity_ViewBinding, so they must
     * stay non-private and keep the names it assigns.
     */
    RelativeLayout order_cancellation_or_change;
    RelativeLayout break_goods;
    RelativeLayout storage_of_goods;
    RelativeLayout return_and_compensation_system;
    RelativeLayout after_sales_service;
    RelativeLayout user_faqs;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.notice_for_use_activity);
        setTitle_V("使用须知");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        // Must run before the listeners below are attached: until bind fills the row fields they
        // are null, and setOnClickListener on them would throw NullPointerException.
        ButterKnife.bind(this);
        // One Intent is shared by every row's listener; it stays correct because each handler
        // resets the target class and overwrites both the "id" and "title" extras before starting
        // the activity.
        final Intent intent=new Intent();
        order_cancellation_or_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                // The keys "id" and "title" are the same in all six handlers, so each tap replaces
                // the values left by the previous tap rather than adding to them.
                intent.putExtra("id","3880");
                intent.putExtra("title","订单取消或变更");
                startActivity(intent);
            }
        });
        break_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3881");
                intent.putExtra("title","商品断货处理");
                startActivity(intent);
            }
        });
        storage_of_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3882");
                intent.putExtra("title","商品入库处理");
                startActivity(intent);
            }
        });
        return_and_compensation_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3883");
                intent.putExtra("title","退货及赔偿制度");
                startActivity(intent);
            }
        });
        after_sales_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3884");
                intent.putExtra("title","售后服务提示");
                startActivity(intent);
            }
        });
        user_faqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(NoticeForUseActivity.this,ActivityGuideText.class);
                intent.putExtra("id","3885");
                intent.putExtra("title","用户常见问题");
                startActivity(intent);
            }
        });
    }

}
