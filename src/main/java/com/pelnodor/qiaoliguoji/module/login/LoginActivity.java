/*
 * Both sign-in paths end in loggedIn. It parses the Response JSON into the UserInfoModle
 * singleton, copies its id into preferences and finishes the screen. Only the register path opens
 * the main screen before finishing. httpLogin checks and signs the fields before posting them as a
 * JSON body. httpLoginByOpenid instead appends the openid to the QQ or WeChat URL.
 * onActivityResult hands every result to UMShareAPI, because the QQ/WeChat grant reports back
 * through it, and then checks for the registration answer.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.login.model.UserInfoModle;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen every log-in gate opens (extra "tag", "0" or "2"). Mobile and password, or QQ / WeChat
 * through Umeng: a log-in stores the user as BindActivity does (UserInfoModle and pref user_id) and
 * finishes back to the gate. An openid that no account has goes on to BindActivity. A new member
 * (RegisterActivity's result register=1) is logged in and sent to the main screen's member dialog.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The request code that onActivityResult matches to tell the registration answer apart from
     * the Umeng results.
     */
    private static final int REQUEST_REGISTER = 1;

    EditText loginPhone;
    EditText loginPassword;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the title, right-title and back calls and before
        // findViewById. All of them look up views in this layout.
        setContentView_V(R.layout.activity_login);
        setTitle_V("登录");
        setRightTitle("注册");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        loginPhone = (EditText) findViewById(R.id.login_phone);
        loginPassword = (EditText) findViewById(R.id.login_password);
        // right is the title bar's right view from BaseActivity, which shows the register title.
        // Every click, including this one, goes to onClick.
        right.setOnClickListener(this);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
        findViewById(R.id.login_qq).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right://注册
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.login_submit:
                // The mobile number is trimmed, but the password is passed as typed, so spaces in
                // a password count as characters.
                httpLogin(loginPhone.getText().toString().trim(), loginPassword.getText().toString(), 0);
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_qq:
                thirdLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.login_wechat:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forward must come before the registration check. Otherwise, the result of the
        // QQ/WeChat grant never reaches thirdLogin's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // RegisterActivity answers resultCode 2 with register=1, keeps the new phone in USER_NAME and hands the password back as USER_PASS.
        if (requestCode == REQUEST_REGISTER && resultCode == 2 && data != null && data.getIntExtra("register", 0) == 1) {
            // The phone comes from the USER_NAME preference rather than the intent, and is not
            // trimmed before httpLogin checks it.
            loginPhone.setText(PreferenceUtils.getPrefString(this, "USER_NAME", ""));
            loginPassword.setText(data.getStringExtra("USER_PASS"));
            httpLogin(loginPhone.getText().toString(), loginPassword.getText().toString(), 1);
        }
    }

    /** register 1: a new member, who goes on to the main screen's member dialog. */
    private void httpLogin(String mobile, String password, final int register) {
        // The checks run before any request is made, so a bad number or an empty password only
        // shows a toast and nothing is sent.
        if (!Utils.isMobileNum(mobile)) {
            toast.toast("手机格式有误请重新输入！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast.toast("请输入密码");
            return;
        }
        // The signature is built over the same mobile and password pairs that go into the body. If
        // a field is added to the body but not to params, the two no longer match.
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("mobile", mobile));
        params.add(new NameValuePairSign("password", password));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("sign", GetSign.genPackageSign(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, true, Constant.Login, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    int code = Integer.valueOf(object.getString("ErrCode"));
                    // ErrCode 0 shows the server's message, and 1 logs in. Any other code does
                    // nothing visible.
                    if (code == 0) {
                        toast.toast(object.getString("ErrMsg"));
                    } else if (code == 1) {
                        // register is passed through unchanged, so only the login started from the
                        // registration answer (1) opens the main screen.
                        loggedIn(object.getString("Response"), register);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("登录失败,请检查网络");
            }
        });
    }

    /** QQ / WeChat sign-in, then the log-in with its openid. */
    private void thirdLogin(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the openid from the platform data is used. QQ maps to "qq" and every other
                // platform to "wechat", which also chooses the URL below.
                httpLoginByOpenid(platform == SHARE_MEDIA.QQ ? "qq" : "wechat", data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                toast.toast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast.toast("授权取消");
            }
        });
    }

    /** An openid that no account has yet (ErrCode 0) goes to BindActivity, which binds it and logs in. */
    private void httpLoginByOpenid(final String openIdType, final String openid) {
        String loginUrl = openIdType.equals("qq") ? Constant.LoginByQQ : Constant.LoginByWeChat;
        // The openid travels in the URL, not in a JSON body, and without a signature.
        HttpUtilsSingle.doPost(this, true, loginUrl + "openid=" + openid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    int code = Integer.valueOf(object.getString("ErrCode"));
                    if (code == 0) {
                        // LoginActivity is not finished here, so it stays under BindActivity.
                        Intent intent = new Intent(LoginActivity.this, BindActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("openIdType", openIdType);
                        startActivity(intent);
                    } else if (code == 1) {
                        // register 0: a QQ or WeChat login only finishes back to the gate.
                        loggedIn(object.getString("Response"), 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("登录失败,请检查网络");
            }
        });
    }

    private void loggedIn(String response, int register) {
        // The parsed user replaces the singleton itself. Fields the answer lacks come back null,
        // so getId can give null for the preference.
        UserInfoModle.getInstance().setUserInfoModle(new Gson().fromJson(response, UserInfoModle.class));
        // The stored user_id must match the singleton's id, since both come from the same parse.
        PreferenceUtils.setPrefString(this, "user_id", UserInfoModle.getInstance().getId());
        toast.toast("登录成功");
        if (register == 1) {
            Intent intent = new Intent(this, MainFragmentActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("register", 1);
            startActivity(intent);
        }
        // finish runs on both paths. With register 1, the main screen is started first, so it ends
        // up above the gate.
        finish();
    }
}
