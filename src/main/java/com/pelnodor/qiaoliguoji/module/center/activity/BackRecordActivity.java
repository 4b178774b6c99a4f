/*
 * Shows the signed-in user's return records as one flat list and lets the user cancel a return or
 * delete an order from it. onCreate sends a message from a worker thread to a handler, and the
 * handler's handleMessage runs initList. initList posts the query and, on success, flattens each
 * order into header, goods and footer rows, then installs a fresh adapter with a child-click
 * listener. A child click opens a confirmation dialog whose positive button calls httpCancelReturn
 * or httpUserDelete. Both remove that order's rows from backRecordModelList by counting back from
 * the clicked position, using the goods count stored on the footer row.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.BackRecordAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.AllOrderBean;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BackRecordActivity extends BaseActivity {
    @BindView(R.id.recycleview_back_record)
    RecyclerView recycleview_back_record;
    /**
     * Toast helper created in onCreate and used for the server's ErrMsg texts.
     */
    private ToastUtils toast;
    BackRecordAdapter backRecordAdapter;
    private int page=1;
    /**
     * Flat row list behind the adapter. It is rebuilt on every successful load and shrunk in place
     * by the cancel and delete callbacks, so the positions passed to the dialog index into this
     * list.
     */
    private List<ProductOrderItem> backRecordModelList;
    /**
     * Holds the goods count of the order flattened last. Each footer row keeps its own copy
     * through setProductNum, and the removal code reads that copy.
     */
    private int productNum=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_back_record);
        setTitle_V("退货记录");
        setLeftShow(1,R.mipmap.back);
        backLeft_V();
        // Binding assigns recycleview_back_record, which initList's callback uses, so it has to
        // run before any response is handled.
        ButterKnife.bind(this);
        toast=new ToastUtils(this);
        // The worker thread only hands a Message to handler. The request itself starts from
        // handleMessage on the thread that created the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * Created as a field initializer, so it belongs to the looper of the thread that constructs
     * the activity. Any message it receives triggers a full reload through initList, and the
     * message's contents are not read.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            initList();
            super.handleMessage(msg);
        };
    };
    /**
     * 退货列表
     */
    private void initList() {
        // Request body: is_return "1" and flow "0", plus the user id stored in preferences under
        // "user_id". A JSONException here is only printed, and the request still goes out with the
        // fields already put.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("is_return","1");
            jsonObject.put("flow","0");
            jsonObject.put("userid", PreferenceUtils.getPrefString(this,"user_id",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to Constant.PostList3. onFailure is empty, so a failed request leaves the screen
        // unchanged.
        HttpUtilsSingle.doPost(this, true, Constant.PostList3, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when ErrCode, ErrMsg or Response is missing.
                    // The catch below only prints it, and no list is installed.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    backRecordModelList=new ArrayList<>();
                    // ErrCode 1 builds and shows the list; any other code shows ErrMsg as a toast.
                    switch (Integer.valueOf(ErrCode)) {
                        case 1:
                            AllOrderBean allOrderBean = gson.fromJson(Response, AllOrderBean.class);
                            Loger.i(allOrderBean.toString());
                            backRecordModelList=new ArrayList<>();
                            // Rows for each order come in this order: a header (order number,
                            // trade status), a row per goods item, then one footer. Orders with 2
                            // and 1 goods give seven rows.
                            for(int i=0;i<allOrderBean.getOrder().size();i++){
                                ProductOrderItem productOrderItem=new ProductOrderItem();
                                productOrderItem.setItemType(ProductOrderItem.head);
                                productOrderItem.setOrder_no(allOrderBean.getOrder().get(i).getOrder().getOrder_no());
                                productOrderItem.setTrade_status(allOrderBean.getOrder().get(i).getTrade_status());
                                backRecordModelList.add(productOrderItem);
                                for(int j=0;j<allOrderBean.getOrder().get(i).getOrder_goods().size();j++){
                                    ProductOrderItem productOrderItem2=new ProductOrderItem();
                                    productOrderItem2.setItemType(ProductOrderItem.body);
                                    productOrderItem2.setName(allOrderBean.getOrder().get(i).getOrder_goods().get(j).getName());
                                    productOrderItem2.setImg_url(allOrderBean.getOrder().get(i).getOrder_goods().get(j).getImg_url());
                                    productOrderItem2.setQuantity(allOrderBean.getOrder().get(i).getOrder_goods().get(j).getQuantity());
                                    productOrderItem2.setSpec(allOrderBean.getOrder().get(i).getOrder_goods().get(j).getSpec());
                                    productOrderItem2.setReal_price(allOrderBean.getOrder().get(i).getOrder_goods().get(j).getReal_price());
                                    backRecordModelList.add(productOrderItem2);
                                }
                                // The footer row carries the id, creation time, refund amount,
                                // cancel-return flag and goods count that the click listener and
                                // the removal code read.
                                ProductOrderItem productOrderItem3=new ProductOrderItem();
                                productOrderItem3.setItemType(ProductOrderItem.root);
                                productOrderItem3.setId(allOrderBean.getOrder().get(i).getOrder().getId());
                                productOrderItem3.setCreate_time(allOrderBean.getOrder().get(i).getCreate_time());
                                productOrderItem3.setReturn_money(allOrderBean.getOrder().get(i).getOrder().getReturn_money());
                                productOrderItem3.setIs_cancel_return(allOrderBean.getOrder().get(i).getIs_cancel_return());
                                // Stored on the footer so removal knows how many body rows come
                                // before it. With 2 goods, the footer at index 3 covers rows 0 to
                                // 3.
                                productNum=allOrderBean.getOrder().get(i).getOrder_goods().size();
                                productOrderItem3.setProductNum(productNum);
                                productOrderItem3.setId(allOrderBean.getOrder().get(i).getOrder().getId());
                                backRecordModelList.add(productOrderItem3);
                            }
                            // A new layout manager and adapter are installed on every successful
                            // load rather than the old adapter being updated.
                            LinearLayoutManager manager=new LinearLayoutManager(BackRecordActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            recycleview_back_record.setLayoutManager(manager);
                            backRecordAdapter=new BackRecordAdapter(BackRecordActivity.this, backRecordModelList);
                            recycleview_back_record.setAdapter(backRecordAdapter);
                            backRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The flag, id and goods count are only filled on footer rows,
                                    // so this expects the click to come from a footer. "true"
                                    // picks the cancel-refund dialog with tag 1; any other value
                                    // picks the delete dialog with tag 2.
                                    if(backRecordModelList.get(position).getIs_cancel_return().equals("true")){
                                        showCancelReturnDialog("确认取消退款","如有问题未解决可再次申请",backRecordModelList.get(position).getId(),position,backRecordModelList.get(position).getProductNum(),1);
                                    }else{
                                        showCancelReturnDialog("确认删除订单","删除之后此订单将无法恢复",backRecordModelList.get(position).getId(),position,backRecordModelList.get(position).getProductNum(),2);
                                    }
                                }
                            });
                            break;
                        default:
                            toast.toast(ErrMsg);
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
     * 取消退货
     */
    private void httpCancelReturn(String id,final int position,final int productNum){
        // GET to Constant.CancelReturn with the order id appended to the URL. position and
        // productNum are captured so the order's rows can be removed once the server confirms.
        HttpUtilsSingle.doGet(this, true, Constant.CancelReturn+id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 1:
                            toast.toast("取消退款成功");
                            // Removes productNum + 2 rows (the goods plus header and footer),
                            // stepping back from the clicked footer. Example: rows 0-3 belong to a
                            // 2-goods order and rows 4-6 to a 1-goods order. Confirming on footer
                            // 6 gives 3 removals at indexes 6, 5 and 4, leaving rows 0-3.
                            int removeIndex=position;
                            int porductNums=productNum+2;
                            for(int i=porductNums;i>0;i--){
                                backRecordModelList.remove(removeIndex);
                                removeIndex--;
                            }
                            // A full refresh is needed because rows were taken out of the list the
                            // adapter was built on, which shifts every later position.
                            backRecordAdapter.notifyDataSetChanged();
                            break;
                        default:
                            toast.toast(ErrMsg);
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
     * 删除订单
     */
    private void httpUserDelete(String id,final int position,final int productNum){
        // Same flow as httpCancelReturn but against Constant.UserDelete. On success it removes the
        // same productNum + 2 rows and shows the same toast text.
        HttpUtilsSingle.doGet(this, true, Constant.UserDelete+id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 1:
                            toast.toast("取消退款成功");
                            // Example: the footer at index 3 of an order with 2 goods gives 4
                            // removals at 3, 2, 1 and 0, so the next order's header moves to index
                            // 0.
                            int removeIndex=position;
                            int porductNums=productNum+2;
                            for(int i=porductNums;i>0;i--){
                                backRecordModelList.remove(removeIndex);
                                removeIndex--;
                            }
                            backRecordAdapter.notifyDataSetChanged();
                            break;
                        default:
                            toast.toast(ErrMsg);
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
     * 弹出弹框
     */
    private void showCancelReturnDialog(String title,String msg,final String orderId,final int position,final int productNum,final int tag) {
        // Cancelable dialog in which only the positive button sends a request. Tag 1 chooses the
        // cancel-return call and any other tag chooses the delete call; the negative button just
        // logs.
        new IOSDialog(this)
                .builder()
                .setCancelable(true)
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton("确认",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(tag==1){
                            httpCancelReturn(orderId,position,productNum);
                        }else{
                            httpUserDelete(orderId,position,productNum);
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Loger.i("取消");
                    }
                }).show();
    }
}
