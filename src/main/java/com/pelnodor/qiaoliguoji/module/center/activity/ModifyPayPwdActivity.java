/*
 * Lets the user change the payment password by entering a phone number, an SMS code and a new
 * password. A tap on the get-code view reaches onViewClicked through the generated binding class;
 * it requests a code with action "modify_pay_password" and starts a 60-second countdown on that
 * view at the same moment. The title bar's right view first checks the phone format and that the
 * password is non-empty, and only then calls commitPayPwd. Each request builds the same fields
 * twice: once as a NameValuePairSign list to get the sign, and once as the JSON body that carries
 * that sign. The server's reply is read as ErrCode, ErrMsg and Response.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.TimeUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPayPwdActivity extends BaseActivity {


    /**
     * These fields are package-private because ModifyPayPwdActivity_ViewBinding assigns them. They
     * stay null until ButterKnife.bind runs and are set back to null by unbind.
     */
    EditText edCode;
    TextView tvGetCode;
    EditText edNewPwd;
    EditText edPhone;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView_V(R.layout.activity_modify_pay_pwd);
        // Binding has to happen before the click listener below can use the fields and before
        // edPhone is prefilled at the end of onCreate.
        ButterKnife.bind(this);
        setTitle_V("支付密码修改");
        setRightTitle("保存");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        toast = new ToastUtils(this);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is trimmed before the format check, the same way it is trimmed
                // when the code request is sent.
                if (!Constant.isMobileNO(edPhone.getText().toString().trim())) {
                    toast.toast("手机号码格式不正确");
                    return;
                }
                // The password is not trimmed, so a password made only of spaces passes this check
                // and is sent as typed. The code field is not checked here.
                if (edNewPwd.getText().toString().equals("")) {
                    toast.toast("支付密码不能为空");
                    return;
                }
                commitPayPwd();
            }
        });
        // The phone field is prefilled from the "phone_number" intent extra. When that extra is
        // absent, getStringExtra returns null and the field shows no text.
        edPhone.setText(getIntent().getStringExtra("phone_number"));
    }

    /**
     * 支付密码修改提交
     */
    private void commitPayPwd() {
        List<NameValuePairSign> nvps = new ArrayList<NameValuePairSign>();
        // The user id comes from the "user_id" preference and falls back to "" when it is not
        // stored.
        nvps.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(ModifyPayPwdActivity.this, "user_id", "")));
        nvps.add(new NameValuePairSign("code", edCode.getText().toString()));
        nvps.add(new NameValuePairSign("paypassword", edNewPwd.getText().toString()));
        // The sign covers userid, code and paypassword. The JSON body below repeats the same keys
        // and values, so a field added or changed here must also change there.
        String sign = GetSign.genPackageSign(nvps);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userid", PreferenceUtils.getPrefString(ModifyPayPwdActivity.this, "user_id", ""));
            obj.put("code", edCode.getText().toString());
            obj.put("paypassword", edNewPwd.getText().toString());
            obj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ModifyPayPwdActivity.this, true, Constant.ModifyPayPassword, obj, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsObj = new JSONObject(json);
                    String ErrCode = jsObj.getString("ErrCode");
                    String ErrMsg = jsObj.getString("ErrMsg");
                    String Response = jsObj.getString("Response");
                    // ErrCode must be numeric, because Integer.valueOf throws
                    // NumberFormatException, which the JSONException catch does not handle. Codes
                    // other than 0 and 1 cause no visible reaction.
                    int isSuccess = Integer.valueOf(ErrCode);
                    if (isSuccess == 0) {
                        toast.toast(ErrMsg);
                    } else if (isSuccess == 1) {
                        toast.toast("支付密码修改成功");
                        // Only ErrCode 1 closes the screen, after showing a fixed success message.
                        ModifyPayPwdActivity.this.finish();

                    }
                } catch (JSONException e) {
                    // If the reply cannot be parsed, the failure is only logged and the user sees
                    // nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * The countdown starts at the same time as the request, whatever the reply turns out to be. It
     * runs 60000 ms in 1000 ms steps on tvGetCode, and the phone number is not validated before
     * sending.
     */
    public void onViewClicked() {
        httpSendVerifyCode();
        TimeUtils.countDown(tvGetCode, 60000, 1000, "|\t获取验证码");

    }
    /**
     * 发送验证码
     */
    private void httpSendVerifyCode() {
        List<NameValuePairSign> nvps = new ArrayList<NameValuePairSign>();
        nvps.add(new NameValuePairSign("mobile", edPhone.getText().toString().trim()));
        // The "modify_pay_password" action is part of both the signed pairs and the body, so the
        // two must match.
        nvps.add(new NameValuePairSign("action", "modify_pay_password"));
        String sign = GetSign.genPackageSign(nvps);
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", edPhone.getText().toString().trim());
            obj.put("action", "modify_pay_password");
            obj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ModifyPayPwdActivity.this, true, Constant.SendVerifyCode, obj, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsObj = new JSONObject(json);
                    String ErrCode = jsObj.getString("ErrCode");
                    String ErrMsg = jsObj.getString("ErrMsg");
                    String Response = jsObj.getString("Response");
                    int isSuccess = Integer.valueOf(ErrCode);
                    // A successful code request gives no message; only ErrCode 0 shows the
                    // server's ErrMsg.
                    if (isSuccess == 0) {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }

}
