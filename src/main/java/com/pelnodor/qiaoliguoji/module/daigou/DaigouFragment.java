/*
 * Shows a shopping-agent screen for one country, chosen by the "countryType" intent extra. The
 * screen has a notice text, a horizontal category strip and a paged list of link or post rows, all
 * inside a pull-to-refresh scroll view. onCreate inflates the content by hand, then initData picks
 * the source: "USA" and "Japan" set URL to a versioned server prefix and load link categories,
 * while "Korea" leaves URL null and loads website categories. Category clicks and pull gestures
 * share the category, page and isFrist fields; isFrist tells each response callback whether to
 * append to the adapter's list or replace it, and a null URL routes refreshes to httpPostList.
 */
package com.pelnodor.qiaoliguoji.module.daigou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.PurchasingActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.DaigouItemAdapter;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.HorizontalTypeAdpter;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.RecommendMarketAdapter;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.RecommendMarketSecondAdpter;
import com.pelnodor.qiaoliguoji.module.daigou.model.PurchasingLinkModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetWebsiteTypeModel;
import com.pelnodor.qiaoliguoji.module.home.model.PostModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.pelnodor.qiaoliguoji.view.PullListView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Activity, not a fragment, that acts as its own pull listener, so onPullDownToRefresh and
 * onPullUpToRefresh are called by scrollView once onCreate registers this.
 */
