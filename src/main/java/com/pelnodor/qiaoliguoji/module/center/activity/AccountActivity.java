/*
 * Shows the user's balance and one month's bill records in a list, lets the user pick another
 * month, and in management mode lets them select records and delete them on the server. Every load
 * takes one path: a background thread posts an empty Message to handler, and handleMessage runs
 * httpPostReckoning for the current year and month fields on the main thread. A successful load
 * replaces postReckonModel, clears the selected ids and builds a new AccountNewAdapter, so
 * selections never survive a reload. The month picker and a successful delete both update state
 * and then trigger that same path.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.AccountAdapter;
import com.pelnodor.qiaoliguoji.module.center.adapter.AccountNewAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.PostReckonModel;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.pickerview.OptionsPopupWindow;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity {
    /**
     * These view fields are package-visible because AccountActivity_ViewBinding writes into them
     * directly when ButterKnife.bind runs in onCreate.
     */
    ImageView personalAvter;

    TextView currentMoney;
    RadioButton accountDetails;


    View viewLeft;
    RadioButton accountGains;
    View viewRight;
    RadioButton accountExpenditure;
    RecyclerView recycle_account;

    LinearLayout layout_account_bottom;

    LinearLayout layout_time_picker;
    TextView account_time;
    ImageView black_triangle;
    ImageView account_all_choose;
    TextView account_delete;
    /**
     * True while management mode is on; it is handed to every new adapter, so the delete markers
     * stay shown after a month change or a reload after a delete.
     */
    private boolean isManager;
    /**
     * month runs from 1 to 12. Calendar.MONTH counts from 0, so the +1 makes it match the numbers
     * the picker parses and the request sends.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private List<PostReckonModel> postReckonModel = new ArrayList<>();//账单list
    /**
     * Ids of the selected records. The select-all button and the item-child listener keep this
     * list in step with the adapter's selection map, and the delete button joins it with commas.
     */
    private List<Integer> orderIdList = new ArrayList<>();
    private AccountNewAdapter accountNewAdapter;
    /**
     * Null until the picker has been opened once, which is why dispatchTouchEvent checks for null.
     */
    private OptionsPopupWindow optionsPopupWindow;
    private AccountAdapter accountAdapter;
    private ToastUtils toast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_account);
        setTitle_V("账单明细");
        ButterKnife.bind(this);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        setRightTitle("管理", "#666666");
        toast = new ToastUtils(this);
        // The balance comes from the cached user singleton, not from the bill request, so it does
        // not change when records are reloaded or deleted.
        currentMoney.setText(UserModel.getInstance().getAmount() + "");
        accountAdapter = new AccountAdapter(this);
        // The thread only posts a Message. The request itself runs from handler on the main
        // thread, where the list views may be touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        }).start();
        //管理
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Management mode can only be turned on once a load has filled the list.
                // postReckonModel and accountNewAdapter are set together, so a non-empty list
                // means the adapter exists.
                if (postReckonModel.size() != 0 || isManager) {
                    // The button's text is the mode switch: 管理 means off and 完成 means on. The
                    // bottom bar with select-all and delete is visible only while the mode is on.
                    if (getRightText().equals("管理")) {
                        setRightTitle("完成", "#666666");
                        layout_account_bottom.setVisibility(View.VISIBLE);
                    } else {
                        setRightTitle("管理", "#666666");
                        layout_account_bottom.setVisibility(View.GONE);
                    }
                    isManager = !isManager;
                    accountNewAdapter.changetShowDelImage(isManager);
                }
            }
        });
        //全选
        account_all_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state of this image is also the all-selected flag; the item-child
                // listener sets it as well when every row is chosen.
                if (!account_all_choose.isSelected()) {
                    orderIdList.clear();
                    // Marks each position from 0 to size-1 in the adapter's map and collects every
                    // id. With an empty list the loop does not run, so the button stays
                    // unselected.
                    for (int i = 0; i < postReckonModel.size(); i++) {
                        accountNewAdapter.getMap().put(i, true);
                        orderIdList.add(postReckonModel.get(i).getId());
                        accountNewAdapter.notifyDataSetChanged();
                        account_all_choose.setSelected(true);
                    }
                } else {
                    // The map is cleared rather than filled with false, because the item listener
                    // treats every key that is present as selected.
                    accountNewAdapter.getMap().clear();
                    orderIdList.clear();//删除id
                    accountNewAdapter.notifyDataSetChanged();
                    account_all_choose.setSelected(false);
                }
            }
        });
        //删除
        account_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //逗号拼接字符串
                String ids = StringUtils.join(orderIdList, ",");
                httpGetRemoveReckoning(ids);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Tab clicks only reset the other tabs' checked state and hide the underline views. None
        // of them changes year or month, and none reloads the list.
        switch (view.getId()) {
            case R.id.account_details:
                accountGains.setChecked(false);
                accountExpenditure.setChecked(false);
                accountDetails.setChecked(true);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.GONE);
                break;
            case R.id.account_gains:
                accountDetails.setChecked(false);
                accountExpenditure.setChecked(false);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.GONE);
                break;
            case R.id.account_expenditure:
                accountGains.setChecked(false);
                accountDetails.setChecked(false);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.GONE);
                break;
            // Turns the arrow up; the dismiss listener set in showTimepicker turns it back down.
            case R.id.layout_time_picker:
                black_triangle.setBackgroundResource(R.mipmap.black_triangle_up);
                showTimepicker();
                break;
        }
    }
    /**
     * 选择时间
     */
    private void showTimepicker() {
        // month_new counts from 0 here, unlike the month field.
        int year_new;
        int month_new;
        Calendar calendar = Calendar.getInstance();
        year_new = calendar.get(Calendar.YEAR);
        month_new = calendar.get(Calendar.MONTH);
        Loger.i("year = " + year_new + " month = " + month_new);
        // Nine year labels, from four years back to four years ahead, so index 4 is always the
        // current year.
        final ArrayList yearList = new ArrayList();
        for (int i = year_new - 4; i <= year_new + 4; i++)//循环添加选项
        {
            yearList.add(i + "年");
        }

        // Only one month list is supplied, and the listener always reads month labels from
        // secodeList.get(0).
        ArrayList<ArrayList<String>> secodeList = new ArrayList<>();
        ArrayList monthList = new ArrayList();
        for (int i = 1; i <= 12; i++)//循环添加选项
        {
            monthList.add(i + "月");
        }
        secodeList.add(monthList);

        //条件选择器
        optionsPopupWindow = new OptionsPopupWindow(this, "");
        //初始化选项数据
        optionsPopupWindow.setPicker(yearList, secodeList, false);
        // Preselects the current year (index 4) and the current month. month_new counts from 0, so
        // index month_new holds the label month_new+1; for example, 5 selects "6月".
        optionsPopupWindow.setSelectOptions(4, month_new);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // 本月 is shown only when the year pick equals the current year's label and the
                // month pick equals label month_new+1. Any other pick shows the two labels joined,
                // ending in a label like "6月".
                if (yearList.get(options1).equals(year_new + "年") && secodeList.get(0).get(option2).equals(month_new + 1 + "月")) {
                    tx = "本月";
                    account_time.setText(tx);
                } else {
                    account_time.setText(yearList.get(options1) + secodeList.get(0).get(option2));
                }
                // find() must run before group(). Each label starts with digits, so the first
                // match is the number; for example, "6月" gives 6.
                Matcher matcher = Pattern.compile("\\d+").matcher((CharSequence) yearList.get(options1));
                matcher.find();
                year = Integer.parseInt(matcher.group());

                Matcher matcher1 = Pattern.compile("\\d+").matcher((CharSequence) secodeList.get(0).get(option2));
                matcher1.find();
                month = Integer.parseInt(matcher1.group());
                // Once year and month are set, the reload goes through handler, the same way as
                // the first load.
                new Thread(new Runnable() {
                    @Override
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
                black_triangle.setBackgroundResource(R.mipmap.black_triangle_down);
                // Undoes the 0.6 dimming that is applied when the picker is shown.
                backgroundAlpha(1f);
            }
        });
        optionsPopupWindow.showAtLocation(layout_time_picker, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    /**
     * Created in a field initializer, so it is built when the activity is constructed on the main
     * thread and uses that thread's looper. The message content is ignored: any message reloads
     * the current year and month.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            httpPostReckoning(year, month);
            super.handleMessage(msg);
        }
    };

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 在popupwindow显示的时候,拦截所有触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false keeps touches away from this activity's views while the picker is up;
        // the popup has its own window and receives its own touches.
        if (optionsPopupWindow != null && optionsPopupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 查询账单
     *
     * @param year
     * @param month
     */
    private void httpPostReckoning(int year, int month) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            // Only the first page of up to 100 records is requested, so a month with more records
            // shows only those.
            jsonObject.put("pageindex", "1");
            jsonObject.put("pagesize", "100");//查询的个数
            jsonObject.put("type", 0);
            jsonObject.put("year", year);
            jsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, false, Constant.PostReckoning, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // ErrCode 0 shows the server's ErrMsg, and 1 means Response holds the records.
                    // Any other code leaves the list as it was.
                    String errCode = jsonObject1.getString("ErrCode");
                    String errMsg = jsonObject1.getString("ErrMsg");
                    String response = jsonObject1.getString("Response");
                    int i = Integer.valueOf(errCode);
                    if (i == 0) {
                        toast.toast(errMsg);
                    } else if (i == 1) {
                        // The field is replaced by a new list, not refilled; the adapter below and
                        // the child-click listener both read this new instance.
                        postReckonModel = gson.fromJson(response.toString(), new TypeToken<List<PostReckonModel>>() {
                        }.getType());
                        // Selections refer to positions in the old list, so the ids and the
                        // select-all state are cleared before the new adapter is attached.
                        orderIdList.clear();
                        account_all_choose.setSelected(false);
                        accountNewAdapter = new AccountNewAdapter(R.layout.account_item, postReckonModel);
                        // Carries the current mode into the fresh adapter, so delete markers stay
                        // on after a reload in management mode.
                        accountNewAdapter.changetShowDelImage(isManager);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AccountActivity.this);
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycle_account.setLayoutManager(mLayoutManager);
                        recycle_account.setAdapter(accountNewAdapter);
                        accountNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                orderIdList.clear();
                                // Rebuilds the ids from the adapter's map keys, which are row
                                // positions, after each child click. With 3 of 3 rows selected the
                                // counts match and select-all turns on.
                                for (Integer key : accountNewAdapter.getMap().keySet()) {
                                    orderIdList.add(postReckonModel.get(key).getId());
                                }
                                Loger.i(orderIdList.toString() + "orderIdList---  " + postReckonModel.size());
                                if (orderIdList.size() == postReckonModel.size()) {
                                    account_all_choose.setSelected(true);
                                } else {
                                    account_all_choose.setSelected(false);
                                }
                            }
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast; the current list and selection stay as
                // they are.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * 删除账单数据
     *
     * @param ids
     */
    private void httpGetRemoveReckoning(String ids) {
        // The ids string goes straight after Constant.GetRemoveReckoning in the GET URL.
        HttpUtilsSingle.doGet(this, false, Constant.GetRemoveReckoning + ids, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    int i = Integer.valueOf(errCode);
                    if (i == 0) {
                        toast.toast(errMsg);
                    } else if (i == 1) {
                        // On code 1 nothing is removed locally. The month is reloaded from the
                        // server, and that reload also clears orderIdList and the select-all
                        // state.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = Message.obtain();
                                handler.sendMessage(msg);
                            }
                        }).start();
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
