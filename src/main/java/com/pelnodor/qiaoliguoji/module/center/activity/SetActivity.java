/*
 * Settings screen with a customer-service entry and a logout entry, registered with
 * ExitApplication when created. Logout wipes the stored session and local GreenDao data, then
 * reopens MainFragmentActivity on its first tab.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.base.ExitApplication;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import greendao.GreenDaoService;

public class SetActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_set);
        ExitApplication.getInstance().addActivity(this);
        setTitle_V("设置");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        // The generated binding wires onClick to both entries during this call, so taps before it
        // do nothing.
        ButterKnife.bind(this);
    }
    /**
     * Filled by ButterKnife binding; taps on the kefu_center and set_exit views are routed to
     * onClick.
     */
    TextView kefuCenter;
    TextView set_exit;

    @Override
    @OnClick({R.id.kefu_center, R.id.set_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefu_center:
                // Opens the customer-service screen and leaves settings on the back stack.
                startActivity(new Intent(this, KeFuActivity.class));
                break;
            // Logging out clears the stored user_id, the in-memory UserModel and both GreenDao
            // tables, returns the main screen to its home tab, then closes the screen.
            case R.id.set_exit:
                PreferenceUtils.setPrefString(this,"user_id", "");
                UserModel.setUserModel(null);
                GreenDaoService.getInstance(this).deleteAllNumbers();
                GreenDaoService.getInstance(this).deleteAllApplyProduct();
                startActivity(new Intent(this, MainFragmentActivity.class).putExtra("index", 0));
                finish();
                break;
        }
    }
}
