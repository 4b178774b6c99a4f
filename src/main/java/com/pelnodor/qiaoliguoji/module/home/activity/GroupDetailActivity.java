/*
 * Shows one group-buy product. On creation a posted handler message fetches its details by the id
 * extra and fills the banner, prices, stock, name and description image. It also stores the
 * deadline, which a once-per-second handler tick turns into a day, hour, minute and second
 * countdown. Fields carry state between callbacks: groupDetailBean stays null until the fetch
 * succeeds, so the click handlers return early until then. The buy button opens PayDetailActivity
 * directly or, when the product has options, first opens a popup to pick one; isDestory stops the
 * tick loop and late responses after destruction.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.model.GroupDetailBean;
import com.pelnodor.qiaoliguoji.module.pay.activity.PayDetailActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.utils.StringToDate;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.popwin.GroupDetailPopupWindow;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.stx.xhb.xbanner.XBanner;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailActivity extends BaseActivity {
    private ToastUtils toast;
    /**
     * Product id read from the "id" intent extra; it is appended to the detail URL.
     */
    private String id;
    /**
     * Id and name of the chosen option; they stay empty when the product has no options and are
     * set by the popup's label clicks.
     */
    private String paramId = "";
    private String spc = "";
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.day)
    TextView tv_day;
    @BindView(R.id.hour)
    TextView tv_hour;
    @BindView(R.id.min)
    TextView tv_min;
    @BindView(R.id.second)
    TextView tv_second;
    @BindView(R.id.group_detail_name)
    TextView group_detail_name;
    @BindView(R.id.group_detail_current_price)
    TextView group_detail_current_price;
    @BindView(R.id.group_detail_original_price)
    TextView group_detail_original_price;
    @BindView(R.id.group_detail_stock)
    TextView group_detail_stock;
    @BindView(R.id.goup_num)
    TextView goup_num;
    @BindView(R.id.group_add)
    TextView group_add;
    @BindView(R.id.group_subtract)
    TextView group_subtract;
    @BindView(R.id.group_detail_image)
    ImageView group_detail_image;
    @BindView(R.id.group_add_cart)
    TextView group_add_cart;
    private GroupDetailBean groupDetailBean;
    GroupDetailPopupWindow groupDetailPopupWindow;
    private ImageView close_popupwin_btn;
    private LabelsView spc_label;
    private TextView tv_group_detail_current_price;
    private Button group_detail_confirm_btn;
    /**
     * Quantity to buy, kept by the stepper between 1 and the stock and sent to checkout as the
     * "num" extra.
     */
    private int count = 1;
    /**
     * Set in onDestroy; the detail callback checks it to return early and the tick loop checks it
     * to stop rescheduling.
     */
    private boolean isDestory = false;
    /**
     * Deadline string from the detail response, parsed with the pattern yyyy-MM-dd HH:mm:ss on
     * every tick; it is empty until the response arrives.
     */
    String end = "";
    /**
     * Index into group_param of the option the popup's confirm button will use; reset to 0 each
     * time the popup opens.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_group_detail);
        // The popup is created up front so the detail response can hand it the option list before
        // it is first shown.
        groupDetailPopupWindow = new GroupDetailPopupWindow(GroupDetailActivity.this);
        setTitle_V(" 商品");
        setLeftShow(1, R.mipmap.back);
        ButterKnife.bind(this);
        backLeft_V();
        toast = new ToastUtils(this);
        id = getIntent().getStringExtra("id");
        // Posts message 0 to handler, which was created on the main thread, so the fetch and the
        // countdown are started from there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
        changeNum();
        group_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the detail response has filled groupDetailBean.
                if (groupDetailBean == null) {
                    return;
                }
                Log.i("param",groupDetailBean.getGroup_param().size()+"");
                // With no options it goes straight to checkout at the product's current price with
                // an empty option id and name; otherwise the popup picks an option first.
                if (groupDetailBean.getGroup_param().size() == 0){
                    httpAddCart(groupDetailBean.getGroup_goods().getCurrent_price(),paramId,spc);
                }else {
                    initPopupWindows();
                }
            }
        });
    }
    /*调用接口获得详情*/
    private void httpGetGroupDetail(String id) {
        // GETs the detail URL with the id appended; the callback parses the JSON envelope and
        // fills the views.
        HttpUtilsSingle.doGet(this, false, Constant.GetGrouopDetail + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                // Drops responses that arrive after the activity was destroyed, so views are not
                // touched afterwards.
                if (isDestory) {
                    return;
                }
                Gson gson = new Gson();
                String result = stringResponseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The local named Response holds the ErrMsg field, and the one named ErrMsg
                    // holds the Response payload, which is what gets parsed into GroupDetailBean.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String Response = jsonObject.getString("ErrMsg");
                    String ErrMsg = jsonObject.getString("Response");
                    // ErrCode 0 shows the message as a toast and 1 means success; any other value
                    // does nothing.
                    int i = Integer.valueOf(ErrCode);
                    if (i == 0) {
                        toast.toast(Response);
                    } else if (i == 1) {
                        groupDetailBean = gson.fromJson(ErrMsg,GroupDetailBean.class);
                        Loger.i(groupDetailBean + "gropListBeanList");
                        //设置轮播图
                        xBanner.setBannerData(groupDetailBean.getImages());
                        xBanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each banner page loads the thumb_path of the image at its own
                                // position.
                                Glide.with(GroupDetailActivity.this).load(groupDetailBean.getImages().get(position).getThumb_path()).into((ImageView) view);
                            }
                        });
                        //设置价格
                        group_detail_current_price.setText("¥"+groupDetailBean.getGroup_goods().getCurrent_price());
                        group_detail_original_price.setText("¥ "+groupDetailBean.getGroup_goods().getOriginal_price());
                        //设置库存
                        group_detail_stock.setText("仅剩"+groupDetailBean.getGroup_goods().getStock()+"件");
                        //设置名字
                        group_detail_name.setText(groupDetailBean.getGroup_goods().getTitle());
                        //设置结束时间
                        end = groupDetailBean.getGroup_goods().getDead_line();
                        // Loads the describe field as an image and resizes the view to the screen
                        // width while keeping the aspect ratio.
                        Glide.with(GroupDetailActivity.this).load(groupDetailBean.getGroup_goods().getDescribe()).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                group_detail_image.setImageDrawable(resource);
                                // Example: a screen width of 1080 and an image with minimum size
                                // 540x800 gives a scale of 2.0, so the view becomes 1080x1600.
                                float scale = ScreenUtils.getScreenWidth(GroupDetailActivity.this)
                                        / (float) resource.getMinimumWidth();
                                int resultWidth = (int) (resource.getMinimumWidth() * scale);
                                int resultHeight = (int) (resource.getMinimumHeight() * scale);
                                ViewGroup.LayoutParams pl = group_detail_image.getLayoutParams();
                                pl.width = resultWidth;
                                pl.height = resultHeight;
                                group_detail_image.setLayoutParams(pl);


                            }
                        });
                        // Only products with options hand their option list to the popup, matching
                        // the add-cart handler, which opens the popup only in that case.
                        if (groupDetailBean.getGroup_param().size() > 0){
                            groupDetailPopupWindow.setParamBeanList(groupDetailBean.getGroup_param());
                        }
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
     * Message 0 fetches the detail once and starts the tick. Message 1 is the countdown tick,
     * which reschedules itself every 1000 ms until isDestory is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The fetch is asynchronous, so the first ticks run while end is still empty.
                    httpGetGroupDetail("" + id);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    break;
                case 1:
                    try {
                        timeCount();
                        // Clears any other queued tick so that only the one scheduled below stays
                        // pending, keeping one tick per second.
                        removeMessages(1);
                    } catch (ParseException e) {
                        // If parsing end throws ParseException, the trace is printed and the tick
                        // is still rescheduled below.
                        e.printStackTrace();
                    }
                    if (!isDestory) {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Works out the time left until end and writes it as two-digit day, hour, minute and second
     * strings; once no time is left, all four views get empty text.
     */
    private void timeCount() throws ParseException {
            Date dd = new Date();
            long currentMillis = dd.getTime();//当前时间毫秒值
            long endMillis=StringToDate.stringToDate(end, "yyyy-MM-dd HH:mm:ss").getTime();//结束时间毫秒值

            long deMillis=endMillis-currentMillis;//时间差毫秒值
            String day = "";
            String hour = "";
            String min = "";
            String sec = "";
            // Example: 90061000 ms left gives 90061 s, which is 1 day with 3661 s remaining, then
            // 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
            if (deMillis>0){
                long sec_all=deMillis/1000;
                int iday = (int) (sec_all / (60*60*24));
                day=timeFormat(iday);
                sec_all=sec_all % (60 * 60 * 24);
                int ihour = (int) (sec_all / (60 * 60));
                hour=timeFormat(ihour);
                sec_all=sec_all % (60 * 60);
                int imin = (int) (sec_all / 60);
                min=timeFormat(imin);
                sec_all=sec_all % 60;
                int isec = (int) sec_all;
                sec=timeFormat(isec);

                Loger.i("day: " + day + "hou: " + hour + "min: " + min + "sec: " + sec);
            }
        tv_day.setText(day);
        tv_hour.setText(hour);
        tv_min.setText(min);
        tv_second.setText(sec);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Pads to two digits: 5 becomes 05 and 12 stays 12. Inputs are never negative, since it is
     * only called when time remains.
     */
    private String timeFormat(int timer) {
        if (timer < 10) {
            return "0" + timer;
        }
        return  String.valueOf(timer);
    }

    /**
     * Wires the quantity stepper; the count starts at 1.
     */
    private void changeNum(){
        group_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupDetailBean == null) {
                    return;
                }
                // The stock must be a numeric string. The count stops at the stock: with stock 3
                // it goes 1, 2, 3, and the next tap shows the limit toast.
                if(count < Integer.valueOf(groupDetailBean.getGroup_goods().getStock())){
                    count++;
                    goup_num.setText(""+count);
                }else {
                    toast.toast("已达到最大库存！");
                }
            }
        });
        group_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1.
                if(count>1){
                    count--;
                    goup_num.setText(""+count);
                }else {
                    toast.toast("不能再减啦！");
                }
            }
        });
    }

    /**
     * Opens checkout without making a request: the first argument is sent as the single price,
     * while the quantity comes from the count field.
     */
    private void httpAddCart(String num,String paramId,String spc) {
        Intent intent = new Intent(this,PayDetailActivity.class);
        intent.putExtra("groupDetail",groupDetailBean.getGroup_goods());
        intent.putExtra("type","group");
        intent.putExtra("num",count+"");
        intent.putExtra("paramId",paramId);
        intent.putExtra("singlePrice",num);
        intent.putExtra("spc",spc);
        startActivity(intent);
    }
    private void initPopupWindows() {
        final View popupContentView = groupDetailPopupWindow.getContentView();
        // Shows the popup at the bottom centre and dims the window to 40% opacity; the dismiss
        // listener below restores full opacity.
        groupDetailPopupWindow.showAtLocation(group_add_cart, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        groupDetailPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1);
            }
        });
        // Views are looked up in the popup content every time it opens.
        close_popupwin_btn = (ImageView) popupContentView.findViewById(R.id.close_popupwin_btn);
        spc_label = popupContentView.findViewById(R.id.spc_label);
        tv_group_detail_current_price = popupContentView.findViewById(R.id.tv_group_detail_current_price);
        group_detail_confirm_btn = popupContentView.findViewById(R.id.group_detail_confirm_btn);
        // Shows the first option's price by default. This is only reached when group_param is
        // non-empty, so index 0 exists.
        tv_group_detail_current_price.setText("当前秒杀价格：¥"+groupDetailBean.getGroup_param().get(0).getPrice());
        initPopupWindowsView();
    }

    private void initPopupWindowsView() {
        // Preselects the first option, so confirming without a tap buys option 0.
        paramId = groupDetailBean.getGroup_param().get(0).getId();
        pos = 0;
        // Labels come from the list handed to the popup by the detail response, and each shows its
        // option's name.
        spc_label.setLabels(groupDetailPopupWindow.getParamBeanList(), new LabelsView.LabelTextProvider<GroupDetailBean.paramBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GroupDetailBean.paramBean data) {
                return data.getName();
            }
        });
        spc_label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A tap updates the shown price and records the option's index, id and name.
                tv_group_detail_current_price.setText("当前秒杀价格：¥"+groupDetailBean.getGroup_param().get(position).getPrice());
                pos = position;
                paramId = groupDetailBean.getGroup_param().get(position).getId();
                spc = groupDetailBean.getGroup_param().get(position).getName();
            }
        });
        group_detail_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout reads the price, id and name of the option at pos directly from
                // group_param, not from the paramId and spc fields.
                httpAddCart(groupDetailBean.getGroup_param().get(pos).getPrice(),groupDetailBean.getGroup_param().get(pos).getId(),groupDetailBean.getGroup_param().get(pos).getName());
                groupDetailPopupWindow.dismiss();
            }
        });
        close_popupwin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupDetailPopupWindow.dismiss();
            }
        });
    }
    /**
     * Sets the alpha of the whole window: 0.4 dims it behind the popup and 1 restores it.
     */
    private void darkenBackgroud(float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from rescheduling and makes a late detail response return early.
        isDestory = true;
    }
}
