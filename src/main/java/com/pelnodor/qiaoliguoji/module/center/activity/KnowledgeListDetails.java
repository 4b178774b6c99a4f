/*
 * Shows one help-center question. onCreate reads content_id and content_title from the intent,
 * sets the title, shows the zoomable image view and hides the WebView, then fetches the detail. On
 * ErrCode 1, content_app goes to initWebView, which un-escapes it and loads it as HTML, and
 * imgpath goes to initImage, which shows that URI in the image view. ErrCode 0 toasts the server
 * message and a network failure toasts a fixed one.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.HDImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.zpayh.hdimage.ImageSource;
import xyz.zpayh.hdimage.ImageSourceBuilder;

//帮助中心 问题详情
public class KnowledgeListDetails extends BaseActivity {

    private String content_id;
    private String content_title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_knowledge_details)
    HDImageView iv_knowledge_details;
    private ToastUtils toast;
    private WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_notice_list_details);
        ButterKnife.bind(this);
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        content_id = getIntent().getStringExtra("content_id");
        content_title = getIntent().getStringExtra("content_title");
        setTitle_V(content_title);
        toast = new ToastUtils(this);
        // Only the image is visible; the WebView is still filled with the HTML content later but
        // stays hidden.
        webView.setVisibility(View.GONE);
        iv_knowledge_details.setVisibility(View.VISIBLE);
        iv_knowledge_details.setScaleType(HDImageView.SCALE_TYPE_FIT_WIDTH);
        getNoticeDetailFromNet();
    }

    private void getNoticeDetailFromNet() {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", content_id);
        Log.e("", "getNoticeDetailFromNet: " + content_id);
        // content_id is parsed as a double and truncated to int before being appended after a
        // slash, so "12.0" or "12.7" both request KNOWLEDGE_DETAIL/12.
        HttpUtilsSingle.doGet(this, true, Constant.KNOWLEDGE_DETAIL + "/" + ((int) (Double.parseDouble(content_id))), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson mGson = new Gson();
                String noticeListsHttp = responseInfo.result.toString();
                try {
                    JSONObject mJSONObject = new JSONObject(noticeListsHttp);
                    String ErrCode = mJSONObject.getString("ErrCode");
                    String ErrMsg = mJSONObject.getString("ErrMsg");
                    String response = mJSONObject.getString("Response");
                    new ArrayList<>();
                    // Only codes 0 and 1 are handled; any other code is ignored without a message.
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("LMW", jsonObject.getString("content_app") + "   ======");
                            initWebView(jsonObject.getString("content_app"));
                            // A missing content_app key throws at the log line above, so neither
                            // view is filled; a missing imgpath throws only after the WebView has
                            // loaded.
                            initImage(jsonObject.getString("imgpath"));

                            break;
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

    //加载图片
    private void initImage(String path) {
        // Quick scale lets the user zoom the image loaded from the server URI.
        iv_knowledge_details.setQuickScaleEnabled(true);
        ImageSource imageSource = ImageSourceBuilder.newBuilder().setUri(path).build();
        iv_knowledge_details.setImageSource(imageSource);
    }

    private void initWebView(String str) {
        settings = webView.getSettings();
        // Largest text size, default font size 25 and single-column layout enlarge the text and
        // reflow it to the screen width; wide viewport with overview mode fits wide pages to the
        // view.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(25);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //将接口返回的转义内容还原为html
        String mContent_app = str.replaceAll("&amp;", "");
        mContent_app = mContent_app.replaceAll("quot;", "\"");
        mContent_app = mContent_app.replaceAll("lt;", "<");
        mContent_app = mContent_app.replaceAll("gt;", ">");
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, mContent_app, "text/html", "utf-8", null);
    }
}
