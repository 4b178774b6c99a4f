package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;

/**
 * A shop page of the daigou list or search (extra "url") in a web view. 我要代购 opens the purchase
 * request form with the page shown at that moment as the goods link ("myUrl").
 */
public class DaigouApplyActivity extends BaseActivity {

    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_daigou_apply);
        setTitle_V("海外代购");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.daigou_apply_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        findViewById(R.id.daigou_apply_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, DaigouApplyAddActivity.class);
        intent.putExtra("myUrl", webView.getUrl() != null ? webView.getUrl() : url);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
