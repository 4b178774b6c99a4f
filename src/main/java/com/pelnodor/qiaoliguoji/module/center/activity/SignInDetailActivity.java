/*
 * Shows a user's daily sign-in calendar for one month and lets them sign in for today. Work is
 * funnelled through the handler: worker threads only post message 0 (load the displayed month) or
 * 1 (sign in), and handleMessage then runs initData or PostSignIn on the main thread. initData
 * sets the month label and starts GetSignIn, whose parsed reply chains into GetSignList;
 * PostSignIn also chains into GetSignList after a successful sign-in. GetSignList turns the
 * server's sign-in records into day numbers for the date grid and, when status was set by
 * PostSignIn, shows the success dialog once. The year and month fields are shared by the arrow
 * buttons, the request and the stale-response check.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.AdapterDate;
import com.pelnodor.qiaoliguoji.module.center.adapter.AdapterWeek;
import com.pelnodor.qiaoliguoji.module.center.model.SignInDateModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateUtil;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.StringToDate;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.InnerGridView;
import com.pelnodor.qiaoliguoji.view.pickerview.pic.DensityUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *      每日签到详情页
 */
public class SignInDetailActivity extends BaseActivity {
    /**
     * Views assigned by ButterKnife.bind in onCreate through the generated binding; they are null
     * before that call and after unbind.
     */
    InnerGridView gv_week;
    InnerGridView gv_day;
    TextView continuous_sign_in;
    TextView tv_sign_in_today;
    ImageView substract_month;
    ImageView add_month;
    TextView tv_today;
    private AdapterDate adapterDate;
    private AdapterWeek adapterWeek;
    private ToastUtils toast;
    private String userId;
    /**
     * Year and 1-based month at the moment the activity was constructed; GetSignList compares the
     * displayed month against them to choose between the consecutive-day text and a monthly total.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * Year and 1-based month currently displayed (Calendar.MONTH is 0-based, hence the +1); the
     * arrow buttons change them and GetSignList requests exactly this month.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * Replaced wholesale by each successful GetSignList response.
     */
    private List<SignInDateModel> signInDateModelList;
    // 刚签到成功时为1，用于弹出签到对话框
    private int status = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty string is used when no user_id is stored, and that empty value is then sent as
        // the userid parameter.
        userId = PreferenceUtils.getPrefString(this, "user_id", "");
        setContentView_V(R.layout.sign_in_detail_activity);
        setTitle_V("每日签到");
        setLeftShow(1,R.mipmap.back);
        backLeft_V();
        // Must follow setContentView_V so the binding can find the views in the inflated layout.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // Posts message 0 instead of calling initData directly; the handler then runs initData on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what =0;
                handler.sendMessage(msg);
            }
        }).start();

    }
    /**
     * Runs for the first load and again for every month change, so each call re-fetches today's
     * status, rebuilds the week adapter and re-registers all three click listeners.
     */
    private void initData() {
        tv_today.setText(year + "年" + month + "月");
        // Asynchronous; the calendar grid is filled later by GetSignList from inside this
        // request's callback.
        GetSignIn();
        adapterWeek = new AdapterWeek(this);
        gv_week.setAdapter(adapterWeek);
        tv_sign_in_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message 1 makes the handler call PostSignIn on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        });
        substract_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps January back to December of the previous year: month 1 becomes 13 and then
                // 12, with year reduced by one.
                if (month == 1) {
                    month = 13;
                    year = year - 1;
                }
                month = month - 1;
                Loger.i("year  " + year + "month " + month);
                // Message 0 reruns initData for the new year and month, which updates the label
                // and requests that month's list.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }).start();

                // 签到列表尚未加载时没有适配器
                if (adapterDate != null) {
                    adapterDate.notifyDataSetChanged();
                }
            }
        });

        add_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps December to January of the next year: month 12 becomes 0 and then 1, with
                // year increased by one.
                if (month == 12) {
                    month = 0;
                    year = year + 1;
                }
                month = month + 1;
                Loger.i("year  " + year + "month " + month);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        });
    }


    /**
     * 判断当天是否签到过
     */
    private void GetSignIn() {
        // Reads user_id again instead of using the userId field; both come from the same
        // preference key.
        String userId = PreferenceUtils.getPrefString(SignInDetailActivity.this, "user_id", "");
        HttpUtilsSingle.doGet(SignInDetailActivity.this, false, Constant.GetSignIn + "userid=" + userId,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        String json = responseInfo.result.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String ErrCode = jsonObject.getString("ErrCode");
                            String ErrMsg = jsonObject.getString("ErrMsg");
                            String Response = jsonObject.getString("Response");
                            Loger.i(ErrCode + "=======！！！！");
                            // 今天未签到
                            if (ErrCode.equals("0")) {
                                tv_sign_in_today.setText("签到");
                            }
                            // 签到过
                            if (ErrCode.equals("1")) {
                                tv_sign_in_today.setText("已签到");
                                tv_sign_in_today.setEnabled(false);
                            }
                            // Reached whatever the ErrCode is, so the month list loads even when
                            // the status reply reports neither state; a JSONException, including a
                            // missing ErrMsg or Response key, skips it.
                            GetSignList();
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
     * 每日签到 模块
     */
    private void PostSignIn() {
        // The user id is appended directly to the endpoint text; this call passes true where
        // GetSignIn passes false, and that flag's meaning lives in HttpUtilsSingle.
        HttpUtilsSingle.doPost(this,true, Constant.PostSignIn +  userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String json = responseInfo.result.toString();
                    JSONObject jsonObject = new JSONObject(json);
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String ErrCode = jsonObject.getString("ErrCode");
                    // Any ErrCode other than "0" counts as a successful sign-in: status is set so
                    // that the following GetSignList shows the dialog.
                    if (!ErrCode.equals("0")) {
                        status = 1;
                        tv_sign_in_today.setText("已签到");
                        tv_sign_in_today.setEnabled(false);
                        GetSignList();
                    }

                    // ErrMsg is shown for success and failure alike.
                    Toast.makeText(SignInDetailActivity.this, ErrMsg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("请检查网络");
            }
        });

    }
    /**
     * 获取签到列表
     */
    private void GetSignList() {
        // Start and end are the first and last day of the displayed month as computed by DateUtil,
        // both sent as yyyy-MM-dd.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取某月的开始和结束日期
        String start = dateFormat.format(DateUtil.getSupportBeginDayofMonth(year,month));
        String end = dateFormat.format(DateUtil.getSupportEndDayofMonth(year, month));
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("start", start);
        params.addQueryStringParameter("end", end);
        params.addQueryStringParameter("userid", userId);
        // Snapshots the requested month so a late response can be recognised.
        final int reqYear = year;
        final int reqMonth = month;
        HttpUtilsSingle.doGet(this,true
                , Constant.GetSignList, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Drops the response if the user has moved to another month since the
                        // request was sent, so an older reply cannot overwrite the grid of the
                        // newer month.
                        if (reqYear != year || reqMonth != month) {
                            return;
                        }
                        String json = responseInfo.result.toString();
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String ErrCode = jsonObject.getString("ErrCode");
                            String ErrMsg = jsonObject.getString("ErrMsg");
                            String Response = jsonObject.getString("Response");
                            /**
                             *  ErrCode ：返回code 0:false  1:true
                             */
                            switch (Integer.valueOf(ErrCode)) {
                                // ErrCode 0 only shows ErrMsg; a value other than 0 or 1 matches
                                // no case and leaves the screen unchanged.
                                case 0:
                                    toast.toast(ErrMsg);
                                    break;
                                case 1:
                                    signInDateModelList = new ArrayList<>();
                                    signInDateModelList = gson.fromJson(Response, new TypeToken<ArrayList<SignInDateModel>>() {
                                    }.getType());
                                    // 签到成功弹窗
                                    if (status == 1) {
                                        showDialog(ErrMsg);
                                        status = 0;
                                    }
                                    // 连续签到天数 显示
                                    if (currentYear == year && currentMonth == month){
                                        continuous_sign_in.setText("连续签到" + ErrMsg + "天啦~");
                                    }else {
                                        continuous_sign_in.setText(month+"月累计签到" + signInDateModelList.size() + "天啦~");
                                    }
                                    List<Integer> dayList = new ArrayList<>();
                                    // An empty record list still installs an adapter with no
                                    // marked days, so the grid is drawn for the displayed month.
                                    if (signInDateModelList.size() == 0) {
                                        adapterDate = new AdapterDate(SignInDetailActivity.this, year, month, dayList);
                                        gv_day.setAdapter(adapterDate);
                                    } else {
                                        List<String> timeList = new ArrayList<String>();
                                        for (int i = 0; i < signInDateModelList.size(); i++) {
                                            // Keeps the text before the last space of
                                            // H_CreatorTime, dropping the time part; the remaining
                                            // date text is parsed as yyyy-MM-dd below.
                                            String time = signInDateModelList.get(i).getH_CreatorTime().substring(0, signInDateModelList.get(i).getH_CreatorTime().lastIndexOf(" "));
                                           timeList.add(i,signInDateModelList.get(i).getH_CreatorTime().substring(0, signInDateModelList.get(i).getH_CreatorTime().lastIndexOf(" ")));
                                        }
                                        Loger.i(timeList + "==================333");
                                        // Each parsed date contributes its day of month; a record
                                        // that fails to parse is logged and skipped while the
                                        // others are kept.
                                        for (String s : timeList) {
                                            Date d = null;
                                            try {
                                               d= StringToDate.stringToDate(s, "yyyy-MM-dd");
                                                dayList.add(getDay(d));
                                                Loger.i(dayList + "=========================3334");
                                                // A new adapter is installed after each added day,
                                                // so after the last record the grid holds the
                                                // adapter with the full day list.
                                                adapterDate = new AdapterDate(SignInDetailActivity.this, year, month, dayList);
                                                gv_day.setAdapter(adapterDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    }
                                    break;
                            }

                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        toast.toast("获取数据失败,请检查网络");
                    }
                });
    }
    /**
     * 获取日期天
     */
    public static Integer getDay(java.util.Date date) {
        // A null date yields day 0.
        if (date == null) {
            return 0;
        } else {
            // Uses the default time zone's calendar, so the day is read in the device's local
            // time.
            Calendar gc = Calendar.getInstance();
            gc.setTime(date);
            return gc.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Builds and shows the sign-in success dialog with ErrMsg as the day count; the I-know button
     * only dismisses it.
     */
    private void showDialog(String ErrMsg) {
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_sign_in, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(views);
        dialog.show();
        TextView tv_sign_in_day = (TextView) views.findViewById(R.id.tv_sign_in_day);
        // The prefix 本月已连续签到 is 7 characters, so the span from index 7 to length-1 colours only
        // ErrMsg and leaves the final 天 uncoloured; with ErrMsg "5" the text has 9 characters and
        // the span covers index 7 alone.
        SpannableString msp = new SpannableString("本月已连续签到"+ErrMsg+"天");
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")),7,msp.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_sign_in_day.setText(msp);
        View btn_iknow = views.findViewById(R.id.btn_iknow);
        btn_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window attributes are changed after show(); the width is 254 dp converted to pixels
        // for this screen's density.
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.dip2px(this, 254f);
        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.mipmap.bg_sign_in);
        dialog.getWindow().setAttributes(lp);

    }
    /**
     * Created on the main thread while the activity is constructed, so it is bound to the main
     * looper and handleMessage runs there; message values other than 0 and 1 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    initData();
                    break;
                case 1:
                    PostSignIn();
                    break;
                default:
                    break;
            }
        }
    };
}
