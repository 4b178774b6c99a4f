/*
 * Shows a notice page: on creation it fetches one HTML notice from the server (fixed id 10,
 * requested as HTML) and renders it in a WebView. The GET response is a JSON envelope with
 * ErrCode, ErrMsg and Response. Code 0 shows ErrMsg as a toast, and code 1 passes
 * Response.H_Description to initWebView. initWebView sets the WebView up for large-text
 * single-column reading, rewrites a few entity fragments and loads the markup.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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

public class CartConsultation extends BaseActivity {

    private ToastUtils toast;
    @BindView(R.id.cart_consultation_webview)
    WebView cart_consultation_webview;
    private WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_cart_consultation);
        setTitle_V("活动详情");
        setLeftShow(1,R.mipmap.back);
        backLeft_V();
        // Binding runs after the layout is set, since the annotated WebView is looked up in that
        // content view.
        ButterKnife.bind(this);
        // The toast helper must exist before the request starts, because both callbacks use it.
        toast = new ToastUtils(this);
        httpGetCartNotice();
    }

    /**
     * 获取须知内容并显示
     */
    private void httpGetCartNotice() {
        // The query text is appended straight onto Constant.GetImportantNote, so that constant
        // must end where an id parameter can follow.
        HttpUtilsSingle.doGet(CartConsultation.this, false, Constant.GetImportantNote+"id=10"+"&ishtml=true", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json_h = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json_h);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // ErrCode arrives as a string and is parsed here. A non-numeric value makes
                    // Integer.valueOf throw NumberFormatException, which the JSONException catch
                    // below does not cover. Codes other than 0 and 1 fall through with no action.
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response must be a JSON object holding H_Description, or
                            // getJSONObject/getString throw. The catch then only prints the trace,
                            // and the WebView stays empty.
                            JSONObject  json = jsonObject.getJSONObject("Response");
                            String H_Description = json.getString("H_Description");

                            //自定义配置web
                            initWebView(H_Description);

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                //获取数据失败
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * web绑定
     * @param H_Description 待显示的HTML内容
     */

    private void initWebView(String H_Description) {
        //阅读模式（文本大小）
        settings=cart_consultation_webview.getSettings();
        // Text size LARGEST and a default font of 25 enlarge the text. SINGLE_COLUMN is applied
        // twice, once through a fresh getSettings() call and once through the cached settings,
        // with the same effect.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        cart_consultation_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        cart_consultation_webview.getSettings().setDefaultFontSize(25);
        //禁止缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        //自适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页适应机型显示
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Script and file access stay off, so the loaded markup renders only as static HTML.
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        //去除转义字符
        H_Description = H_Description.replaceAll("&amp;","");
        H_Description = H_Description.replaceAll("quot;","\"");
        H_Description = H_Description.replaceAll("lt;","<");
        H_Description = H_Description.replaceAll("gt;",">");
        // With a null base URL, relative links and images in the markup have nothing to resolve
        // against. The string is handed over as UTF-8 text/html.
        cart_consultation_webview.loadDataWithBaseURL(null,H_Description, "text/html",  "utf-8", null);
    }
}
