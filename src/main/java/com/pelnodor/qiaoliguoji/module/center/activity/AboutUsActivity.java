/*
 * Shows an about page with three fixed Chinese description blocks, then fills four contact lines
 * (phone, mail, QQ, WeChat) from a server GET request. onCreate sets up the base screen and its
 * back button, binds the views, writes the fixed texts in initView, and only then starts the
 * request. The request callback writes into the bound TextViews and into the four string fields.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.about_us_title)
    TextView about_us_title;
    @BindView(R.id.zizhugouwu_text)
    TextView zizhugouwu_text;
    @BindView(R.id.haiwaidaigou_text)
    TextView haiwaidaigou_text;
    @BindView(R.id.zhuanyunwuliu_text)
    TextView zhuanyunwuliu_text;
    @BindView(R.id.ke_fu_tele)
    TextView ke_fu_tele;
    @BindView(R.id.ke_fu_mail)
    TextView ke_fu_mail;
    @BindView(R.id.official_qq)
    TextView official_qq;
    @BindView(R.id.official_wechat)
    TextView official_wechat;
    /**
     * Contact values from the last successful response; they stay null until a response with
     * ErrCode 1 has been parsed.
     */
    private String keFuTele;
    private String keFuMail;
    private String officialQQ;
    private String officialWeChat;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_about_us);
        setTitle_V("关于我们");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        // Binding must come after the layout is set, because the generated binding requires every
        // listed view id to be present in it.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        initView();
        // Started last because the callback uses both the bound views and the toast helper created
        // above.
        getServicesInfo();
    }

    private void initView() {
        about_us_title.setText("【俏丽】是一款海外APP，包含全球电商品不论是美妆，母婴，健康保健，" +
                "时尚潮流等，都能随心淘到手，所有产品均由海外购物电商网站直接发货，" +
                "保证商品真实性。");
        zizhugouwu_text.setText("可在俏丽APP制定海外网站挑选您心爱宝贝，加入购物车后一键下单，支持微信和支付宝，国际网站不愁海外信用卡问题，俏丽帮你解决一切结算问题。\n" +
                "无需复杂的外网注册\n" +
                "无需麻烦的海外结算\n" +
                "无需外文水平的支持\n" +
                "无需办理国际信用卡\n" +
                "一键下单，坐等宝贝到家");
        haiwaidaigou_text.setText("如果自主购物无法满足您看上的好物只需填写一张您的愿望单提交给我们，根据你的需要我们为您量身代购您想要的商品。\n" +
                "1.除指定网站外，您还可以提交想要购买的网站地址\n" +
                "2.在APP海外代购中，填写海外代购申请表格即可申请海外代购让您随时随地都能感受到扑面而来的海外购物气氛。");
        zhuanyunwuliu_text.setText("还在因为海外电商网站，不支持海外派送而不得已放弃心仪的宝贝？\n" +
                "坐享私人海外仓库，为您在海外购物中提供仓储，清关，转运等服务。\n" +
                "1.分散式运输：将您的包裹中的商品分别发往指定的不同地址个性化定制\n" +
                "2.一站式运输：将您的包裹中的多样商品合并包装发往一个地址，合理节省运费\n" +
                "俏丽世界仓：美国仓，德国仓，新西兰仓，韩国仓，日本仓等\n" +
                "目前俏丽国际韩国仓已经全面开通~");
    }

    private void getServicesInfo() {
        HttpUtilsSingle.doGet(this, false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // ErrCode is read as a string and converted with Integer.valueOf, so a
                    // non-numeric code raises NumberFormatException, which the JSONException catch
                    // below does not handle.
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    // Code 0 shows the server's ErrMsg as a toast, code 1 carries the Response
                    // object with contact data, and any other code changes nothing.
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            JSONObject o = jsonObject.getJSONObject("Response");
                            // Each getString throws JSONException for a missing key before any
                            // TextView is written. For example, a missing sys_webqq leaves
                            // keFuTele and keFuMail assigned but all four lines unchanged.
                            keFuTele = o.getString("sys_webtel");
                            keFuMail = o.getString("sys_webmail");
                            officialQQ = o.getString("sys_webqq");
                            officialWeChat = o.getString("sys_wechat");
                            // Each line pairs a fixed Chinese label with the raw server value, so
                            // an empty value shows only the label.
                            ke_fu_tele.setText("客服电话：" + keFuTele);
                            ke_fu_mail.setText("客服邮箱：" + keFuMail);
                            official_qq.setText("官方 QQ：" + officialQQ);
                            official_wechat.setText("官方微信：" + officialWeChat);

                            break;
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged, so the contact lines keep whatever text the
                    // layout gave them.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
}
