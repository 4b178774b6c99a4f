/*
 * Loads a freight information note from the server as HTML and shows it in a WebView. onCreate
 * binds the views and creates the toast helper before starting the request. The callback needs
 * both: the success path fills webView and the failure path toasts. A response is handled only
 * when ErrCode is 1 and Response.H_Description is non-empty. That text is then unescaped and
 * loaded as an HTML string.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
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
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFrightActivity extends BaseActivity {
    /**
     * Created in onCreate before the request starts, since the failure callback relies on it.
     */
    private ToastUtils toast;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Holds the WebView's settings once initWebView has run; until a successful response it stays
     * null.
     */
    private WebSettings settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_about_fright);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        setTitle_V("关于运费");
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // Called last, after binding, so webView is already set when the response arrives.
        getFrightData();
    }

    /**
     * Asks for note id 14 in HTML form; the response JSON carries ErrCode, ErrMsg and, on success,
     * a Response object.
     */
    private void getFrightData() {
        RequestParams rp = new RequestParams();
        rp.addQueryStringParameter("isHtml", "true");
        rp.addQueryStringParameter("id","14");
        HttpUtilsSingle.doGet(AboutFrightActivity.this, false, Constant.GetImportantNote, rp, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                Gson gson=new Gson();
                String str=info.result.toString();
                try {
                    JSONObject object=new JSONObject(str);
                    // getString throws JSONException if a key is absent, and the catch below
                    // handles it.
                    String ErrCode=object.getString("ErrCode");
                    String result=object.getString("ErrMsg");
                    int code=Integer.valueOf(ErrCode);
                    // Only code 1 shows content; 0 and any other code leave the screen empty.
                    switch (code){
                        case 1:
                            JSONObject object1=object.getJSONObject("Response");
                            String content=object1.getString("H_Description");
                            // An empty description skips WebView setup entirely, so the page stays
                            // blank.
                            if(!content.equals("")){
                                initWebView(content);
                            }

                            break;
                        case 0:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Fires on request failure only; server-side error codes arrive through onSuccess
                // instead.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * Configures the WebView each time it is called, then renders the given escaped HTML as page
     * content.
     */
    private void initWebView(String content) {
        settings = webView.getSettings();
        // Largest text size plus a default font size of 25 enlarges the note's text; single-column
        // layout wraps it to the screen width.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(25);

        //支持缩放(适配到当前屏幕)
        settings.setSupportZoom(true);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // JavaScript and file access are switched on for the loaded note.
        settings.setJavaScriptEnabled(true);//设置webview支持javasript脚本
        settings.setAllowFileAccess(true); // 允许访问文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // A WebViewClient keeps link navigation inside this WebView; the override itself only
        // defers to the default.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        // Progress callbacks are passed straight to the default WebChromeClient, with nothing
        // shown on screen.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //还原转义过的HTML标记
        String strHtml = content.replaceAll("&amp;","").replaceAll("quot;", "\"")
                .replaceAll("lt;", "<")
                .replaceAll("gt;", ">");
        // Example of the unescaping above: "&amp;lt;p&amp;gt;" first loses "&amp;" to become
        // "lt;pgt;", then "lt;" and "gt;" turn it into "<p>". With a null base URL the page loads
        // as about:blank, so relative links in the note have nothing to resolve against.
        webView.loadDataWithBaseURL(null, strHtml, "text/html", "utf-8", null);
    }

}
