/*
 * Links a QQ or WeChat account to an existing account by posting the openid with a mobile number
 * and password, then logs in with that openid. onCreate reads the openid and its type from the
 * launching Intent and wires the button. A click runs httpBind, whose success path calls
 * httpLogin. On success, httpLogin fills the UserInfoModle singleton, saves the id to preferences
 * and opens the main screen. For both requests, ErrCode 0 toasts ErrMsg and only 1 moves on.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.login.model.UserInfoModle;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity {
    @BindView(R.id.bind_user_name)
    EditText bind_user_name;
    @BindView(R.id.bind_user_password)
    EditText bind_user_password;
    @BindView(R.id.toBind)
    TextView toBind;
    /**
     * Read from the "openid" Intent extra and reused both in the bind request body and in the
     * login query.
     */
    private String openid;
    /**
     * Must be non-null, because httpBind calls equals on it. Any value other than exactly "qq"
     * selects the WeChat endpoints.
     */
    private String openIdType;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_bind);
        setTitle_V("绑定俏丽号");
        setLeftShow(1, R.mipmap.back);
        // Binding runs after the layout is set, so the annotated ids can be found in the content
        // view.
        ButterKnife.bind(this);
        toast=new ToastUtils(this);
        openid = getIntent().getStringExtra("openid");
        openIdType = getIntent().getStringExtra("openIdType");
        toBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text fields are read at click time with no empty check, so whatever is typed
                // then is sent as mobile and password.
                httpBind(openIdType, openid, bind_user_name.getText().toString(), bind_user_password.getText().toString());

            }
        });
    }

    /**
     * openid is final because the anonymous success callback reads it for the follow-up login.
     */
    private void httpBind(String openIdType, final String openid, String mobile, String password) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, and the request still goes out with whatever
        // keys were added before it.
        try {
            jsonObject.put("openid", openid);
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String Url;
        final String loginUrl;
        // The comparison is case-sensitive, and it picks the bind and login endpoints together, so
        // a QQ bind always logs in through the QQ login URL.
        if (openIdType.equals("qq")) {
            Url = Constant.QQBind;
            loginUrl = Constant.LoginByQQ;
        } else {
            Url = Constant.WechatBind;
            loginUrl = Constant.LoginByWeChat;
        }
        HttpUtilsSingle.doPost(this, false, Url, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String ErrCode = jsonObject1.getString("ErrCode");
                    String ErrMsg = jsonObject1.getString("ErrMsg");
                    String Response = jsonObject1.getString("Response");
                    // ErrCode arrives as a string and is parsed to an int. 0 shows the server's
                    // ErrMsg, 1 continues, and any other code gives no feedback. A missing key
                    // throws JSONException, which is only printed.
                    int codeInt = Integer.valueOf(ErrCode);
                    if (codeInt == 0) {
                        toast.toast(ErrMsg);
                    }else if(codeInt == 1){
                        // 绑定成功后用 openid 登录
                        toast.toast("绑定成功");
                        httpLogin(loginUrl,openid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("绑定失败,请检查网络" + e.toString() + s);
            }
        });
    }

    private void httpLogin(String loginUrl, String openId) {

        // The openid is appended raw after the login constant without URL encoding, so the
        // constant must already end where a query parameter can follow.
        HttpUtilsSingle.doPost(this, false, loginUrl+"openid="+openId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String ErrCode = jsonObject1.getString("ErrCode");
                    String ErrMsg = jsonObject1.getString("ErrMsg");
                    String Response = jsonObject1.getString("Response");
                    int codeInt = Integer.valueOf(ErrCode);
                    if (codeInt == 0) {
                        toast.toast(ErrMsg);
                    }else if(codeInt == 1){
                        //登录信息
                        toast.toast("绑定成功");
                        // Response is parsed into a UserInfoModle that fills the shared singleton.
                        // Its id is then saved under "user_id" so later screens can read it
                        // through PreferenceUtils.
                        UserInfoModle.getInstance().setUserInfoModle(gson.fromJson(Response, UserInfoModle.class));
                        LogUtils.d(UserInfoModle.getInstance().getId()+"哈哈哈");
                        PreferenceUtils.setPrefString(BindActivity.this, "user_id", UserInfoModle.getInstance().getId());
                        Intent intent = new Intent();
                        intent.setClass(BindActivity.this, MainFragmentActivity.class);
                        // Passes index 0 and register 0 to the main screen. The finish call below
                        // removes this screen, so Back does not return to the bind form.
                        intent.putExtra("index", 0);
                        intent.putExtra("register",0);
                        startActivity(intent);
                        finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("绑定失败,请检查网络" + e.toString() + s);
            }
        });
    }
}
