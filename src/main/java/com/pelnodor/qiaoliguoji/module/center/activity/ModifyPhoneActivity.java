/*
 * Lets the user change the account's phone number. The phone_code view's click checks the number's
 * format, requests an SMS code with action "user_register", and starts a 60-second countdown. The
 * countdown runs on the activity's single java.util.Timer and posts each label update back to the
 * UI thread. The right view checks the number and that a code was entered, then httpModifyMobile
 * posts a signed JSON body. On ErrCode 1 it clears UserModel and closes the screen. The timer, the
 * remaining-seconds counter and the current task are fields shared between onClick and the timer
 * callbacks, and onDestroy cancels the timer.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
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

public class ModifyPhoneActivity extends BaseActivity  {
    EditText newPhone;
    TextView phoneCode;
    EditText enterCode;
    /**
     * One Timer serves the whole life of the activity. Each countdown schedules a new TimerTask on
     * it, and onDestroy cancels it for good.
     */
    private Timer timer = new Timer();
    private ToastUtils toast;
    /**
     * Holds the seconds left in the countdown. It is set to 60 in onClick and decremented once per
     * tick inside the runnable posted to the UI thread.
     */
    private int time;
    /**
     * Holds the running countdown task so that the task can cancel itself when time reaches zero.
     */
    private TimerTask wait;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_modify_phone);
        setTitle_V("手机号修改");
        setRightTitle("提交");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format check uses the untrimmed text, while the request trims the number
                // before sending it.
                if (!Utils.isMobileNum(newPhone.getText().toString())){
                    toast.toast("手机格式有误请重新输入！");
                    return;
                }
                // A code made only of spaces passes TextUtils.isEmpty, but it is trimmed to an
                // empty string in the request.
                if (TextUtils.isEmpty(enterCode.getText().toString())){
                    toast.toast("请输入验证码");
                    return;
                }
                httpModifyMobile();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer's background thread and any pending ticks, so no runnable
        // touches the views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void httpModifyMobile() {
        List<NameValuePairSign> nvps = new ArrayList<NameValuePairSign>();
        nvps.add(new NameValuePairSign("mobile", newPhone.getText().toString().trim()));
        nvps.add(new NameValuePairSign("code",  enterCode.getText().toString().trim()));
        nvps.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(ModifyPhoneActivity.this, "user_id","")));
        // The sign covers mobile, code and userid. The JSON body repeats the same trimmed values,
        // so the two lists must be changed together.
        String sign = GetSign.genPackageSign(nvps);
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", newPhone.getText().toString().trim());
            obj.put("code",  enterCode.getText().toString().trim());
            obj.put("userid", PreferenceUtils.getPrefString(ModifyPhoneActivity.this, "user_id",""));
            obj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ModifyPhoneActivity.this, true, Constant.ModifyMobile, obj, new RequestCallBack<String>() {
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
                    if (isSuccess == 0) {
                        toast.toast(ErrMsg);
                    } else if (isSuccess == 1) {
                        new UserModel();
                        // On success, the model held by UserModel is set to null before the screen
                        // closes. The UserModel created just above is not kept.
                        UserModel.setUserModel(null);
                        // On success, the server's ErrMsg is shown rather than fixed text.
                        toast.toast(ErrMsg);
                        ModifyPhoneActivity.this.finish();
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
    /**
     * 发送验证码
     */
    private void httpSendVerifyCode() {
        List<NameValuePairSign> nvps = new ArrayList<NameValuePairSign>();
        nvps.add(new NameValuePairSign("mobile", newPhone.getText().toString().trim()));
        // The code is requested with action "user_register", both in the signed pairs and in the
        // body.
        nvps.add(new NameValuePairSign("action", "user_register"));
        String sign = GetSign.genPackageSign(nvps);
        org.json.JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", newPhone.getText().toString().trim());
            obj.put("action", "user_register");
            obj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ModifyPhoneActivity.this, true, Constant.SendVerifyCode, obj, new RequestCallBack<String>() {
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

    /**
     * The binding class routes clicks on both phone_code and enter_code here. Only phone_code has
     * a case, so clicks on enter_code do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_code:
                // The label text works as the countdown state. During a countdown it reads
                // "Ns后获取", so clicks return early. Only the exact text "获取验证码", which the
                // countdown restores at the end, lets a new request through.
                if (!phoneCode.getText().toString().equals("获取验证码")) {
                    return;
                } else {
                    if (Utils.isMobileNum(newPhone.getText().toString())) {
                        httpSendVerifyCode();//发送验证码
                    } else {
                        toast.toast("手机格式有误请重新输入！");
                        return;
                    }
                }
                // TimerTask.run executes on the timer's thread, so every view change is posted to
                // the UI thread with runOnUiThread.
                wait = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trace: time starts at 60. The first tick shows "60s后获取", and
                                // each later tick shows one less. On the 61st tick, about 60 s
                                // later, time is 0, so the label is restored and the view
                                // re-enabled. time then goes to -1 and the task stops.
                                if (time <= 0) {
                                    phoneCode.setEnabled(true);
                                    phoneCode.setFocusable(true);
                                    phoneCode.setFocusableInTouchMode(true);
                                    phoneCode.requestFocus();
                                    phoneCode.setText("获取验证码");
                                    newPhone.setEnabled(true);
                                    // Only the task is cancelled, not the Timer, so the same timer
                                    // can schedule the next countdown.
                                    wait.cancel();
                                } else {
                                    phoneCode.setEnabled(false);
                                    phoneCode.setFocusable(false);
                                    phoneCode.setFocusableInTouchMode(false);
                                    phoneCode.setText(time + "s后获取");
                                }
                                time--;
                            }
                        });
                    }
                };
                time = 60;
                // The zero delay makes the first label change happen right away; after that it
                // changes every 1000 ms.
                timer.schedule(wait, 0, 1000);
                break;
        }
    }
}
