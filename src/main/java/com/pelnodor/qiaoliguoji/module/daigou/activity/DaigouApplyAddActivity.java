/*
 * Collects one overseas purchase request (product name, link, category, currency, unit price,
 * quantity and remark), has the server price it, then either posts it as an order or stores it in
 * the local basket. onCreate wires the listeners and posts a message whose handler fetches the
 * category and currency lists. The first onStart applies the intent extras. Every change of price,
 * quantity or currency calls httpGetServiceCharge, and only the newest answer fills the shared
 * total fields and the ¥ labels. Submitting recalculates with isSside true, and that answer then
 * calls saveDaiGou. Adding to the basket writes the current labels to GreenDao instead.
 */
package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.PurchasingActivity;
import com.pelnodor.qiaoliguoji.module.daigou.DaigouFragment;
import com.pelnodor.qiaoliguoji.module.daigou.model.ZhuanYunModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetcurrencyModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetDescriptionModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.dialogview.DaigouPriceDialog;
import com.pelnodor.qiaoliguoji.view.pickerview.OptionsPopupWindow;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import greendao.ApplyProduct;
import greendao.GreenDaoService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 添加代购申请
 * */
public class DaigouApplyAddActivity extends BaseActivity {
    @BindView(R.id.item_leibie_tv)
    TextView item_leibie_tv;
    @BindView(R.id.product_price_tv)
    TextView product_price_tv;
    @BindView(R.id.product_url_tv)
    TextView product_url_tv;
    @BindView(R.id.product_name_tv)
    TextView product_name_tv;
    @BindView(R.id.item_leibie)
    TextView item_leibie;                    // 商品类别
    @BindView(R.id.money_type)
    TextView money_type;                    // 货币类型
    @BindView(R.id.product_price)
    EditText product_price; // 商品单价
    @BindView(R.id.product_url)
    EditText product_url;                    // 商品链接
    @BindView(R.id.product_name)
    TextView product_name;                // 商品名称
    @BindView(R.id.product_account)
    TextView product_account;            //商品数量
    @BindView(R.id.china_money)
    TextView china_money;                // 折合人名币
    @BindView(R.id.product_freight)
    TextView product_freight;           // 运费
    @BindView(R.id.product_fee)
    TextView product_fee;                // 手续费
    @BindView(R.id.product_guowai)
    TextView product_guowai;                // 关税
    @BindView(R.id.product_indroduce)
    TextView product_indroduce;            //  备注
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_save_daigou)
    TextView tv_save_daigou;                    //添加申请
    @BindView(R.id.subtract_btn)
    TextView subtract_btn;
    @BindView(R.id.add_btn)
    TextView add_btn;                // 添加
    /**
     * Currency code sent as "unit" to the calculation and as "originalunit" on save. It starts as
     * "KRW" and is replaced by the "money_type" extra or by a currency picked in SelectType1.
     */
    private String moneyType = "KRW";
    /**
     * Category picker kept in a field, unlike the currency picker, so that dispatchTouchEvent can
     * check whether it is showing.
     */
    private OptionsPopupWindow popSex;
    private String user_id;
    private ZhuanYunModel zhuanYunProduct;
    private List<ZhuanYunModel> ZhuanYunModels;
    /**
     * Category id, where -3 means none chosen yet. The category list response or the category
     * picker sets it, and it is sent as category_id and stored as the basket product id.
     */
    private int id = -3;
    /**
     * Null until the category response arrives; SelectType2 does nothing while it is null. An
     * ErrCode 0 answer leaves it as an empty list.
     */
    private List<OrderTypeModel> orderTypeModel;
    /**
     * Null until the currency response arrives; SelectType1 does nothing while it is null. An
     * ErrCode 0 answer leaves it as an empty list.
     */
    private List<GetcurrencyModel> getcurrencyModel;
    private int selectOptions11 = 0;
    private ToastUtils toast;
    private WebSettings settings;
    private String abridge;
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Basket row built from the current labels when the user adds to the basket, then inserted
     * through GreenDaoService.
     */
    private ApplyProduct applyProduct;
    /**
     * totalPrice through freight hold the figures of the last accepted calculation and are null
     * before the first one succeeds; saveDaiGou copies them into the posted order.
     */
    private String totalPrice;
    private String value;
    private String tariff;
    private String webdiscount;
    private String vipdiscount;
    private String alldiscount;
    private String freight;
    /**
     * Bare unit price text from the last price change, reused as "unitprice" when only quantity or
     * currency changes. It stays null until the price field first changes.
     */
    private String onlyNum;
    /**
     * Set only when the intent carries "order_id". It is then sent as "id" on save, so a request
     * opened again posts its existing id.
     */
    private String orderId;
    /**
     * Incremented once per calculation request. Each request keeps its own number, and a success
     * reply whose number is no longer the latest is dropped, so a slow earlier reply cannot
     * overwrite newer totals.
     */
    private int calcRequestSeq;
    /**
     * Guards onStart so initView runs once per activity instance.
     */
    private boolean viewInitialized;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even when the message comes from a worker thread. Each message starts both list requests.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_daigou_apply_add);
        setTitle_V("海外代购申请");
        setLeftShow(1, R.mipmap.back);
        setRightShow(0, 1, R.string.more);
