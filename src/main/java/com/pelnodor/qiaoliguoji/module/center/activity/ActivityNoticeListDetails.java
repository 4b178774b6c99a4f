/*
 * Shows one notice or news item as HTML. onCreate reads the "content_id" and "countentType"
 * extras, then getNoticeDetailFromNet picks the endpoint from the type and GETs it with the id as
 * a query parameter. On ErrCode 1, the Response text is parsed as an object and its H_Description
 * is passed to initWebView. initWebView configures the WebView, restores escaped tags and loads
 * the HTML. After each page finishes loading, injected script shrinks images that are wider than
 * the page body.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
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
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情
 */

public class ActivityNoticeListDetails extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String content_id;
    /**
     * Selects the endpoint in getNoticeDetailFromNet: "2" for notices and "3" for news.
     */
    private String countentType;

    private WebSettings settings;

    private ToastUtils toast;
    /**
     * Assigned in getNoticeDetailFromNet; for a type other than "2" or "3" it is left unassigned
     * and is still null when passed to doGet.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_notice_list_details);
        ButterKnife.bind(this);

        setTitle_V("公告详情");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();

        content_id = getIntent().getStringExtra("content_id");
        countentType = getIntent().getStringExtra("countentType");

        toast = new ToastUtils(this);

        getNoticeDetailFromNet();

    }

    private void getNoticeDetailFromNet() {
        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("id", content_id);
        Log.e("", "getNoticeDetailFromNet: " + content_id + "==" + countentType);
        if (countentType.equals("2")) {
            // Type "2" builds the URL from the server root, a "/v3/" segment and the notice path,
            // while type "3" uses the news constant as a complete URL.
            URL = Constant.SERVER + "/v3/" + Constant.GetNOTICEDetail;
        } else if (countentType.equals("3")) {
            URL = Constant.GetNewsDetail;
        }
        HttpUtilsSingle.doGet(this, false, URL, params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jb = new JSONObject(result);
                    String code = jb.getString("ErrCode");
                    String mag = jb.getString("ErrMsg");
                    // Response is read as a string before the branch, so a reply without Response
                    // throws here even when ErrCode is 0; the toast is then skipped and the
                    // exception is only logged.
                    String response = jb.getString("Response");
                    new ArrayList<>();
                    switch (Integer.valueOf(code)) {
                        case 0:
                            toast.toast(mag);
                            break;
                        case 1:
                            // getString returns a nested object's JSON text, so reparsing it here
                            // yields the detail object, from which H_Description supplies the
                            // HTML.
                            JSONObject object = new JSONObject(response);
                            initWebView(object.getString("H_Description"));
                            break;
                        default:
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

    private void initWebView(String htmlData) {
        // Applies the same display settings as the guide text page: largest text, single-column
        // layout, font size 25, zoom, wide viewport with overview mode, JavaScript and file
        // access.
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

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                ScreenUtils.getScreenWidth(ActivityNoticeListDetails.this);
                // 将宽于页面的图片缩到页面宽度
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > maxwidth){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}" +
                        "}");
                // The first loadUrl only defines ResizeImages in the page, and this call runs it.
                // It is placed in onPageFinished so that the images already exist in
                // document.images. For example, a 900-wide image in a 360-wide body gets width
                // 360, while a 200-wide image is left alone.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
        // onJsAlert defers to the default handling.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Logs the full HTML before and after the replacements, distinguished by the two suffixes.
        Loger.i(htmlData + "111==111");

        // 替换掉其中的特殊字符
        htmlData = htmlData.replaceAll("&amp;", "");
        // As with the removal of "&amp;" above, these literal replacements restore doubly escaped
        // tags. For example, "&amp;lt;p&amp;gt;" becomes "lt;pgt;" and then "<p>".
        htmlData = htmlData.replaceAll("quot;", "\"");
        htmlData = htmlData.replaceAll("lt;", "<");
        htmlData = htmlData.replaceAll("gt;", ">");
        Loger.i(htmlData + "111==222");

        // The page is loaded from the string as UTF-8 with no base URL, so images and links in the
        // notice need absolute URLs to resolve.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

}
