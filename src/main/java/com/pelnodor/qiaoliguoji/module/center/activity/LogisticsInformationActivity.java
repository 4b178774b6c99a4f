/*
 * Shows the shipment tracking screen for one order, in one of two modes chosen by the "type"
 * intent extra. onCreate binds the views and calls initData, whose background thread only posts a
 * message, so handleMessage issues the requests on the handler's thread. In group mode one request
 * fills the trace list and the order, receiver, goods and status views. A tap on the sign label
 * then opens a confirm dialog that calls GetGroupSign. Otherwise httpGetDetail and httpGetExpress
 * run side by side: the first builds a selectable list of express numbers, and each tap on that
 * list refetches traces through the two-argument httpGetExpress into the shared trace adapter.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.LogisticsModel;
import com.pelnodor.qiaoliguoji.module.center.adapter.LogisticsNoAdapter;
import com.pelnodor.qiaoliguoji.module.center.adapter.TransportstateAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.ExpressDetailModel;
import com.pelnodor.qiaoliguoji.module.center.model.ExpressDetailModel.OrderBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 物流信息
 */

public class LogisticsInformationActivity extends BaseActivity {

    /**
     * These view fields are filled by the ButterKnife.bind call in onCreate through
     * LogisticsInformationActivity_ViewBinding. They are null before that call and again after
     * unbind.
     */
    @BindView(R.id.logistics_information_listview)
    MyListView logistics_information_listview;
    @BindView(R.id.express_no_list)
    MyListView express_no_list;
    @BindView(R.id.transport_sc)
    ScrollView transport_sc;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.trade_status)
    TextView trade_status;
    @BindView(R.id.pay_image)
    ImageView pay_image;
    @BindView(R.id.pay_title)
    TextView pay_title;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.current_price)
    TextView current_price;
    @BindView(R.id.add_time)
    TextView add_time;
    @BindView(R.id.sign_group)
    TextView sign_group;
    @BindView(R.id.pay_group)
    LinearLayout pay_group;
    @BindView(R.id.reivece_name)
    TextView reivece_name;
    @BindView(R.id.reivece_address)
    TextView reivece_address;
    @BindView(R.id.reivece_num)
    TextView reivece_num;

    /**
     * Adapter of the trace list; every trace request replaces its list through setList and then
     * redraws it.
     */
    private TransportstateAdapter adapter;
    /**
     * Latest trace list; it starts empty and each successful trace response replaces it rather
     * than appending to it.
     */
    private List<LogisticsModel> lModel = new ArrayList<>();
    private ToastUtils toast;
    /**
     * goodsId comes from the intent and is used both to load the group detail and to confirm
     * receipt; tradeStatus keeps the last group status code as text.
     */
    private String goodsId, tradeStatus;
    /**
     * Starts empty, but onCreate overwrites it with the intent extra, which may be null; the
     * handler treats null like any value other than "group".
     */
    private String type= "";
    private ExpressDetailModel expressDetailModel;
    /**
     * Express numbers offered for selection: index 0 is the order's own number, followed by the
     * detail response's express_list in its order.
     */
    private List<ExpressDetailModel.OrderBean> orderList;
    private LogisticsNoAdapter logisticsNoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up each view and
        // fails when one is missing.
        setContentView_V(R.layout.activity_logistics_information);
        setTitle_V("物流信息");
        ButterKnife.bind(this);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(LogisticsInformationActivity.this);
        adapter = new TransportstateAdapter(LogisticsInformationActivity.this);
        logistics_information_listview.setAdapter(adapter);
        // Starts the scroll container at its top.
        transport_sc.smoothScrollTo(0,0);

        // goodsId is used only in group mode; the other mode reads the "id" extra again inside the
        // handler.
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getStringExtra("type");
        Loger.i("typetype ==" +type);

        initData();

    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * handles messages on that thread's looper, which is where the view updates and requests below
     * start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Loger.i("typetype1 ==" +type);
            // The constant comes first so a null type goes to the else branch; only the exact text
            // "group" selects group mode.
            if ("group".equals(type)){
                httpGetGroupOrderDetail(goodsId);
            }else {
                // Both requests use the same "id" extra and run in no fixed order. The detail
                // response builds the express number list, while the trace response fills the
                // shared trace adapter.
                httpGetDetail(getIntent().getStringExtra("id"));
                httpGetExpress(getIntent().getStringExtra("id"));
                // The goods panel is filled only in group mode, so it is hidden here.
                pay_group.setVisibility(View.GONE);
            }

        }
    };
    /**
     * The thread does no work beyond obtaining a pooled Message and posting it, so the loading
     * happens later on the handler's thread, after onCreate has returned.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Confirming calls GetGroupSign with goodsId, the same id the group detail was loaded with;
     * cancelling only logs.
     */
    private void showSignDialog() {
        new IOSDialog(this).builder()
                .setCancelable(true)
                .setTitle("确认收货？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetGroupSign(goodsId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                })
                .show();
    }

    /**
     * Fetches the traces for an order id without an express number, once on load in the non-group
     * mode. The reply is an envelope of ErrCode, ErrMsg and Response strings: 0 shows ErrMsg, 1
     * parses Response as a list of LogisticsModel, and any other code does nothing.
     */
    private void httpGetExpress(String id) {
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", id));
        GetSign.genPackageSign(params);
        HttpUtilsSingle.doGet(LogisticsInformationActivity.this, true, Constant.GetExpressInfo + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String mString = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mString);
                    // getString throws JSONException when a key is missing; the catch below only
                    // prints it, so the screen stays unchanged.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Gson maps the Response array into LogisticsModel objects. The
                            // adapter then gets the whole new list and redraws, so earlier traces
                            // are dropped.
                            List<LogisticsModel> temp = gson.fromJson(Response,
                                    new TypeToken<List<LogisticsModel>>() {
                                    }.getType());
                            lModel = temp;
                            Loger.i(lModel.toString() + "=============");
                            adapter.setList(lModel);
                            adapter.notifyDataSetChanged();

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure only shows a toast; the trace list keeps whatever it showed
            // before.
            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }
    /**
     * Same as the one-argument version, but it adds expressNo as a query parameter so the reply
     * covers one chosen express number. It is called from the express list's item click. For id
     * "12" and expressNo "A9", the URL is GetExpressInfo followed by "12&expressNo=A9".
     */
    private void httpGetExpress(String id, String expressNo) {
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", id));
        GetSign.genPackageSign(params);
        HttpUtilsSingle.doGet(LogisticsInformationActivity.this, true, Constant.GetExpressInfo + id+"&expressNo="+expressNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String mString = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mString);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            List<LogisticsModel> temp = gson.fromJson(Response,
                                    new TypeToken<List<LogisticsModel>>() {
                                    }.getType());
                            // Requests are never cancelled, so after quick taps the replies can
                            // arrive in any order, and the last one to arrive is what the list
                            // shows.
                            lModel = temp;
                            Loger.i(lModel.toString() + "=============");
                            adapter.setList(lModel);
                            adapter.notifyDataSetChanged();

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
     * Loads the order detail for the non-group mode. Only when ErrCode is "1" does it fill the
     * header and receiver views and rebuild the express number list. Other codes and network
     * failures change nothing on screen.
     */
    private void httpGetDetail(String id) {
        HttpUtilsSingle.doGet(this, false, Constant.GetDetail + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String mString = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mString);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    if (ErrCode.equals("1")){
                        expressDetailModel = gson.fromJson(Response,ExpressDetailModel.class);
                        // A first entry stands for the order itself. It is built from the order's
                        // id and express number and marked checked, so it matches the selection at
                        // index 0.
                        OrderBean defaultOrder = new OrderBean();
                        defaultOrder.setOrder_id(expressDetailModel.getOrder().getId());
                        defaultOrder.setExpress_no(expressDetailModel.getOrder().getExpress_no());
                        defaultOrder.setChecked(true);
                        // A new list is made on every success, so a repeated response never
                        // duplicates entries.
                        orderList = new ArrayList<>();
                        Loger.i(expressDetailModel.toString()+"=========");
                        tv_order_no.setText("订单号："+expressDetailModel.getOrder().getOrder_no());
                        tv_order_status.setText(expressDetailModel.getFlow());
                        reivece_num.setText(expressDetailModel.getOrder().getAccept_mobile());
                        reivece_name.setText("收货人："+expressDetailModel.getOrder().getAccepter());
                        reivece_address.setText("收货地址："+expressDetailModel.getOrder().getAccept_address());
                        // An empty carrier title leaves the previous text in place. A null title
                        // or express object does the same.
                        if (expressDetailModel.getExpress() != null && expressDetailModel.getExpress().getTitle() != null
                                && !expressDetailModel.getExpress().getTitle().equals("")){
                            tv_express_name.setText("【"+expressDetailModel.getExpress().getTitle()+"】");
                        }
                        // The insertion order fixes the indexes the click handler relies on: with
                        // two entries in express_list the list holds 3 rows, and row 2 maps to the
                        // second express_list entry.
                        orderList.add(defaultOrder);
                        for (OrderBean orderBean : expressDetailModel.getExpress_list()) {
                            orderList.add(orderBean);
                        }
                        Loger.i("orderList"+orderList);
                        // A fresh adapter is attached on each success, with row 0 selected.
                        logisticsNoAdapter = new LogisticsNoAdapter(LogisticsInformationActivity.this);
                        logisticsNoAdapter.setList(orderList);
                        logisticsNoAdapter.setChecked(0);
                        express_no_list.setAdapter(logisticsNoAdapter);
                        express_no_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Marks the tapped row, redraws the list, then loads that row's
                                // traces by its own order id and express number; row 0 uses the
                                // main order's values.
                                logisticsNoAdapter.setChecked(position);
                                logisticsNoAdapter.notifyDataSetChanged();
                                httpGetExpress(orderList.get(position).getOrder_id(), orderList.get(position).getExpress_no());
                            }
                        });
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
     * Group mode loader: one reply carries traces, express, order and goods, each read out as a
     * string and parsed again. Only ErrCode 1 updates the screen.
     */
    private void httpGetGroupOrderDetail(String goodsId) {
        HttpUtilsSingle.doGet(this, true, Constant.GetGroupOrderDetail + goodsId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String mString = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mString);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            JSONObject object = new JSONObject(Response);
                            // getString throws JSONException when a key is missing, which abandons
                            // the rest of the update; views already set keep their new values.
                            String traces = object.getString("traces");
                            String express = object.getString("express");
                            String order = object.getString("order");
                            String goods = object.getString("goods");
                            List<LogisticsModel> temp = gson.fromJson(traces,
                                    new TypeToken<List<LogisticsModel>>() {
                                    }.getType());
                            lModel = temp;
                            adapter.setList(lModel);
                            adapter.notifyDataSetChanged();

                            JSONObject jsonObject_order = new JSONObject(order);
                            // getString returns a JSON null as the text "null", so this check
                            // skips the carrier line instead of trying to parse null as an object.
                            if (!express.equals("null")){
                                JSONObject jsonObject_express = new JSONObject(express);
                                tv_express_name.setText(jsonObject_express.getString("title")+"    物流单号：" + jsonObject_order.getString("express_no"));
                            }

                            // A group order has a single express number, so the selector list is
                            // hidden.
                            express_no_list.setVisibility(View.GONE);
                            reivece_num.setText(jsonObject_order.getString("accept_phone"));
                            reivece_name.setText("收货人：" + jsonObject_order.getString("accept_name"));
                            reivece_address.setText("收货地址：" + jsonObject_order.getString("accept_address"));
                            order_no.setText("订单号：" + jsonObject_order.getString("order_no"));

                            tradeStatus = jsonObject_order.getString("trade_status");
                            Loger.i("tradeStatus" + tradeStatus);
                            // Maps the status code to a label and a sign button state. Only "4"
                            // makes the button open the confirm dialog, and "5" shows it disabled
                            // as signed. "1", "3", "6" and "7" hide it while keeping its space,
                            // and any other code leaves both views unchanged.
                            switch (tradeStatus) {
                                case "1":
                                    trade_status.setText("待发货");
                                    sign_group.setVisibility(View.INVISIBLE);
                                    break;
                                case "3":
                                    trade_status.setText("退款成功");
                                    sign_group.setVisibility(View.INVISIBLE);
                                    break;
                                case "4":
                                    trade_status.setText("已发货");
                                    sign_group.setText("待签收");
                                    sign_group.setVisibility(View.VISIBLE);
                                    sign_group.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showSignDialog();
                                        }
                                    });
                                    break;
                                case "5":
                                    trade_status.setText("交易完成");
                                    sign_group.setText("已签收");
                                    sign_group.setVisibility(View.VISIBLE);
                                    // Same disabled look that GetGroupSign applies after a
                                    // successful confirm, so a reload and an in-place confirm end
                                    // in the same state.
                                    sign_group.setEnabled(false);
                                    sign_group.setBackgroundResource(R.drawable.have_sign_group);
                                    break;
                                case "6":
                                    trade_status.setText("已入库");
                                    sign_group.setVisibility(View.INVISIBLE);
                                    break;
                                case "7":
                                    trade_status.setText("待入库");
                                    sign_group.setVisibility(View.INVISIBLE);
                                    break;

                            }
                            // Goods fields fill the panel that only this mode shows; pay_time is
                            // read from the order object, not from goods.
                            JSONObject jsonObject_goods = new JSONObject(goods);
                            Glide
                                    .with(LogisticsInformationActivity.this)
                                    .load(jsonObject_goods.getString("image"))
                                    .into(pay_image);
                            pay_title.setText(jsonObject_goods.getString("title"));
                            original_price.setText("原价：¥" + jsonObject_goods.getString("original_price"));
                            current_price.setText("秒杀价：¥"+jsonObject_goods.getString("current_price"));
                            add_time.setText(jsonObject_order.getString("pay_time"));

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
     * Confirms receipt of the group order with the given id, which is sent as part of the URL. On
     * ErrCode 1 it switches the sign label to the signed, disabled state in place without
     * reloading the detail; on ErrCode 0 it shows ErrMsg.
     */
    private void GetGroupSign(String id){
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", id));
        GetSign.genPackageSign(params);
        HttpUtilsSingle.doGet(this, true, Constant.GetGroupSign + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String mString = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(mString);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            sign_group.setText("已签收");
                            // A disabled view performs no clicks, so the listener set for status
                            // "4" can no longer open the dialog.
                            sign_group.setEnabled(false);
                            sign_group.setBackgroundResource(R.drawable.have_sign_group);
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
}
