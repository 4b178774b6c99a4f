/*
 * Shows a user's Daigou requests and placed orders in one RecyclerView, switched by two radio
 * buttons. onCreate and the radio buttons post message 2 or 3 from a worker thread to the handler,
 * which starts the Daigou list load or the order list load. Each load parses the JSON reply,
 * flattens every record into header, body and footer rows, and installs a fresh adapter. Row
 * clicks then open dialogs or send delete, return and waybill-edit requests. Those callbacks edit
 * the row lists in place by adapter position, so list indexes and row layout must stay in step.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.adapter.CheckDaigouAdapter;
import com.pelnodor.qiaoliguoji.module.center.adapter.OrderStatusAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.AllOrderBean;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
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

/**
 * Function : 订单管理——待购物、订单状态
 */

public class OrderStatusActivity extends Activity {

    /**
     * The single list view both tabs share; each successful load swaps its own layout manager and
     * adapter into it.
     */
    @BindView(R.id.recycleview_order_status)
    RecyclerView recycleview_order_status;//接单状态展示控件
    /**
     * Rebuilt on every successful Daigou load and used by the delete callback to drop rows.
     */
    CheckDaigouAdapter checkDaigouAdapter;
    /**
     * Rebuilt on every successful order load; the return and waybill callbacks redraw through it.
     */
    OrderStatusAdapter orderStatusAdapter;
    /**
     * Parsed Daigou records, one per three rows of DaigouList, so record k owns rows 3k, 3k+1 and
     * 3k+2; delete removes from both lists to keep that mapping.
     */
    private List<ProductOrderItem> checkDaigouList;
    /**
     * Flattened rows of the order tab; the return and waybill callbacks index it by adapter
     * position.
     */
    private List<ProductOrderItem> orderStatusList;
    /**
     * Flattened rows of the Daigou tab, handed to CheckDaigouAdapter.
     */
    private List<ProductOrderItem> DaigouList;
    private ToastUtils toast;
    /**
     * Reset to 1 on every click; the requests send their own fixed page values.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Overwritten for each order while flattening, so afterwards it holds the goods count of the
     * last order; the per-order count travels in each footer row instead.
     */
    private int productNum=0;

    /**
     * ButterKnife.bind must run before any load, because the load callbacks write to the bound
     * RecyclerView; the posted message 2 makes the Daigou list the first screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_order);
        ButterKnife.bind(this);
        toast = new ToastUtils(OrderStatusActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message me = new Message();
                me.what = 2;
                handler.sendMessage(me);
            }
        }).start();
    }

    /**
     * Runs the same order load that message 3 triggers.
     */
    private void initData() {
        httpPostList();
    }