//  返回键的点击事件
        backLeft_V();
        // 初始化视图
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
//  获取本地的user_id
        user_id = PreferenceUtils.getPrefString(this, "user_id", "");
//  从或取浏览量页面跳转回来的上传的订单链接
        String myUrl = getIntent().getStringExtra("myUrl");
        LogUtils.d(myUrl + "浏览量");
//  如果有浏览量传递过来
        if (myUrl != null) {
            // A link passed back from the browsing page fills the link field. initView never
            // touches this field, so the link stays.
            product_url.setText(myUrl);
        }
//  选择类型的跳转
        item_leibie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectType2();
            }
        });
        Loger.i(orderTypeModel + "================orderTypeModel2");
// 提交申请数据的网络请求
        tv_save_daigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, then the category label, then the remark. Only the
                // first failure is shown as a toast.
                if (product_name.getText().toString().equals("")) {
                    toast.toast("请输入商品名");
                } else if (item_leibie.getText().toString().equals("请选择类别")) {
                    toast.toast("请选择类别");
                } else if (product_indroduce.getText().toString().equals("")) {
                    toast.toast("备注也不能为空~");
                } else {
                    Loger.i(product_price.getText().toString() + "========" + product_account.getText().toString() + "====================" + moneyType);
                    // Submitting does not post directly. It recalculates with isSside true, and
                    // the success reply calls saveDaiGou, so the order always carries figures
                    // fetched for the current price, quantity and currency.
                    httpGetServiceCharge("" + onlyNum, "" + product_account.getText(), true, moneyType);
                }
            }
        });
//  加入代购车: the figures of the last calculation go into the basket that PurchasingActivity lists and submits
        findViewById(R.id.tv_add_basket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // china_money is empty until a calculation succeeds. The fee and freight labels
                // are filled in the same step, so this single check also protects the substring
                // calls below.
                if (product_name.getText().toString().equals("") || item_leibie.getText().toString().equals("请选择类别")
                        || china_money.getText().toString().equals("")) {
                    toast.toast("除备注外，信息不能为空");
                } else {
                    applyProduct = new ApplyProduct();
                    applyProduct.setApplyname(product_name.getText().toString());
                    applyProduct.setApplyurl(product_url.getText().toString());
                    // substring(1) drops the "¥" that httpGetServiceCharge prepends; for example
                    // "¥120.50" is stored as "120.50".
                    applyProduct.setApplyprice(china_money.getText().toString().substring(1));
                    applyProduct.setApplypricetype(moneyType);
                    applyProduct.setApplyoriginprice(product_price.getText().toString());
                    applyProduct.setApplyaccount(product_account.getText().toString());
                    applyProduct.setApplyfee(product_fee.getText().toString().substring(1));
                    applyProduct.setFreight(product_freight.getText().toString().substring(1));
                    applyProduct.setApplyproductid(id + "");
                    applyProduct.setApplyintroduce(product_indroduce.getText().toString());
                    // The row is written before PurchasingActivity starts, so the basket list
                    // already includes it. finish() removes this form from the back stack.
                    GreenDaoService.getInstance(DaigouApplyAddActivity.this).insertApplyProduct(applyProduct);
                    startActivity(new Intent(DaigouApplyAddActivity.this, PurchasingActivity.class));
                    finish();
                }
            }
        });
        // The right title button opens DaigouFragment with countryType "Korea".
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DaigouApplyAddActivity.this, DaigouFragment.class);
                intent.putExtra("countryType", "Korea");
                startActivity(intent);
            }
        });
