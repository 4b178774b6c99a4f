/*
 * Shows one order's details: onCreate binds the views with ButterKnife and then requests the order
 * by the "id" intent extra. The request is asynchronous; its success callback parses a JSON
 * envelope, maps the Response part to WayBillManagerModel with Gson, and writes the order number,
 * status, time, carrier, recipient, fee lines, totals and goods list into the bound views. Tapping
 * the transport-state row opens LogisticsInformationActivity with the same id.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.OrderDetailAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.ExpressDetailModel;
import com.pelnodor.qiaoliguoji.module.center.model.GetWaybillModel;
import com.pelnodor.qiaoliguoji.module.center.model.NewAddressModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetPaymentModel;
import com.pelnodor.qiaoliguoji.module.home.model.WayBillManagerModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManagementDeatilActivity extends BaseActivity {
    private ToastUtils toast;
    private OrderDetailAdapter orderDetailAdapter;
    @BindView(R.id.parcel)
    TextView parcel;
    @BindView(R.id.parcel_status)
    TextView parcel_status;

    @BindView(R.id.reiceve_time)
    TextView reiceve_time;


    @BindView(R.id.wuliu_num)
    TextView wuliu_num;


    @BindView(R.id.reivece_num)
    TextView reivece_num;

    @BindView(R.id.reivece_name)
    TextView reivece_name;

    @BindView(R.id.reivece_address)
    TextView reivece_address;


    @BindView(R.id.reivece_service_fee_price)
    TextView reivece_service_fee_price;

    @BindView(R.id.reivece_express_fee_price)
    TextView reivece_express_fee_price;

    @BindView(R.id.reivece_storage_fee_price)
    TextView reivece_storage_fee_price;

    @BindView(R.id.zonghe_fee_price)
    TextView zonghe_fee_price;

    @BindView(R.id.total_money)
    TextView total_money;

    @BindView(R.id.order_detail_list)
    MyListView order_detail_list;

    @BindView(R.id.use_coupy)
    TextView use_coupy;

    @BindView(R.id.point_price)
    TextView point_price;
    /**
     * Filled fresh on each successful response and handed to orderDetailAdapter.
     */
    private  List<WayBillManagerModel.GoodsBean> goodsBeanList;

    @BindView(R.id.tv_shops_money)
    TextView tv_shops_money;
    @BindView(R.id.tv_guoji_money)
    TextView tv_guoji_money;

    @BindView(R.id.tv_save_shops)
    TextView tvSaveShops;

    @BindView(R.id.layout_save_shops)
    LinearLayout layout_save_shops;

    @BindView(R.id.wuliu_no)
    TextView wuliu_no;

    @BindView(R.id.transport_state)
    RelativeLayout transportState;

    @BindView(R.id.reivece_increment_fee_price)
    TextView reivece_increment_fee_price;

    @BindView(R.id.reivece_service_fee_price_guowai)
    TextView reivece_service_fee_price_guowai;

    @BindView(R.id.reivece_toatle_price)
    TextView reivece_toatle_price;

    private DecimalFormat format = new DecimalFormat("0.00");

    private WayBillManagerModel wayBillManagerModel;
    private GetWaybillModel getWaybillModel;
    private NewAddressModel newAddressModel;
    private ExpressDetailModel expressDetailModel;
    private ArrayList<GetPaymentModel> getPaymentModel;
    private boolean shopsMoneyFlag = true;
    private boolean guojiMoneyFlag = true;
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_order_management_deatil);
        setTitle_V("订单详情");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        // Bind must precede initData: the response callback writes into the bound views, so they
        // have to be non-null by the time it runs.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        orderDetailAdapter = new OrderDetailAdapter(this);
        id = getIntent().getStringExtra("id");

        initData();


    }

    private void initData() {

        httpGetDetail(getIntent().getStringExtra("id"));


    }


    /**
     * The method also overrides BaseActivity's onClick, so the id check limits the action to the
     * transport-state row.
     */
    @OnClick({R.id.transport_state})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.transport_state) {
            Intent intent = new Intent(OrderManagementDeatilActivity.this, LogisticsInformationActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            // The type extra is the fixed string "cart", and the id is the same order id used for
            // the detail request.
            intent.putExtra("type", "cart");
            startActivity(intent);

        }

    }


    //根据id获取信息
    private void httpGetDetail(String id) {
        final Gson gson = new Gson();
        Loger.i(Constant.GetDetail + id + "===========123");
        // The id is appended directly to Constant.GetDetail to form the GET URL; a null id would
        // append the text "null".
        HttpUtilsSingle.doGet(this, false, Constant.GetDetail + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // getString throws JSONException if any of the three keys is missing; the
                    // catch below only prints the trace, so the user sees no message in that case.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // "1" is the only ErrCode treated as success; any other value shows ErrMsg as
                    // a toast and leaves the views unchanged.
                    if (ErrCode.equals("1")) {
                        // Response may be a nested object or a string holding JSON; getString
                        // yields its JSON text either way, which Gson then maps to
                        // WayBillManagerModel.
                        wayBillManagerModel = gson.fromJson(Response, WayBillManagerModel.class);
                        Loger.i(wayBillManagerModel.toString() + "=========");

                        parcel.setText("订单号：" + wayBillManagerModel.getOrder().getOrder_no());
                        parcel_status.setText(wayBillManagerModel.getFlow());

                        // Keeps the date part of update_time by cutting two characters after the
                        // last '-': for a yyyy-MM-dd HH:mm:ss value the last '-' is at index 7, so
                        // index is 10 and substring(0, 10) leaves yyyy-MM-dd. With no '-' the
                        // index is 2, and a value shorter than index throws
                        // StringIndexOutOfBoundsException.
                        int index = wayBillManagerModel.getOrder().getUpdate_time().lastIndexOf("-") + 3;
                        reiceve_time.setText(wayBillManagerModel.getOrder().getUpdate_time().substring(0, index));

                        // The carrier title is shown only when present and non-empty; otherwise
                        // the view keeps whatever text the layout gives it.
                        if (wayBillManagerModel.getExpress() != null && wayBillManagerModel.getExpress().getTitle() != null
                                && !wayBillManagerModel.getExpress().getTitle().equals("")) {
                            wuliu_num.setText("物流：" + wayBillManagerModel.getExpress().getTitle());
                        }
                        // Likewise the express number is shown only when it is non-empty.
                        if (!wayBillManagerModel.getOrder().getExpress_no().equals("")) {
                            wuliu_no.setText("物流单号：" + wayBillManagerModel.getOrder().getExpress_no());
                        }
                        reivece_num.setText(wayBillManagerModel.getOrder().getAccept_mobile());
                        reivece_name.setText("收货人：" + wayBillManagerModel.getOrder().getAccepter());
                        reivece_address.setText("收货地址：" + wayBillManagerModel.getOrder().getAccept_address());
                        // Amounts are shown exactly as the model's getters return them, prefixed
                        // with ¥; no rounding or formatting is applied here.
                        reivece_service_fee_price.setText("¥" + wayBillManagerModel.getService_fee());
                        // The view names do not follow the values: tv_guoji_money receives the
                        // order's express fee and reivece_express_fee_price receives the tariff
                        // fee, so go by the getter, not the view name, when changing a line.
                        tv_guoji_money.setText("¥" + wayBillManagerModel.getOrder().getExpress_fee());
                        reivece_express_fee_price.setText("¥" + wayBillManagerModel.getOrder().getTariff_fee());
                        reivece_storage_fee_price.setText("¥" + wayBillManagerModel.getOrder().getOverdue_fee());
                        reivece_increment_fee_price.setText("¥" + wayBillManagerModel.getOrder().getAdded_value());
                        // Coupon and points amounts are deductions and get a "-¥" prefix.
                        use_coupy.setText("-¥" + wayBillManagerModel.getOrder().getCoupon_fee());
                        point_price.setText("-¥" + wayBillManagerModel.getOrder().getPoint_money());
                        // Payed value goes to total_money, total value to tv_shops_money and total
                        // price to reivece_toatle_price.
                        total_money.setText("¥" + wayBillManagerModel.getPayed_value());
                        tv_shops_money.setText("¥" + wayBillManagerModel.getTotal_value());
                        reivece_toatle_price.setText("¥" + wayBillManagerModel.getTotal_price());
                        reivece_service_fee_price_guowai.setText("¥" + wayBillManagerModel.getForeign_shipping());

                        // Copies the goods into a new list one by one in the same order, so the
                        // adapter holds its own list rather than the model's; setting the adapter
                        // again on each success redraws the list.
                        goodsBeanList = new ArrayList<>();
                        for (int i = 0; i < wayBillManagerModel.getGoods().size(); i++) {
                            goodsBeanList.add(i, wayBillManagerModel.getGoods().get(i));
                        }
                        orderDetailAdapter.setList(goodsBeanList);
                        order_detail_list.setAdapter(orderDetailAdapter);


                    } else {
                        toast.toast(ErrMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Loger.i(s + "===========");
                toast.toast("网络请求失败，请稍后重试");
            }


        });

    }


}