public class DaigouFragment extends Activity implements
        PullToRefreshBase.OnRefreshListener<ScrollView> {


    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    /**
     * Wraps the whole inflated content; its up and down pull gestures drive paging of the second
     * list.
     */
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;


    /**
     * Assigned in setContent from the inflated layout; only initWebView configures it and loads
     * HTML into it.
     */
    private WebView webView;
    private WebSettings settings;
    /**
     * listview_second shows the link or post rows for the selected category, and
     * horizontallistView is the category strip above it.
     */
    private PullListView listview_second, horizontallistView;
    private DaigouItemAdapter adapter;
    /**
     * Korea categories from httpGetWebsiteType, indexed by the click position of the strip.
     */
    private List<GetWebsiteTypeModel> getWebsiteTypeModel;
    private LinearLayout null_information_layout;
    private boolean mIsLoad = false;
    /**
     * One-based page number sent with both list requests: reset to 1 on a category click or pull
     * down, raised by one on pull up, and lowered again if that pull-up request fails.
     */
    private int page = 1;
    /**
     * Receives three fixed labels in setContent.
     */
    private List<String> typeList = new ArrayList<>();
    private RecommendMarketSecondAdpter recommendMarketSecondAdpter;
    private HorizontalTypeAdpter horizontalTypeAdpter;
    private List<PostModel> postListModel;
    /**
     * True only while a pull-up load is in flight, which makes the response callbacks append rows
     * instead of replacing them.
     */
    private boolean isFrist = false;
    /**
     * Holds H_Id of the chosen item for USA and Japan, or getId for Korea; pull refreshes reuse
     * it.
     */
    private int category = 0;      //课分类id
    private List<PurchasingLinkModel> purchasingLinkModelList;
    /**
     * Null until getServicesInfo gets ErrCode 1; the service dialog's chat link is built from it.
     */
    private String serviceQQ;
    private String sys_wechatid;
    /**
     * USA and Japan categories parsed from JSON into MyTextView objects, read back by click
     * position for their H_Id.
     */
    private List<MyTextView> advertiseModel;
    private TextView haiwaidaigou_notice;
    private LayoutInflater layoutInflater;
    private ToastUtils toast;
    /**
     * Server prefix for link requests; it stays null for Korea, and that null is what
     * onPullDownToRefresh and onPullUpToRefresh test to pick the request.
     */
    private String URL;
    private TextView  tv_fast_apply;

    /**
     * Order matters here: ButterKnife must bind scrollView before it is configured, and setContent
     * must create the adapters and list views before initData starts requests whose callbacks use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_daigou);
        ButterKnife.bind(this);
        toast=new ToastUtils(this);
        layoutInflater = LayoutInflater.from(this);
        scrollView.setPullLoadEnabled(true);
        scrollView.setPullRefreshEnabled(true);
        scrollView.setOnRefreshListener(this);
        // Shows the current time as the last-updated label before any pull happens.
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        ScrollView refreshableView = scrollView.getRefreshableView();
        // Lets the inflated content stretch to the scroll view's height even when it is shorter,
        // so the empty layout still fills the screen.
        refreshableView.setFillViewport(true);
        refreshableView.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshableView.addView(setContent(), params);
        initData();
        // Loads the contact details used by showServiceDialog; it runs in parallel with the list
        // requests.
        getServicesInfo();
    }

    private void initData() {
        // The value decides the data source; a value not matched below loads no categories and
        // leaves URL null.
        String stringExtra = getIntent().getStringExtra("countryType");
        Loger.i(stringExtra+"==============================11");
        switch (stringExtra) {
            case "USA" :
                // USA and Japan use the same category request and differ only in this prefix,
                // which httpGetPurchasingLink puts in front of its path.
                URL= Constant.SERVER + "/v5/";
                httpGetLinkType();
                break;
            case "Japan":
                URL= Constant.SERVER + "/v4/";
                httpGetLinkType();
                break;
            case "Korea":
                // URL is not set for Korea, so later pulls go to httpPostList.
                httpGetWebsiteType();
                break;
        }

        // The notice text is loaded for every country, independent of the switch.
        GetContent();
    }

    /**
     * Prepares webView and loads the given HTML text into it after turning escaped markup back
     * into tags.
     */
    private void initWebView(String matters) {
        settings = webView.getSettings();
        // Several settings are applied more than once with the same value; the last call for each
        // setting is the one that holds.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(50);
        settings.setSupportZoom(true);//支持缩放
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // JavaScript in the loaded HTML runs because of this setting.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Both clients only call the super methods, but installing a WebViewClient keeps link
        // navigation inside this WebView.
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

        // Removing "&amp;" first leaves bare "quot;", "lt;" and "gt;" runs for the next three
        // replacements; for example "&amp;lt;b&amp;gt;Hi&amp;lt;/b&amp;gt;" becomes "lt;bgt;Hi…"
        // and then "<b>Hi</b>".
        String s = matters.replaceAll("&amp;", "");
        s = s.replaceAll("quot;", "\"");
        s = s.replaceAll("lt;", "<");
        s = s.replaceAll("gt;", ">");
        // A null base URL means relative links in the HTML have no origin to resolve against.
        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
    }

    /**
     * 创建代购页内容布局
     */
    private View setContent() {
        //代购布局
        LinearLayout daigou = (LinearLayout) layoutInflater.inflate(R.layout.fragment_daigou_list, null);
        // These lookups fill fields that later network callbacks read, which is why setContent
        // runs before initData.
        webView = (WebView) daigou.findViewById(R.id.matters_attention);
        TextView daigouGo = (TextView) daigou.findViewById(R.id.daigou_go);
        null_information_layout = (LinearLayout) daigou.findViewById(R.id.null_information_layout);
        MyListView recommendListView = (MyListView) daigou.findViewById(R.id.listview);
        listview_second = (PullListView) daigou.findViewById(R.id.listview_second);
        horizontallistView = (PullListView) daigou.findViewById(R.id.horizontallistView);
        haiwaidaigou_notice=(TextView)daigou.findViewById(R.id.haiwaidaigou_notice);
        tv_fast_apply = (TextView) daigou.findViewById(R.id.tv_fast_apply);
        final EditText daigou_edittext=(EditText)daigou.findViewById(R.id.daigou_edittext);
        ImageView daigou_search_btn=(ImageView)daigou.findViewById(R.id.daigou_search_btn);
        // Each call to setContent adds these three labels to the same list again.
        typeList.add("服饰商品");
        typeList.add("幼儿用品商品");
        typeList.add("幼儿商品用品用品");
        //设置适配器
        recommendListView.setAdapter(new RecommendMarketAdapter(DaigouFragment.this));
        //列表点击事件
        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Every row of the recommend list opens PurchasingActivity; the position is not
                // used.
                Intent intent = new Intent();
                intent.setClass(DaigouFragment.this, PurchasingActivity.class);
                startActivity(intent);
            }
        });

        listview_second.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The tag becomes 1 only after httpGetPurchasingLink succeeds, so USA and Japan
                // rows read link models and give H_Url, while Korea rows read post models and give
                // link_url_app; both go to DaigouApplyActivity under the "url" extra.
                if(recommendMarketSecondAdpter.getTag()==1){
                    PurchasingLinkModel purchasingLinkModel = recommendMarketSecondAdpter.getPurchasingLinkModelList().get(position);
                    intent.putExtra("url", purchasingLinkModel.getH_Url());
                }else{
                    PostModel method=recommendMarketSecondAdpter.getList().get(position);
                    intent.putExtra("url", method.getLink_url_app());
                }
                intent.setClass(DaigouFragment.this, DaigouApplyActivity.class);
                startActivity(intent);
            }
        });

        //设置适配器
        horizontalTypeAdpter = new HorizontalTypeAdpter(DaigouFragment.this);
        // Marks the first category as checked before any data exists, matching the first-item load
        // that the category callbacks start.
        horizontalTypeAdpter.setCheckedId(0);
        horizontallistView.setAdapter(horizontalTypeAdpter);
        // Single adapter shared by both list kinds; its tag and which list was set tell the row
        // click which model to read.
        recommendMarketSecondAdpter = new RecommendMarketSecondAdpter(DaigouFragment.this);
        listview_second.setAdapter(recommendMarketSecondAdpter);

        //分类点击事件
        horizontallistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Placeholder click handler only; httpGetLinkType and httpGetWebsiteType replace
                // it once categories arrive, with one that also loads rows.
                horizontalTypeAdpter.notifyDataSetChanged();
                horizontalTypeAdpter.setCheckedId(position);
            }
        });

        //click事件
        daigouGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "go" button opens the same PurchasingActivity as a recommend-row click.
                Intent intent = new Intent();
                intent.setClass(DaigouFragment.this, PurchasingActivity.class);
                startActivity(intent);
            }
        });
        daigou_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false still lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDaiGouProduct(String.valueOf(daigou_edittext.getText()));
                }
                return false;
            }
        });
        daigou_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same search as the keyboard action, reading the current text at click time.
                searchDaiGouProduct(String.valueOf(daigou_edittext.getText()));
            }
        });
        tv_fast_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quick-apply screen with no extras.
                startActivity(new Intent(DaigouFragment.this, DaigouApplyAddActivity.class));
            }
        });
        return daigou;
    }

    /**
     * Opens DaigouApplyActivity on a shopping search page for the typed text, encoded with
     * Uri.encode, so "baby shoes" is sent as "baby%20shoes".
     */
    private void searchDaiGouProduct(String userString) {
        // Only the exact empty string is refused; text made of spaces passes and is searched.
        if(userString.equals("")){
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
        }else{
            Intent intent = new Intent(this, DaigouApplyActivity.class);
            intent.putExtra("url", "https://msearch.shopping.naver.com/search/all.nhn?query="+Uri.encode(userString)+"&frm=NVSHSRC&cat_id=&mall=");
            Loger.i("https://msearch.shopping.naver.com/search/all.nhn?query="+Uri.encode(userString)+"&frm=NVSHSRC&cat_id=&mall=");
            startActivity(intent);

        }
    }


    /**
     * Stores the listener in the click field; the interface below has a single no-argument
     * callback.
     */
    public void setDaiGouHomeClickListener(DaiGouHomeClickListener dailClickListener) {

        click = dailClickListener;

    }

    public interface DaiGouHomeClickListener {

        public void daiGouHomeClick();

    }

    private DaiGouHomeClickListener click;


    @OnClick({R.id.left, R.id.right})
    public void onClick(View view) {
        // left closes this screen; right opens the customer-service dialog.
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                showServiceDialog();
                break;
        }
    }

    /**
     * Shows a custom dialog with a close icon and a chat link; the dialog is created per call and
     * dismissed by either control.
     */
    private void showServiceDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Zero spacing so the custom layout fills the dialog edge to edge.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the chat app is launched, so it is gone even if the
                // launch fails.
                dialog.dismiss();
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    // If no installed app handles this chat URI, startActivity throws and the
                    // catch shows the install hint instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(DaigouFragment.this, "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the USA/Japan category strip. On ErrCode 1 it fills the strip, loads the first
     * category's first page and installs a click handler that reloads rows for the tapped
     * category.
     */
    private void httpGetLinkType() {

        HttpUtilsSingle.doGet(this, false, Constant.GetJapanLinkType + "?isMain=false", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String retList = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(retList);
                    // The reply holds ErrCode, ErrMsg and Response; getString throws JSONException
                    // if any key is absent, which the catch below only prints.
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    advertiseModel = new ArrayList<>();
                    int intErrcode = Integer.valueOf(ErrCode);
                    // ErrCode 0 shows the server message; any code other than 0 or 1 is ignored
                    // without feedback.
                    switch (intErrcode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            advertiseModel = gson.fromJson(Response, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());
                            horizontalTypeAdpter.setTypeList(advertiseModel);
                            // Tag 1 on the strip adapter marks it as holding the MyTextView list
                            // set by setTypeList rather than the website list.
                            horizontalTypeAdpter.setTag(1);
                            horizontalTypeAdpter.setCheckedId(0);
                            horizontallistView.setAdapter(horizontalTypeAdpter);
                            // category is set before the first load so that a pull refresh asks
                            // for the same category that is shown.
                            category = advertiseModel.get(0).getH_Id();
                            httpGetPurchasingLink(advertiseModel.get(0).getH_Id() + "");     //第一次默认进来先加载第一条数据
                            horizontallistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    horizontalTypeAdpter.setCheckedId(position);
                                    horizontalTypeAdpter.notifyDataSetChanged();
                                    category = advertiseModel.get(position).getH_Id();
                                    // Resetting isFrist and page makes the response replace the
                                    // old rows with page 1 of the new category instead of
                                    // appending.
                                    isFrist = false;
                                    page = 1;

                                    httpGetPurchasingLink(category + "");

                                }
                            });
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
    /**
     * Fetches the customer-service contact ids; a failure or a non-1 code leaves serviceQQ and
     * sys_wechatid as they were.
     */
    private void getServicesInfo(){
        HttpUtilsSingle.doGet(this, false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result.toString());
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    int intErrcode = Integer.valueOf(ErrCode);
                    switch (intErrcode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Here Response is a nested JSON object, unlike the list replies where
                            // it is read as a string and handed to Gson.
                            JSONObject jsonObject = object.getJSONObject("Response");
                            serviceQQ = jsonObject.getString("sys_webqq");
                            sys_wechatid = jsonObject.getString("sys_wechatid");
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
     * 获取网站分类
     */
    private void httpGetWebsiteType() {
        // The query always asks for website type 1.
        final int type = 1;
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();
        NameValuePairSign nameValuePairSign = new NameValuePairSign("type", "1");
        params.add(nameValuePairSign);
        GetSign.genPackageSign(params);
        RequestParams map = new RequestParams();
        map.addQueryStringParameter("type", type + "");
        // Same reply handling as httpGetLinkType, but the strip is filled through setList and the
        // rows come from httpPostList.
        HttpUtilsSingle.doGet(this, false, Constant.GetWebsiteType, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String retList = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(retList);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    getWebsiteTypeModel = new ArrayList<>();
                    int intErrcode = Integer.valueOf(ErrCode);
                    switch (intErrcode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            getWebsiteTypeModel = gson.fromJson(Response, new TypeToken<ArrayList<GetWebsiteTypeModel>>() {
                            }.getType());
                            horizontalTypeAdpter.setList(getWebsiteTypeModel);
                            horizontalTypeAdpter.setCheckedId(0);
                            horizontallistView.setAdapter(horizontalTypeAdpter);
                            // Set before the first load so later pulls reuse the first website
                            // category.
                            category = getWebsiteTypeModel.get(0).getId();

                            httpPostList(getWebsiteTypeModel.get(0).getId() + "");     //第一次默认进来先加载第一条数据
                            horizontallistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    horizontalTypeAdpter.setCheckedId(position);
                                    horizontalTypeAdpter.notifyDataSetChanged();
                                    category = getWebsiteTypeModel.get(position).getId();
                                    isFrist = false;
                                    page = 1;

                                    // Uses the category field just set, after page and isFrist
                                    // were reset for a fresh first page.
                                    httpPostList(category + "");

                                }
                            });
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

    /**
     * GETs one page of 40 links for a category under the URL prefix chosen in initData, then
     * replaces or extends the second list depending on isFrist.
     */
    private void httpGetPurchasingLink(final String linkId) {

        RequestParams map = new RequestParams();
        map.addQueryStringParameter("typeId", linkId);
        map.addQueryStringParameter("page", page + "");
        // The page size of 40 is also used by httpPostList.
        map.addQueryStringParameter("rows", 40 + "");
        HttpUtilsSingle.doGet(this, true, URL+ Constant.GetPurchasingLink, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String retList = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(retList);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    // Reset to empty first, so a reply with a code other than 1 adds nothing on
                    // append and shows the empty layout on replace.
                    purchasingLinkModelList = new ArrayList<>();
                    int intErrcode = Integer.valueOf(ErrCode);
                    if (intErrcode == 1) {
                        purchasingLinkModelList = gson.fromJson(Response, new TypeToken<ArrayList<PurchasingLinkModel>>() {
                        }.getType());
                        // From now on row clicks in the second list read link models.
                        recommendMarketSecondAdpter.setTag(1);
                    } else {
                        toast.toast(ErrMsg);
                    }
                    if (isFrist) {
                        //加载更多时需要调用不更新view从list取值
                        List<PurchasingLinkModel> arrayList = recommendMarketSecondAdpter.getPurchasingLinkModelList();
                        arrayList.addAll(purchasingLinkModelList);
                        // The pull-up spinner is stopped whether or not rows were added.
                        scrollView.onPullUpRefreshComplete();
                        // isNullDate also switches between the empty layout and the list, and the
                        // adapter is only updated when it returns true.
                        if (isNullDate(arrayList)) {
                            recommendMarketSecondAdpter.setPurchasingLinkModelList(arrayList);
                            recommendMarketSecondAdpter.notifyDataSetChanged();
                        }

                    } else {
                        // A first page or a category switch replaces the rows; an empty reply
                        // leaves the old rows in the adapter but hides the list behind the empty
                        // layout.
                        scrollView.onPullDownRefreshComplete();
                        if (isNullDate(purchasingLinkModelList)) {
                            recommendMarketSecondAdpter.setPurchasingLinkModelList(purchasingLinkModelList);
                            recommendMarketSecondAdpter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
                // A failed pull-up gives back the page it took, so from page 3 a failure returns
                // to 2 and the next pull-up asks for 3 again.
                if (isFrist) {
                    page--;
                    scrollView.onPullUpRefreshComplete();
                } else {
                    scrollView.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * POSTs one page of 40 Korea posts for a category as JSON. The same three values are first
     * signed by GetSign, and the sign is sent next to them in the body.
     */
    private void httpPostList(String pramId) {
        // Category, pageindex and pagesize are added to the signing list in this order, and each
        // value is the same string later put into the JSON body.
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();
        NameValuePairSign nameValuePairSign = new NameValuePairSign("category", pramId);
        params.add(nameValuePairSign);
        nameValuePairSign = new NameValuePairSign("pageindex", page + "");
        params.add(nameValuePairSign);
        nameValuePairSign = new NameValuePairSign("pagesize", 40 + "");
        params.add(nameValuePairSign);
        String sign = GetSign.genPackageSign(params);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category", pramId);
            jsonObject.put("pageindex", page + "");
            jsonObject.put("pagesize", 40 + "");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled like httpGetPurchasingLink's, but rows go through setList/getList
        // and the adapter tag is left unchanged.
        HttpUtilsSingle.doPost(this, true, Constant.PostList2, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                JSONObject object = null;
                String retList = responseInfo.result.toString();
                try {
                    object = new JSONObject(retList);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    // Reset to empty so a failed code adds no rows and, on replace, shows the
                    // empty layout.
                    postListModel = new ArrayList<>();
                    int intErrcode = Integer.valueOf(ErrCode);
                    if (intErrcode == 1) {
                        postListModel = gson.fromJson(Response, new TypeToken<ArrayList<PostModel>>() {
                        }.getType());
                        Loger.i(postListModel.toString()+"==================xxx");
                    } else {
                        toast.toast(ErrMsg);
                    }
                    if (isFrist) {
                        //加载更多时需要调用不更新view从list取值
                        List<PostModel> arrayList = recommendMarketSecondAdpter.getList();
                        arrayList.addAll(postListModel);
                        scrollView.onPullUpRefreshComplete();

                        if (isNullDate(arrayList)) {
                            recommendMarketSecondAdpter.setList(arrayList);
                            recommendMarketSecondAdpter.notifyDataSetChanged();
                        }

                    } else {
                        scrollView.onPullDownRefreshComplete();
                        if (isNullDate(postListModel)) {
                            recommendMarketSecondAdpter.setList(postListModel);
                            recommendMarketSecondAdpter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
                // The page counter is rolled back only for a pull-up, because a pull down already
                // set it to 1.
                if (isFrist) {
                    page--;
                    scrollView.onPullUpRefreshComplete();
                } else {
                    scrollView.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * 获得代购重要说明
     */
    private void GetContent() {
        // The notice with id 3 is fetched without a separator, so Constant.GetImportantNote must
        // already end in the query start.
        HttpUtilsSingle.doGet(this, false,
                Constant.GetImportantNote+"id=3", new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String retList = responseInfo.result.toString();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(retList);
                            String ErrCode = object.getString("ErrCode");
                            String ErrMsg = object.getString("ErrMsg");
                            String Response = object.getString("Response");
                            // Code 0 and any other unknown code leave the notice text unchanged,
                            // and network failure is also silent.
                            switch (Integer.valueOf(ErrCode)) {
                                case 0:
                                    break;
                                case 1:
                                    // Response arrives as a JSON string that is parsed a second
                                    // time to read H_Description.
                                    JSONObject jsonObject = new JSONObject(Response);
                                    String s = jsonObject.getString("H_Description");
                                    // Shown as plain text in the notice view, not through the
                                    // WebView.
                                    haiwaidaigou_notice.setText(s);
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

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull down reloads page 1 of the current category and replaces the rows.
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        // Both flags must be reset before the request so the callback takes the replace path.
        isFrist = false;
        page = 1;
        // 美国、日本页使用代购链接接口，韩国页使用文章列表接口
        if (URL != null) {
            httpGetPurchasingLink(category + "");
        } else {
            httpPostList(category + "");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull up requests the next page of the current category and appends it.
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        isFrist = true;
        // Raised before the request; the failure callbacks lower it again.
        page++;
        if (URL != null) {
            httpGetPurchasingLink(category + "");
        } else {
            httpPostList(category + "");
        }
    }

    /**
     * 判断集合是否为空  为空显示空布局
     */
    private boolean isNullDate(List list) {
        // Returns true when the list has rows and false when it is null or empty, and in both
        // cases switches visibility between the empty layout and the second list to match.
        if (list == null || list.size() == 0) {
            null_information_layout.setVisibility(View.VISIBLE);
            listview_second.setVisibility(View.GONE);
            return false;
        } else {
            null_information_layout.setVisibility(View.GONE);
            listview_second.setVisibility(View.VISIBLE);
            return true;
        }
    }

}
