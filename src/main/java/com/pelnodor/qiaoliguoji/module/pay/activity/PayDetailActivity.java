/*
 * Drives the order-confirmation screen for two flows chosen by the "type" extra: "cart" lists
 * several cart items in a RecyclerView, and "group" shows one group-buy product with its quantity
 * and total. Setup and payment steps run by posting small `what` codes to a main-thread Handler,
 * which then calls the matching init or HTTP method. Pressing a pay button records the method in
 * `payWay`. The cart flow then checks the cart and generates orders; the group flow checks and
 * then generates a group order. Both end by building a PayPresenter and calling `aliPay` or
 * `wxPay`. The default delivery address is fetched on every start, and its id is kept for the
 * group order request.
 */
package com.pelnodor.qiaoliguoji.module.pay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.alipay.PayResult;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.cart.bean.CartBean;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressManageActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.PaySuccessActivity;
import com.pelnodor.qiaoliguoji.module.home.model.GroupDetailBean;
import com.pelnodor.qiaoliguoji.module.pay.adapter.PayAdapter;
import com.pelnodor.qiaoliguoji.module.pay.presenter.PayPresenter;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetDefaultAddressDetailModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDetailActivity extends BaseActivity {
    /**
     * Cart items from the "payList" extra, re-read in every onStart; the remark dialog writes
     * edited remarks back into these entries, and the pay clicks read ids and remarks from them.
     */
    private ArrayList<CartBean> payList;
    /**
     * Either "cart" or "group". It selects the layout in onCreate, the request chain on payment,
     * and the "success_type" extra sent on success.
     */
    private String fromType;
    @BindView(R.id.recycleview_pay)
    RecyclerView recycleview_pay;
    @BindView(R.id.tv_group_info_1)
    TextView tv_group_info_1;
    @BindView(R.id.tv_group_info_2)
    TextView tv_group_info_2;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_all_pay)
    TextView tv_all_pay;
    @BindView(R.id.tv_pay_wechatpay)
    TextView tv_pay_wechatpay;
    @BindView(R.id.tv_pay_alipay)
    TextView tv_pay_alipay;
    @BindView(R.id.tv_pay_remind)
    TextView tv_pay_remind;
    @BindView(R.id.pay_image)
    ImageView pay_image;
    @BindView(R.id.pay_title)
    TextView pay_title;
    @BindView(R.id.pay_spc)
    TextView pay_spc;
    @BindView(R.id.pay_single_price)
    TextView pay_single_price;
    @BindView(R.id.pay_quantity)
    TextView pay_quantity;
    @BindView(R.id.pay_group)
    LinearLayout pay_group;
    @BindView(R.id.address_icon)
    ImageView address_icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.deatil_address)
    TextView deatil_address;
    @BindView(R.id.pay_select_address)
    RelativeLayout pay_select_address;
    @BindView(R.id.pay_remark)
    TextView pay_remark;
    private ToastUtils toast;
    /**
     * Unit price string, read only in group mode; initGroup parses it with BigDecimal, so it must
     * be a plain decimal number.
     */
    private String singlePrice;
    /**
     * Cart order ids, rebuilt from payList on each pay click, in the same order as renarkList.
     */
    private ArrayList<Integer> orderIdList;
    private PayPresenter payPresenter;
    /**
     * 1 leads to aliPay and 2 to wxPay once the order is generated; any other value (the initial
     * 0) starts neither.
     */
    private int payWay;
    /**
     * For cart, the total from the "total_vaule" extra; in group mode initGroup overwrites it with
     * price times count.
     */
    private String totalVaule;
    private GroupDetailBean.GroupGoodsBean groupGoods;
    /**
     * Quantity string from the "num" extra; it is shown on screen, multiplied into the total and
     * sent as "num" when the group order is generated.
     */
    private String count;
    /**
     * Spec text from the "spc" extra; initGroup hides the spec label when it is the empty string.
     */
    private String spc;
    private GetDefaultAddressDetailModel getDefaultAddressDetailModel;
    /**
     * Id of the default address, set only when the address request succeeds; httpPostGenerate
     * sends it as "addrId".
     */
    private String addressId;
    /**
     * Optional group parameter id; httpPostGenerate adds it to the request only when it is not the
     * empty string.
     */
    private String paramId;

    private OnPayListener onPayListener;
    /**
     * Per-item remarks, one for each payList entry, kept parallel to orderIdList so positions
     * match after joining.
     */
    private ArrayList<String> renarkList;
    private PayAdapter payAdapter;
    private IOSDialog iosDialog;
    /**
     * Cart total label built in onStart; handler case 0 shows it.
     */
    private SpannableString spannableStringValue;

    /**
     * Message code for the payment result; it only has to differ from the setup codes 0 to 3.
     */
    private static final int SDK_PAY_FLAG = 996;
    /**
     * Created on the main thread, so every handleMessage call runs there; the worker threads below
     * only post a `what` code, and all view updates and HTTP calls start here.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 sets up the cart screen, 1 starts payment, 2 sets up the group screen, 3 refreshes
            // the address, and SDK_PAY_FLAG handles the payment result.
            switch (msg.what) {
                case 0:
                    initList();
                    httpGetSysTips();
                    // The count shown is the number of cart entries, not a sum of quantities, so
                    // two entries of three units each show 2.
                    tv_all_num.setText("共" + payList.size() + "件,");
                    tv_all_pay.setText(spannableStringValue);
                    httpGetDefaultAddressDetail();
                    break;
                case 1:
                    // 用户点击立即支付按钮之后要做的事
                    if (fromType.equals("cart")) {
                        // Example: ids [12, 15] with remarks ["x", ""] give orderIds "12,15" and
                        // remarks "x,".
                        String orderIds = StringUtils.join(orderIdList, ",");
                        String remarks = StringUtils.join(renarkList, ",");
                        httpGetCheckCart(orderIds, remarks);
                    } else if (fromType.equals("group")) {
                        // The group path sends only the goods id here; quantity, address, param id
                        // and remark are added later in httpPostGenerate.
                        httpGetCheckGroup(groupGoods.getId());
                    }
                    break;
                case 2:
                    initGroup();
                    break;
                case 3:
                    httpGetDefaultAddressDetail();
                    break;
                case SDK_PAY_FLAG: {
                    // The sender must put a Map<String, String> in msg.obj, or this cast fails.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Loger.i("支付宝成功" + payResult);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayDetailActivity.this, "温馨提示,支付成功", Toast.LENGTH_LONG).show();
                        // On success, fromType is passed as "success_type" and this screen
                        // finishes, so Back does not return to a paid order.
                        Intent intent = new Intent();
                        intent.setClass(PayDetailActivity.this, PaySuccessActivity.class);
                        intent.putExtra("success_type", fromType);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PayDetailActivity.this, "温馨提示,支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Fills the single-product card, the safety note and the total in group mode, then loads the
     * address and wires the remark label to the dialog overload without a position.
     */
    private void initGroup() {
        pay_title.setText(groupGoods.getTitle());
        if (spc.equals("")) {
            pay_spc.setVisibility(View.GONE);
        } else {
            pay_spc.setText(spc);
            pay_spc.setVisibility(View.VISIBLE);
        }
        pay_single_price.setText("秒杀价：¥" + groupGoods.getCurrent_price());
        pay_quantity.setText("数量：x" + count);
        Glide.with(this).load(groupGoods.getImage()).into(pay_image);
        // Colours the first four characters of the safety_tips string resource; the resource needs
        // at least four characters, or setSpan fails.
        SpannableString safetyTips = new SpannableString(getString(R.string.safety_tips));
        safetyTips.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_group_info_2.setText(safetyTips);
        tv_all_num.setText("共" + count + "件,");
        // Computed locally in decimal, e.g. singlePrice "2.5" and count "4" give "10.0". This
        // replaces the "total_vaule" extra that onStart read.
        totalVaule = "" + new BigDecimal(singlePrice).multiply(new BigDecimal(count)).toPlainString();
        SpannableString totalText = new SpannableString("合计:¥" + totalVaule);
        // The span starts at index 3 so that the "¥" sign and the amount are coloured but the
        // label before them is not; the same split is used in onStart.
        totalText.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, totalText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_all_pay.setText(totalText);
        // Called here as well as from the case 3 message that onStart posts, so the address can be
        // requested twice on first display.
        httpGetDefaultAddressDetail();
        pay_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(pay_remark);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_pay_detail);
        setTitle_V("确认订单");
        ButterKnife.bind(this);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);

        // The "type", "paramId" and "spc" extras are read once here; the list, goods, price and
        // count extras are read in onStart instead.
        fromType = getIntent().getStringExtra("type");
        paramId = getIntent().getStringExtra("paramId");
        spc = getIntent().getStringExtra("spc");
        Log.i("paramId111111111", "paramId: " + paramId);

        // A type other than "cart" or "group" sets up neither view, but the click listeners are
        // still attached.
        switch (fromType) {
            case "cart":
                initRecycleView();
                break;
            case "group":
                initView();
                break;
        }
        initClick();
    }

    /**
     * Shows the address row, the group info and the product card, then posts code 2 so that
     * initGroup runs later on the main thread through the handler.
     */
    private void initView() {
        pay_select_address.setVisibility(View.VISIBLE);
        tv_group_info_1.setVisibility(View.VISIBLE);
        pay_group.setVisibility(View.VISIBLE);
        // The message is handled only when the main thread is free of the current lifecycle call;
        // initGroup then reads groupGoods, count and singlePrice, which onStart assigns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }).start();
        tv_pay_remind.setVisibility(View.VISIBLE);
    }

    /**
     * Both pay buttons share one flow and differ only in the payWay value they set; the address
     * row opens the address manager.
     */
    private void initClick() {
        tv_pay_wechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWay = 2;
                // Only cart mode needs the id and remark lists; group mode reads its data from
                // fields when the group order is generated.
                if (fromType.equals("cart")) {
                    orderIdList = new ArrayList<>();
                    renarkList = new ArrayList<>();
                    Loger.i("payList click" + payList + "");
                    for (int i = 0; i < payList.size(); i++) {
                        orderIdList.add(payList.get(i).getId());
                        if (payList.get(i).getRemark() != null) {
                            // ASCII commas are replaced with full-width ones because the remarks
                            // are later joined with ",". For example, "a,b" becomes "a，b", so it
                            // stays one entry and does not shift the entries after it.
                            renarkList.add(payList.get(i).getRemark().replace(",", "，"));
                        } else {
                            // A null remark becomes an empty entry so that renarkList keeps the
                            // same length as orderIdList.
                            renarkList.add("");
                        }
                    }
                }
                // Posts code 1 so that the check and order requests start from the handler on the
                // main thread.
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
        tv_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWay = 1;
                if (fromType.equals("cart")) {
                    orderIdList = new ArrayList<>();
                    renarkList = new ArrayList<>();
                    for (int i = 0; i < payList.size(); i++) {
                        orderIdList.add(payList.get(i).getId());
                        if (payList.get(i).getRemark() != null) {
                            renarkList.add(payList.get(i).getRemark().replace(",", "，"));
                        } else {
                            renarkList.add("");
                        }
                    }
                }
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
        pay_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PayDetailActivity.this, AddressManageActivity.class);
                // Extra "type" = "2" is passed to AddressManageActivity. On return, onStart posts
                // code 3 and reloads the default address.
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the list and posts code 0; the adapter, tips, totals and address are then set up in
     * the handler.
     */
    private void initRecycleView() {
        recycleview_pay.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Runs on every return to this screen, for example after the address manager. It rebuilds the
     * extras-based state and posts code 3 to refresh the address.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // payList is replaced on each start. Remarks edited in the previous payList instance are
        // not carried into the new one here.
        payList = (ArrayList<CartBean>) getIntent().getSerializableExtra("payList");
        groupGoods = (GroupDetailBean.GroupGoodsBean) getIntent().getSerializableExtra("groupDetail");
        totalVaule = getIntent().getStringExtra("total_vaule");

        // With an extra of "99.00" this reads "合计:¥99.00"; a missing extra appears as "null" after
        // the sign.
        spannableStringValue = new SpannableString("合计:¥" + totalVaule);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#e40207"));
        spannableStringValue.setSpan(foregroundColorSpan2, 3, spannableStringValue.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only group mode reads quantity and unit price; groupGoods must be present for the log
        // line below.
        if (fromType.equals("group")) {
            Loger.i("groupGoods = " + groupGoods.toString() + "totalVaule = " + totalVaule);
            count = getIntent().getStringExtra("num");
            singlePrice = getIntent().getStringExtra("singlePrice");
        }

        // Code 3 refreshes the address. For cart mode this is in addition to the request made from
        // case 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Builds the cart list: a vertical layout, a footer TextView with a fixed payment notice, and
     * a child-click listener that edits one item's remark.
     */
    private void initList() {
        payAdapter = new PayAdapter(R.layout.item_pay_detail, payList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview_pay.setLayoutManager(linearLayoutManager);
        recycleview_pay.setAdapter(payAdapter);
        TextView tv = new TextView(this);
        tv.setText("注意：支付后，因客户自身原因发起退款，支付宝将扣除0.6%手续费，微信无手续费，请慎重结算。");
        tv.setTextColor(getResources().getColor(R.color.text_9));
        tv.setPadding(0, 0, 0, 10);
        // The notice is a footer so it scrolls after the last item instead of being part of any
        // row.
        payAdapter.addFooterView(tv);
        // The position from the adapter selects which payList entry the dialog writes to.
        payAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView pay_remark = (TextView) view.findViewById(R.id.pay_remark);
                showDialog(pay_remark, position);
                Loger.i("payList remark ++ " + payList + "");
            }
        });
    }

    /**
     * Cart overload: it writes the confirmed text to both the row's label and payList, because the
     * pay clicks read remarks from payList, not from the views.
     */
    private void showDialog(final TextView pay_remark, final int position) {
        iosDialog = new IOSDialog(this).builder().setCancelable(true).setTitle("附加商品备注")
                .setEditText(pay_remark.getText().toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pay_remark.setText(iosDialog.getResult());
                        // This is the step that makes a cart remark reach the order request;
                        // changing only the label would not send it.
                        payList.get(position).setRemark(iosDialog.getResult());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iosDialog.dismiss();
                    }
                });
        iosDialog.show();
    }

    /**
     * Group overload: it updates only the label, which httpPostGenerate reads directly as
     * "remark".
     */
    private void showDialog(final TextView pay_remark) {
        iosDialog = new IOSDialog(this).builder().setCancelable(true).setTitle("附加商品备注")
                .setEditText(pay_remark.getText().toString()).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pay_remark.setText(iosDialog.getResult());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iosDialog.dismiss();
                    }
                });
        iosDialog.show();
    }

    /**
     * 获取系统提示信息
     */
    private void httpGetSysTips() {
        // Fetches a freight tip string and copies it into every cart item. It must run after
        // initList, because the success path calls notifyDataSetChanged on payAdapter.
        HttpUtilsSingle.doGet(this, false, Constant.GetSysTips , new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            JSONObject object = new JSONObject(Response);
                            String tips = object.getString("sys_freight_tips");
                            // The same tip text is stored on each entry, so the adapter can show
                            // it on every row.
                            for (int i = 0; i < payList.size(); i++) {
                                payList.get(i).setServerInfo(tips);
                            }
                            payAdapter.notifyDataSetChanged();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络1");
            }
        });
    }

    /**
     * 校验购物车订单
     */
    private void httpGetCheckCart(String orderIds, String remark) {
        // Remarks travel URL-encoded in the query, with a trailing comma always appended. Example:
        // ids "12,15" and remarks "a," give "12,15?remarks=a%2C%2C".
        String orderNos = orderIds + "?remarks=" + Uri.encode(remark + ",");
        HttpUtilsSingle.doGet(this, false, Constant.GetCheckCart + orderNos, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    // Any ErrCode other than 0 or 1 matches no case, and nothing happens on
                    // screen.
                    switch (code) {
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            break;
                        case 1://返回成功
                            // The check's Response string is passed on unchanged as the orderNos
                            // value for order generation.
                            httpGetOrders(Response);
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
     * 订单生成
     *
     * @param orderNos
     */
    private void httpGetOrders(String orderNos) {
        // Generates the cart orders, then starts payment with the server's "paymoney" and
        // "orderids" values rather than the totals shown on screen.
        HttpUtilsSingle.doGet(this, false, Constant.GetOrders + "orderNos=" + orderNos, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            break;
                        case 1://返回成功
                            JSONObject object = jsonObject.getJSONObject("Response");
                            String payMoney = object.getString("paymoney");
                            String orderIds = object.getString("orderids");
                            // The handler is given to the presenter, together with the order type
                            // "cart".
                            payPresenter = new PayPresenter(payMoney, orderIds, PayDetailActivity.this, "cart", handler, onPayListener);
                            if (payWay == 1) {
                                payPresenter.aliPay();
                            } else if (payWay == 2) {
                                payPresenter.wxPay();
                            }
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
     * 拼团检验
     */
    private void httpGetCheckGroup(String goodsId) {
        // userId comes from the "user_id" preference, defaulting to an empty string; a passing
        // check (ErrCode 1) moves on to httpPostGenerate with the same goods id.
        RequestParams rp = new RequestParams();
        rp.addQueryStringParameter("userId", PreferenceUtils.getPrefString(this, "user_id", ""));
        rp.addQueryStringParameter("goodsId", goodsId);
        HttpUtilsSingle.doGet(this, false, Constant.GetCheckGroupOrder, rp, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            break;
                        case 1://返回成功
                            httpPostGenerate(goodsId);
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
     * 拼团生成
     */
    private void httpPostGenerate(String goodsId) {
        // Builds the JSON body from the user id, goods id, address id, count, optional paramId and
        // the remark label, then posts it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObject.put("goodsId", goodsId);
            // The org.json put removes a key whose value is null, so "addrId" is left out if no
            // default address has loaded yet, and "num" is left out likewise if count is null.
            jsonObject.put("addrId", addressId);
            jsonObject.put("num", count);
            // An empty paramId is left out of the body altogether instead of being sent as "".
            if (!paramId.equals(""))
                jsonObject.put("paramId", paramId);
            jsonObject.put("remark", pay_remark.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, false, Constant.GetGenerateGroupOrder, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            break;
                        case 1://返回成功
                            Loger.i("generate = " + Response);
                            JSONObject object = jsonObject.getJSONObject("Response");
                            String payMoney = object.getString("price");
                            String orderIds = object.getString("id");
                            // The group order id is tagged before it goes to the presenter; for
                            // example, id "88" becomes "88-|group". The order type "group" is
                            // passed as well.
                            payPresenter = new PayPresenter(payMoney, (orderIds + "-|group"), PayDetailActivity.this, "group", handler, onPayListener);
                            if (payWay == 1) {
                                payPresenter.aliPay();
                            } else if (payWay == 2) {
                                payPresenter.wxPay();
                            }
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
     * 获取默认的收货地址
     */
    private void httpGetDefaultAddressDetail() {
        // Requests the user's default address. The result sets the icon, the receiver labels and
        // addressId, which the group order needs.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        HttpUtilsSingle.doGet(this, false, Constant.GetDefaultAddressDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        // With no default address, the "no address" icon is shown and addressId
                        // keeps its earlier value.
                        case 0://返回失败
                            toast.toast(ErrMsg);
                            address_icon.setImageResource(R.mipmap.no_address);
                            break;
                        case 1:
                            address_icon.setImageResource(R.mipmap.have_address);
                            getDefaultAddressDetailModel = gson.fromJson(Response, GetDefaultAddressDetailModel.class);
                            name.setText("收货人：" + getDefaultAddressDetailModel.getName());
                            phone.setText(getDefaultAddressDetailModel.getMobile());
                            // Area and street address are joined with no separator, so area "A"
                            // and address "B1" show as "AB1".
                            deatil_address.setText("收货地址：" + getDefaultAddressDetailModel.getArea() + getDefaultAddressDetailModel.getAddress());
                            // The id is turned into a string; an id of 7 gives "7".
                            addressId = getDefaultAddressDetailModel.getId() + "";
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络2");
            }
        });
    }
}
