/*
 * Shows one activity's detail page with a quick-navigation popup menu. It reads an "id" and an
 * integer "tag" from the launching Intent, picks one of three detail endpoints by tag, and fetches
 * a JSON envelope. On success it hands Response.H_Description to initWebView, which shows the HTML
 * with large text and script off. Any link the user follows is sent to NewShoppingCenter instead
 * of loading in place. A menu icon opens a reused PopupWindow whose four items each start
 * MainFragmentActivity, and the back icon finishes this screen.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ExclusiveDetailActivity extends AppCompatActivity {
    @BindView(R.id.exclusive_detail_back)
    ImageView exclusive_detail_back;
    @BindView(R.id.exclusive_detail_menu)
    ImageView exclusive_detail_menu;
    @BindView(R.id.exclusive_webview)
    WebView exclusive_webview;
    /**
     * The toolbar becomes the support action bar with its title hidden, so only the layout's own
     * icons show.
     */
    private Toolbar toolbar;
    private ToastUtils toast;
    private WebSettings settings;
    /**
     * One PopupWindow is created in onCreate and reused. initPopupView gives it a fresh content
     * view on every menu click.
     */
    private PopupWindow mPopupWindow;
    /**
     * This is the detail endpoint chosen from the Intent tag; the id is appended directly after
     * it.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exclusive_detail_activity);
        // Binding comes before the request and the click listeners, because both use the bound
        // views.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        httpGetExclusiveDetail();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //初始化mPopupWindow
        mPopupWindow = new PopupWindow(ExclusiveDetailActivity.this);
        //菜单
        exclusive_detail_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });

        //返回事件
        exclusive_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void httpGetExclusiveDetail() {
        String id = getIntent().getStringExtra("id");
        // tag defaults to 0 when the Intent carries none, so a caller that passes only an id gets
        // GetActivitiesDetail. Tag 1 selects GetJapanActivitiesDetail and tag 2 selects
        // GetUsaActivitiesDetail.
        final int tag = getIntent().getIntExtra("tag",0);
        if(tag==0){
            URL = Constant.GetActivitiesDetail;
        }else if(tag==1){
            URL = Constant.GetJapanActivitiesDetail;
        }else if(tag==2){
            URL = Constant.GetUsaActivitiesDetail;
        }
        // Example: tag 2 with id "15" requests GetUsaActivitiesDetail followed directly by 15.
        HttpUtilsSingle.doGet(ExclusiveDetailActivity.this, false, URL+id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json_h = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json_h);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // A non-numeric ErrCode throws NumberFormatException, which is outside the
                    // JSONException catch. Codes other than 0 and 1 do nothing.
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response was read with getString, which gives a nested object as its
                            // JSON text. Parsing that text again yields an equivalent object with
                            // H_Description.
                            JSONObject  json = new JSONObject(Response);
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
            }
        });

    }

    private void initWebView(String h_Description) {
        //阅读模式（文本大小）
        settings=exclusive_webview.getSettings();
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // SINGLE_COLUMN is set both here and through the cached settings below, with the same
        // result. Text size LARGEST and a default font of 25 enlarge the text.
        exclusive_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        exclusive_webview.getSettings().setDefaultFontSize(25);
        //禁止缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        //自适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页适应机型显示
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Script and file access are off, so the detail HTML renders as static content.
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        //点击链接时跳转到商城页面打开
        exclusive_webview.setWebViewClient(new WebViewClient(){

            /**
             * 详情页点击效果
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the user follows in the shown page lands here. The tapped URL goes to
                // NewShoppingCenter as the "url" extra. Returning true stops the WebView from
                // loading that URL itself.
                Intent intent = new Intent(ExclusiveDetailActivity.this,NewShoppingCenter.class);
                intent.putExtra("url",url);
                startActivity(intent);
                return true;
            }
        });

        //去除转义字符
        h_Description = h_Description.replaceAll("&amp;","");
        h_Description = h_Description.replaceAll("quot;","\"");
        h_Description = h_Description.replaceAll("lt;","<");
        h_Description = h_Description.replaceAll("gt;",">");
        // A null base URL leaves relative links and images in the markup unresolved. The string is
        // handed over as UTF-8 text/html.
        exclusive_webview.loadDataWithBaseURL(null,h_Description, "text/html",  "utf-8", null);
    }
    /**
     * Each menu tap inflates a new layout, gives it 30% alpha, sets it as the popup content and
     * shows it. Only then are the four item listeners attached to that same view.
     */
    private void initPopupView() {
        //自定义布局
        View v = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        // Alpha 0.3 applies to the whole inflated view, items included, so the menu draws mostly
        // see-through over the page.
        v.setAlpha(0.3f);
        //设置mPopupWindow显示的页面
        mPopupWindow.setContentView(v);
        //设置宽度
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置获取焦点
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the background drawable set above, let a
        // tap outside the popup dismiss it.
        mPopupWindow.setTouchable(true);
        // The popup is shown as a drop-down from the menu icon, offset 280 px left and 30 px down.
        mPopupWindow.setOutsideTouchable(true);
        //设置mPopupWindow显示的位置
        mPopupWindow.showAsDropDown(exclusive_detail_menu,-280,30);


        //首页
        TextView exclusive_detail_menu_1 = (TextView) v.findViewById(R.id.exclusive_detail_menu_1);
        //购物车
        TextView exclusive_detail_menu_2 = (TextView) v.findViewById(R.id.exclusive_detail_menu_2);
        //订单
        TextView exclusive_detail_menu_3 = (TextView) v.findViewById(R.id.exclusive_detail_menu_3);
        //我的
        TextView exclusive_detail_menu_4 = (TextView) v.findViewById(R.id.exclusive_detail_menu_4);
        // Every item opens MainFragmentActivity. "index" is 2, 2 and 3 for cart, orders and mine;
        // home passes no index.
        exclusive_detail_menu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home starts MainFragmentActivity with no index extra.
                Intent intent = new Intent(ExclusiveDetailActivity.this,MainFragmentActivity.class);
                startActivity(intent);
                // Each item dismisses the popup after starting the target, so the window does not
                // stay open over this screen.
                mPopupWindow.dismiss();
            }
        });
        exclusive_detail_menu_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExclusiveDetailActivity.this,MainFragmentActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        exclusive_detail_menu_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExclusiveDetailActivity.this,MainFragmentActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        exclusive_detail_menu_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExclusiveDetailActivity.this,MainFragmentActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }
}
