/*
 * Shows a transshipment waybill for confirmation, lets the user choose a packing service, a coupon
 * and a points deduction, and then submits it for payment. onCreate posts message 0 and onResume
 * posts message 1 from a short-lived thread to the handler, which starts the network reads.
 * Message 0 loads the address, packing services, coupons and point info. Message 1 reloads the
 * order detail and default address. Each picker stores its choice in a string field and calls
 * httpCalExpressFee(0), which sends the intent's "id", every current choice and addr_id to the
 * server and shows the recomputed total. The submit button runs httpCheckOrde, and only a passing
 * check calls httpCalExpressFee(1), which opens the payment screen.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressManageActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.BackRecordActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.OrderListAdapter;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.ExpressfeeModel;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetDefaultAddressDetailModel;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetVASlistModel;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.GetWareHouseModel;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.OrderDetailModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DialogUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.pickerview.OptionsPopupWindow;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies are read as JSON with ErrCode, ErrMsg and Response; every callback acts only on
 * codes 0 and 1 and ignores any other code.
 */
public class ZhuanyunDetailActivity extends BaseActivity {

    MyListView order_list;
    TextView confirm_order_price;
    TextView confirm_order_time;
    TextView confirm_order_service_price;
    TextView international_freight;
    TextView storage_charge;
    TextView tariff_fee;
    TextView add_service_content;
    TextView packing_expense;
    TextView waybill_information;
    ImageView address_icon;
    TextView name;
    TextView phone;
    TextView deatil_address;
    TextView coupon_text;
    TextView coupon_reduction;
    TextView deduction_money;
    LinearLayout jifen_layout;
    TextView integral_details;
    LinearLayout layout_price_difference;
    ScrollView zhuanyun_scroll;
    LinearLayout coupon_liner;
    /**
     * Parsed order detail from the last successful httpGetWareHouse; it feeds the goods list and
     * the fee labels.
     */
    private OrderDetailModel orderDetailModel;
    /**
     * Coupon options shown by SelectType2, with a "no coupon" entry at index 0. It stays null
     * until the coupon request returns, so SelectType2 does nothing before then.
     */
    private List<ExpressfeeModel> expressfeeModelList;
    private List<OrderDetailModel.GoodsBean> orderDetailModelList;
    private List<GetWareHouseModel> getWareHouseModel;
    private GetWareHouseModel getByIdModel;
    private GetDefaultAddressDetailModel getDefaultAddressDetailModel;
    /**
     * Packing service options shown by SelectType1, with a "no packing" entry whose id is 0 at
     * index 0. It stays null until the service list loads.
     */
    private List<GetVASlistModel> getVASlistModelList;
    private OrderListAdapter orderListAdapter;
    private String express_id;
    private ToastUtils toast;
    private SpannableString spannableString1;
    private List<String> carIdList=new ArrayList<>();
    private List<String> newId=new ArrayList<>();
    private String wid="0";
    /**
     * Id of the chosen packing service, sent as added_id. "0" matches the id of the "no packing"
     * entry.
     */
    private String zzid="0";
    /**
     * Id of the chosen coupon, sent as coupon_id. It stays "0" until the user picks from the
     * coupon list.
     */
    private String couponid="0";
    /**
     * Number of points to spend, sent as point. It is copied from pointSummit by position, so
     * index 0 gives "0" and index 1 gives the usable count.
     */
    private String point="0";
    /**
     * Usable point count from the server. "0" means the points row shows a shortage message and
     * its click listener is removed.
     */
    private String use="0";
    /**
     * Default address id, filled by httpGetDefaultAddressDetail. A failed or empty address reply
     * leaves the previous value, so "0" is sent until one succeeds.
     */
    private String addr_id="0";
    /**
     * Money value of the point deduction, taken from the ErrMsg of the point reply rather than
     * from its Response.
     */
    private String deduction="0";
    private int addValue=0;
    private int amount=0;
    int quantity=0;
    double allmoney=0;
    double servermoney=0;
    double allnewmoney=0;
    private double allShouxuMoney=0;
    /**
     * Holds the three-character prefix "合计：" plus the latest total. httpGetWareHouse resets it to
     * the prefix, and each status-0 fee reply appends the total and then trims back to the prefix.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder("");
    DecimalFormat format=new DecimalFormat("0.00");
    /**
     * The picker popup currently in use. All three pickers reuse it, and dispatchTouchEvent checks
     * it to block touches while it is shown.
     */
    private OptionsPopupWindow popSex;
    /**
     * pointArrayTitle, pointSummit and pointArrayPrice are parallel lists indexed by picker
     * position: the label, the points to submit and the price text. They are filled only when
     * usable points are non-zero.
     */
    ArrayList<String> pointArrayTitle=new ArrayList<>();
    ArrayList<String> pointSummit=new ArrayList<>();
    ArrayList<String> pointArrayPrice=new ArrayList<>();
    /**
     * Static reference set in onCreate so other code can reach the running instance.
     */
    public static ZhuanyunDetailActivity instance;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_zhuanyun_detail);
        instance=this;
        setTitle_V("确认运单");
        setLeftShow(1,R.mipmap.back);
        backLeft_V();
        toast=new ToastUtils(this);
        // The view fields are used right after this call, starting with the scroll on the next
        // line, so binding has to come first.
        ButterKnife.bind(this);
        // Starts the content at the top instead of wherever the list inside the scroll view would
        // push it.
        zhuanyun_scroll.smoothScrollTo(0, 0);
        orderListAdapter=new OrderListAdapter(this);
        // Posting message 0 makes the handler run initData on the thread that owns the handler.
        // This happens after onCreate has finished setting up the adapter and views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=0;
                handler.sendMessage(message);
            }
        }).start();
    }

    //数据重新加载
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start both messages fire and the
        // default address is requested twice. On later resumes, such as returning from address
        // management, only the detail and address are reloaded.
        super.onResume();
        //默认子线程运行
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Starts four independent requests whose replies can arrive in any order. Only the point reply
     * triggers a fee recalculation on its own.
     */
    private void initData() {
        httpGetDefaultAddressDetail();
        httpGetVASlist();
        httpGetCoupon();
        httpGetCalPoint();
    }


    /**
     * Every tap is routed by view id. The address row opens address management with type "2", and
     * its result is picked up by the reload in onResume.
     */
    @Override
    public void onClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.select_address:
                intent.setClass(this,AddressManageActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.add_service:
                SelectType1();
                break;
            case R.id.coupon_liner:
                SelectType2();
                break;
            case R.id.jifen_layout:
                SelectType3();
                break;
            case R.id.detail_to:
                // Submitting does not post the fee directly. The server check must pass first, and
                // only then is httpCalExpressFee(1) called.
                httpCheckOrde();
                break;
        }
    }
    /**
     * Callback handed to the goods adapter. objects[0] is taken as the row position, and the
     * timely_application action asks the user to confirm a return for that row.
     */
    BackCall backCall = new BackCall(){
        @Override
        public void deal(int flag, Object... objects) {
            //退件详情
            int id = (int) objects[0];
            if (flag==R.id.timely_application){
                showConfirmReturnDialog(id);
            }
            super.deal(flag, objects);
        }
    };



    //确认退件提示
    private void showConfirmReturnDialog(int id) {
        // id is an adapter position, not a goods id. On confirm, the goods id of that row is
        // looked up in the adapter's current list and sent to the return request.
        Dialog dialog = DialogUtil.showConfirmReturnDialog(ZhuanyunDetailActivity.this, new BackCall(){

            @Override
            public void deal(int flag, Object... objects) {
                if (flag==R.id.confirm_return){
                    //确认退货
                    httpGetReturnGoods(""+orderListAdapter.getList().get(id).getGoodse().getId());
                    Loger.i(orderListAdapter.getList().get(id).getGoodse().getId()+"========");
                }
                super.deal(flag);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //读取巧克力豆抵扣信息
    private void httpGetCalPoint() {
        // The user id saved in preferences is appended directly to the request path. A missing id
        // gives an empty suffix.
        String id = PreferenceUtils.getPrefString(this, "user_id", "");
        HttpUtilsSingle.doGet(this, false, Constant.GetCalPoint + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);

                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            break;
                        case 1:
                            // On code 1, Response holds the total points, the usable points, and
                            // the exchange rate as standard points per rewards money. ErrMsg
                            // carries the money the usable points are worth.
                            JSONObject jsonobject = new JSONObject(Response);
                            String all = jsonobject.getString("all");
                            use = jsonobject.getString("use");
                            String standard = jsonobject.getString("standard");
                            String rewards = jsonobject.getString("rewards");
                            integral_details.setText("每" + standard + "巧克力豆抵扣" + rewards + "元");
                            deduction=ErrMsg;
                            if (use.equals("0")) {
                                deduction_money.setText("巧克力豆不足");
                                // With no usable points, the row's listener is removed, so
                                // SelectType3 cannot be opened with empty lists.
                                jifen_layout.setOnClickListener(null);
                            } else {
                                deduction_money.setText("点击选择");
                                // The three lists are appended to without clearing. initData runs
                                // only from onCreate's message 0, so each list ends up with two
                                // entries: index 0 means no points and index 1 means all usable
                                // points.
                                pointArrayTitle.add("不使用巧克力豆");
                                pointArrayTitle.add("共"+all+"可用"+use+"抵扣"+ErrMsg+"元");
                                pointArrayPrice.add("¥ "+"0.00");
                                pointArrayPrice.add("-¥ "+ErrMsg);
                                pointSummit.add("0");
                                pointSummit.add(use);

                            }
                            Loger.i("all"+all+"use"+use+"================"+ErrMsg);
                            // Recomputes the total once the point info is known, still using the
                            // current point value until the user picks an option.
                            httpCalExpressFee(0);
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

    //读取运单信息
    private void httpGetWareHouse() {
        List<NameValuePairSign> nameValuePairSigns = new ArrayList<>();
        // The signed name-value list is built here, but the request itself passes the id only as a
        // path suffix on Constant.GetDetail.
        nameValuePairSigns.add(new NameValuePairSign("id", getIntent().getStringExtra("id")));
        GetSign.genPackageSign(nameValuePairSigns);
        Log.i("ContentValues", "httpGetWareHouse: "+getIntent().getStringExtra("id"));
        String id=getIntent().getStringExtra("id");
        HttpUtilsSingle.doGet(this, false, Constant.GetDetail+id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    // A fresh list is made on every reload, so the adapter gets the new rows
                    // instead of rows added to the old ones.
                    orderDetailModelList = new ArrayList<>();
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            orderDetailModel = gson.fromJson(Response, OrderDetailModel.class);
                            // Copies the goods one by one into the list that the adapter is given.
                            for (int x = 0; x< orderDetailModel.getGoods().size(); x++){
                                orderDetailModelList.add(x, orderDetailModel.getGoods().get(x));
                            }
                            orderListAdapter.setList(orderDetailModelList);
                            order_list.setAdapter(orderListAdapter);
                            orderListAdapter.setBackCall(backCall);
                            confirm_order_price.setText("¥ "+orderDetailModel.getTotal_value());
                            // Cuts update_time just after two characters past its last '-'. For a
                            // value shaped yyyy-MM-dd HH:mm:ss, the last '-' is at index 7, so the
                            // end index is 10 and only the yyyy-MM-dd part is shown. With no '-',
                            // the end index is 2.
                            confirm_order_time.setText(orderDetailModel.getOrder().getUpdate_time().
                                    substring
                                            (0,orderDetailModel.getOrder().getUpdate_time().
                                                    lastIndexOf("-")+3));
                            // The storage fee appears twice: once inside the service price note
                            // and once on its own line.
                            confirm_order_service_price.setText(" (包含仓储费¥" + orderDetailModel.getOrder().getOverdue_fee() + ")");
                            international_freight.setText("¥ " + orderDetailModel.getOrder().getExpress_fee());
                            storage_charge.setText("¥ " + orderDetailModel.getOrder().getOverdue_fee());
                            tariff_fee.setText("¥ " + orderDetailModel.getTariff_fee());
                            // Resets the total text to its three-character prefix in black. The
                            // fee call on the next lines then appends the amount after index 3.
                            builder=new SpannableStringBuilder("合计：");
                            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#000000"));
                            builder.setSpan(span1, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定字符
                            httpCalExpressFee(0);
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

    //读取优惠券
    private void httpGetCoupon() {
        // The coupon query is scoped to both the user and this order, so the coupons offered
        // depend on the order.
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this,"user_id",""));
        requestParams.addQueryStringParameter("orderid", getIntent().getStringExtra("id"));
        HttpUtilsSingle.doGet(this, false, Constant.GetCoupon,requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    // Resetting before the switch means a code-0 reply leaves an empty, non-null
                    // list, so SelectType2 can still open even though the coupon row is hidden.
                    expressfeeModelList = new ArrayList<>();
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            // Code 0 hides the whole coupon row, so the user cannot pick and
                            // couponid stays "0".
                            coupon_liner.setVisibility(View.GONE);
                            break;
                        case 1:
                            expressfeeModelList = gson.fromJson(Response, new TypeToken<ArrayList<ExpressfeeModel>>(){}.getType());
                            // Builds the "no coupon" entry with amount 0 and places it at index 0,
                            // so picker position 0 clears the reduction. The setters that pass the
                            // object's own getters leave those fields as a fresh model holds them.
                            ExpressfeeModel expressfeeModel = new ExpressfeeModel();
                            expressfeeModel.setId(expressfeeModel.getId());
                            expressfeeModel.setCoupon_id(0);
                            expressfeeModel.setUser_id(expressfeeModel.getUser_id());
                            expressfeeModel.setIs_status(1);
                            expressfeeModel.setAddtime(expressfeeModel.getAddtime());
                            expressfeeModel.setStart_time(expressfeeModel.getStart_time());
                            expressfeeModel.setEnd_time(expressfeeModel.getEnd_time());
                            expressfeeModel.setManjian_amount(0);
                            expressfeeModel.setTitle("不使用优惠券");
                            expressfeeModel.setAmount(0);
                            expressfeeModelList.add(0, expressfeeModel);

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络4");
            }
        });
    }


    //运费金额计算  0计算金额  1提交订单
    private void httpCalExpressFee(int status) {
        // Builds the request body from the current choices. Status 1 differs only by adding
        // is_submit "1", and any other status sends an empty object.
        JSONObject object = new JSONObject();
        String orderid = getIntent().getStringExtra("id");
        if (status == 0){
            try {
                object.put("id", orderid);
                object.put("coupon_id", couponid);
                object.put("added_id", zzid);
                object.put("point", point);
                object.put("addr_id", addr_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (status == 1){
            try {
                object.put("id", orderid);
                object.put("coupon_id", couponid);
                object.put("added_id", zzid);
                object.put("is_submit", "1");
                object.put("point", point);
                object.put("addr_id", addr_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HttpUtilsSingle.doPost(this, false, Constant.CalExpressFee, object, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);

                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // ErrMsg "1" on a successful reply means a price difference is due,
                            // and that row is shown; any other value hides it.
                            if (ErrMsg.equals("1")){//判断是否有补差价
                                layout_price_difference.setVisibility(View.VISIBLE);
                            }else {
                                layout_price_difference.setVisibility(View.GONE);
                            }
                            // For status 0, the total is appended to the prefix in builder and
                            // coloured red from index 3 to the end. For example, "合计：" plus
                            // "¥12.50" gives a span over indexes 3 to 9.
                            if (status==0){
                                JSONObject jsonOrder = new JSONObject(Response);
                                String total_express_fee = jsonOrder.getString("total_express_fee");
                                //运费合计
                                builder.append("¥" + total_express_fee);
                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e40207"));
                                //调整字符样式
                                builder.setSpan(span, 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定字符
                                waybill_information.setText(builder);
                                // Trims back to the three-character prefix so the next status-0
                                // reply appends a fresh total instead of adding to the old one.
                                builder.delete(3, builder.length());
                            }else if (status==1){
                                // For status 1, the payment screen gets the order id, a "typess"
                                // marker naming this screen, and the total_express_fee the server
                                // returned for the submitted choices.
                                Intent intent= new Intent(ZhuanyunDetailActivity.this, PayWayActivity.class);
                                intent.putExtra("id",getIntent().getStringExtra("id"));
                                Loger.e(getIntent().getStringExtra("id"));
                                intent.putExtra("typess","zhuanyundetail");
                                intent.putExtra("money", new JSONObject(Response).getString("total_express_fee"));
                                startActivity(intent);
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络5");
            }
        });
    }

    //读取我的地址
    private void httpGetDefaultAddressDetail() {
        List<NameValuePairSign> nameValuePairSigns = new ArrayList<>();
        // The signed name-value list is built, while the request sends the user id as a plain
        // query parameter.
        nameValuePairSigns.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this,"user_id","")));
        GetSign.genPackageSign(nameValuePairSigns);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this,"user_id",""));
        HttpUtilsSingle.doGet(this, false, Constant.GetDefaultAddressDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    getWareHouseModel = new ArrayList<>();
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            // Code 0 only swaps the icon. The name, phone and address labels and
                            // addr_id keep whatever they held before.
                            address_icon.setImageResource(R.mipmap.no_address);
                            break;
                        case 1:
                            address_icon.setImageResource(R.mipmap.have_address);
                            getDefaultAddressDetailModel = gson.fromJson(Response, GetDefaultAddressDetailModel.class);
                            name.setText("收货人："+ getDefaultAddressDetailModel.getName());
                            phone.setText(getDefaultAddressDetailModel.getMobile());
                            deatil_address.setText("收货地址："+ getDefaultAddressDetailModel.getArea()+ getDefaultAddressDetailModel.getAddress());
                            // Stored as a string so it can go into the fee request body next to
                            // the other choice ids.
                            addr_id = ""+getDefaultAddressDetailModel.getId();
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

    //申请退件
    private void httpGetReturnGoods(String id) {
        // Sends the goods id both in the signed list and as the id query parameter of the return
        // request.
        List<NameValuePairSign> nameValuePairSigns = new ArrayList<>();
        nameValuePairSigns.add(new NameValuePairSign("id", id));
        GetSign.genPackageSign(nameValuePairSigns);
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("id", id);
        HttpUtilsSingle.doGet(this, false, Constant.GetReturnGoods,requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);

                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // A successful return opens the return records screen and finishes
                            // this one, because the waybill no longer holds that item.
                            toast.toast(ErrMsg);
                            startActivity(new Intent(ZhuanyunDetailActivity.this, BackRecordActivity.class));
                            finish();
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

    //获取增值服务列表
    private void httpGetVASlist() {
        HttpUtilsSingle.doGet(this, false, Constant.GetVASlist, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");


                    // Resetting before the switch means a code-0 reply leaves an empty, non-null
                    // list, so the packing picker opens with no options.
                    getVASlistModelList = new ArrayList<>();
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:

                            getVASlistModelList = gson.fromJson(Response, new TypeToken<ArrayList<GetVASlistModel>>(){}.getType());
                            // Builds the "no packing" entry with id 0 and value 0 and places it at
                            // index 0, so picker position 0 sets zzid back to "0" and the packing
                            // price to ¥0.
                            GetVASlistModel getVASlistModel = new GetVASlistModel();
                            getVASlistModel.setId(0);
                            getVASlistModel.setTitle("不使用包装服务");
                            getVASlistModel.setValue(0);
                            getVASlistModel.setAdd_time("2018-8-9 18:45:17");
                            getVASlistModel.setSort_id(50);
                            getVASlistModel.setRemark("真的真的不要包装起来吗？");
                            Loger.i(getVASlistModel.toString()+"============");
                            getVASlistModelList.add(0, getVASlistModel);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络5");
            }
        });
    }

    /**
     * Returns early until the service list has loaded. Titles are added in list order, so the
     * picker position picked later indexes straight into getVASlistModelList.
     */
    private void SelectType1() {
        LogUtils.d("dfffcc得到的");
        if (getVASlistModelList == null) {
            return;
        }
        ArrayList<String> countrys=new ArrayList<>();
        for(int i=0;i<getVASlistModelList.size();i++){
            countrys.add(i,getVASlistModelList.get(i).getTitle());
        }
        popSex = new OptionsPopupWindow(this,"");
        popSex.setPicker(countrys);
        popSex.setSelectOptions(0);
        popSex.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                add_service_content.setText(getVASlistModelList.get(options1).getTitle());
                packing_expense.setText("¥"+getVASlistModelList.get(options1).getValue());
                zzid = ""+getVASlistModelList.get(options1).getId();
                // The recalculation is started before the remark dialog is shown, so the new total
                // is fetched while the user reads the remark.
                httpCalExpressFee(0);
                Dialog dialog = DialogUtil.showserviceDialog(ZhuanyunDetailActivity.this, getVASlistModelList.get(options1).getRemark(), new BackCall(){

                    @Override
                    public void deal(int flag, Object... objects) {

                        super.deal(flag);
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

            }
        });
        popSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The picker is shown first and the window is dimmed to 0.6. Dismissing the picker,
        // whether by a choice or by closing it, restores full opacity through the listener above.
        popSex.showAtLocation(add_service_content, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }
    /**
     * Same flow as the packing picker, but for coupons. The chosen coupon's getId value becomes
     * couponid, and its amount is shown as the reduction.
     */
    private void SelectType2() {
        LogUtils.d("dfffcc得到的");
        if (expressfeeModelList == null) {
            return;
        }
        ArrayList<String> Title=new ArrayList<>();
        for(int i=0;i<expressfeeModelList.size();i++){
            Title.add(expressfeeModelList.get(i).getTitle());
        }
        popSex = new OptionsPopupWindow(this,"");
        popSex.setPicker(Title);
        popSex.setSelectOptions(0);
        popSex.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                coupon_text.setText(expressfeeModelList.get(options1).getTitle());
                coupon_reduction.setText("—¥"+expressfeeModelList.get(options1).getAmount());
                couponid = ""+expressfeeModelList.get(options1).getId();
                httpCalExpressFee(0);
            }
        });
        popSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popSex.showAtLocation(coupon_text, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }
    /**
     * There is no null check because the point lists are created with the activity. They are only
     * filled when usable points exist, and otherwise the row that opens this picker has no
     * listener.
     */
    private void SelectType3() {
        popSex = new OptionsPopupWindow(this,"");
        popSex.setPicker(pointArrayTitle);
        popSex.setSelectOptions(0);
        popSex.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                integral_details.setText(pointArrayTitle.get(options1));
                deduction_money.setText(pointArrayPrice.get(options1));
                // Position 0 sets point to "0" and position 1 sets it to the usable count, which
                // the fee call sends as the points to spend.
                point=pointSummit.get(options1);
                httpCalExpressFee(0);
            }
        });
        popSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Anchored to the coupon text view, like the coupon picker. Gravity.BOTTOM with zero
        // offsets places it at the bottom of the window either way.
        popSex.showAtLocation(coupon_text, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a picker is showing, the activity's own views get no touch events. The popup sits
        // in its own window, so it still receives taps.
        if (null != popSex && popSex.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Scales the whole activity window's opacity. Callers pass 0.6 while a picker is open and 1
     * when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    //提交时检测
    private void httpCheckOrde() {
        // The order id from the intent is appended directly to the check path. Code 0 shows the
        // server's message and stops the submission.
        String orderid = getIntent().getStringExtra("id");
        HttpUtilsSingle.doGet(this, false, Constant.GetCheckOrder + orderid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                //String转json
                String json = responseInfo.result.toString();
                try {
                    //配置json
                    JSONObject object = new JSONObject(json);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            httpCalExpressFee(1);
                            Loger.i("========httpCalExpressFee: status = 1");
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
     * Runs on the thread that created the activity's fields. Message 0 does the one-time load from
     * onCreate, and message 1 does the reload from each onResume.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    initData();
                    break;
                case 1:
                    httpGetWareHouse();
                    httpGetDefaultAddressDetail();
                    break;
            }
        }
    };
}
