/*
 * Shows the overseas purchasing cart: products saved in the local GreenDao store are listed,
 * counted and summed into goods, fee, foreign freight and total, and the cart can be submitted as
 * one signed order. onResume reloads the store every time, so applyProduct and the three running
 * totals match the latest saved rows. The order post, the delete callback and the detail callback
 * all read that same list. A separate GET fetches a notice text, which is unescaped and shown in
 * the WebView. A successful order empties the store and opens the success screen.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouItemDetailActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouSuccessActivity;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.DaigouAdapter;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetDescriptionModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import greendao.ApplyProduct;
import greendao.GreenDaoService;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchasingActivity extends BaseActivity {
    private static final String TAG = "ContentValues";

    @BindView(R.id.matters_attention)
    WebView webView;
    @BindView(R.id.product_totalprice)
    TextView product_totalprice;
    //    应付费用
    @BindView(R.id.product_fee)
    TextView product_fee;
    //    商品费
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.product_acount)
    TextView product_acount;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.scroll_daigou)
    ScrollView scroll_daigou;
    @BindView(R.id.daigou_add_product)
    TextView daigou_add_product;
    //    国外运费
    @BindView(R.id.product_guowai_fee)
    TextView product_guowai_fee;

    private ToastUtils toast;
    private DaigouAdapter adapter;
    private DecimalFormat format;
    /**
     * Goods total (unit price times quantity, summed over rows). It is reset and rebuilt on each
     * initGreenDaoData call together with feeprice and freightPrice, so no value carries over
     * between reloads.
     */
    private double price = 0;
    private double feeprice = 0;

    private double freightPrice;
    /**
     * Rows last loaded from the store. The adapter is given this same list, so a row position from
     * the adapter is a valid index here.
     */
    private List<ApplyProduct> applyProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_purchasing);
        setTitle_V("海外代购");
        // Locale.US symbols guarantee a '.' decimal separator. The Double.valueOf calls in
        // initGreenDaoData need it to parse the formatted strings back.
        format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        setLeftShow(1, R.mipmap.left);
        setRightShow(1, 1, R.mipmap.img07);
        backLeft_V();
        ButterKnife.bind(PurchasingActivity.this);
        scroll_daigou.smoothScrollTo(0, 0);
        toast = new ToastUtils(PurchasingActivity.this);
        adapter = new DaigouAdapter(PurchasingActivity.this);
        // Row delete and detail taps from the adapter arrive through backCall.
        adapter.setBackCall(backCall);
        listview.setAdapter(adapter);
        // The notice is fetched only once, here; cart data is loaded in onResume instead.
        initData();
    }

    private void initData() {
        //温馨提示
        httpGetDescription("152");
    }

    @Override
    public void onResume() {
        // Loading here rather than in onCreate refreshes the cart after returning from the add,
        // detail or success screens; it also covers first start, since onResume follows onCreate.
        super.onResume();
        initGreenDaoData();


    }

    private void initGreenDaoData() {
        // Reads every saved row and gives the list to the adapter, then recomputes the item count
        // and the three totals. Each row's applyaccount must hold an integer string, and
        // applyprice and applyfee decimal strings, as all are parsed below.
        applyProduct = GreenDaoService.getInstance(PurchasingActivity.this)
                .loadApplyProduct();
        adapter.setList(applyProduct);
        adapter.notifyDataSetChanged();
        //购物车商品数量
        int count = 0;
        // Sums quantities, not rows: two rows with quantities 2 and 3 show "已选择5件商品".
        for (int i = 0; i < applyProduct.size(); i++) {
            count += Integer.parseInt(applyProduct.get(i).getApplyaccount());

        }
        product_acount.setText("已选择" + count + "件商品");
        //总商品价格
        price = 0;
        for (int i = 0; i < applyProduct.size(); i++) {
            Log.i(TAG, "initGreenDaoData: renminbi  ooooooooo " + Double.parseDouble(applyProduct.get(i).getApplyprice())+"  "+applyProduct.get(i).getApplyaccount());
            // Price is multiplied by quantity: applyprice "12.50" with applyaccount "2" adds 25.0.
            price = price + Double.parseDouble(applyProduct.get(i).getApplyprice()) * Integer.parseInt(applyProduct.get(i).getApplyaccount());
        }
        //手续费   国外运费
        feeprice = 0;
        freightPrice = 0;
        for (int i = 0; i < applyProduct.size(); i++) {
            Log.i(TAG, "initGreenDaoData: renminbi  eeeeeeee " + Double.parseDouble(applyProduct.get(i).getApplyfee())+"  "+applyProduct.get(i).getApplyaccount());
            // Unlike price, the fee is added once per row and not multiplied by quantity.
            feeprice = feeprice + Double.parseDouble(applyProduct.get(i).getApplyfee());
            // An empty freight string counts as zero; any other value must parse as a decimal.
            if (applyProduct.get(i).getFreight().equals("")){
                freightPrice = freightPrice + 0;
            }else{
                freightPrice = freightPrice + Double.parseDouble(applyProduct.get(i).getFreight());
            }

        }


        product_price.setText("¥" + format.format(price));
        product_fee.setText("¥" + format.format(feeprice));
        product_guowai_fee.setText("¥" + format.format(freightPrice));

        //合计费用
        String productPrice = format.format(price);
        String applyFee = format.format(feeprice);
        String guoWaiPrice = format.format(freightPrice);
        double product_to = Double.valueOf(productPrice) + Double.valueOf(applyFee) + Double.valueOf(guoWaiPrice);
        product_totalprice.setText("合计：¥" + format.format(product_to));


    }

    @Override
    @OnClick({R.id.daigou_add_product, R.id.daigou_go})
    public void onClick(View v) {
        // Add: with no stored user_id, this opens login with tag "0" and keeps this screen;
        // otherwise it opens the add screen and finishes this one. Submit posts the order at once.
        switch (v.getId()) {
            case R.id.daigou_add_product:
                if (PreferenceUtils.getPrefString(PurchasingActivity.this, "user_id", "").equals("")) {
                    Intent in = new Intent(PurchasingActivity.this, LoginActivity.class);
                    in.putExtra("tag", "0");
                    startActivity(in);
                } else {
                    startActivity(new Intent(PurchasingActivity.this, DaigouApplyAddActivity.class));
                    finish();
                }

                break;
            case R.id.daigou_go:
                httpPostOrder();

                break;
        }
    }

    //温馨提示
    private void httpGetDescription(String id) {
        // The signature is computed over the same id and isHtml pairs that go out as query
        // parameters, then sent as a third sign parameter.
        List<NameValuePairSign> params2 = new ArrayList<NameValuePairSign>();
        //在这里添加入参参数,KEY和VALUE，如http协议，添加Http相关参数
        params2.add(new NameValuePairSign("id", id));
        params2.add(new NameValuePairSign("isHtml", "false"));
        String sign = GetSign.genPackageSign(params2);

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("isHtml", "false");
        params.addQueryStringParameter("sign", sign);
        HttpUtilsSingle.doGet(PurchasingActivity.this, false, Constant.GetDescription, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String url = responseInfo.result.toString();
                try {
                    JSONObject entity = new JSONObject(url);

                    String errorCode = entity.getString("ErrCode");
                    String errorMsg = entity.getString("ErrMsg");
                    String response = entity.getString("Response");
                    // ErrCode 0 shows ErrMsg as a toast. ErrCode 1 parses Response into the notice
                    // model and renders its content. Any other code is ignored.
                    switch (Integer.valueOf(errorCode)) {
                        case 0:
                            toast.toast(errorMsg);
                            break;
                        case 1:
                            GetDescriptionModel m = gson.fromJson(response, GetDescriptionModel.class);

                            initWebView(m.getContent());
                            break;
                        default:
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

    private WebSettings settings;

    private void initWebView(String content) {
        // Renders the notice: the content is treated as entity-escaped markup, turned back into
        // HTML by the replacements below and loaded from a string.
        settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.LARGEST);
//设置单列，适应屏幕大小（根据不同屏幕适配）
        webView.getSettings().setLayoutAlgorithm(WebSettings
                .LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(25);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        //设置默认文本编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        //设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        String datas = content;
        // Removing "&amp;" first turns doubly escaped entities such as "&amp;lt;" into "lt;",
        // which the next lines turn into "<". Reordering these calls changes the output.
        datas = datas.replaceAll("&amp;", "");

        datas = datas.replaceAll("quot;", "\"");
        datas = datas.replaceAll("lt;", "<");
        datas = datas.replaceAll("gt;", ">");

        // A null base URL means the markup is loaded with no page address to resolve relative
        // links against.
        webView.loadDataWithBaseURL(null, datas, "text/html", "utf-8", null);

    }

    //海淘商品提交订单
    private void httpPostOrder() {

        // The signature covers only the userid pair. The JSON body also carries a data array with
        // one object per row of applyProduct, as last loaded in onResume.
        List<NameValuePairSign> list1 = new ArrayList<NameValuePairSign>();
        list1.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(PurchasingActivity.this,
                "user_id", "")));
        String sign = GetSign.genPackageSign(list1);
        JSONObject entity = new JSONObject();
        try {
            entity.put("userid",   PreferenceUtils.getPrefString(PurchasingActivity.this,
                    "user_id", ""));
            JSONArray jsarry = new JSONArray();
            for (int i = 0; i < applyProduct.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("category_id", applyProduct.get(i).getApplyproductid() + "");
                object.put("userid", PreferenceUtils.getPrefString(PurchasingActivity.this,
                        "user_id", ""));
                object.put("name", applyProduct.get(i).getApplyname());
                object.put("link_url", applyProduct.get(i).getApplyurl());
                object.put("unit_price", applyProduct.get(i).getApplyprice());
                object.put("quality", applyProduct.get(i).getApplyaccount());
                object.put("service_charge", applyProduct.get(i).getApplyfee());
                object.put("service_charge", applyProduct.get(i).getApplyfee());
                object.put("remark", applyProduct.get(i).getApplyintroduce());
                object.put("original_price", applyProduct.get(i).getApplyoriginprice());
                object.put("original_unit", applyProduct.get(i).getApplypricetype());
                // total_value is computed in float: price "12.50" and quantity "2" give 25.0.
                object.put("total_value", Float.parseFloat(applyProduct.get(i).getApplyprice()) * Integer.parseInt(applyProduct.get(i).getApplyaccount()));
                object.put("freight",applyProduct.get(i).getFreight());
                jsarry.put(object);
            }
            entity.put("data", jsarry);
            entity.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(PurchasingActivity.this, false, Constant.PostOrder1, entity, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String url = responseInfo.result.toString();
                try {
                    JSONObject entity = new JSONObject(url);

                    String errorCode = entity.getString("ErrCode");
                    String errorMsg = entity.getString("ErrMsg");
                    String response = entity.getString("Response");
                    // ErrCode 1 empties the store before opening the success screen. This activity
                    // is not finished, so coming back to it runs onResume on the empty store and
                    // shows zero totals. Any other code just shows ErrMsg.
                    switch (Integer.valueOf(errorCode)) {

                        case 1:
                            //请求成功跳转代购成功界面，并且清理缓存的商品
                            GreenDaoService.getInstance(PurchasingActivity.this).deleteAllApplyProduct();
                            Intent intent = new Intent();
                            intent.setClass(PurchasingActivity.this, DaigouSuccessActivity.class);
                            startActivity(intent);
                            toast.toast(errorMsg);
                            break;
                        default:
                            toast.toast(errorMsg);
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
     * Row actions from the adapter. For tv_delete, args[0] is the ApplyProduct; it is removed from
     * the store and the whole cart is recomputed. For daigou_item_ll, args[0] is the row position;
     * it indexes applyProduct, and that row goes to the detail screen as a Serializable extra.
     * Every id then also reaches the base deal.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int id, Object... args) {
            Intent intent = new Intent();
            switch (id) {
                case R.id.tv_delete:
                    GreenDaoService.getInstance(PurchasingActivity.this).deleteApplyProduct((ApplyProduct) args[0]);
                    initGreenDaoData();
                    break;
                case R.id.daigou_item_ll://查看详情
                    int position = (int) args[0];
                    intent.setClass(PurchasingActivity.this, DaigouItemDetailActivity.class);
                    intent.putExtra("apply_product", (Serializable) applyProduct.get(position));
                    startActivity(intent);
                    break;
            }

            super.deal(id, args);
        }
    };


}
