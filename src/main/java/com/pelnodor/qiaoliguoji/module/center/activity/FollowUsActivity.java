/*
 * Shows the shop's follow information: a fixed caption, an account id and two QR images fetched
 * from the service-info endpoint. getServicesInfo stores sys_wechat and the two QR URLs in fields,
 * writes the id into wechat_id and loads both images through ImageLoader. A long press on
 * wechat_pic copies the stored id to the clipboard, then offers to open the messaging app through
 * its launcher activity. The long-press handler reads wechatId, which is assigned only once a
 * successful response has arrived.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowUsActivity extends BaseActivity {

    /**
     * Set only by a successful service-info response; the long-press copy reads it.
     */
    private String wechatId;
    private String wechatPic;
    private String weiBoPic;
    private ToastUtils toast;

    @BindView(R.id.wechat_id)
    TextView wechat_id;

    @BindView(R.id.wechat_pic)
    ImageView wechat_pic;

    @BindView(R.id.weibo_pic)
    ImageView weibo_pic;

    @BindView(R.id.botton_text)
    TextView botton_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_follow_us);
        setTitle_V("关注我们");

        setLeftShow(1, R.mipmap.back);//返回按钮
        backLeft_V();

        toast = new ToastUtils(this);

        ButterKnife.bind(this);
        // initView writes to the bound botton_text, so it has to follow ButterKnife.bind.
        initView();

        getServicesInfo();
        wechat_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The copy happens before the dialog opens, so the id is on the clipboard even if
                // the user picks cancel.
                copy(wechatId);
                new IOSDialog(FollowUsActivity.this).builder().setCancelable(true).setMsg("微信号已复制，是否前往微信？").setPositiveButton("前往", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
//                        包名 包名+类名
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                }).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    private void initView() {
        botton_text.setText("关注示例商城微信公众号、官方微博\n更多海外潮流优惠信息早知道");
    }

    //获取服务器信息
    private void getServicesInfo() {
        // This overload is given no request parameters.
        HttpUtilsSingle.doGet(this, false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    String code = jsonObject.getString("ErrCode");
                    String msg = jsonObject.getString("ErrMsg");
                    // ErrCode 0 shows ErrMsg as a toast, 1 fills the fields and views, and any
                    // other value is ignored.
                    switch (Integer.valueOf(code)) {
                        case 0:
                            toast.toast(msg);
                            break;
                        case 1:
                            // Here Response is read as an object. The three keys are read in
                            // order, so a missing later key throws JSONException after the earlier
                            // fields are assigned but before any view is updated; the catch only
                            // prints it.
                            JSONObject response = jsonObject.getJSONObject("Response");
                            wechatId = response.getString("sys_wechat");
                            wechatPic = response.getString("sys_wechat_qrcode");
                            weiBoPic = response.getString("sys_weibo_qrcode");

                            wechat_id.setText(wechatId);
                            ImageLoader.getInstance().displayImage(wechatPic,wechat_pic);
                            ImageLoader.getInstance().displayImage(weiBoPic,weibo_pic);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Returns true once the text is set as the primary clip under the label "wechat", and false if
     * any exception is thrown on the way; the long-press handler ignores the result.
     */
    private boolean copy(String content) {
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("wechat", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
