/*
 * Lets a user reset a password by phone. A code button sends a signed verification-code request
 * and starts a 60-second countdown on itself. The title bar's save button checks the form and
 * posts a signed password reset. Both requests build a JSON body from the trimmed inputs plus a
 * 'sign' value from GetSign, and both read ErrCode, ErrMsg and Response from the reply. The
 * countdown is a TimerTask on the shared Timer that posts to the UI thread each second, with the
 * field time as the counter it shares with the code callback. onDestroy cancels the Timer.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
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

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.forget_phone)
    EditText forgetPhone;
    @BindView(R.id.forget_code)
    EditText forgetCode;
    @BindView(R.id.forget_get_code)
    TextView forgetGetCode;
    @BindView(R.id.forget_password)
    EditText forgetPassword;
    @BindView(R.id.forget_repeatpassword)
    EditText forgetRepeatpassword;
    /**
     * Created in onCreate and used for every validation and reply message.
     */
    private ToastUtils toast;
    /**
     * The countdown task that is now scheduled; its own run cancels it once time reaches zero.
     */
    private TimerTask wait;
    /**
     * Seconds left on the code countdown, shared by onClick, the timer ticks and the code request
     * callback.
     */
    private int time;
    /**
     * One timer serves every countdown on this screen; onDestroy cancels it.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_forget_password);
        setTitle_V("忘记密码");
        setRightTitle("保存");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // Checks run in order and stop at the first failure, showing one message: phone format,
        // code present, password present, password length, repeat present, then both passwords
        // equal. Only a form that passes all of them is sent.
        right.setOnClickListener(new View.OnClickListener() {//保存按钮
            @Override
            public void onClick(View v) {
                if (!Utils.isMobileNum(forgetPhone.getText().toString())) {
                    toast.toast("手机格式有误请重新输入！");
                } else {
                    if (TextUtils.isEmpty(forgetCode.getText().toString())) {
                        toast.toast("请输入验证码");
                    } else {
                        if (TextUtils.isEmpty(forgetPassword.getText().toString())) {
                            toast.toast("请输入密码");
                        } else {
                            // Accepts lengths 6 to 20 inclusive. For example, 6 passes because 5 <
                            // 6, and 21 fails because 21 < 21 is false. The length is measured on
                            // the trimmed text, as the request sends trimmed values.
                            if (5 < forgetPassword.getText().toString().trim().length() && forgetPassword.getText().toString().trim().length() < 21) {
                                if (TextUtils.isEmpty(forgetRepeatpassword.getText().toString())) {
                                    toast.toast("请输入确密码");
                                } else {
                                    if (!forgetPassword.getText().toString().equals(forgetRepeatpassword.getText().toString())) {
                                        toast.toast("请确认两次输入密码是否一致");
                                    } else {
                                        httpFindPassword();
                                    }
                                }
                            } else {
                                toast.toast("请输入密码在6-20位");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops pending countdown ticks, which would otherwise keep posting view updates through
        // runOnUiThread after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    //忘记密码
    private void httpFindPassword() {
        // The four trimmed inputs are signed as name-value pairs, and the same values go into the
        // JSON body with the result as 'sign', so a change to one list needs the same change in
        // the other.
        List<NameValuePairSign> pairsPasswo = new ArrayList<>();
        pairsPasswo.add(new NameValuePairSign("mobile", forgetPhone.getText().toString().trim()));
        pairsPasswo.add(new NameValuePairSign("password", forgetPassword.getText().toString().trim()));
        pairsPasswo.add(new NameValuePairSign("repassword", forgetRepeatpassword.getText().toString().trim()));
        pairsPasswo.add(new NameValuePairSign("vcode", forgetCode.getText().toString().trim()));
        String pasws = GetSign.genPackageSign(pairsPasswo);
        JSONObject findPass = new JSONObject();
        try {
            findPass.put("mobile", forgetPhone.getText().toString().trim());
            findPass.put("password", forgetPassword.getText().toString().trim());
            findPass.put("repassword", forgetRepeatpassword.getText().toString().trim());
            findPass.put("vcode", forgetCode.getText().toString().trim());
            findPass.put("sign", pasws);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply's ErrCode decides what happens: 0 shows ErrMsg and keeps the screen open, 1
        // shows ErrMsg and closes it with finish(), and any other code shows nothing.
        HttpUtilsSingle.doPost(this, true, Constant.FindPassword, findPass, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String obj = responseInfo.result.toString();
                try {
                    JSONObject json = new JSONObject(obj);
                    // getString throws if a key is absent. The catch below logs it and shows a
                    // general message.
                    String ErrCode = json.getString("ErrCode");
                    String ErrMsg = json.getString("ErrMsg");
                    String Response = json.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1://响应正常，进入响应处理流程
                            toast.toast(ErrMsg);
                            finish();
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    toast.toast("获取数据失败");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Acts only on the code button; the binding also sends clicks on the password field here,
        // and those fall through. The button text works as a state flag: it reads 获取验证码 only while
        // no countdown runs, so presses during a countdown are ignored.
        if (v.getId() == R.id.forget_get_code) {
            if (forgetGetCode.getText().toString().equals("获取验证码")) {
                if (Utils.isMobileNum(forgetPhone.getText().toString())) {
                    // The request goes out before the countdown starts, and the countdown does not
                    // wait for the reply; a failed parse of the reply cuts the countdown short
                    // through time.
                    httpSendVerifyCode();
                    wait = new TimerTask() {
                        @Override
                        public void run() {
                            // Timer runs tasks on its own background thread, so all view changes
                            // are posted to the UI thread.
                            ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Trace: time starts at 60 and ticks come once a second from
                                    // the start, so the button shows 60s down to 1s. The tick
                                    // about 60 seconds in finds time at 0, restores the button and
                                    // cancels the task.
                                    if (time <= 0) {
                                        forgetGetCode.setEnabled(true);
                                        forgetGetCode.setFocusable(true);
                                        forgetGetCode.setFocusableInTouchMode(true);
                                        forgetGetCode.requestFocus();
                                        forgetGetCode.setText("获取验证码");
                                        forgetPhone.setEnabled(true);
                                        wait.cancel();
                                    } else {
                                        forgetGetCode.setEnabled(false);
                                        forgetGetCode.setFocusable(false);
                                        forgetGetCode.setFocusableInTouchMode(false);
                                        forgetGetCode.setText(time + "s后获取");
                                    }
                                    // Decrements after the branch, so the number shown is the
                                    // value before this tick.
                                    time--;
                                }
                            });
                        }
                    };
                    // Set before scheduling because the first tick runs with no delay.
                    time = 60;
                    timer.schedule(wait, 0, 1000);
                } else {
                    toast.toast("手机格式有误请重新输入！");
                }
            }
        }
    }

    private void httpSendVerifyCode() {//获取验证码
        List<NameValuePairSign> pairsCode = new ArrayList<>();
        pairsCode.add(new NameValuePairSign("mobile", forgetPhone.getText().toString().trim()));
        // The action value is signed and sent like the mobile number, so both lists must carry it.
        pairsCode.add(new NameValuePairSign("action", "get_password"));
        String code = GetSign.genPackageSign(pairsCode);
        JSONObject sendCodeJson = new JSONObject();
        try {
            sendCodeJson.put("mobile", forgetPhone.getText().toString().trim());
            sendCodeJson.put("action", "get_password");
            sendCodeJson.put("sign", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, true, Constant.SendVerifyCode, sendCodeJson, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String obj = responseInfo.result.toString();
                try {
                    JSONObject json = new JSONObject(obj);
                    String ErrCode = json.getString("ErrCode");
                    String ErrMsg = json.getString("ErrMsg");
                    String Response = json.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1://响应正常，进入响应处理流程
                            Log.i("", "onSuccess: 忘记密码时获取验证码成功");
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    toast.toast("验证码发送失败,请重试");
                    // Setting time to 0 makes the next countdown tick re-enable the button and
                    // restore its text.
                    time = 0;
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }
}
