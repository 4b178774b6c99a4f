/*
 * Shows one overseas purchase order and lets the user go on to pay for it. onCreate takes the
 * order either as a serialized OrderModel or as a product id plus flow text, then requests the
 * order by id. The success callback parses the JSON envelope into a ProductManagementDetailModel
 * and hands it to initData, which fills the text views and chooses the visible sections from the
 * flow text. initData also stores orderNo and sets the total text, and the pay button reads both
 * later, so the button carries real values only after a successful response has been shown.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.OrderModel;
import com.pelnodor.qiaoliguoji.module.center.model.ProductManagementDetailModel;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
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

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

public class ProductManagementDetailActivity extends BaseActivity {

    @BindView(R.id.parcel)
    TextView parcel;
    @BindView(R.id.parcel_type)
    TextView parcel_type;
    @BindView(R.id.parcel_status)
    TextView parcel_status;
    @BindView(R.id.parcel_account)
    TextView parcel_account;
    @BindView(R.id.parcel_url)
    TextView parcel_url;
    @BindView(R.id.parcel_weight)
    TextView parcel_weight;
    @BindView(R.id.product_fee)
    TextView product_fee;
    @BindView(R.id.parcel_title)
    TextView parcel_title;
    @BindView(R.id.counter_fee)
    TextView counter_fee;
    @BindView(R.id.product_totalprice)
    TextView product_totalprice;
    @BindView(R.id.general_application)
    TextView general_application;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.status_detail)
    LinearLayout status_detail;
    @BindView(R.id.status_reason)
    LinearLayout status_reason;
    @BindView(R.id.liner_detail2)
    LinearLayout liner_detail2;
    @BindView(R.id.pay_liner)
    LinearLayout pay_liner;
    @BindView(R.id.parcel_img)
    ImageView parcel_img;
    @BindView(R.id.iv_status_icon)
    ImageView ivStatusIcon;
    @BindView(R.id.tv_status_mess)
    TextView tvStatusMess;
    @BindView(R.id.counter_guoji)
    TextView tvCounterGuoji;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_reason_mess)
    TextView tv_reason_mess;
    /**
     * Order passed in the "list" extra. It is null when the screen is opened with "product_id" and
     * "flow" extras instead, and then both the request id and the pay extras come from those
     * extras.
     */
    private OrderModel orderModel;
    private ToastUtils toast;
    private String flow;
    /**
     * Flow text shown in parcel_status and matched against the four status strings in initData to
     * choose the visible sections.
     */
    private String orderFlowType;
    /**
     * Order number from the latest response. The pay button sends it only when orderModel is null.
     */
    private String orderNo;
    /**
     * Formats the total with exactly two decimals, so 12.5 becomes 12.50.
     */
    private DecimalFormat dformat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_product_management_detail);
        setTitle_V("产品管理");
        setLeftShow(1, R.mipmap.left);
        // Binding comes after the layout is set, so the generated binding can find every required
        // view. It must also come before any use of the view fields.
        ButterKnife.bind(this);
        backLeft_V();
        flow = getIntent().getStringExtra("flow");
        orderModel = (OrderModel) getIntent().getSerializableExtra("list");
        // A passed OrderModel wins, and its flow and id are used. Otherwise the raw extras are
        // used, and product_id is sent as the order id.
        if (orderModel != null) {
            orderFlowType = orderModel.getFlow();
            httpGetDetailData(orderModel.getId() + "");
        } else {
            orderFlowType = getIntent().getStringExtra("flow");
            httpGetDetailData(getIntent().getStringExtra("product_id"));
        }

        toast = new ToastUtils(this);
        general_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toPay = new Intent(ProductManagementDetailActivity.this, PayWayActivity.class);
                toPay.putExtra("typess", "product");
                if (orderModel != null) {
                    toPay.putExtra("product_id", orderModel.getId() + "");
                    toPay.putExtra("order_no", orderModel.getOrder_no());
                } else {
                    toPay.putExtra("product_id", getIntent().getStringExtra("product_id"));
                    toPay.putExtra("order_no", orderNo);
                }
                toPay.putExtra("flow", getIntent().getStringExtra("flow"));
                // Drops the first character of the total, the ¥ that initData prepends, so
                // "¥12.50" is sent as "12.50". This relies on initData having already set the
                // text.
                toPay.putExtra("money", total_price.getText().toString().substring(1, total_price.getText().toString().length()));
                startActivity(toPay);
                // Closing this screen means that going back from payment skips the detail page.
                finish();
            }
        });
    }

    /**
     * Fetches one order by id and renders it when ErrCode is 1. The id goes both into the list
     * passed to GetSign.genPackageSign and into the orderid query parameter.
     */
    private void httpGetDetailData(String product_id) {
        List<NameValuePairSign> list = new ArrayList<>();
        list.add(new NameValuePairSign("orderid", product_id));
        GetSign.genPackageSign(list);

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("orderid", product_id);
        // TAG is the static import from ContentValues, not a tag defined by this class.
        Log.i(TAG, "httpGetDetailData: orderid   " + product_id);
        HttpUtilsSingle.doGet(this, false, Constant.GetorderById,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        String s = responseInfo.result.toString();
                        try {
                            JSONObject result = new JSONObject(s);
                            // All three keys must exist even on error, because getString throws
                            // JSONException for a missing key, and that lands in the catch below.
                            String ErrCode = result.getString("ErrCode");
                            String ErrMsg = result.getString("ErrMsg");
                            String Response = result.getString("Response");
                            Integer errcode = Integer.valueOf(ErrCode);
                            // Code 0 shows the server's ErrMsg and code 1 parses the data. Any
                            // other code does nothing, and the views keep their layout defaults.
                            switch (errcode) {
                                case 0:
                                    toast.toast("数据有问题：" + ErrMsg);
                                    break;
                                case 1:
                                    // Response is read again as an object so that Gson receives
                                    // its JSON text.
                                    Response = result.getJSONObject("Response").toString();
                                    Type type = new TypeToken<ProductManagementDetailModel>() {
                                    }.getType();
                                    ProductManagementDetailModel productManagementDetailModel = gson.fromJson(Response, type);
                                    initData(productManagementDetailModel);
                                    break;
                            }

                        } catch (JSONException e) {
                            // JSON errors are printed and shown in a toast, and the views keep
                            // their layout defaults.
                            e.printStackTrace();
                            toast.toast("数据有问题");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A network or HTTP failure only shows a toast; there is no retry and no
                        // view is changed.
                        toast.toast("获取数据失败,请检查网络");
                    }
                });
    }

    /**
     * Fills every text field from the model, then sets section visibility from orderFlowType. The
     * price appears in both parcel_weight and product_price.
     */
    private void initData(ProductManagementDetailModel productManagementDetailModel) {
        // 设置 基本信息
        tv_remark.setText(productManagementDetailModel.getRemark());
        orderNo = productManagementDetailModel.getOrder_no();
        parcel.setText("订单号：" + productManagementDetailModel.getOrder_no());
        parcel_status.setText(orderFlowType);
        parcel_type.setText("类别：" + productManagementDetailModel.getCategory());
        parcel_weight.setText("商品价格：¥" + productManagementDetailModel.getPrice());
        // A null link leaves only the label.
        if (productManagementDetailModel.getLink_url() != null) {
            parcel_url.setText("链接：" + productManagementDetailModel.getLink_url());
        } else {
            parcel_url.setText("链接：" );
        }
        product_fee.setText("手续费 ：¥" + productManagementDetailModel.getService_charge());
        product_price.setText("商品价格：¥" + productManagementDetailModel.getPrice());
        parcel_title.setText(productManagementDetailModel.getTitle());
        // Only total_price is formatted here. product_totalprice below shows the total as
        // received, so a total of 12.5 gives ¥12.50 here and ¥12.5 there.
        double aa = Double.valueOf(productManagementDetailModel.getTotal_price());
        String a = dformat.format(aa);
        total_price.setText("¥" + a);
        counter_fee.setText("(包含手续费¥" + productManagementDetailModel.getService_charge() + ")");
        parcel_account.setText("X" + productManagementDetailModel.getQuantity());
        product_totalprice.setText("¥" + productManagementDetailModel.getTotal_price());
        tvCounterGuoji.setText("(包含国外运费¥" + productManagementDetailModel.getFreight() + ")");

        // The reason text is replaced only when it is non-empty. An empty reason leaves the
        // layout's text.
        if (!productManagementDetailModel.getReason().equals("")) {
            tv_reason_mess.setText(productManagementDetailModel.getReason());
        }
        // Awaiting review: only the status panel shows, with its icon and message.
        if ("待审核".equals(orderFlowType)) {
            status_detail.setVisibility(View.VISIBLE);
            status_reason.setVisibility(View.GONE);
            liner_detail2.setVisibility(View.GONE);
            pay_liner.setVisibility(View.GONE);
            ivStatusIcon.setImageResource(R.mipmap.img900);
            tvStatusMess.setText("您的海外代购申请等待审核，请耐心等待");
            tvStatusMess.setTextSize(14);
        } else if ("审核失败".equals(orderFlowType)) {
            status_detail.setVisibility(View.VISIBLE);
            status_reason.setVisibility(View.VISIBLE);
            liner_detail2.setVisibility(View.GONE);
            pay_liner.setVisibility(View.GONE);
        } else if ("待支付".equals(orderFlowType)) {
            status_detail.setVisibility(View.GONE);
            status_reason.setVisibility(View.VISIBLE);
            liner_detail2.setVisibility(View.GONE);
            pay_liner.setVisibility(View.VISIBLE);
        } else if ("已支付".equals(orderFlowType)) {
            status_detail.setVisibility(View.GONE);
            status_reason.setVisibility(View.GONE);
            liner_detail2.setVisibility(View.VISIBLE);
            pay_liner.setVisibility(View.GONE);
        } else {
            // Any other flow text, null included, leaves visibility as the layout defines it.
            toast.toast("数据状态有问题");
        }
        // A null image URL skips loading, and parcel_img stays as it is.
        if (productManagementDetailModel.getImg_url() != null) {
            ImageLoader.getInstance().displayImage(productManagementDetailModel.getImg_url(), parcel_img);
        }
    }
}
