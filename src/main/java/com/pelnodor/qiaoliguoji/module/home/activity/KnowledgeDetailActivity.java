/*
 * Loads one knowledge article and shows its rich-text body in a WebView. After the views are
 * bound, httpGetKnowledgeDetail uses the "tag" extra to pick one of three detail endpoints and
 * appends the "id" extra. On success code 1 it takes H_Description from the Response object and
 * passes it to initWebView, which configures large single-column text, unescapes the markup and
 * loads it. The back image closes the activity.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDetailActivity extends AppCompatActivity {

    WebView knowledege_webview;
    ImageView knowledge_detail_back;
    private WebSettings settings;
    private ToastUtils toast;
    /**
     * Endpoint prefix chosen from the "tag" extra just before the request is sent.
     */
    private String URL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_detail_activity);
        // Must run before the back listener is set below, since binding is what fills
        // knowledge_detail_back.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        httpGetKnowledgeDetail();

        knowledge_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KnowledgeDetailActivity.this.finish();
            }
        });

    }

    //获取文本的详情
    private void httpGetKnowledgeDetail() {
        String id = getIntent().getStringExtra("id");
        // Tag 0, also the default when the extra is absent, selects GetKnowledgeDetail, 1 the
        // Japan endpoint and 2 the USA endpoint; other values choose none of them.
        int intExtra = getIntent().getIntExtra("tag", 0);
        if (intExtra == 0) {
            URL = Constant.GetKnowledgeDetail;
        } else if (intExtra == 1) {
            URL = Constant.GetJapanKnowledgeDetail;
        } else if (intExtra == 2) {
            URL = Constant.GetUsaKnowledgeDetail;
        }
        HttpUtilsSingle.doGet(KnowledgeDetailActivity.this, false, URL + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    Integer errCode = Integer.valueOf(ErrCode);
                    // Only codes 0 and 1 are handled; any other code leaves the page empty.
                    switch (errCode) {
                        case 0:  //这个是操作失败的情况   直接给出失败的提示
                            toast.toast(ErrMsg);
                            break;
                        case 1://这个是操作成功
                            // Response holds a JSON object as a string; a missing H_Description
                            // makes getString throw, which the catch only prints.
                            JSONObject jsonObject1 = new JSONObject(Response);
                            String H_Description = jsonObject1.getString("H_Description");
                            initWebView(H_Description);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
            }
        });
    }

    //初始化富文本的样式
    private void initWebView(String H_Description) {
        // Keeps the settings in a field, then applies the LARGEST text size, a default font size
        // of 25, no zoom and a single-column layout that fits the page to the screen width.
        settings = knowledege_webview.getSettings();
        //文字大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        knowledege_webview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        knowledege_webview.getSettings().setDefaultFontSize(25);
        settings.setSupportZoom(false);// 设置是否支持缩放
        // 详细设置
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //启用支持JavaScript的
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Installing a WebChromeClient lets alert() calls in the article show the standard dialog;
        // the override only calls the default.
        knowledege_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);

            }
        });
        // Same unescape order as the product page: "&amp;lt;b&amp;gt;" becomes "lt;bgt;" and then
        // "<b>".
        H_Description = H_Description.replaceAll("&amp;", "");
        H_Description = H_Description.replaceAll("quot;", "\"");
        H_Description = H_Description.replaceAll("lt;", "<");
        H_Description = H_Description.replaceAll("gt;", ">");

        // Loaded with a null base URL, so relative links and image paths in the article have
        // nothing to resolve against.
        String data = H_Description;
        //调用WebView display
        knowledege_webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
