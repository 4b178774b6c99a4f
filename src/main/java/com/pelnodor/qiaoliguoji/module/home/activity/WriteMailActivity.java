/*
 * The title bar's right button calls sendMail. sendMail checks both inputs, builds a JSON body of
 * the stored user id, title and content, and posts it to Constant.SendMessage. Only the accepted
 * case is handled here, and it finishes the activity.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.VerdictCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写信: a message (title and content) from the user to the site, sent with the title bar's "发送".
 * The screen closes once the server has it; the inbox reloads on return.
 */
public class WriteMailActivity extends BaseActivity {

    private EditText mail_title;
    private EditText mail_content;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_write_mail);
        setTitle_V("写信");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        mail_title = (EditText) findViewById(R.id.mail_title);
        mail_content = (EditText) findViewById(R.id.mail_content);
        setRightTitle("发送");
        getRight_V().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail();
            }
        });
    }

    private void sendMail() {
        // Both inputs are trimmed, so text of only spaces counts as empty and surrounding spaces
        // are not sent.
        String title = mail_title.getText().toString().trim();
        String content = mail_content.getText().toString().trim();
        if (title.equals("") || content.equals("")) {
            toast.toast("请填写标题和内容");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The sender is the user_id from preferences, "" when none is stored.
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObject.put("title", title);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only onAccepted is overridden, and it closes the screen; until then the typed title and
        // content stay in the fields.
        HttpUtilsSingle.doPost(this, true, Constant.SendMessage, jsonObject, new VerdictCallBack(toast) {
            @Override
            protected void onAccepted() {
                finish();
            }
        });
    }
}
