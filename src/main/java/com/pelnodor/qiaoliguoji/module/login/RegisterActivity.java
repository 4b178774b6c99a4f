/*
 * Drives a phone-number registration screen: the user asks for an SMS verification code, then
 * submits phone, code, password, its repeat and an invitation code that is sent without local
 * checks. The companion binding class fills in the views and routes both button taps to onClick.
 * Asking for a code posts a signed request and starts a one-second countdown on the shared Timer,
 * which holds the button disabled until the count runs out. Registering checks the inputs locally
 * and posts a signed request. On success it saves the phone in preferences and returns the
 * password in the result Intent. The Timer lives as long as the activity and is cancelled in
 * onDestroy.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    // 视图由 RegisterActivity_ViewBinding 绑定
    EditText userPhone;
    EditText userCode;
    TextView getCode;
    EditText userPassword;
    EditText repeatPassword;
    EditText invitation_code ;
    TextView loginRegister;
    private ToastUtils toast;//弹出提示


    /**
     * One Timer serves every countdown this screen starts; once it is cancelled in onDestroy it
     * accepts no more tasks.
     */
    private Timer timer = new Timer();
    private TimerTask wait;
    /**
     * Seconds left in the countdown; each tick reads it and decrements it, and a code response
     * that fails to parse sets it to 0 so the next tick restores the button.
     */
    private int time;

    /*********************
     * 初始化布局注册方法
     *******************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_register);
        setTitle_V("会员注册");
        setRightTitle("去登录");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();

        // Binding must come after setContentView_V so the views it looks up by id already exist in
        // the layout.
        ButterKnife.bind(this);

        toast = new ToastUtils(this);

        // The right title ("去登录") only finishes this screen, returning to whichever screen started
        // it.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops pending countdown ticks so none of them touch the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
    /*********************
     * 布局中button点击事件
     *******************/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                //获取验证码
                if (getCode.getText().toString().equals("获取验证码")) {
                    if (!Utils.isMobileNum(userPhone.getText().toString().trim())) {
                        toast.toast("手机格式有误请重新输入！");
                        return;
                    }

                    // The request goes out before the countdown starts, and the countdown runs
                    // whatever the response, unless the response fails to parse.
                    httpSendVerifyCode();
                    wait = new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's background thread, so the view
                            // changes are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Starting at 60 with delay 0 and period 1000 ms, ticks show
                                    // "60s后获取" down to "1s后获取"; the 61st tick, about 60 s after
                                    // the tap, sees 0, restores the button and label and cancels
                                    // this task, and time still drops to -1 afterwards.
                                    if (time <= 0) {
                                        getCode.setEnabled(true);// 状态为开始
                                        getCode.setFocusable(true);// 状态为开始
                                        getCode.setFocusableInTouchMode(true);// 状态为开始
                                        getCode.requestFocus();
                                        getCode.setText("获取验证码");
                                        userPhone.setEnabled(true);
                                        wait.cancel();//去掉定时器
                                    } else {
                                        getCode.setEnabled(false);// 状态为点击停止
                                        getCode.setFocusable(false);// 状态为点击停止
                                        getCode.setFocusableInTouchMode(false);// 状态为点击停止
                                        getCode.setText(time + "s" + "后获取");
                                    }
                                    time--;
                                }

                            });
                        }
                    };
                    // Set after the task is built but before scheduling, so the first tick, which
                    // runs at once, already sees 60.
                    time = 60;//计时60s
                    timer.schedule(wait, 0, 1000);
                }


                break;
            case R.id.login_register:
                /************************************
                 *  注册时候各种输入内容的判断弹窗提示
                 **********************************/
                if (TextUtils.isEmpty(userCode.getText().toString())) {
                    toast.toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(userPassword.getText().toString())) {
                    toast.toast("请输入密码");
                    return;
                }
                // Accepts lengths 6 to 20 inclusive: 5 characters fails the first test, 21 fails
                // the second, and 20 passes both.
                if (5 >= userPassword.getText().toString().length() || userPassword.getText().toString().length() >= 21) {
                    toast.toast("请输入密码在6-20位");
                    return;
                }
                if (TextUtils.isEmpty(repeatPassword.getText().toString())) {
                    toast.toast("请输入确密码");
                    return;
                }

                if (!repeatPassword.getText().toString().equals(userPassword.getText().toString())) {
                    toast.toast("请确认两次输入密码是否一致");
                    return;
                }
                /************************************
                 * 进行注册的http请求
                 **********************************/
               httpRegister();
                break;
        }

    }

    /************************************
     * 进行注册的http请求
     **********************************/
    private void httpRegister() {
        // The signature covers only these five fields; the invitation code added to the JSON below
        // is sent but not signed. The signed and sent values must match, so both lists trim the
        // phone and passwords and both leave the code as typed.
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("mobile", userPhone.getText().toString().trim()));
        params.add(new NameValuePairSign("password", userPassword.getText().toString().trim()));
        params.add(new NameValuePairSign("repassword", repeatPassword.getText().toString().trim()));
        params.add(new NameValuePairSign("regip", "1"));
        params.add(new NameValuePairSign("code", userCode.getText().toString()));
        String sign = GetSign.genPackageSign(params);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",userPhone.getText().toString().trim());
            jsonObject.put("password",userPassword.getText().toString().trim());
            jsonObject.put("repassword",repeatPassword.getText().toString().trim());
            jsonObject.put("regip","1");//写死
            jsonObject.put("code",userCode.getText().toString());
            jsonObject.put("invitationCode",invitation_code.getText().toString());//推荐码
            jsonObject.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, true, Constant.Register, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //这是json的回调结果
                String json = responseInfo.result.toString();
                try {
                    // ErrCode, ErrMsg and Response must all be present; a missing key throws
                    // JSONException and lands in the catch branch with the failure toast.
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");

                    String Response = object.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    // 0 shows the server's message and keeps the screen open, 1 means success, and
                    // any other code does nothing.
                    switch (code){
                        case 0:
                            toast.toast(ErrMsg);
                            break;

                        case 1:
                            toast.toast(ErrMsg);
                            // On success the phone is stored under USER_NAME, and the password
                            // plus register=1 go back with result code 2 before the screen
                            // finishes.
                            PreferenceUtils.setPrefString(RegisterActivity.this, "USER_NAME", userPhone.getText().toString().trim());
                            Intent intent = new Intent();
                            intent.putExtra("USER_PASS", userPassword.getText().toString().trim());
                            intent.putExtra("register", 1);
                            setResult(2, intent);
                            finish();
                            break;

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    toast.toast("注册失败,请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast; the fields stay filled so the user can tap
                // again.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    private void httpSendVerifyCode() {
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("mobile", userPhone.getText().toString().trim()));
        // The action is both signed and sent, so the server receives the same two fields the sign
        // was computed over.
        params.add(new NameValuePairSign("action", "user_register"));
        String sign = GetSign.genPackageSign(params);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile",userPhone.getText().toString().trim());
            jsonObject.put("action","user_register");
            jsonObject.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, true, Constant.SendVerifyCode, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //这是json的回调结果
                String json = responseInfo.result.toString();
                try {
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");

                    String Response = object.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    // Only 0 shows the server's message; 1 is merely logged and the countdown
                    // keeps running.
                    switch (code){
                        case 0:
                            toast.toast(ErrMsg);
                            break;

                        case 1:
                            Log.i("", "onSuccess: 注册时已获取到验证码");
                            break;

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    toast.toast("验证码发送失败,请重试");
                    // Ends the countdown early: the next tick sees 0 and re-enables the button so
                    // the user can ask again.
                    time = 0;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Unlike a parse failure, a network failure leaves the countdown running, so the
                // user must wait it out before asking again.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


}
