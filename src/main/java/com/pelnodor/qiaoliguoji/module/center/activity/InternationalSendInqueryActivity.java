/*
 * Shows the signed-in user's shipped or received orders (flow "7" or "8") as one flat list and
 * handles the actions on each order. After onCreate, a background thread sends a message to the
 * main-thread handler, which starts the first load. The no-argument httpPostWayBillList posts the
 * user id, flow and page to the list endpoint. On ErrCode 1 it rebuilds logisticsList, a new
 * adapter and its child-click listener. Footer buttons open logistics or order detail, or lead
 * through a dialog to confirming receipt, which reloads from the server, or to a return, which
 * removes that order's rows locally.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.adapter.ProductManagementItemAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.AllOrderBean;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.module.daigou.activity.PhotoActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 已发货/已签收
* */
public class InternationalSendInqueryActivity extends Activity {
    @BindView(R.id.recycleview_logistics_status)
    RecyclerView recycleview_logistics_status;
    @BindView(R.id.left_back)
    TextView left_back;
    /**
     * Flattened rows for the adapter. Each order becomes one header row, one row per good and one
     * footer row. Two orders with 2 and 3 goods give 4 + 5 = 9 rows, and click positions index
     * straight into this list.
     */
    private List<ProductOrderItem> logisticsList;
    private ProductManagementItemAdapter productManagementItemAdapter;
    private ToastUtils toast;
    /**
     * Sent as pageindex with a fixed pagesize of 10; onClick resets it to 1 and nothing else here
     * changes it.
     */
    private int page = 1;//页数默认为1
    /**
     * onClick sets this before each tab reload, so the request carries the tab the user picked.
     */
    String flow = "7";//流程：7已发货,8已签收
    /**
     * Overwritten for each order during a rebuild and copied into that order's footer, so after
     * the loop it holds the last order's goods count; the return path reads the footer's copy, not
     * this field.
     */
    private int productNum = 0;//判断是商品是否为单个还是多个
    /**
     * Created as a field on the main thread, so handleMessage runs there and the list request and
     * view changes start on the UI thread, whichever thread sends the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            httpPostWayBillList();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_send_inquery);
        ButterKnife.bind(this);

        toast = new ToastUtils(this);
        // The thread does no work of its own and only sends an empty message, so the first load
        // starts on the main thread once the handler processes it, after onCreate has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * 点击是否签收显示dialog
     */
    private void showSignDialog(final String id) {
        // Cancelable confirmation; only the positive button sends the receipt request for this
        // order id, and cancel just logs.
        new IOSDialog(this).builder()
                .setCancelable(true)
                .setMsg("确认签收吗？")
                .setPositiveButton("签收", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //网络请求，确认签收，并刷新列表
                        httpPostWayBillList(id);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                }).show();
    }


    /*
    * 物流列表
    * */
    private void httpPostWayBillList() {
        List<NameValuePairSign> nameValuePairsParams = new ArrayList<>();
        // The user id falls back to an empty string when no user_id preference is stored; the JSON
        // body below repeats the same four values.
        nameValuePairsParams.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(InternationalSendInqueryActivity.this, "user_id", "")));
        nameValuePairsParams.add(new NameValuePairSign("flow", flow));
        nameValuePairsParams.add(new NameValuePairSign("pageindex", page + ""));
        nameValuePairsParams.add(new NameValuePairSign("pagesize", "10"));
        GetSign.genPackageSign(nameValuePairsParams);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtils.getPrefString(InternationalSendInqueryActivity.this, "user_id", ""));
            jsonObject.put("flow", flow);
            jsonObject.put("pageindex", page + "");
            jsonObject.put("pagesize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every successful reply replaces the whole list, adapter and click listener, so rows
        // removed locally after a return come back only if the server still sends them.
        HttpUtilsSingle.doPost(this, true, Constant.PostList3, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson mGson = new Gson();
                String logisticsHttp = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(logisticsHttp);
                    // getString throws JSONException when a key is missing; the catch only prints
                    // it, so the screen stays as it was.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    logisticsList = new ArrayList<>();
                    // ErrCode 1 means success; any other code only toasts ErrMsg and leaves the
                    // RecyclerView's adapter untouched.
                    if (Integer.valueOf(ErrCode) == 1) {
                        AllOrderBean order2 = mGson.fromJson(Response, AllOrderBean.class);
                        logisticsList = new ArrayList<>();


                        // Each order gives rows in a fixed shape: head (order number, trade
                        // status), one body row per good, then root (id, times, values, return and
                        // flow flags, goods count), so a root row sits productNum + 1 rows below
                        // its head.
                        for (int i = 0; i < order2.getOrder().size(); i++) {
                            ProductOrderItem item3 = new ProductOrderItem();
                            item3.setItemType(ProductOrderItem.head);
                            item3.setOrder_no(order2.getOrder().get(i).getOrder().getOrder_no());
                            item3.setTrade_status(order2.getOrder().get(i).getTrade_status());
                            logisticsList.add(item3);
                            //订单商品信息
                            for (int j = 0; j < order2.getOrder().get(i).getOrder_goods().size(); j++) {
                                ProductOrderItem item4 = new ProductOrderItem();
                                item4.setItemType(ProductOrderItem.body);
                                item4.setName(order2.getOrder().get(i).getOrder_goods().get(j).getName());
                                item4.setImg_url(order2.getOrder().get(i).getOrder_goods().get(j).getImg_url());
                                item4.setQuantity(order2.getOrder().get(i).getOrder_goods().get(j).getQuantity());
                                item4.setSpec(order2.getOrder().get(i).getOrder_goods().get(j).getSpec());
                                item4.setReal_price(order2.getOrder().get(i).getOrder_goods().get(j).getReal_price());
                                Loger.i(item4.toString() + "outbound");
                                logisticsList.add(item4);
                            }
                            //总价
                            ProductOrderItem item5 = new ProductOrderItem();
                            item5.setItemType(ProductOrderItem.root);
                            item5.setId(order2.getOrder().get(i).getOrder().getId());
                            item5.setCreate_time(order2.getOrder().get(i).getCreate_time());
                            item5.setPayed_value(order2.getOrder().get(i).getPayed_value());
                            item5.setTotal_value(order2.getOrder().get(i).getOrder().getTotal_value());
                            item5.setIs_order_return(order2.getOrder().get(i).getIs_order_return());
                            item5.setIs_flow(order2.getOrder().get(i).getOrder().getIs_flow());
                            // The goods count stored on the footer is what lets the return path
                            // know how many rows belong to this order.
                            productNum = order2.getOrder().get(i).getOrder_goods().size();
                            item5.setProductNum(productNum);
                            item5.setId(order2.getOrder().get(i).getOrder().getId());
                            logisticsList.add(item5);
                        }

                        // A new layout manager and adapter are set on every successful load
                        // instead of updating the old adapter's data.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(InternationalSendInqueryActivity.this);
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_logistics_status.setLayoutManager(mLayoutManager);
                        productManagementItemAdapter = new ProductManagementItemAdapter(InternationalSendInqueryActivity.this, logisticsList);
                        recycleview_logistics_status.setAdapter(productManagementItemAdapter);

                        productManagementItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    // Only body rows are given img_url, so this case reads the
                                    // clicked good's image URL.
                                    case R.id.product_image:
                                        //查看大图
                                        Intent intent = new Intent(InternationalSendInqueryActivity.this, PhotoActivity.class);
                                        intent.putExtra("url", logisticsList.get(position).getImg_url());
                                        startActivity(intent);
                                        break;
                                    // id and is_flow are set only on root rows, so this case reads
                                    // the clicked order's footer; "7" opens logistics with type
                                    // "cart", "8" opens order detail, and any other value does
                                    // nothing.
                                    case R.id.order_return:
                                        if (logisticsList.get(position).getIs_flow().equals("7")) {
                                            //查看物流
                                            Intent in2 = new Intent(InternationalSendInqueryActivity.this, LogisticsInformationActivity.class);
                                            in2.putExtra("type", "cart");
                                            in2.putExtra("id", logisticsList.get(position).getId());
                                            startActivity(in2);
                                        } else if (logisticsList.get(position).getIs_flow().equals("8")) {
                                            //查看订单详情
                                            Intent in = new Intent(InternationalSendInqueryActivity.this, OrderManagementDeatilActivity.class);

                                            in.putExtra("id", logisticsList.get(position).getId());
                                            startActivity(in);
                                        }
                                        break;
                                    // For flow "7" the button confirms receipt; for any other
                                    // value it offers a return, passing the footer's position and
                                    // goods count so the order's rows can be cut out afterwards.
                                    case R.id.submit_order:
                                        if (logisticsList.get(position).getIs_flow().equals("7")) {
                                            //确认签收
                                            showSignDialog(logisticsList.get(position).getId());
                                        } else {
                                            //申请退货
                                            showSaleReturnDialog(logisticsList.get(position).getId(), position, logisticsList.get(position).getProductNum());
                                        }
                                        break;
                                }
                            }
                        });
                    } else {
                        toast.toast(ErrMsg);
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


    //确认签收
    private void httpPostWayBillList(String id) {
        // The order id is appended straight to the GetRecept URL; the reply uses the same
        // ErrCode/ErrMsg/Response envelope as the list call.
        HttpUtilsSingle.doGet(this, true, Constant.GetRecept + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson mGson = new Gson();
                String logisticsHttp = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(logisticsHttp);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // Both outcomes toast ErrMsg. On success the list is reloaded here, after the
                    // receipt reply has arrived.
                    if (Integer.valueOf(ErrCode) == 1) {
                        toast.toast(ErrMsg);
                        httpPostWayBillList();
                    } else {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only toasts, so the list keeps showing the order as shipped.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * 点击是否退货显示dialog
     */
    private void showSaleReturnDialog(final String orderId, final int itemPosition, final int productNum) {
        // Same dialog pattern as showSignDialog; the three arguments are carried unchanged into
        // httpGetOrderReturn.
        new IOSDialog(this).builder()
                .setCancelable(true)
                .setMsg("确认退货吗？")
                .setPositiveButton("退货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //网络请求，申请退货，并刷新列表
                        httpGetOrderReturn(orderId, itemPosition, productNum);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                }).show();
    }

    /*
    * 申请退货
    * */

    private void httpGetOrderReturn(final String orderId, final int itemPosition, final int productNum) {
        // Success does not reload from the server; the order's rows are removed from logisticsList
        // and the adapter is redrawn.
        HttpUtilsSingle.doGet(this, false, Constant.GetOrderReturn + orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson mGson = new Gson();
                String logisticsHttp = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(logisticsHttp);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");

                    if (Integer.valueOf(ErrCode) == 1) {
                        toast.toast("已申请退货");
                        // Removes productNum + 2 rows walking backwards from the footer: footer,
                        // each body row, then head. Example: head at 4 with 2 goods puts the
                        // footer at 7, so rows 7, 6, 5 and 4 go; going backwards keeps the lower
                        // indices of that order unchanged while each row is removed.
                        int minus = itemPosition;
                        for (int i = productNum + 2; i > 0; i--) {
                            logisticsList.remove(minus);
                            minus = minus - 1;
                        }
                        // Rows after the removed order shift up by productNum + 2, so the whole
                        // list is redrawn rather than one item.
                        productManagementItemAdapter.notifyDataSetChanged();

                    } else {
                        toast.toast(ErrMsg);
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
     * 返回，已发货，已签收
     */
    public void onClick(View v) {
        // page is reset on every bound click, back included; each tab sets flow before loading so
        // the request sends the new value.
        page = 1;
        switch (v.getId()) {
            case R.id.left_back:
                //关闭当前页面
                finish();
                break;
            case R.id.have_send:
                //已发货
                flow = "7";
                httpPostWayBillList();
                break;
            case R.id.have_reviced:
                //已签收
                flow = "8";
                httpPostWayBillList();
                break;

        }
    }
}
