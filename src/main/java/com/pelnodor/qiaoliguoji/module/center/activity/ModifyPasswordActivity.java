/*
 * Lets the logged-in user change the password. The save button on the right of the title bar
 * checks that all three fields are filled and then calls httpModifyPassword. That method signs the
 * mobile number, old password, repeated password and new password with GetSign, and posts them
 * with the sign as JSON to Constant.ModifyPassword. The mobile number comes from the UserModel
 * singleton. When the reply has ErrCode 1 the screen closes; with ErrCode 0 it stays open.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {

    EditText userPassword;
    EditText newPassword;
    EditText repnewPassword;

    private ToastUtils toast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_modify_password);
        setTitle_V("密码修改");
        setRightTitle("保存");

        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        ButterKnife.bind(this);
        toast=new ToastUtils(this);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness checks run in field order and stop at the first empty one. They
                // test the untrimmed text while the request sends trimmed values, so input made
                // only of spaces passes here and is sent as an empty string.
                if (TextUtils.isEmpty(userPassword.getText().toString())) {
                    toast.toast("请输入原密码");
                    return;
                }

                if (TextUtils.isEmpty(newPassword.getText().toString())) {
                    toast.toast("请输入新密码");
                    return;
                }

                if (TextUtils.isEmpty(repnewPassword.getText().toString())) {
                    toast.toast("请再次输入新密码");
                    return;
                }

                // 页面在修改成功的回调中关闭
                httpModifyPassword();
            }
        });
    }

    private void httpModifyPassword() {
        List<NameValuePairSign> list = new ArrayList<>();
        list.add(new NameValuePairSign("mobile", UserModel.getInstance().getMobile()));
        // The sign covers these four pairs, and the JSON below reads the same fields again with
        // the same trimming. Both sets must stay identical for the sign to match what is sent.
        list.add(new NameValuePairSign("password",userPassword.getText().toString().trim()));
        list.add(new NameValuePairSign("repassword",repnewPassword.getText().toString().trim()));
        list.add(new NameValuePairSign("newpassword",newPassword.getText().toString().trim()));
        String sign = GetSign.genPackageSign(list);

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("mobile", UserModel.getInstance().getMobile());
            jsonObject.put("password",userPassword.getText().toString().trim());
            jsonObject.put("repassword",repnewPassword.getText().toString().trim());
            jsonObject.put("newpassword",newPassword.getText().toString().trim());
            jsonObject.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ModifyPasswordActivity.this, true, Constant.ModifyPassword, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jObject = new JSONObject(result);

                    String ErrCode = jObject.getString("ErrCode");
                    String ErrMsg = jObject.getString("ErrMsg");

                    String Response =jObject.getString("Response");

                    int resCode = Integer.valueOf(ErrCode);

                    // Both codes toast ErrMsg, but only code 1 calls finish; any other code is
                    // ignored and the screen stays open.
                    if (resCode==0){
                        toast.toast(ErrMsg);
                    }else if (resCode==1){
                        toast.toast(ErrMsg);
                        finish();
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, with no toast, and the screen stays
                    // open.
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
