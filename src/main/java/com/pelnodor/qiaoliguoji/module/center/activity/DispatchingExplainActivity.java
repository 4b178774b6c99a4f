/*
 * Shows a fee-guide screen with two rows, each opening ActivityGuideText with a fixed article id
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

public class DispatchingExplainActivity extends BaseActivity {
    private ToastUtils toast;
    @BindView(R.id.delivery_schedule)
    RelativeLayout delivery_schedule;
    @BindView(R.id.import_tax_declaration)
    RelativeLayout import_tax_declaration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.dispatching_explain_activity);
        setTitle_V("费用指南");

        setLeftShow(1, R.mipmap.back);//返回按钮
        backLeft_V();

        toast = new ToastUtils(this);

        ButterKnife.bind(this);

        // One Intent is shared by both listeners. Each click sets the target class and overwrites
        // both the id and title extras before starting, so an earlier click's values are replaced.
        Intent intent = new Intent();
        delivery_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                配送日程
                intent.setClass(DispatchingExplainActivity.this, ActivityGuideText.class);
                // The id goes in as a String, for example "84", not as an int.
                intent.putExtra("id", "84");
                intent.putExtra("title", "受理配送日程");
                startActivity(intent);
            }
        });

        import_tax_declaration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                进口税收

                intent.setClass(DispatchingExplainActivity.this, ActivityGuideText.class);
                // This row differs from the one above only in its id, "85", and its title.
                intent.putExtra("id", "85");
                intent.putExtra("title", "进口税收说明");
                startActivity(intent);
            }
        });
    }
}
