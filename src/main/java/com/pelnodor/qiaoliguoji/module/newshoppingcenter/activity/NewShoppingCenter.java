/*
 * Hosts a shopping web page in an AgentWeb view and, next to it, asks the server about the page's
 * current product so a native bottom bar can offer favouriting, customer service, the cart count
 * and an add-to-cart popup. onCreate binds views, registers with EventBus and reads the start URL
 * and user id; onStart builds the web view once, then refetches all server data and rewires the
 * click listeners on every start. The page URL in linkUrl is the shared key: each page start
 * replaces it and calls getCatch, whose answer decides whether the bottom shows the tab group, an
 * overseas purchase request button, or the priced add-to-cart flow. Fetched categories, options,
 * notice text and cost figures are stored in goodWindow, and the popup reads them back when
 * goto_car opens it. Each option or quantity change recomputes currentMoney or currentQuantity and
 * posts them to postCalPrice, whose reply refreshes the cost labels once the popup has been
 * opened; confirming sends the chosen values to postCart.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.cart.activity.CartActivity;
import com.pelnodor.qiaoliguoji.module.center.model.GetCatchModel;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.home.model.CalCostModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.base.BaseObserver;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.base.BaseObserverList;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBeanList;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.CheckFavoriteBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.ContentBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.ServiceInfoBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.setting.AgentWebviewSettings;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils.RetrofitFactory;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.view.GoodDetailPopupWindow;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.PercentLinearLayout;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的购物中心
 */
public class NewShoppingCenter extends BaseActivity {
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;//购物的嵌套容器
    @BindView(R.id.layout_bottom)
    PercentLinearLayout layout_bottom;//底部布局
    @BindView(R.id.cart_num)
    TextView cart_num;//购物车数量
    @BindView(R.id.goto_car)
    TextView goto_car;//购物车
    @BindView(R.id.layout_shop_collect)
    RelativeLayout layout_shop_collect;//商品收藏布局层
    @BindView(R.id.shop_cart)
    RelativeLayout shop_cart;//进入购物车层
    @BindView(R.id.shop_collect)
    CheckBox shop_collect;//商品收藏
    @BindView(R.id.shop_service)
    ImageView shop_service;//客服
    @BindView(R.id.new_shopping_back)
    ImageView new_shopping_back;//退出当前页面
    @BindView(R.id.new_shopping_menu)
    ImageView new_shopping_menu;//点击菜单回到首页
    /**
     * getCatch shows this group when the result code is -1 and hides it for codes 0 and 1.
     */
    @BindView(R.id.nsc_radiogroup)
    RadioGroup nsc_radiogroup;//底部的四个按钮

    /**
     * The popup widgets below are looked up in goodWindow's content view by initPopupWindows, so
     * they stay null until goto_car has been clicked once; upDate and the popup listeners depend
     * on that lookup.
     */
    private LabelsView category_label;
    private LabelsView first_specification_label;
    private LabelsView second_specification_label;
    private ImageView close_popupwindows_btn;
    private ImageView product_img;
    private TextView product_price;
    private TextView handling_price;
    private TextView parcel_guoji_yun;
    private TextView parcel_freight;
    private TextView all_price;
    private TextView tv_activity_notice;
    private TextView tv_category;
    private TextView tv_first_specification;
    private TextView tv_second_specification;
    private TextView title_second_specification;

    private TextView jia_product;
    private TextView jian_product;
    private TextView product_count;
    private Button confirm_btn;

