/*
 * Loads the user's profile when the screen opens to show the balance, and on each tap of the
 * submit button checks the typed amount and posts a top-up request. Both requests go through
 * HttpUtilsSingle with an AnswerCallBack built on the screen's toast. The submit path ends by
 * starting PayWayActivity with the answer's id and the amount in two-decimal form.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 账户余额: the balance of the account (GetInfo's amount) and a top-up. The amount typed is sent as a
 * top-up request, and the request's id is paid through PayWayActivity (typess "recharge"); the server
 * credits the balance once it is paid, not the app.
 */
public class RechargeActivity extends BaseActivity {

    private TextView recharge_balance;
    private EditText recharge_amount;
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
        recharge_amount = (EditText) findViewById(R.id.recharge_amount);
        findViewById(R.id.recharge_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRecharge();
            }
        });
        // Runs once per creation; resuming the screen does not fetch the balance again.
        httpGetInfo();
    }

    /** An empty, malformed or zero amount is refused; any other is asked for and then paid. */
    private void httpRecharge() {
        String text = recharge_amount.getText().toString().trim();
        // The pattern needs a leading digit and at most two decimals: "12.5" passes, while
        // "12.345", ".5", "-3" and "" fail it. "0" and "0.00" pass the pattern but fail the signum
        // check.
        if (!text.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(text).signum() == 0) {
            toast.toast("请输入充值金额");
            return;
        }
        // setScale(2) without a rounding mode would throw if digits had to be dropped, but the
        // pattern allows at most two, so "12.5" simply becomes "12.50".
        final String money = new BigDecimal(text).setScale(2).toPlainString();
        JSONObject object = new JSONObject();
        try {
            // An empty id is sent when none is stored.
            object.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            object.put("amount", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, false, Constant.PostRecharge, object, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                Intent intent = new Intent(RechargeActivity.this, PayWayActivity.class);
                intent.putExtra("typess", "recharge");
                // getString throws JSONException when Response is absent, and onAnswer passes that
                // exception on.
                intent.putExtra("id", object.getString("Response"));
                // This is the same normalised string that was posted, so the payment screen gets
                // exactly the requested amount.
                intent.putExtra("money", money);
                startActivity(intent);
            }
        });
    }

    private void httpGetInfo() {
        String userId = PreferenceUtils.getPrefString(this, "user_id", "");
        HttpUtilsSingle.doGet(this, false, Constant.GetInfo + userId, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                // Response is read as text and parsed by Gson into a UserModel, which is also
                // handed to the static UserModel.setUserModel.
                UserModel userModel = new Gson().fromJson(object.getString("Response"), UserModel.class);
                UserModel.setUserModel(userModel);
                recharge_balance.setText("¥" + userModel.getAmount());
            }
        });
    }
}