    /**
     * Created in a field initializer while the activity is being constructed, so the no-argument
     * Handler uses the main thread's looper and loads start there; 2 loads Daigou, 3 loads orders,
     * other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    httpGetDaigouList();
                    break;
                case 3:
                    httpPostList();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 显示退货对话框
     *
     * @param orderId
     */
    private void showSaleReturnDialog(final String orderId, final int position,final int productNum) {
        // Confirming starts the return request with the footer row's position and goods count,
        // which decide how many rows are dropped afterwards; cancelling only logs.
        new IOSDialog(OrderStatusActivity.this).builder()
                .setCancelable(true)
                .setMsg("确认退货吗？")
                .setPositiveButton("退货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpGetOrderReturn(orderId, position,productNum);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                }).show();
    }

    /**
     * 显示修改运单号对话框
     *
     * @param orderId
     */
    private void showEditDialog(final String orderId,final int position,String number) {
        // Held in a final local so the confirm listener can read the typed text with getResult at
        // click time; the edit field starts with the row's current waybill number.
        final IOSDialog alertDialog = new IOSDialog(OrderStatusActivity.this);
        alertDialog.builder()
                .setCancelable(true)
                .setTitle("修改运单号")
                .setEditText(number)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editLogisticsNo(orderId, alertDialog.getResult(),position);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                });
        alertDialog.show();
    }

    /**
     * POST——获取订单列表
     */
    private void httpPostList() {
        // The pairs are signed with GetSign, while the request itself carries the JSON body built
        // below.
        final List<NameValuePairSign> pairs = new ArrayList<>();
        pairs.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(OrderStatusActivity.this, "user_id", "")));
        pairs.add(new NameValuePairSign("pageindex", "1"));
        pairs.add(new NameValuePairSign("pagesize", "10"));
        GetSign.genPackageSign(pairs);
        // The body asks with is_return "2" and flow "0" for the user id stored in preferences,
        // which is an empty string when none is saved.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_return", "2");
            jsonObject.put("flow", "0");
            jsonObject.put("userid", PreferenceUtils.getPrefString(OrderStatusActivity.this, "user_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(OrderStatusActivity.this, true, Constant.PostList3, jsonObject,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // ErrCode "1" means success and Response is parsed into AllOrderBean; any
                    // other code only shows ErrMsg and keeps the current adapter.
                    if (Integer.valueOf(ErrCode) == 1) {
                        AllOrderBean bean = gson.fromJson(Response, AllOrderBean.class);
                        Loger.i(bean.toString());
                        // Each order is flattened into a header row, one row per good and a
                        // footer row. An order with 2 goods takes 4 rows.
                        orderStatusList = new ArrayList<ProductOrderItem>();
                        // The header row carries the order id, order number, waybill number and
                        // trade status, so the waybill dialog can be opened from it.
                        for (int i = 0; i < bean.getOrder().size(); i++) {
                            ProductOrderItem item = new ProductOrderItem();
                            item.setItemType(ProductOrderItem.head);
                            item.setOrder_no(bean.getOrder().get(i).getOrder().getOrder_no());
                            item.setId(bean.getOrder().get(i).getOrder().getId());
                            item.setLogistics_no(bean.getOrder().get(i).getOrder().getLogistics_no());
                            item.setTrade_status(bean.getOrder().get(i).getTrade_status());
                            orderStatusList.add(item);
                            for (int j = 0; j < bean.getOrder().get(i).getOrder_goods().size(); j++) {
                                ProductOrderItem items = new ProductOrderItem();
                                items.setItemType(ProductOrderItem.body);
                                items.setName(bean.getOrder().get(i).getOrder_goods().get(j).getName());
                                items.setImg_url(bean.getOrder().get(i).getOrder_goods().get(j).getImg_url());
                                items.setQuantity(bean.getOrder().get(i).getOrder_goods().get(j).getQuantity());
                                items.setSpec(bean.getOrder().get(i).getOrder_goods().get(j).getSpec());
                                items.setReal_price(bean.getOrder().get(i).getOrder_goods().get(j).getReal_price());
                                orderStatusList.add(items);
                            }
                            // The footer carries the goods count and the order id, so a return
                            // click on it knows which order to send and how many rows to drop.
                            ProductOrderItem item3 = new ProductOrderItem();
                            item3.setItemType(ProductOrderItem.root);
                            productNum = bean.getOrder().get(i).getOrder_goods().size();
                            item3.setProductNum(productNum);
                            item3.setId(bean.getOrder().get(i).getOrder().getId());
                            item3.setCreate_time(bean.getOrder().get(i).getCreate_time());
                            item3.setPayed_value(bean.getOrder().get(i).getPayed_value());
                            item3.setIs_order_return(bean.getOrder().get(i).getIs_order_return());
                            orderStatusList.add(item3);
                        }
                        // A new manager and adapter are installed on every load, replacing
                        // whichever tab's adapter was shown before.
                        LinearLayoutManager manager = new LinearLayoutManager(OrderStatusActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_order_status.setLayoutManager(manager);
                        orderStatusAdapter = new OrderStatusAdapter(OrderStatusActivity.this, orderStatusList);
                        recycleview_order_status.setAdapter(orderStatusAdapter);
                        orderStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // View.findViewById returns the view itself when its own id
                                // matches, so this is true for the order_return child; any other
                                // child opens the waybill dialog for that row.
                                if (view == view.findViewById(R.id.order_return)) {
                                    showSaleReturnDialog(orderStatusList.get(position).getId(),position,orderStatusList.get(position).getProductNum());
                                }else{
                                    showEditDialog(orderStatusList.get(position).getId(),position,orderStatusList.get(position).getLogistics_no());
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
            public void onFailure(HttpException arg0, String arg1) {

            }

        });
    }

    /**
     * POST——获取待购物
     */
    private void httpGetDaigouList() {
        String userId = PreferenceUtils.getPrefString(OrderStatusActivity.this, "user_id", "");
        HttpUtilsSingle.doPost(OrderStatusActivity.this, false, Constant.GetDaigouList + "userid="+userId,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // Replaced before ErrCode is checked, so on an error reply it stays empty and
                    // is not attached to the list.
                    DaigouList= new ArrayList<ProductOrderItem>();
                    if (Integer.valueOf(ErrCode) == 1) {
                        checkDaigouList = gson.fromJson(Response, new TypeToken<List<ProductOrderItem>>(){}.getType());
                        // Each record becomes exactly three rows. The header holds the order
                        // number with is_flow as status, the body holds the goods with quality as
                        // quantity and remark as spec, and the footer holds addtime, total_value
                        // and is_flow. Two records therefore fill rows 0 to 5.
                        for (int i = 0; i < checkDaigouList.size(); i++) {
                            ProductOrderItem item = new ProductOrderItem();
                            item.setItemType(ProductOrderItem.head);
                            item.setOrder_no(checkDaigouList.get(i).getOrder_no());
                            item.setTrade_status(checkDaigouList.get(i).getIs_flow());
                            DaigouList.add(item);
                            ProductOrderItem item2 = new ProductOrderItem();
                            item2.setItemType(ProductOrderItem.body);
                            item2.setName(checkDaigouList.get(i).getName());
                            item2.setImg_url(checkDaigouList.get(i).getImg_url());
                            item2.setQuantity(checkDaigouList.get(i).getQuality());
                            item2.setSpec(checkDaigouList.get(i).getRemark());
                            item2.setReal_price(checkDaigouList.get(i).getUnit_price());
                            item2.setService_charge(checkDaigouList.get(i).getService_charge());
                            DaigouList.add(item2);
                            ProductOrderItem item3 = new ProductOrderItem();
                            item3.setItemType(ProductOrderItem.root);
                            item3.setCreate_time(checkDaigouList.get(i).getAddtime());
                            item3.setPayed_value(checkDaigouList.get(i).getTotal_value());
                            item3.setIs_flow(checkDaigouList.get(i).getIs_flow());
                            DaigouList.add(item3);
                        }
                        Loger.i("DaigouList="+DaigouList);

                        LinearLayoutManager manager = new LinearLayoutManager(OrderStatusActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_order_status.setLayoutManager(manager);
                        checkDaigouAdapter = new CheckDaigouAdapter(OrderStatusActivity.this, DaigouList);
                        recycleview_order_status.setAdapter(checkDaigouAdapter);
                        // A whole-row click only logs its position.
                        checkDaigouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Loger.i(position + "     position position");
                            }
                        });
                        checkDaigouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // each order occupies three rows in the list
                                int rowIndex = (position + 1) / 3;
                                // For a click on the footer row of record k at position 3k+2,
                                // (3k+3)/3-1 gives k; for example position 5 gives 6/3-1 = 1.
                                rowIndex=rowIndex-1;
                                switch (view.getId()){
                                    // Passes the record id to the server and the clicked position
                                    // for the local row removal.
                                    case R.id.delete_order:
                                        httpGetDeleteDaiGou(checkDaigouList.get(rowIndex).getId(),position);
                                        break;
                                    // Reopens the apply screen prefilled from the record; quality
                                    // is parsed with Integer.parseInt so product_account arrives
                                    // as an int.
                                    case R.id.recheck:
                                        Intent intent = new Intent(OrderStatusActivity.this, DaigouApplyAddActivity.class);
                                        intent.putExtra("order_id", checkDaigouList.get(rowIndex).getId());
                                        Loger.i(checkDaigouList.get(rowIndex).getId() + " Child position");
                                        intent.putExtra("myUrl", checkDaigouList.get(rowIndex).getLink_url());
                                        intent.putExtra("product_name", checkDaigouList.get(rowIndex).getName());
                                        intent.putExtra("product_type", checkDaigouList.get(rowIndex).getCategory_id());
                                        intent.putExtra("money_type", checkDaigouList.get(rowIndex).getOriginal_unit());
                                        intent.putExtra("product_price", checkDaigouList.get(rowIndex).getOriginal_price());
                                        intent.putExtra("china_money", checkDaigouList.get(rowIndex).getTotal_price());
                                        intent.putExtra("product_fee", checkDaigouList.get(rowIndex).getService_charge());
                                        intent.putExtra("product_freight", checkDaigouList.get(rowIndex).getFreight());
                                        intent.putExtra("product_account", Integer.parseInt(checkDaigouList.get(rowIndex).getQuality()));
                                        intent.putExtra("product_indroduce", checkDaigouList.get(rowIndex).getRemark());
                                        OrderStatusActivity.this.startActivity(intent);
                                        break;
                                    default:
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
            public void onFailure(HttpException arg0, String arg1) {

            }

        });
    }

    /**
     * Appends tradeId to the GetDeleteDaiGou URL and, on success, removes that record's three rows
     * ending at position.
     */
    private void httpGetDeleteDaiGou(String tradeId,final int position) {
        HttpUtilsSingle.doPost(OrderStatusActivity.this, false, Constant.GetDeleteDaiGou + tradeId,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    if (Integer.valueOf(ErrCode) == 1) {
                        toast.toast("删除成功");
                        // Removing from the highest index down keeps each lower index pointing at
                        // the same row; position 5 removes rows 5, 4 and 3, which is record 1.
                        checkDaigouAdapter.remove(position);
                        checkDaigouAdapter.remove(position-1);
                        checkDaigouAdapter.remove(position-2);
                        // Drops the record as well, here (5+1)/3-1 = 1, so record k still matches
                        // rows 3k to 3k+2 for later clicks.
                        checkDaigouList.remove((position + 1) / 3 - 1);
                    } else {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                toast.toast("网络请求失败");
            }

        });
    }
    /**
     * GET——退货接口
     */
    private void httpGetOrderReturn(String tradeId,final int position,final int productNum) {
        // Sends the return request for tradeId; on success the order's rows leave the list.
        HttpUtilsSingle.doGet(OrderStatusActivity.this, false, Constant.GetOrderReturn + tradeId,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    if (Integer.valueOf(ErrCode) == 1) {
                        toast.toast("已申请退货");
                        // Removes productNum+2 rows walking down from position: the footer, each
                        // goods row, then the header. A footer at 3 with 2 goods removes rows 3,
                        // 2, 1 and 0.
                        int index = position;
                        for (int i=productNum+2;i>0;i--){
                            orderStatusList.remove(index);
                            index--;
                        }
                        // The list was changed directly, so the whole list is redrawn.
                        orderStatusAdapter.notifyDataSetChanged();
                    } else {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                toast.toast("网络请求失败");
            }

        });
    }

    /**
     * GET——修改运单号
     */
    private void editLogisticsNo(String orderId, final String logisticsNo, final int position) {
        // The order id and the URL-encoded new waybill number are concatenated into the query string.
        HttpUtilsSingle.doGet(OrderStatusActivity.this, false, Constant.EditLogisticsNo + "orderId="+orderId+"&logisticsNo="+Uri.encode(logisticsNo),new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // On success only this row's number changes locally and only that item
                    // redraws. Error codes show ErrMsg.
                    if (Integer.valueOf(ErrCode) == 1) {
                        orderStatusList.get(position).setLogistics_no(logisticsNo);
                        orderStatusAdapter.notifyItemChanged(position);
                    } else {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A network failure leaves the row's old number shown.
                toast.toast("修改运单号失败");
            }

        });
    }

    /**
     * Every click first resets page to 1.
     */
    @OnClick({R.id.left_back, R.id.radiobtn_check_daigou, R.id.radiobtn_order_status})
    public void onClick(View view) {
        page = 1;
        switch (view.getId()) {

            case R.id.left_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.radiobtn_check_daigou:
                // Each radio button posts its load code from a worker thread, so the load itself
                // runs on the handler's main thread, just as at startup.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message me = new Message();
                        me.what = 2;
                        handler.sendMessage(me);
                    }
                }).start();
                break;
            case R.id.radiobtn_order_status:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message me = new Message();
                        me.what = 3;
                        handler.sendMessage(me);
                    }
                }).start();
                break;
            default:
                break;
        }
    }


}