    /**
     * Filled by getServicesInfo and appended to the chat URL in showServiceDialog; it stays null
     * until that request returns code 1.
     */
    private String serviceQQ;
    /**
     * Unit price sent to postCalPrice and postCart as decimal text: the fixed price from getCatch,
     * or the fixed price plus the chosen option's price.
     */
    private String currentMoney;//当前的价格
    private String currentUnit;//当前的单位
    /**
     * Text mirror of the popup's count label; getCatch resets it to "1", and postCart parses it as
     * an integer.
     */
    private String currentQuantity;//当前的数量
    private String productUrl;
    /**
     * Read once from preferences in onCreate and sent with the requests, so a later change of the
     * stored id is not seen by this instance.
     */
    private String userid;
    private ToastUtils toast;
    /**
     * Starts as the intent's "url" extra and is overwritten by mWebViewClient at each page start;
     * favourite, product and cart requests all use its current value.
     */
    private String linkUrl;
    /**
     * Server id of the chosen category as text, taken from goodWindow's id list at the label's
     * position; null means no category chosen, and confirm_btn refuses to proceed.
     */
    private String categoryId;
    /**
     * Chosen option names; the second is cleared whenever a new first option is picked, and
     * getCatch resets both to null when it loads a product.
     */
    private String firstSpecification;
    private String secondSpecification;
    /**
     * Sent as the cart item's color: the first option alone, or both joined as "first + second"
     * when a second option is chosen, e.g. "Red + XL".
     */
    private String currentSpecification;//当前选定的规格
    /**
     * US symbols make the total always print with a dot and two decimals, e.g. 37.5 becomes
     * "37.50", whatever the device locale is.
     */
    private DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    /**
     * Favourite record id stored by getFavoriteCheck and needed by getDeleteFravorite; it is only
     * set when the check returns code 1.
     */
    private String collectId;
    /**
     * Created once in onCreate and used as the store between the fetch callbacks and the popup:
     * fetches call its setters, and the popup code reads the same values back through its getters.
     */
    private GoodDetailPopupWindow goodWindow;
    /**
     * True until goto_car is first clicked; postCalPrice checks it so upDate does not run while
     * the popup's price labels are still null.
     */
    private boolean firstOpen = true;
    @BindView(R.id.rb_nsc_home)
    RadioButton rb_nsc_home;
    @BindView(R.id.rb_nsc_search)
    RadioButton rb_nsc_search;
    @BindView(R.id.rb_nsc_activity)
    RadioButton rb_nsc_activity;
    @BindView(R.id.rb_nsc_cart)
    RadioButton rb_nsc_cart;
    @BindView(R.id.rb_nsc_center)
    RadioButton rb_nsc_center;

    /**
     * Built in the first onStart; onKeyDown and the back button dereference it and so assume
     * onStart has already run.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shopping_center);
        ButterKnife.bind(this);
        // EventBus.register rejects a class with no @Subscribe method, and Event supplies one;
        // onDestroy balances this with unregister.
        EventBus.getDefault().register(this);
        toast = new ToastUtils(this);
        goodWindow = new GoodDetailPopupWindow(this);
        // Only the start URL; once the web view moves to other pages, linkUrl follows it through
        // mWebViewClient.
        linkUrl = getIntent().getStringExtra("url");
        userid = PreferenceUtils.getPrefString(this, "user_id", "");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the web view is created only the first
        // time while the data requests and listeners below are redone every time.
        if (mAgentWeb == null) initWebView();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The web view's lifecycle is shut down before the activity's own onDestroy; the null
        // check covers an activity destroyed before its first onStart.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each new page start makes its URL the current link and asks getCatch about it; favourite
     * state and cart count are not refetched here, only in onStart.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            linkUrl = url;
            getCatch();
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, for instance Back to step back in its history; only
        // keys it does not handle reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * web设置
     */
    private void initWebView() {
        // Puts the web view full size into mRelativeLayout, attaches mWebViewClient so page starts
        // are reported, and loads linkUrl straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRelativeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))//RelativeLayout
                .useDefaultIndicator()//进度条
                .setWebViewClient(mWebViewClient)
                .setAgentWebWebSettings(new AgentWebviewSettings())//参数配置
                .createAgentWeb()
                .ready()
                .go(linkUrl);
        Loger.i(linkUrl+"====linkurl");
    }

    /**
     * 初始化获取数据
     */
    private void initData() {
        // Each request writes its own field or goodWindow setter, so none of these calls takes
        // another's result as input; getCatch in turn starts the first postCalPrice itself.
        getServicesInfo();//客服信息
        getFavoriteCheck();//判断是否收藏
        getCartCount();//购物车的数量
        getCatch();//获取商品信息
        getOrderType();//获取商品分类
        getContent();//获取当前活动信息
    }

