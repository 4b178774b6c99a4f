/*
 * Shows the user's points screen: a monthly list of point records, the current point balance with
 * the twelve-month high, and the sign-in streak. Every load goes through one path: a short-lived
 * thread posts an empty message to handler, whose handleMessage runs on the main thread and fires
 * three independent requests. Only the first of these requests uses the year and month fields. The
 * month picker rewrites those two fields and posts another message, so the list reloads for the
 * chosen month while the balance and streak requests are simply repeated. While the picker is open
 * the window is dimmed and touches to the activity are dropped.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.MyPointAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.PointModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.pickerview.OptionsPopupWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPointActivity extends BaseActivity {

    @ViewInject(R.id.my_point)
    TextView my_point;
    @ViewInject(R.id.point_history)
    TextView point_history;
    @ViewInject(R.id.point_time)
    TextView point_time;
    @ViewInject(R.id.point_sign_day)
    TextView point_sign_day;
    @ViewInject(R.id.tv_to_sign)
    TextView tv_to_sign;
    @ViewInject(R.id.layout_point_time_picker)
    LinearLayout layout_point_time_picker;
    @ViewInject(R.id.point_black_triangle)
    ImageView point_black_triangle;
    @ViewInject(R.id.recycleview_point)
    RecyclerView recycleview_point;
    private MyPointAdapter adapter;
    private ToastUtils toast;

    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Year picked for the points list; starts at the current year and is changed only by the
     * picker.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so one is added to make month 1 to 12, the form httpPostPoint
     * sends and the picker parses back.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    /**
     * Holds the list parsed from the latest successful points response; it is replaced, not
     * merged, on every load.
     */
    private List<PointModel> pointModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_my_point);
        setTitle_V("巧克力豆");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        ViewUtils.inject(this);

        //刚开始默认显示是当前月的数据
        new Thread(new Runnable() {
            public void run() {
                // The message carries no data; handler treats its arrival as the signal to load,
                // so the requests themselves start on the main thread where handler was created.
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        }).start();

        layout_point_time_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimepicker();
            }
        });
        tv_to_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPointActivity.this, SignInDetailActivity.class);
                MyPointActivity.this.startActivity(intent);
            }
        });
    }


    /**
     * Builds a fresh picker each time it opens. Years run from four before to four after the
     * current year, nine entries, so index 4 is always the current year; months are 1月 to 12月 in a
     * single column.
     */
    private void showTimepicker() {
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        Loger.i("year = " + currentYear + " month = " + currentMonth);
        final ArrayList<String> yearList = new ArrayList<>();
        for (int i = currentYear - 4; i <= currentYear + 4; i++) {
            yearList.add(i + "年");
        }
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

        final ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + "月");
        }
        options2Items.add(monthList);

        optionsPopupWindow = new OptionsPopupWindow(MyPointActivity.this, "");
        optionsPopupWindow.setPicker(yearList, options2Items, false);
        // currentMonth is zero-based, which matches the month list index directly: in March
        // Calendar.MONTH is 2 and index 2 is 3月. The preselection is always today's month, not the
        // month last chosen.
        optionsPopupWindow.setSelectOptions(4, currentMonth);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                if (yearList.get(options1).equals(currentYear + "年") && monthList.get(option2).equals((currentMonth + 1) + "月")) {
                    // The label reads 本月 only when both the chosen year and month equal today's;
                    // currentMonth + 1 turns the index back into the 1-based label.
                    point_time.setText("本月");
                } else {
                    point_time.setText(yearList.get(options1) + monthList.get(option2));
                }
                // The numbers are read back from the chosen labels by taking the first run of
                // digits, so "11月" yields 11 and the year label yields the year; find() has to run
                // before group() or group() throws.
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(yearList.get(options1));
                m.find();
                year = Integer.parseInt(m.group());
                Pattern p2 = Pattern.compile("\\d+");
                Matcher m2 = p2.matcher(monthList.get(option2));
                m2.find();
                month = Integer.parseInt(m2.group());
                // Same empty-message signal as in onCreate, so the reload for the new year and
                // month goes through handler.
                new Thread(new Runnable() {
                    public void run() {
                        Message msg = Message.obtain();
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        });

        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow image and undoes the dimming applied right after
                // showAtLocation.
                point_black_triangle.setBackgroundResource(R.mipmap.black_triangle_down);
                backgroundAlpha(1f);
            }
        });

        // Shown anchored to the bottom of the screen; the window is dimmed to 0.6 just after and
        // stays dimmed until the dismiss listener sets it back to 1.
        optionsPopupWindow.showAtLocation(layout_point_time_picker, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);  //透明度
    }

    /**
     * Sets the alpha of the whole activity window; 1f is fully opaque and smaller values fade the
     * activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //弹窗显示时不分发触摸事件
        if (optionsPopupWindow != null && optionsPopupWindow.isShowing()) {
            // Returning false without calling super drops every touch aimed at the activity's own
            // views while the picker is up.
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 获取我的积分
     *
     * @param year
     * @param month
     */
    private void httpPostPoint(int year, int month) {
        // The body asks for page 1 with up to 100 records for the given year and month; month must
        // be 1-based. userid falls back to an empty string when no user id is stored.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            object.put("pageindex", "1");
            object.put("pagesize", "100");
            object.put("isget", 0);
            object.put("year", year);
            object.put("month", month);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The response is an envelope of ErrCode, ErrMsg and Response strings: 0 shows ErrMsg as a
        // toast, 1 carries the record list, and any other code does nothing. A missing key throws
        // JSONException, which is only printed, leaving the old list on screen.
        HttpUtilsSingle.doPost(this, false, Constant.PostPointByYearMonth, object, new RequestCallBack<String>() {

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
                    int errCode = (Integer.valueOf(ErrCode));
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {

                        // Here Response is a JSON array of PointModel; a new adapter and layout
                        // manager are built on every success, replacing the previous list instead
                        // of updating it.
                        pointModel = gson.fromJson(Response.toString(), new TypeToken<List<PointModel>>() {
                        }.getType());
                        adapter = new MyPointAdapter(R.layout.mypoint_item, pointModel);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MyPointActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_point.setLayoutManager(layoutManager);
                        recycleview_point.setAdapter(adapter);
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
     * Loads the balance and the twelve-month high with a GET whose query is concatenated straight
     * onto Constant.GetUserPoint, with userid inserted unencoded.
     */
    private void httpGetInfo() {
        String userid = PreferenceUtils.getPrefString(this, "user_id", "");
        Loger.i(userid);
        HttpUtilsSingle.doGet(this, false, Constant.GetUserPoint + "userid=" + userid + "&isDetail=1",
                new RequestCallBack<String>() {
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
                            int errCode = (Integer.valueOf(ErrCode));
                            if (errCode == 0) {
                                toast.toast(ErrMsg);
                            } else if (errCode == 1) {
                                // In this response Response is a JSON object, not an array,
                                // holding currentPoint and incomePoint.
                                JSONObject jsonObject2 = new JSONObject(Response);
                                String currentPoint = jsonObject2.getString("currentPoint");
                                Spannable mySpannable = new SpannableString("当前" + currentPoint + "个");
                                // The span covers only the number: for currentPoint "35" the text
                                // 当前35个 has length 5 and the span runs from 2 to 4, so 当前 and the
                                // trailing 个 keep the normal size. AbsoluteSizeSpan with one
                                // argument takes the size in pixels.
                                mySpannable.setSpan(new AbsoluteSizeSpan(124), 2, mySpannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                my_point.setText(mySpannable);
                                String incomePoint = jsonObject2.getString("incomePoint");
                                point_history.setText("近12个月最高" + incomePoint + "个");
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
     * Created with the activity on the main thread, so handleMessage runs there whichever thread
     * sends. Any message triggers all three loads; its contents are never read.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            httpPostPoint(year, month);
            httpGetInfo();
            GetSignList();

        }
    };

    /***
     * 签到数据
     */

    private void GetSignList() {
        // Asks for sign-in records from the first to the last day of the current month, always
        // today's month whatever the picker shows.
        String userid = PreferenceUtils.getPrefString(this, "user_id", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Adding zero months leaves cal in the current month; only the day is moved to the 1st.
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String start = sdf.format(cal.getTime());
        Calendar cal_temp = Calendar.getInstance();
        // getActualMaximum gives the month's real length, so end falls on the 30th, the 31st, or
        // the 28th or 29th in February.
        cal_temp.set(Calendar.DAY_OF_MONTH, cal_temp.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = sdf.format(cal_temp.getTime());
        RequestParams param = new RequestParams();
        param.addQueryStringParameter("start", start);
        param.addQueryStringParameter("end", end);
        param.addQueryStringParameter("userid", userid);
        HttpUtilsSingle.doGet(this, false, Constant.GetSignList, param, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result.toString();
                Gson gson = new Gson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = (Integer.valueOf(ErrCode));
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        // On success the streak count is read from ErrMsg, not Response, and
                        // spliced into the sentence.
                        point_sign_day.setText("已连续签到" + ErrMsg + "天啦，继续加油哦");


                    }
                } catch (JSONException e) {
                }

            }

            // Network failures and JSONException are both ignored, leaving the previous streak
            // text in place.
            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }
}
