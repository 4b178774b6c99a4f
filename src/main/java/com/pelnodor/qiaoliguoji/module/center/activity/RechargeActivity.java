package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户余额: the balance of the account (GetInfo's amount). Topping up is done with customer service;
 * the app has no online recharge.
 */
public class RechargeActivity extends BaseActivity {

    private TextView recharge_balance;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_recharge);
        setTitle_V("账户余额");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        recharge_balance = (TextView) findViewById(R.id.recharge_balance);
        httpGetInfo();
    }

    private void httpGetInfo() {
        String userId = PreferenceUtils.getPrefString(this, "user_id", "");
        HttpUtilsSingle.doGet(this, false, Constant.GetInfo + userId, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                UserModel userModel = new Gson().fromJson(object.getString("Response"), UserModel.class);
                UserModel.setUserModel(userModel);
                recharge_balance.setText("¥" + userModel.getAmount());
            }
        });
    }
}
