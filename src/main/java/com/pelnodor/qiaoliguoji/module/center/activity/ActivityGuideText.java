/*
 * Loads the detailed text of one guide entry and shows it as HTML. onCreate reads the "id" and
 * "title" extras, sets up the title bar, views and toast helper, then calls getGuideData.
 * getGuideData requests the entry with the id in the path and isHtml=true as a query parameter.
 * When ErrCode is 1 and Response.content_app is non-empty, initWebView configures the bound
 * WebView, turns escaped markup back into tags and loads the string as a page. ErrCode 0 shows
 * ErrMsg, and a network failure shows a fixed message.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用介绍 详情
 */

public class ActivityGuideText extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * id becomes part of the request path rather than a query parameter; title only labels the
     * screen.
     */
    private String id, title;
    private WebSettings settings;
    private ToastUtils toast ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_guide_text) ;
        setLeftShow(1, R.mipmap.back);
        backLeft_V();

        // Must run before getGuideData so that webView is bound when the reply reaches
        // initWebView.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);

        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setTitle_V(title);

        getGuideData();

    }

    /**
     * 获取使用介绍数据
     */
    private void getGuideData() {

        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", id));
        params.add(new NameValuePairSign("isHtml", "true"));
        GetSign.genPackageSign(params);

        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("isHtml","true");

        Log.i(ImageLoader.TAG, "getGuideData: getdescription   id  "+id);
        // The id is concatenated onto the endpoint path with a trailing "?", and isHtml travels as
        // the sole query parameter in params1.
        HttpUtilsSingle.doGet(this, false,Constant.GetDescription+id+"?",params1, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jb = new JSONObject(result);
                    String code = jb.getString("ErrCode");
                    String mag = jb.getString("ErrMsg");
                    // ErrCode is parsed from a string: 0 shows the server message, 1 carries the
                    // content, and other values are ignored.
                    int errCode = Integer.valueOf(code);
                    if (errCode==0) {
                        toast.toast(mag);
                    }else if(errCode==1){
                        JSONObject response = jb.getJSONObject("Response");
                        String content = response.getString("content_app") ;
                        // An empty content_app leaves the WebView unconfigured and blank. A
                        // missing content_app key or Response object throws and is caught below.
                        if(!content.equals("")){
                            initWebView(content);
                        }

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

    private void initWebView(String htmlData) {

        // Settings are applied before loading: largest text, single-column layout, a default font
        // size of 25, zoom support, and a wide viewport with overview mode so the page is scaled
        // to the screen width. JavaScript and file access are enabled.
        settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(25);

        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true) ;
        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; both overrides just call the default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // 提供获取网页加载进度及获取标题
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // 还原转义过的 HTML 字符
        String newContent = htmlData.replaceAll("&amp;", "");
        // Together with the preceding removal of "&amp;", these literal replacements turn doubly
        // escaped markup into tags. For example, "&amp;lt;b&amp;gt;" first loses both "&amp;" to
        // give "lt;bgt;", then becomes "<b>". The patterns are regular expressions but contain no
        // special characters, so they match literally.
        newContent = newContent.replaceAll("quot;", "\"");
        newContent = newContent.replaceAll("lt;", "<");
        newContent = newContent.replaceAll("gt;", ">");


        // The HTML is loaded from the string as UTF-8 with no base URL, so any images or links in
        // it need absolute URLs to load.
        webView.loadDataWithBaseURL(null,newContent, "text/html", "utf-8", null);
    }

}
