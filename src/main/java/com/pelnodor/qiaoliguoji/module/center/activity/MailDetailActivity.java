/*
 * Shows a single in-site message whose id arrives as the string extra id. onCreate binds
 * title_mail and mail_content through MailDetailActivity_ViewBinding. onResume then calls
 * httpGetMessage on every resume, so the message is fetched again each time the screen returns. On
 * success the Response field is parsed into a PostMessageModel, whose title and content fill the
 * two text views.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.PostMessageModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MailDetailActivity extends BaseActivity {

    TextView title_mail;
    TextView mail_content;

    private WebSettings settings;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_mail_detail);
        setTitle_V("站内信");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        ButterKnife.bind(this);
        toast=new ToastUtils(this);




    }

    @Override
    protected void onResume() {
        String stringExtra = getIntent().getStringExtra("id");
        httpGetMessage(stringExtra);
        super.onResume();
    }

    private void httpGetMessage(String s) {
        // The id is concatenated onto Constant.GetMessage to form the GET URL. By Java string
        // rules, a missing extra (null) would append the text null.
        HttpUtilsSingle.doGet(MailDetailActivity.this, true, Constant.GetMessage+s, new RequestCallBack<String>() {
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

                    // ErrCode 0 toasts ErrMsg, 1 fills the views, and any other code changes
                    // nothing on screen.
                    if (resCode==0){
                        toast.toast(ErrMsg);
                    }else if (resCode==1){
                        PostMessageModel postMessageModels=null;
                         postMessageModels = gson.fromJson(Response, PostMessageModel.class);

                        title_mail.setText(postMessageModels.getTitle());
                        mail_content.setText(postMessageModels.getContent());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络1");
            }
        });
    }
}