    private void initView() {
        // Setting a click listener replaces the previous one, so calling initView again on every
        // onStart does not stack handlers.
        shop_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
        //进入购物车
        shop_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(NewShoppingCenter.this, CartActivity.class);
                // Posting sticky keeps the event so that subscribers registering after this post
                // still receive it.
                EventBus.getDefault().postSticky(new MessageEvent(1));
                startActivity(intent2);
            }
        });
        shop_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state: checked adds a favourite, unchecked removes it using collectId.
                if (shop_collect.isChecked()) {
                    postFavorite();
                } else {
                    //取消收藏
                    getDeleteFravorite();
                }
            }
        });
        //去购物车里面选购商品
        goto_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing firstOpen before opening the popup lets later price replies update its
                // labels through upDate.
                firstOpen = false;
                initPopupWindows();
            }
        });
        //返回上一页
        new_shopping_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() reports whether the web view could step back in its history; only when it
                // could not does the activity close.
                if (!mAgentWeb.back()) {
                   finish();
                }
            }
        });
        //返回首界面
        new_shopping_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Home and the menu button only finish this screen, while each of the other tab buttons
        // starts MainFragmentActivity with its own fixed "index" extra.
        rb_nsc_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rb_nsc_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShoppingCenter.this, MainFragmentActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });
        rb_nsc_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShoppingCenter.this, MainFragmentActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        rb_nsc_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShoppingCenter.this, MainFragmentActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });
        rb_nsc_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShoppingCenter.this, MainFragmentActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
            }
        });

    }


    /**
     * 取消收藏
     */
    private void getDeleteFravorite() {
        // Removal goes by collectId rather than by URL, so it needs an earlier getFavoriteCheck to
        // have stored the id; code 1 confirms with a toast, code 0 shows the server's message.
        RetrofitFactory.getInstence().
                API().getDeleteFravorite(collectId).compose(this.<BaseBean<Object>>setThread()).subscribe(new BaseObserver() {
            @Override
            protected void onSucess(BaseBean o) throws Exception {
                switch (o.getErrCode()) {
                    case 0:
                        toast.toast(o.getErrMsg());
                        break;
                    case 1:
                        Toast.makeText(NewShoppingCenter.this, "取消收藏！", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                toast.toast("获取数据失败,请检查网络7");
            }
        });
    }

    /**
     * 判断是否收藏
     */
    private void getFavoriteCheck() {
        try {
            // The link is URL-encoded as UTF-8; UTF-8 is a charset every Java platform must
            // support, so the catch below is not reached in practice.
            RetrofitFactory.getInstence().
                    API().getFavoriteCheck(userid,
                    URLEncoder.encode(linkUrl, "utf-8")).compose(this.<BaseBean<CheckFavoriteBean>>setThread()).subscribe(new BaseObserver<CheckFavoriteBean>() {
                @Override
                protected void onSucess(BaseBean<CheckFavoriteBean> o) throws Exception {
                    // Code 0 unticks the checkbox, code 1 ticks it and keeps the record id; any
                    // other code leaves both unchanged.
                    switch (o.getErrCode()) {
                        case 0:
                            shop_collect.setChecked(false);
                            break;
                        case 1:
                            shop_collect.setChecked(true);
                            collectId = o.getResponse().getId();
                            break;
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    toast.toast("获取数据失败,请检查网络6");
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏
     */
    private void postFavorite() {
        // The url field is URL-encoded just as in getFavoriteCheck, even though it travels inside
        // a JSON body, so both requests send the link in one form.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("url", URLEncoder.encode(linkUrl, "utf-8"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            RetrofitFactory.getInstence().
                    API().postFavorite(requestBody).compose(this.<BaseBean<Object>>setThread()).subscribe(new BaseObserver() {
                @Override
                protected void onSucess(BaseBean o) throws Exception {
                    // The add reply's body is not read, so success re-runs getFavoriteCheck to
                    // store collectId for a later removal.
                    switch (o.getErrCode()) {
                        case 0:
                            toast.toast(o.getErrMsg());
                            break;
                        case 1:
                            Toast.makeText(NewShoppingCenter.this, "收藏成功！请去 我的—收藏 查看！", Toast.LENGTH_SHORT).show();
                            //获取收藏Id
                            getFavoriteCheck();
                            break;
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    toast.toast("获取数据失败,请检查网络5");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品信息
     */
    private void getCatch() {
        // Unlike the favourite calls, this passes linkUrl without URL-encoding it.
        RetrofitFactory.getInstence().
                API().getCatch(userid, linkUrl).compose(this.<BaseBean<GetCatchModel>>setThread()).subscribe(new BaseObserver<GetCatchModel>() {
            @Override
            protected void onSucess(BaseBean<GetCatchModel> o) throws Exception {
                Loger.i(o.getErrCode()+"=================cc");
                // Code -1 only shows the tab group, 0 switches the bar to an overseas purchase
                // request, and 1 loads a buyable product; other codes change nothing.
                switch (o.getErrCode()) {
                    case -1:
                        nsc_radiogroup.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        //非可直接购买的商品,改为申请海外代购
                        layout_bottom.setVisibility(View.VISIBLE);
                        nsc_radiogroup.setVisibility(View.GONE);
                        // Favouriting is turned off for such pages, and the popup listener that
                        // initView set on goto_car is replaced below, so the button starts
                        // DaigouApplyAddActivity with the current link instead.
                        shop_collect.setButtonDrawable(R.mipmap.shop_collect_gary);
                        shop_collect.setEnabled(false);
                        goto_car.setText("申请海外代购");
                        goto_car.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NewShoppingCenter.this, DaigouApplyAddActivity.class);
                                intent.putExtra("myUrl", linkUrl);
                                intent.putExtra("user_id", PreferenceUtils.getPrefString(NewShoppingCenter.this, "user_id", ""));
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:
                        Loger.i("=================abc");
                        nsc_radiogroup.setVisibility(View.GONE);
                        productUrl = o.getResponse().getPicture();
                        goodWindow.setProductUrl(productUrl);
                        goodWindow.setProductTitle(o.getResponse().getTitle());
                        goodWindow.setFirstSpecificationList(o.getResponse().getSize());
                        goodWindow.setFixedprice(o.getResponse().getFixedprice());
                        currentMoney = o.getResponse().getFixedprice();//默认价格为 商品固定价格
                        // Earlier selections are cleared and the quantity set back to "1" so the
                        // stored state matches a fresh product before its first price request.
                        firstSpecification = null;
                        secondSpecification = null;
                        currentSpecification = null;
                        currentQuantity = "1";
                        Loger.i("=================abc1");
                        currentUnit = o.getResponse().getUnit();
                        Loger.i("=================abc2");
                        // Asks for the cost of one unit at the fixed price; the reply is stored in
                        // goodWindow, and while firstOpen is still true the labels are left alone.
                        postCalPrice(currentQuantity, currentMoney, currentUnit);
                        Loger.i("=================abc3");
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Failures here are only logged, so the bottom bar keeps whatever state it had.
                Loger.e(e.toString()+"=========abcde");
            }
        });
    }

    /**
     * 计算商品价格
     */
    private void postCalPrice(String quantity, String unitPrice, String unit) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("unitprice", unitPrice);
            object.put("quantity", quantity);
            object.put("unit", unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed by hand: ErrCode, ErrMsg and Response are all read with getString,
        // so ErrCode is compared as the text "0" or "1"; a reply missing any of the three throws
        // JSONException, which is only logged.
        HttpUtilsSingle.doPost(this, false, Constant.CalPrice, object, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String results = arg0.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (errCode) {
                        case "0":
                            toast.toast(errMsg);
                            break;
                        case "1":
                            // Response is read back as text and turned into CalCostModel by Gson;
                            // the model replaces the one in goodWindow, which upDate and postCart
                            // read.
                            CalCostModel costModel = gson.fromJson(response, CalCostModel.class);
                            Loger.i("getResponse" + costModel + "=========abcd");
                            goodWindow.setCostModel(costModel);
                            // Before the popup has been opened its labels are null, so upDate runs
                            // only after goto_car has cleared firstOpen; from then on each reply
                            // refreshes the popup.
                            if (!firstOpen){
                                Loger.i(firstOpen+"=========abcd");
                                upDate();
                            }
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException arg0, String results) {

            }
        });

    }


    /**
     * 获取购物车商品数量
     */
    private void getCartCount() {
        // The user id is appended directly to the GetCartCount path.
        HttpUtilsSingle.doGet(this, false, Constant.GetCartCount + userid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {

                Gson gson = new Gson();
                String results = arg0.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (errCode) {
                        case "0":
                            toast.toast(errMsg);
                            break;
                        case "1":
                            // The count arrives as text: "0" hides the badge, and any other value,
                            // such as "3", is shown as it is.
                            if (response.equals("0")){
                                cart_num.setVisibility(View.GONE);
                            }else {
                                cart_num.setVisibility(View.VISIBLE);
                                cart_num.setText(response);
                            }
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String results) {

            }
        });

    }

    /**
     * 获取客服信息
     */
    private void getServicesInfo() {
        RetrofitFactory.getInstence().
                API().getServiceInfo().compose(this.<BaseBean<ServiceInfoBean>>setThread()).subscribe(new BaseObserver<ServiceInfoBean>() {
            @Override
            protected void onSucess(BaseBean<ServiceInfoBean> o) throws Exception {

                // Only the sys_webqq value is kept from the reply; code 0 shows the server's
                // message instead.
                switch (o.getErrCode()) {
                    case 0:
                        toast.toast(o.getErrMsg());
                        break;
                    case 1:
                        serviceQQ = o.getResponse().getSys_webqq();
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                toast.toast("获取数据失败,请检查网络3");
            }
        });
    }

    /**
     * 点击QQ客服弹框
     */
    private void showServiceDialog() {
        // The dialog is rebuilt from the layout each time it opens; both buttons dismiss it, and
        // tv_qq then opens the chat URL.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转到qq
                try {
                    // The id from serviceQQ is appended to a custom-scheme URL; if no installed
                    // app handles the scheme, startActivity throws ActivityNotFoundException and
                    // the catch shows the install hint.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(NewShoppingCenter.this, "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /***
     * 获取商品分类
     */
    private void getOrderType() {
        RetrofitFactory.getInstence().
                API().getOrderType().compose(NewShoppingCenter.this.<BaseBeanList<OrderTypeModel>>setThread()).subscribe(new BaseObserverList<OrderTypeModel>() {
            @Override
            protected void onSucess(BaseBeanList<OrderTypeModel> listBean) throws Exception {
                switch (listBean.getErrCode()) {
                    case 0:
                        toast.toast(listBean.getErrMsg());
                        break;
                    case 1:
                        // Titles and ids are built as two parallel lists, so a label's position in
                        // category_label is also the index of its id; Integer.valueOf expects each
                        // id to be numeric text.
                        List<String> strings = new ArrayList<String>();
                        List<Integer> integers = new ArrayList<Integer>();
                        for (int i = 0; i < listBean.getResponse().size(); i++) {
                            strings.add(listBean.getResponse().get(i).getTitle());
                            integers.add(Integer.valueOf(listBean.getResponse().get(i).getId()));
                        }
                        goodWindow.setCategoryList(strings);
                        goodWindow.setCategoryIdList(integers);
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                toast.toast("获取数据失败,请检查网络2");
            }
        });

    }

    /**
     * 获取活动公告
     */
    private void getContent() {
        // The fetched description becomes the popup's notice text; goodWindow keeps it until
        // initPopupWindowsView reads it.
        RetrofitFactory.getInstence().
                API().getContent(13).compose(NewShoppingCenter.this.<BaseBean<ContentBean>>setThread()).subscribe(new BaseObserver<ContentBean>() {
            @Override
            protected void onSucess(BaseBean<ContentBean> o) throws Exception {
                switch (o.getErrCode()) {
                    case 0:
                        toast.toast(o.getErrMsg());
                        break;
                    case 1:
                        goodWindow.setNoticeContent(o.getResponse().getH_Description());
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                toast.toast("获取数据失败,请检查网络1");
            }
        });
    }

    /**
     * 加入购物车
     */
    private void postCart() {
        // Every value comes from state the popup has set: category and options from the labels,
        // count and unit price from the fields, and fee, tariff, freight and discounts from the
        // last CalCostModel stored in goodWindow.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("category", categoryId);
            object.put("imgurl", goodWindow.getProductUrl());
            object.put("title", goodWindow.getProductTitle());
            object.put("originalunit", currentUnit);
            object.put("originalprice", Double.valueOf(currentMoney));
            object.put("quantity", currentQuantity);
            // The total is the server's unit price times the count, e.g. unit price "12.5" and
            // quantity "3" give 37.5, sent as "37.50"; this needs a cost model already stored by
            // postCalPrice.
            object.put("totalprice", format.format(Double.valueOf(goodWindow.getCostModel().getUnitprice()) * (Integer.valueOf(currentQuantity))));
            object.put("singleprice", goodWindow.getCostModel().getUnitprice());
            object.put("value", goodWindow.getCostModel().getValue());
            object.put("servicecharge", goodWindow.getCostModel().getFee());
            object.put("linkurl", linkUrl);
            object.put("color", currentSpecification);
            object.put("tariff_fee", goodWindow.getCostModel().getTariff());
            object.put("freight", goodWindow.getCostModel().getFreight());
            object.put("web_discount", goodWindow.getCostModel().getWebdiscount());
            object.put("vip_discount", goodWindow.getCostModel().getVipdiscount());
            object.put("all_discount", goodWindow.getCostModel().getAlldiscount());
            HttpUtilsSingle.doPost(this, false, Constant.AddCart, object, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    Gson gson = new Gson();
                    String results = arg0.result.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        String errCode = jsonObject.getString("ErrCode");
                        String errMsg = jsonObject.getString("ErrMsg");
                        String response = jsonObject.getString("Response");
                        switch (errCode) {
                            case "0":
                                toast.toast(errMsg);
                                break;
                            case "1":
                                // A successful add refetches the count so the badge matches the
                                // server.
                                getCartCount();
                                Toast.makeText(NewShoppingCenter.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException arg0, String results) {
                    toast.toast("加入购物车失败,请检查网络");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 选购商品
     */
    private void initPopupWindows() {
        // Shows the popup at the bottom centre of goto_car's window and sets this window's alpha
        // to 0.4 until the popup is dismissed, then looks up the popup's widgets for the listeners
        // below.
        View view = goodWindow.getContentView();
        goodWindow.showAtLocation(goto_car, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的关联位置
        darkenBackgroud(0.4f);
        goodWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
        product_img = view.findViewById(R.id.product_img);
        category_label = view.findViewById(R.id.category_label);
        first_specification_label = view.findViewById(R.id.first_specification_label);
        second_specification_label = view.findViewById(R.id.second_specification_label);
        product_price = view.findViewById(R.id.product_price);
        handling_price = view.findViewById(R.id.handling_price);
        parcel_guoji_yun = view.findViewById(R.id.parcel_guoji_yun);
        parcel_freight = view.findViewById(R.id.parcel_freight);
        all_price = view.findViewById(R.id.all_price);
        tv_category = view.findViewById(R.id.tv_category);
        tv_first_specification = view.findViewById(R.id.tv_first_specification);
        tv_second_specification = view.findViewById(R.id.tv_second_specification);
        title_second_specification = view.findViewById(R.id.title_second_specification);
        tv_activity_notice = view.findViewById(R.id.tv_activity_notice);
        jia_product = view.findViewById(R.id.jia_product);
        jian_product = view.findViewById(R.id.jian_product);
        product_count = view.findViewById(R.id.product_count);
        confirm_btn = view.findViewById(R.id.confirm_btn);
        close_popupwindows_btn = view.findViewById(R.id.close_popupwindows_btn);
        initPopupWindowsView();
    }

    /**
     * 初始化数据
     */
    private void initPopupWindowsView() {
        // Glide is given the application context, so the load is tied to the application rather
        // than to this activity; SOURCE keeps the original download in the disk cache.
        Glide.with(getApplicationContext()).load(goodWindow.getProductUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(product_img);
        category_label.setLabels(goodWindow.getCategoryList());
        category_label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Single selection is set inside the listener, so the label view takes that mode
                // from its first change on; the id is looked up before isSelect is checked, and a
                // deselection clears text and id again.
                category_label.setSelectType(LabelsView.SelectType.SINGLE);
                tv_category.setText("\"" + label.getText() + "\"");
                categoryId = goodWindow.getCategoryIdList().get(position) + "";
                if (!isSelect) {
                    tv_category.setText("类别");
                    categoryId = null;
                }
            }
        });
        // Option names are copied in list order, so a label's position indexes the same option in
        // getFirstSpecificationList.
        List<String> firstData = new ArrayList<>();
        for (int i = 0; i < goodWindow.getFirstSpecificationList().size(); i++) {
            firstData.add(goodWindow.getFirstSpecificationList().get(i).getOptionName());
        }
        first_specification_label.setLabels(firstData);
        first_specification_label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Deselecting only resets the texts and hides the second row; selecting adds the
                // option's price to the fixed price, reprices, and fills the second row from that
                // option's value list.
                if (!isSelect) {
                    tv_first_specification.setText("规格一");
                    tv_second_specification.setText("规格二");
                    second_specification_label.setVisibility(View.GONE);
                    title_second_specification.setVisibility(View.GONE);
                } else {
                    first_specification_label.setSelectType(LabelsView.SelectType.SINGLE);
                    firstSpecification = String.valueOf(label.getText());
                    secondSpecification = null;
                    tv_second_specification.setText("规格二");
                    currentSpecification = firstSpecification;
                    // Option prices may contain thousands separators, so commas are stripped
                    // first: option price "1,200.50" plus fixed price "30" gives 1230.5, stored as
                    // "1230.5".
                    currentMoney = String.valueOf((Double.parseDouble(goodWindow.getFirstSpecificationList().get(position).getOptionPrice().replace(",", "")) + Double.parseDouble(goodWindow.getFixedprice())));
                    Log.i("abc", goodWindow.getFixedprice());
                    postCalPrice(currentQuantity, currentMoney, currentUnit);
                    // The position is kept in goodWindow so the nested listener and confirm_btn
                    // can find the chosen first option later.
                    goodWindow.setFirstSpecificationPosition(position);
                    title_second_specification.setVisibility(View.VISIBLE);
                    second_specification_label.setVisibility(View.VISIBLE);
                    tv_first_specification.setText("\"" + label.getText() + "\"");
                    List<String> secondData = new ArrayList<>();
                    for (int i = 0; i < goodWindow.getFirstSpecificationList().get(position).getOptionValueList().size(); i++) {
                        secondData.add(goodWindow.getFirstSpecificationList().get(position).getOptionValueList().get(i).getOptionValue());
                    }
                    second_specification_label.setLabels(secondData);
                    second_specification_label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            second_specification_label.setSelectType(LabelsView.SelectType.SINGLE);
                            // Deselecting a second option falls back to the first option's price
                            // and text; selecting one uses the second option's own price plus the
                            // fixed price, e.g. "25" and "30" give "55.0".
                            if (!isSelect) {
                                secondSpecification = null;
                                currentSpecification = firstSpecification;
                                currentMoney = String.valueOf(Double.valueOf(goodWindow.getFirstSpecificationList().get(goodWindow.getFirstSpecificationPosition()).getOptionPrice().replace(",", "")) + Double.valueOf(goodWindow.getFixedprice()));
                                postCalPrice(currentQuantity, currentMoney, currentUnit);
                                tv_second_specification.setText("规格二");
                                return;
                            }
                            secondSpecification = String.valueOf(label.getText());
                            currentSpecification = firstSpecification + " + " + secondSpecification;
                            currentMoney = String.valueOf(Double.valueOf(goodWindow.getFirstSpecificationList().get(goodWindow.getFirstSpecificationPosition()).getOptionValueList().get(position).getOptionPrice().replace(",", "")) + Double.valueOf(goodWindow.getFixedprice()));
                            Log.i("abc", goodWindow.getFixedprice());
                            postCalPrice(currentQuantity, currentMoney, currentUnit);
                            tv_second_specification.setText("\"" + label.getText() + "\"");
                        }
                    });
                }
            }
        });
        // Only the text after the three-character prefix "活动：" is coloured, since the span runs
        // from index 3 to the end.
        SpannableString msp = new SpannableString("活动：" + goodWindow.getNoticeContent());
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#fe0100")), 3, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_activity_notice.setText(msp);
        jia_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the label, raised by one and mirrored into
                // currentQuantity before repricing, e.g. "2" becomes "3".
                product_count.setText((Integer.parseInt(String.valueOf(product_count.getText())) + 1) + "");
                currentQuantity = String.valueOf(product_count.getText());
                postCalPrice(currentQuantity, currentMoney, currentUnit);
            }
        });
        jian_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At "1" the count does not go lower, but a price request is still sent for the
                // unchanged quantity.
                if (String.valueOf(product_count.getText()).equals("1")) {
                    Toast.makeText(NewShoppingCenter.this, "无法继续减小", Toast.LENGTH_SHORT).show();
                } else {
                    product_count.setText((Integer.parseInt(String.valueOf(product_count.getText())) - 1) + "");
                }
                currentQuantity = String.valueOf(product_count.getText());
                postCalPrice(currentQuantity, currentMoney, currentUnit);
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a category is always required; when the product has first
                // options, one must be chosen, and a second only when the chosen first option has
                // values, so with options but no values, a category plus a first option is enough.
                if (categoryId == null) {
                    Toast.makeText(NewShoppingCenter.this, "请选择类别", Toast.LENGTH_SHORT).show();
                } else if (goodWindow.getFirstSpecificationList().size() > 0 && (firstSpecification == null
                        || (secondSpecification == null && goodWindow.getFirstSpecificationList().get(goodWindow.getFirstSpecificationPosition()).getOptionValueList().size() > 0))) {
                    Toast.makeText(NewShoppingCenter.this, "请选择规格", Toast.LENGTH_SHORT).show();
                } else {
                    // The cart request is sent before the popup closes; its result arrives later
                    // as a toast and a refreshed cart count.
                    postCart();
                    goodWindow.dismiss();
                }
            }
        });
        close_popupwindows_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodWindow.dismiss();
            }
        });
        // Shows the cost model already stored, so the popup has prices even before any new
        // postCalPrice reply.
        upDate();
    }

    /**
     * Copies the stored cost figures into the popup labels; it returns early when no price reply
     * has been stored yet, and it needs initPopupWindows to have found the labels first.
     */
    private void upDate() {
        if (goodWindow.getCostModel() == null) return;
        product_price.setText("商品价格：¥ " + goodWindow.getCostModel().getUnitprice());
        handling_price.setText("手续费：¥" + goodWindow.getCostModel().getFee());
        parcel_guoji_yun.setText("进口税：¥" + goodWindow.getCostModel().getTariff());
        parcel_freight.setText("国外运费：¥" + goodWindow.getCostModel().getFreight());
        all_price.setText("合计：¥" + goodWindow.getCostModel().getValue());
    }

    /**
     * Changes the whole window's alpha: 0.4 while the popup is shown, and the dismiss listener's 1
     * restores it.
     */
    private void darkenBackgroud(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Being sticky, this handler also receives the latest posted MessageEvent as soon as onCreate
     * registers, and does nothing with it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {

    }
}
