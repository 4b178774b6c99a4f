/*
 * Shows a guide menu whose entries each open a separate screen. Clicks reach onClick through the
 * xUtils @OnClick annotation, which ViewUtils.inject(this) in onCreate wires up. getService
 * fetches a list of guide items from the server, turns each JSON entry into an AppGuideBean with
 * an id and title, and only logs how many were built.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.AppGuideBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAppGuide extends BaseActivity {
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_app_guide);
        setTitle_V("指南");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        // Processes the @OnClick annotation on onClick and registers that method on each listed
        // id.
        ViewUtils.inject(this);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_user_agreement, R.id.tv_service_introduction, R.id.tv_notice_for_use, R.id.tv_guide_about, R.id.tv_guide_cost,R.id.tv_dispatching_explain})
    public void onClick(View view) {
        // One Intent serves every case, and it is started only inside a matching case; an unlisted
        // id starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                intent.setClass(this, ActivityGuideText.class);
                // Only the user-agreement entry passes extras, the id "147" and a title; the other
                // screens get an intent with no extras.
                intent.putExtra("id", "147");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_service_introduction:
                intent.setClass(this, ServiceIntroductionActivity.class);

                startActivity(intent);
                break;
            case R.id.tv_notice_for_use:
                intent.setClass(this, NoticeForUseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_guide_about:
                intent.setClass(this, GuideAboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_guide_cost:
                intent.setClass(this, GuideCostActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_dispatching_explain:
                intent.setClass(this, DispatchingExplainActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void getService() {
        Log.i("ContentValues", "eeeeeeee: 000000000000");
        HttpUtilsSingle.doGet(this, true, Constant.GETSERVICE, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    // getJSONArray throws when Response is not an array, so such a reply goes to
                    // the catch below before ErrCode is checked, even when ErrCode is 0.
                    JSONArray jsonArray = jsonObject.getJSONArray("Response");
                    Log.i("ContentValues", "eeeeeeee: 11111111111111   "+errCode+"  "+jsonArray.length());
                    // Code 0 shows ErrMsg and code 1 builds the beans; any other code does nothing
                    // beyond the log above.
                    int code = Integer.valueOf(errCode);
                    if (code == 0) {
                        toast.toast(errMsg);
                    } else if (code == 1) {
                        // The list is local to this callback and is neither stored nor displayed;
                        // only its size is logged.
                        List<AppGuideBean> data = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AppGuideBean appGuideBean = new AppGuideBean();
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            // getInt and getString throw when an entry lacks id or title, and that
                            // abandons the whole list through the catch.
                            appGuideBean.setId(object1.getInt("id"));
                            appGuideBean.setTitle(object1.getString("title"));
                            data.add(appGuideBean);
                        }
                        Logger.i("eeeeeeee   "+data.size());
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure is only logged; nothing is shown to the user.
                Log.i("ContentValues", "eeeeeeee:2222222222222");
            }
        });
    }
}
