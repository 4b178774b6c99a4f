/*
 * Shows the signed-in user's stored parcels as a flat list of order header, product and footer
 * rows, and lets the user return an order or merge or split selected orders. On start, a worker
 * thread posts message 0 to the handler, which runs httpPostStorageList on the main thread. A tap
 * on the merge button posts message 1, which opens the confirm dialog. Other row-child taps
 * rebuild orderIdList from the adapter's selection, and confirming sends those ids through
 * getStoragePack, which reloads the list on success. A return removes that order's rows from
 * warehouseManagementList and refreshes the adapter instead of reloading.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.StorageAdapter;
import com.pelnodor.qiaoliguoji.module.center.adapter.WarehouseManagementAdapter;
import com.pelnodor.qiaoliguoji.module.center.adapter.WarehouseManagementItemAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.AllOrderBean;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.module.center.model.GetShopTypeModel;
import com.pelnodor.qiaoliguoji.module.center.model.NoAndStatue;
import com.pelnodor.qiaoliguoji.module.center.model.OrderStatusModel;
import com.pelnodor.qiaoliguoji.module.daigou.activity.PhotoActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.activity.ZhuanyunDetailActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DialogUtil;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseManagementActivity extends BaseActivity {


    private int productNum = 0;
    boolean isShow = true;
    TextView tv_hebing_chai;
    private List<String> contentList = new ArrayList<String>();
    RecyclerView recycleview_warehouse_management;
    private int page = 1;
    /**
     * Sent as the "flow" value of every list request; nothing in this class reassigns it, so each
     * reload asks for the same set of orders.
     */
    private String flow = "5";
    private String ordertype = "1";
    private boolean isFrist = false;
    private List<NoAndStatue> noAndStatueList;
    private List<OrderStatusModel.OrderBeanX> orderStatusModelList;
    private List<GetShopTypeModel> getShopTypeModel;
    private MyListView warehouse_management_list;
    private WarehouseManagementAdapter warehouseManagementAdapter;
    private LayoutInflater layoutInflater;
    private ListView lv_group;
    private PopupWindow popupWindow;


    /**
     * Flat row list shared by the adapter and by the click and return handlers; adapter positions
     * index straight into it, so rows are removed only together with an adapter refresh.
     */
    private List<ProductOrderItem> warehouseManagementList;
    private WarehouseManagementItemAdapter warehouseManagementItemAdapter;

    private int ware_index = 0;
    private StorageAdapter storageAdapter;
    private ToastUtils toast;
    /**
     * Ids of the currently selected orders, rebuilt from the adapter's selection map on each
     * selection tap and cleared after a successful merge or split.
     */
    private List<String> orderIdList = new ArrayList<String>();
    /**
     * Set to 1 after a merge of two or more orders succeeds, at the same time as
     * setResult(RESULT_OK).
     */
    private int flag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_warehouse_management);
        // Fills tv_hebing_chai and recycleview_warehouse_management through the generated binding,
        // so it must run before the click listener below is attached.
        ButterKnife.bind(this);
        setTitle_V("已入库");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();

        toast = new ToastUtils(this);


        // The worker thread only posts a message; the list request itself starts from the handler
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
        // Taps are handed to a worker thread that posts message 1, so the confirm dialog still
        // opens on the main thread.
        tv_hebing_chai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });


    }

    /**
     * Created without a Looper during field initialisation, which happens on the main thread, so
     * it is bound to the main looper and both message codes are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    httpPostStorageList();
                    break;
                case 1:
                    showDiaolog();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the joined order ids to the merge/split endpoint and reloads the list when the server
     * reports success.
     */
    private void getStoragePack(String ids) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PreferenceUtils.getPrefString(this, "user_id", ""));
            // A trailing comma is always appended, so ids "12,15" go out as "12,15,".
            jsonObject.put("id", ids + ",");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, false, Constant.GetPostPackage, jsonObject, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = null;
                Gson gson = new Gson();
                json = responseInfo.result.toString();
                try {
                    // The reply must carry ErrCode, ErrMsg and Response; getString throws
                    // JSONException when any of them is missing, and that is only printed.
                    JSONObject jsonObject = new JSONObject(json);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    int code = Integer.valueOf(errCode);
                    // ErrCode 0 shows the server message and reloads only when that message is
                    // exactly the merge-done text; any other 0 reply leaves the list as it is.
                    if (code == 0) {
                        toast.toast(errMsg);
                        if (errMsg.equals("合并成功,刷新一下")) {
                            httpPostStorageList();
                        }
                    } else if (code == 1) {
                        toast.toast("合并/拆包成功！请刷新！");
                        // With exactly one selected id only the toast is shown; with two or more,
                        // the merge dialog opens, flag is set and RESULT_OK is returned to the
                        // caller.
                        if(orderIdList.size()!=1){
                            showSubmitOrderSucessDialog();
                            flag = 1;
                            setResult(RESULT_OK);
                        }
                        // The selection is dropped before reloading, so the next confirm cannot
                        // resend these ids.
                        orderIdList.clear();
                        httpPostStorageList();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException arg0, String msg) {
                // A network failure only shows a toast and keeps the selection, so the user can
                // confirm again.
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }

    /**
     * Shows the dialog built by DialogUtil; its callback only forwards the flag to the base
     * BackCall, and a touch outside closes it.
     */
    private void showSubmitOrderDialog() {

        Dialog dialog = DialogUtil.showSubmitOrderDialog(this, new BackCall() {
            @Override
            public void deal(int flag, Object... params) {
                super.deal(flag);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows the merge-success popup, sized to a fixed 628 by 300 content area plus the window's
     * own padding.
     */
    private void showSubmitOrderSucessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_merge_sucess, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        View decorView = dialog.getWindow().getDecorView();
        int top = decorView.getPaddingTop();
        int bottom = decorView.getPaddingBottom();
        int right = decorView.getPaddingRight();
        int left = decorView.getPaddingLeft();
        // These are raw pixel values, not scaled by density; with decor padding of 20 on every
        // side the window becomes 628+20+20 = 668 wide and 300+20+20 = 340 high.
        int width = 628;
        int height = 300;

        float widthPx = width + left + right;
        float heightPx = height + top + bottom;

        lp.width = (int) (widthPx);
        lp.height = (int) (heightPx);
        TextView tv = (TextView) view.findViewById(R.id.dialog_merge_tv);

        tv.setText("合并成功\n" + "包裹将重新称重等待入库" + "\n详情见“订单状态”");

        // Replaces the default dialog background with a fully transparent colour, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.daigou_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The computed width and height take effect only once these attributes are set back on the
        // window.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 获取仓储管理列表
     */
    private void httpPostStorageList() {

        // Requests this user's orders with the fixed flow and is_return values; on ErrCode 1 it
        // rebuilds the row list and installs a new adapter, so any selection kept in the old
        // adapter is discarded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObject.put("flow", flow);
            jsonObject.put("is_return", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, true, Constant.PostList3, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = null;
                Gson gson = new Gson();
                json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");

                    Log.e("HttpManager", "initHaveStorage: 33333  " + errCode);

                    // Only ErrCode 1 builds the list; any other code shows ErrMsg and leaves the
                    // current rows on screen.
                    if (Integer.valueOf(errCode) == 1) {
                        AllOrderBean orderBeanList = gson.fromJson(response, AllOrderBean.class);
                        Loger.i(orderBeanList.toString());
                        // Each order becomes one header, one row per product, and one footer.
                        // E.g. an order with 2 products adds 4 rows, and one with no products
                        // adds 2.
                        warehouseManagementList = new ArrayList<ProductOrderItem>();
                        for (int i = 0; i < orderBeanList.getOrder().size(); i++) {
                            // order header row
                            ProductOrderItem strProductOrderItem = new ProductOrderItem();
                            strProductOrderItem.setItemType(ProductOrderItem.head);
                            strProductOrderItem.setId(orderBeanList.getOrder().get(i).getOrder().getId());
                            strProductOrderItem.setOrder_no(orderBeanList.getOrder().get(i).getOrder().getOrder_no());
                            strProductOrderItem.setTrade_status(orderBeanList.getOrder().get(i).getTrade_status());
                            strProductOrderItem.setLogistics_no(orderBeanList.getOrder().get(i).getOrder().getLogistics_no());
                            warehouseManagementList.add(strProductOrderItem);

                            // one row per product
                            for (int j = 0; j < orderBeanList.getOrder().get(i).getOrder_goods().size(); j++) {
                                ProductOrderItem strProduct = new ProductOrderItem();
                                strProduct.setItemType(ProductOrderItem.body);
                                strProduct.setName(orderBeanList.getOrder().get(i).getOrder_goods().get(j).getName());
                                strProduct.setImg_url(orderBeanList.getOrder().get(i).getOrder_goods().get(j).getImg_url());
                                strProduct.setQuantity(orderBeanList.getOrder().get(i).getOrder_goods().get(j).getQuantity());
                                strProduct.setSpec(orderBeanList.getOrder().get(i).getOrder_goods().get(j).getSpec());
                                strProduct.setReal_price(orderBeanList.getOrder().get(i).getOrder_goods().get(j).getReal_price());

                                warehouseManagementList.add(strProduct);
                            }
                            // footer row with product count and time
                            ProductOrderItem strProductNumberTime = new ProductOrderItem();
                            strProductNumberTime.setItemType(ProductOrderItem.root);
                            // Overwritten for each order; the return handler reads the count kept
                            // on the tapped footer row.
                            productNum = orderBeanList.getOrder().get(i).getOrder_goods().size();
                            strProductNumberTime.setProductNum(productNum);
                            strProductNumberTime.setCreate_time(orderBeanList.getOrder().get(i).getCreate_time());
                            strProductNumberTime.setPayed_value(orderBeanList.getOrder().get(i).getPayed_value());
                            Log.i("setPayed_value", orderBeanList.getOrder().get(i).getPayed_value());
                            strProductNumberTime.setId(orderBeanList.getOrder().get(i).getOrder().getId());
                            strProductNumberTime.setIs_order_return(orderBeanList.getOrder().get(i).getIs_order_return());
                            warehouseManagementList.add(strProductNumberTime);
                        }
                        // A new layout manager and adapter are set on every successful load,
                        // instead of updating the old adapter.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(WarehouseManagementActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_warehouse_management.setLayoutManager(layoutManager);

                        warehouseManagementItemAdapter = new WarehouseManagementItemAdapter(WarehouseManagementActivity.this, warehouseManagementList);
                        recycleview_warehouse_management.setAdapter(warehouseManagementItemAdapter);
                        // Attached to each fresh adapter; the positions it receives index the
                        // warehouseManagementList built just above.
                        warehouseManagementItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // View.findViewById returns the view itself when its own id
                                // matches, so each comparison tests which child id was tapped.
                                if (view == view.findViewById(R.id.order_return)) {

                                    // Only footer rows get a product count when the list is built,
                                    // so the later removal of productNum + 2 rows relies on this
                                    // tap coming from a footer row.
                                    showSaleReturnDialog(warehouseManagementList.get(position).getId(), position, warehouseManagementList.get(position).getProductNum());
                                } else if (view == view.findViewById(R.id.submit_order)) {
                                    // Opens the order detail screen for the tapped row's order id.
                                    Intent intent = new Intent(WarehouseManagementActivity.this, ZhuanyunDetailActivity.class);
                                    intent.putExtra("id", warehouseManagementList.get(position).getId());
                                    startActivity(intent);
                                } else if (view == view.findViewById(R.id.product_image)) {


                                    // Passes the tapped product's image URL to PhotoActivity.
                                    Intent intent = new Intent(WarehouseManagementActivity.this, PhotoActivity.class);
                                    intent.putExtra("url", warehouseManagementList.get(position).getImg_url());
                                    startActivity(intent);
                                } else {
                                    // Any other child tap counts as a selection change: ids are
                                    // re-read from the adapter's map, whose keys are used as row
                                    // positions.
                                    orderIdList.clear();

                                    for (Integer key : warehouseManagementItemAdapter.getMap().keySet()) {

                                        orderIdList.add(warehouseManagementList.get(key).getId());

                                    }
                                    Loger.i("orderIdList.size = " + orderIdList.size());
                                    // The merge button stays visible only while at least one order
                                    // is selected.
                                    if (orderIdList.size() == 0) {
                                        tv_hebing_chai.setVisibility(View.GONE);
                                    } else {
                                        tv_hebing_chai.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });

                    } else {

                        toast.toast(errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String msg) {

                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * 售后
     */
    private void showSaleReturnDialog(final String orderId, final int position, final int productNum) {
        // Asks for confirmation before sending the return request; cancel only logs.
        new IOSDialog(this).builder().setCancelable(true).setMsg("确认退货吗？").setPositiveButton("退货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id, position and count are fixed when the dialog opens, so the later removal
                // uses the position as it was at that moment.
                httpGetOrderReturn(orderId, position, productNum);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.i("取消");
            }
        }).show();
    }

    /**
     * 退货
     *
     * @param orderId
     * @param itemPosition
     */
    private void httpGetOrderReturn(String orderId, final int itemPosition, final int productNum) {

        // Sends the return for one order by appending its id to the endpoint path, and on success
        // deletes that order's rows without reloading.
        HttpUtilsSingle.doGet(this, false, Constant.GetOrderReturn + orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = null;
                Gson gson = new Gson();
                json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // Rows are removed only when ErrCode is 1. A network failure shows a message
                    // and leaves the list unchanged.
                    if (Integer.valueOf(errCode) == 1) {
                        toast.toast("已申请退货");
                        // Walks backward from the tapped footer, removing productNum + 2 rows: the
                        // footer, its products and the header. For example, a footer at position 7
                        // with 2 products removes positions 7, 6, 5 and 4.
                        int reMove = itemPosition;
                        for (int i = productNum + 2; i > 0; i--) {
                            warehouseManagementList.remove(reMove);

                            --reMove;
                        }
                        // Several rows go at once, so the whole adapter is refreshed rather than
                        // single items.
                        warehouseManagementItemAdapter.notifyDataSetChanged();

                    } else {
                        toast.toast(errMsg);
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
     * 提示合并选中的物品
     */
    private void showDiaolog() {
        // Confirming joins the selected ids with commas, so ["12", "15"] becomes "12,15".
        new IOSDialog(this).builder().setCancelable(true).setMsg("确认合并/拆分吗？").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ids = StringUtils.join(orderIdList, ",");

                Loger.i(ids + "================");

                // Only a selection that is the single id "0" reaches this branch; any other
                // string, including the empty join of no selection, goes on to getStoragePack.
                if (ids.equals("0")) {

                    toast.toast("请选择两个以上运单");

                } else {

                    Loger.i(ids + "=================");
                    getStoragePack(ids);

                }

            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.i("取消");
            }
        }).show();


    }
}