//  通过消息在主线程中请求商品类别和货币数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        }).start();
//  选择货币类型
        money_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectType1();
            }
        });
//        金额填入  并实时重新计算费用
        product_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Loger.i(s + "edit afterTextChanged");
                // Fires on every change, including setText from initView, so each keystroke sends
                // one calculation request. Only the answer to the latest request fills the shared
                // totals.
                onlyNum = "" + s;
                // Uses the quantity and currency as they are now. setText calls in initView and
                // setMoneyPriceAndType also land here, so they send a request of their own.
                httpGetServiceCharge(onlyNum, "" + product_account.getText(), false, moneyType);

            }
        });
        subtract_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//        如果输入金额为空  或者 值为0 的时候
                if (product_price.getText().length() == 0 || product_price.getText().toString().equals("0")) {
                    toast.toast("请先输入商品价格");
                } else {
                    // Integer.parseInt throws NumberFormatException if the quantity text is not an
                    // integer. For example, "3" becomes "2" and a recalculation is sent, while "1"
                    // stays at 1 with a toast.
                    int value = Integer.parseInt(String.valueOf(product_account.getText()));
//            如果值为1   表示已在最小值
                    if (value == 1) {
                        toast.toast("已经达到最小值");
                        Loger.i(product_price.getText().toString() + "===========");
                    } else {
                        product_account.setText("" + (value - 1));
                        Loger.i(value + "==========");
                        httpGetServiceCharge(onlyNum, product_account.getText().toString(), false, moneyType);
                    }
                }

            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike subtract, a price of "0" passes here.
                if (product_price.getText().length() == 0) {
                    toast.toast("请先输入商品价格");

                } else {
                    int value = Integer.parseInt(String.valueOf(product_account.getText()));
                    value++;
                    // The label is updated before the request, so the request reads the new
                    // quantity. For example, "2" becomes "3" and quantity "3" is sent.
                    product_account.setText("" + value);
                    Loger.i(value + "================!");
                    httpGetServiceCharge(onlyNum, product_account.getText().toString(), false, moneyType);
                }
            }
        });

    }

    /**
     * initView runs on the first onStart only, so the intent extras are applied once and do not
     * overwrite what the user typed in name, price, quantity and remark.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
        }

    }

    //   Start里面初始化视图
    private void initView() {

        // Each extra is applied only when present; a missing extra keeps the layout's text or what
        // onCreate set.
        String nameExtra = getIntent().getStringExtra("product_name");
        if (nameExtra != null) {
            product_name.setText(nameExtra);
        }
        // order_id and product_account come as int from the cart and as text from the order list.
        Bundle extras = getIntent().getExtras();
        // "" + extras.get(...) turns both forms into text; for example int 12 and "12" both give
        // "12".
        orderId = extras != null && extras.get("order_id") != null ? "" + extras.get("order_id") : null;
        // A request opened again comes in its own currency ("money_type"). Only these four codes
        // have labels; any other code leaves the label as it was.
        if (getIntent().getStringExtra("money_type") != null) {
            moneyType = getIntent().getStringExtra("money_type");
        }
        if (moneyType != null) {
            if (moneyType.equals("KRW")) {
                money_type.setText("韩元₩");
            } else if (moneyType.equals("JPY")) {
                money_type.setText("日币￥");
            } else if (moneyType.equals("RMB")) {
                money_type.setText("人民币¥");
            } else if (moneyType.equals("USD")) {
                money_type.setText("美元$");
            }
        }
        String priceExtra = getIntent().getStringExtra("product_price");
        if (priceExtra != null) {
            // setText triggers afterTextChanged, which sends a calculation request before the one
            // at the end of this method.
            product_price.setText(priceExtra);
        }
        String accountExtra = extras != null && extras.get("product_account") != null ? "" + extras.get("product_account") : null;
        if (accountExtra != null) {
            // Like order_id, the quantity may arrive as an int or as text and is always set as
            // text.
            product_account.setText("" + accountExtra);
        }
        String indroduceExtra = getIntent().getStringExtra("product_indroduce");
        if (indroduceExtra != null) {

            product_indroduce.setText(indroduceExtra);

        }
        // Sends a second request right after the one from the price watcher. With calcRequestSeq
        // at 0, the watcher's request gets 1 and this one gets 2, so only the reply to this
        // request fills the totals.
        httpGetServiceCharge(priceExtra, "" + accountExtra, false, moneyType);

    }


    private void initTextView(TextView textView) {
        // Colors only the first character red. The span covers 0 to 1, so the text must be at
        // least one character long.
        SpannableStringBuilder style = new SpannableStringBuilder(textView.getText()
                .toString());
        style.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * 请求数据
     */
    private void initData() {
//     商品类别及货币单位的网络请求获取数据
        httpGetOrderType();
        // The two requests are independent and may answer in either order. Each response fills
        // only its own list.
        httpGetcurrency();
    }

    public void saveDaiGou() {
        // After the category list loads, id is never -3 again, so this branch only catches a save
        // attempted before that response.
        if (id == -3) {
            toast.toast("请选择商品类别");
        } else if (china_money.getText().toString().equals("") || product_fee.getText().toString().equals("")) {
            toast.toast("输入好金额后，请点击软键盘上的确认(回车)按钮，用于计算手续费及兑换值");
        } else if (product_name.getText().toString().equals("") || product_account.getText().toString().equals("")) {
            toast.toast("除备注外，信息不能为空");
        } else {
            Loger.i(id + "hehe============1");
            zhuanYunProduct = new ZhuanYunModel();
            // Throws NumberFormatException if the stored user id is empty or not numeric.
            zhuanYunProduct.setUser_id(Long.valueOf(user_id));
            zhuanYunProduct.setLink_url(product_url.getText().toString());    //  连接url
            zhuanYunProduct.setName(product_name.getText().toString());        //  商品title
            zhuanYunProduct.setCategory_id(id + "");    //类别
            // Drops the leading "¥" that httpGetServiceCharge adds; for example "¥88.00" becomes
            // "88.00".
            zhuanYunProduct.setUnit_price(china_money.getText().toString().substring(1, china_money.getText().toString().length()));    //商品单价RMB
            zhuanYunProduct.setQuality(product_account.getText().toString());    // 商品数量
            zhuanYunProduct.setService_charge(product_fee.getText().toString().substring(1, product_fee.getText().toString().length()));    // 手续费
            // tariff, value, the three discounts and totalPrice come from the fields of the last
            // accepted calculation, not from the labels.
            zhuanYunProduct.setTariff_fee(tariff);
            zhuanYunProduct.setRemark(product_indroduce.getText().toString());   // 备注信息
            zhuanYunProduct.setOriginal_price(product_price.getText().toString());
            zhuanYunProduct.setOriginal_unit(moneyType);
            // A new order is always posted with an empty order number.
            zhuanYunProduct.setOrder_no("");
            zhuanYunProduct.setWeb_discount(webdiscount);
            zhuanYunProduct.setVip_discount(vipdiscount);
            zhuanYunProduct.setAll_discount(alldiscount);
            if (orderId != null) {
                zhuanYunProduct.setOrderId(orderId);
            }
            zhuanYunProduct.setTotal_price(String.valueOf(totalPrice));
            Loger.i(totalPrice + "=========");

            zhuanYunProduct.setTotal_value(value);
            zhuanYunProduct.setFreight(product_freight.getText().toString().substring(1, product_freight.getText().toString().length()));
            Loger.i(id + "hehe============4444");
            Loger.i(zhuanYunProduct.toString());
            // Removes every character other than digits and the decimal point from the original
            // price; for example "₩12,000" becomes "12000" and "$12" becomes "12".
            String regEx = "[^0-9.]";
            // Field names map to the server keys below. The remark goes under "color", and the
            // original price is sent with everything but digits and dots removed.
            JSONObject json = new JSONObject();
            try {
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(zhuanYunProduct.getOriginal_price());
                json.put("imgurl", "");
                json.put("userid", "" + zhuanYunProduct.getUser_id());
                json.put("linkurl", zhuanYunProduct.getLink_url());
                json.put("title", zhuanYunProduct.getName());
                json.put("category", zhuanYunProduct.getCategory_id());
                json.put("singleprice", zhuanYunProduct.getUnit_price());
                json.put("quality", zhuanYunProduct.getQuality());
                json.put("servicecharge", zhuanYunProduct.getService_charge());
                json.put("totalprice", zhuanYunProduct.getTotal_price());
                json.put("color", zhuanYunProduct.getRemark());
                json.put("originalprice", m.replaceAll("").trim());
                json.put("originalunit", zhuanYunProduct.getOriginal_unit());
                json.put("web_discount", zhuanYunProduct.getWeb_discount());
                json.put("vip_discount", zhuanYunProduct.getVip_discount());
                json.put("all_discount", zhuanYunProduct.getAll_discount());
                json.put("tariff_fee", zhuanYunProduct.getTariff_fee());
                json.put("value", zhuanYunProduct.getTotal_value());
                json.put("freight", zhuanYunProduct.getFreight());
                // Only a request opened with "order_id" carries "id"; a new one omits the key.
                if (orderId != null) {
                    json.put("id", zhuanYunProduct.getOrderId());
                }
                Loger.i(json + " ===========!");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // ErrCode 0 shows the server message, ErrCode 1 opens the success page and closes this
            // form, and any other code does nothing.
            HttpUtilsSingle.doPost(this,
                    false, Constant.PostDaiGou, json, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> result) {
                            Gson g = new Gson();
                            String s = result.result.toString();
                            try {
                                JSONObject obj = null;
                                obj = new JSONObject(s);
                                String errcode = obj.getString("ErrCode");
                                String msg = obj.getString("ErrMsg");
                                String response = obj.getString("Response");

                                int errc = Integer.valueOf(errcode);
                                switch (errc) {
                                    case 0: // 失败
                                        toast.toast(msg);
                                        break;
                                    case 1: // 成功
                                        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an
                                        // existing DaigouSuccessActivity in the task instead of
                                        // stacking a new copy on top of them.
                                        Intent intent = new Intent(DaigouApplyAddActivity.this, DaigouSuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onFailure(HttpException error, String msg) {
                            toast.toast("请联系客服");
                        }
                    });
        }
    }

    private void httpGetOrderType() {

        // Loads the category list used by SelectType2 and picks the initial category id.
        HttpUtilsSingle.doGet(this, false, Constant.GetOrderType, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                Gson g = new Gson();
                String s = result.result.toString();
                try {
                    JSONObject obj = null;
                    obj = new JSONObject(s);
                    String errcode = obj.getString("ErrCode");
                    String msg = obj.getString("ErrMsg");
                    String response = obj.getString("Response");
                    // Reset before parsing, so a failed answer leaves an empty list rather than
                    // the previous one.
                    orderTypeModel = new ArrayList<>();
                    int errc = Integer.valueOf(errcode);
                    switch (errc) {
                        case 0: // 失败
                            toast.toast(msg);
                            break;
                        case 1: // 成功
                            // Gson parses the "Response" string as a JSON array of categories.
                            orderTypeModel = g.fromJson(response, new TypeToken<ArrayList<OrderTypeModel>>() {
                            }.getType());

                            /**
                             * 页面传值页面设置商品类别
                             */
                            String productType = getIntent().getStringExtra("product_type");

                            // A "product_type" extra selects the matching category title and id.
                            // Integer.parseInt throws if the extra is not numeric.
                            if (productType != null) {
                                // The loop does not stop at a match, so if ids repeat, the last
                                // matching category wins.
                                for (int i = 0; i < orderTypeModel.size(); i++) {
                                    if (Integer.parseInt(productType) == orderTypeModel.get(i).getId()) {
                                        item_leibie.setText(orderTypeModel.get(i).getTitle());
                                        id = orderTypeModel.get(i).getId();
                                    }
                                }
                            }
                            // Without a matching extra, id is no longer -3 after this, so the
                            // category check in saveDaiGou passes even when the user has not picked
                            // one. The submit listener guards on the label text "请选择类别" instead.
                            // get(0) expects the server to return at least one category.
                            if (id == -3) {
                                id = orderTypeModel.get(0).getId();
                            }

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }

    private void httpGetcurrency() {
        // Loads the currency list that SelectType1 offers. It does not change moneyType or its
        // label.
        HttpUtilsSingle.doGet(this, false, Constant.Getcurrency, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                Gson g = new Gson();
                String s = result.result.toString();
                try {
                    JSONObject obj = null;
                    obj = new JSONObject(s);
                    String errcode = obj.getString("ErrCode");
                    String msg = obj.getString("ErrMsg");
                    String response = obj.getString("Response");
                    // Reset before parsing, so an ErrCode 0 answer leaves an empty picker list.
                    getcurrencyModel = new ArrayList<>();
                    int errc = Integer.valueOf(errcode);
                    switch (errc) {
                        case 0: // 失败
                            toast.toast(msg);
                            break;
                        case 1: // 成功
                            getcurrencyModel = g.fromJson(response, new TypeToken<ArrayList<GetcurrencyModel>>() {
                            }.getType());
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * 选择货币类型
     */
    private void SelectType1() {
        // Does nothing until the currency response has arrived.
        if (getcurrencyModel == null) {
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < getcurrencyModel.size(); i++) {
            list.add(getcurrencyModel.get(i).getName());
        }
        // A new picker is built on each tap and always preselects the first currency.
        OptionsPopupWindow pw = new OptionsPopupWindow(this, "");
        pw.setPicker(list);
        pw.setSelectOptions(0);
        pw.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                selectOptions11 = options1;
                // Only these four display names change the label and moneyType. moneyType comes
                // from the server's abridge field; for example "美元" shows "美元$" and takes that
                // entry's code. Any other name leaves both unchanged.
                switch (getcurrencyModel.get(options1).getName()) {
                    case "美元":
                        money_type.setText(getcurrencyModel.get(options1).getName() + "$");
                        moneyType = getcurrencyModel.get(options1).getAbridge();
                        break;
                    case "人民币":
                        money_type.setText(getcurrencyModel.get(options1).getName() + "¥");
                        moneyType = getcurrencyModel.get(options1).getAbridge();
                        break;
                    case "日币":
                        money_type.setText(getcurrencyModel.get(options1).getName() + "￥");
                        moneyType = getcurrencyModel.get(options1).getAbridge();
                        break;
                    case "韩元":
                        money_type.setText(getcurrencyModel.get(options1).getName() + "₩");
                        moneyType = getcurrencyModel.get(options1).getAbridge();
                        break;

                    default:
                        break;
                }
                Loger.i("moneyType: " + moneyType);
                // Recalculates with the bare price and the current quantity even when the name was
                // not matched, so the same currency is priced again.
                httpGetServiceCharge(onlyNum, "" + product_account.getText(), false, moneyType);
            }
        });

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        pw.showAtLocation(item_leibie, Gravity.BOTTOM, 0, 0);
        // Dims the whole window while the picker is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.6f);
    }


    private void SelectType2() {
        // Does nothing until the category response has arrived.
        if (orderTypeModel == null) {
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < orderTypeModel.size(); i++) {
            list.add(orderTypeModel.get(i).getTitle());
        }
        popSex = new OptionsPopupWindow(this, "");
        popSex.setPicker(list);
        popSex.setSelectOptions(0);
        popSex.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Choosing a category sets both the label and the id. The label is what the submit
                // check reads, and the id is what is sent.
                item_leibie.setText(orderTypeModel.get(options1).getTitle());
                id = orderTypeModel.get(options1).getId();
            }
        });

        popSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        popSex.showAtLocation(item_leibie, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the category picker is showing, the activity drops every touch without dispatching
        // it, so the form behind cannot be edited. The currency picker is not stored and is not
        // covered by this check.
        if (popSex != null && popSex.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    // 弹出输入货币类别和价格的对话框
    private void setMoneyPriceAndType() {

        // The dialog's moneyType, moneyNum and dialog are static members of DaigouPriceDialog,
        // read here after it is shown.
        DaigouPriceDialog.showAlertDialog(this, true,
                new DaigouPriceDialog.AlertDialogBtnClickListener() {
                    @Override
                    public void clickPositive() {
                        if (String.valueOf(DaigouPriceDialog.moneyType.getText()).equals("") ||
                                String.valueOf(DaigouPriceDialog.moneyNum.getText()).equals("")) {
                            toast.toast("货币类别或价格为空");
                        } else {
                            // setText fires the price watcher with the symbol included. For
                            // example "$" and "12" give "$12", so onlyNum briefly becomes "$12"
                            // and a request goes out. The next lines set onlyNum to "12" and send
                            // another request, and only that newer reply is used.
                            product_price.setText("" + DaigouPriceDialog.moneyType.getText() + DaigouPriceDialog.moneyNum.getText());
                            Loger.i(DaigouPriceDialog.moneyNum.getText().toString() + "==============ccc");
                            onlyNum = DaigouPriceDialog.moneyNum.getText().toString();
                            //调用网络请求数据
                            httpGetServiceCharge(DaigouPriceDialog.moneyNum.getText().toString(), "" + product_account.getText(), false, moneyType);
                            //关闭键盘
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(DaigouPriceDialog.moneyNum.getWindowToken(), 0);
                            DaigouPriceDialog.dialog.dismiss();
                        }
                    }

                    //关闭键盘
                    @Override
                    public void clickNegative() {
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(DaigouPriceDialog.moneyNum.getWindowToken(), 0);
                    }
                });
        //货币类别点击
        DaigouPriceDialog.moneyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide keeps the dialog object so it can be shown again, whereas the positive
                // button dismisses it.
                DaigouPriceDialog.dialog.hide();
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // alpha runs from 0 (transparent) to 1 (opaque) and applies to the whole activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Requests the description for id s. On success it renders the returned content in the web
     * view through initWebView.
     */
    private void httpGetDescription(String s) {
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();
        params.add(new NameValuePairSign("id", s)

        );
        params.add(new NameValuePairSign("isHtml", "true"));
        GetSign.genPackageSign(params);
        RequestParams paramsx = new RequestParams();
        //加上参数
        paramsx.addQueryStringParameter("id", s);
        paramsx.addQueryStringParameter("isHtml", s);
        paramsx.addQueryStringParameter("sign", "true");
        // The query parameters are added directly to RequestParams; the signed list built above is
        // not attached to this request.
        HttpUtilsSingle.doGet(this,
                false, Constant.GetDescription, paramsx, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        Gson g = new Gson();
                        String s = result.result.toString();
                        try {
                            JSONObject obj = null;
                            obj = new JSONObject(s);
                            String errcode = obj.getString("ErrCode");
                            String msg = obj.getString("ErrMsg");
                            String response = obj.getString("Response");
                            int errc = Integer.valueOf(errcode);
                            switch (errc) {
                                case 0: // 失败
                                    toast.toast(msg);
                                    break;
                                case 1: // 成功
                                    GetDescriptionModel descriptionModel = g.fromJson(response, GetDescriptionModel.class);
                                    initWebView(descriptionModel.getContent());
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onFailure(HttpException error, String msg) {
                        toast.toast("获取数据失败,请检查网络");
                    }
                });


    }

    private void initWebView(String content) {
        // Settings are written both through the cached settings object and through
        // webView.getSettings(). Where both set the same option, such as the layout algorithm, the
        // later call wins.
        settings = webView.getSettings();
        // 设置文字大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // 单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置字体大小，此处为25
        webView.getSettings().setDefaultFontSize(25);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 设置web页面支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置web页面支持访问文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //设置WebView默认编码格式
        webView.getSettings().setDefaultTextEncodingName("UTF -8");
        // Both clients only call their base methods. They are set so that page loads and progress
        // stay inside this WebView.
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

        // 还原被转义的HTML标签
        content = content.replaceAll("&amp;", "");
        content = content.replaceAll("quot;", "\"");
        content = content.replaceAll("lt;", "<");
        content = content.replaceAll("gt;", ">");

        // With a null base URL the content loads as data, so relative links in it have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
                null);

    }


    /**
     * s is the bare unit price, a the quantity, moneyType the currency code, and isSside true
     * means the call comes from the submit button. A successful reply then calls saveDaiGou.
     */
    private void httpGetServiceCharge(String s, String a, boolean isSside, String moneyType) {
        Loger.i(s + "==" + a);
        // Captured before the request goes out, so the callback can compare it with the counter at
        // reply time.
        final int seq = ++calcRequestSeq;
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();
        params.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        params.add(new NameValuePairSign("unitprice", s));
        params.add(new NameValuePairSign("quantity", a));
        // The signed list is built separately. The body actually posted is the JSON object below
        // with userid, unitprice, quantity and unit.
        GetSign.genPackageSign(params);
        Loger.i(s + "==" + a);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            obj.put("unitprice", s);
            obj.put("quantity", a);
            obj.put("unit", moneyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this,
                false, Constant.CalPrice, obj, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        Gson g = new Gson();
                        String s = result.result.toString();
                        try {
                            JSONObject obj = null;
                            obj = new JSONObject(s);
                            String errcode = obj.getString("ErrCode");
                            String msg = obj.getString("ErrMsg");
                            String response = obj.getString("Response");
                            int errc = Integer.valueOf(errcode);
                            switch (errc) {
                                case 0: // 失败
                                    // Failure replies are not checked against the sequence number.
                                    // Only the submit path tells the user, and background
                                    // recalculations just log.
                                    if (isSside) {
                                        toast.toast("请填入正确的价格");
                                    } else {
                                        Loger.i(msg);
                                    }

                                    break;
                                case 1: // 成功
                                    // A newer request has been sent since this one, so its figures
                                    // are discarded and neither the fields nor the labels change.
                                    if (seq != calcRequestSeq) {
                                        break;
                                    }
                                    Log.i("ContentValues", "onSuccess: renminbi  lalalla  " + response);
                                    JSONObject obj2 = new JSONObject(response);
                                    // These fields are read later by saveDaiGou, so they hold the
                                    // figures of the latest request.
                                    String price = obj2.getString("unitprice");
                                    Loger.i(price + "lala");
                                    // "price": "物品总价(指数量后)"
                                    totalPrice = obj2.getString("price");
                                    // "tariff": "关税"
                                    tariff = obj2.getString("tariff");
                                    // "fee": "手续费"
                                    String fee = obj2.getString("fee");
                                    Loger.i(fee + "lala");
                                    // "value": "物品总金额乘以汇率（人民币）"
                                    value = obj2.getString("value");
                                    // "webdiscount": "小站折扣"
                                    webdiscount = obj2.getString("webdiscount");
                                    Loger.i("lala" + webdiscount);
                                    // "vipdiscount": "VIP折扣"
                                    vipdiscount = obj2.getString("vipdiscount");
                                    Loger.i("lala" + vipdiscount);
                                    // alldiscount 商品折扣（VIP折扣    +   小站折扣）
                                    alldiscount = obj2.getString("alldiscount");
                                    // freight   运费
                                    freight = obj2.getString("freight");


                                    // Each label gets a "¥" prefix, which the basket and save
                                    // paths remove again with substring(1).
                                    product_fee.setText("¥" + fee);
                                    Loger.i("lala=================111");
                                    product_guowai.setText("¥" + tariff);
                                    Loger.i("lala======222===========" + price.toString());
                                    china_money.setText("¥" + price);
                                    Loger.i("lala=================333");
                                    product_freight.setText("¥" + freight);
                                    Loger.i("lala=================444");
                                    // Saving happens here, after the fields have been refreshed,
                                    // so saveDaiGou reads this reply's figures.
                                    if (isSside) {
                                        saveDaiGou();
                                        Loger.i("========save");
                                    }


                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Network failures show the same toast whether or not the request came
                        // from the submit button.
                        toast.toast("获取数据失败,请检查网络");
                    }
                });
    }


}
