/*
 * Lists sun-list entries for a user id passed in the intent, in a grid inside a pull-to-refresh
 * scroll view, eight per page. Pulling down resets to page 1 and replaces the grid; pulling up
 * moves to the next page and appends. Both go through httpPostMySun, whose callback reads isFrist
 * to choose between replacing and appending and to pick which refresh indicator to close.
 * isNullDate switches between the grid and an empty-state layout. The static instance and the
 * public flag let other code request a reload on the next onResume, and grid item clicks come back
 * through backCall to open the detail screen.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.MySunListAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MySunListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this finishing
     * activity, so an older instance never clears a newer one.
     */
    public static MySunListActivity instance;
    private LayoutInflater layoutInflater;
    private MyGridView my_sun_list;
    private MySunListAdapter mySunListAdapter;
    PullToRefreshScrollView scrollView;
    private ToastUtils toast;
    /**
     * 1-based page index sent to the server; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more that appends; false for the first load and for
     * pull-down refresh, which replace.
     */
    private boolean isFrist = false;
    private LinearLayout null_information_layout;
    /**
     * Public; when true, onResume reloads from page 1. In this class only a successful response
     * sets it back to false.
     */
    public boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_my_sun_list);
        setTitle_V(getIntent().getStringExtra("title_type"));
        setRightTitle("添加晒单");
        setLeftShow(1, R.mipmap.back);
        // ButterKnife has to bind scrollView before it is configured below.
        ButterKnife.bind(this);
        backLeft_V();
        instance = this;
        toast = new ToastUtils(this);
        layoutInflater = LayoutInflater.from(this);
        scrollView.setPullLoadEnabled(true);
        scrollView.setPullRefreshEnabled(true);
        scrollView.setOnRefreshListener(this);
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        ScrollView refreshableView = scrollView.getRefreshableView();
        refreshableView.setFillViewport(true);
        refreshableView.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // setContent must run before httpPostMySun, because the callback writes to the adapter and
        // the empty-state views it creates.
        refreshableView.addView(setContent(), lp);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySunListActivity.this.startActivity(new Intent(MySunListActivity.this,SendSunListActivity.class));
            }
        });
        httpPostMySun();
    }

    @Override
    protected void onResume() {
        // The first load comes from onCreate; here a reload happens only when flag is set, and it
        // restarts at the first page just as a pull-down would.
        if(flag) {
            isFrist = false;
            page = 1;
            httpPostMySun();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    private View setContent() {
        // Inflated without a parent; its layout params come from the addView call in onCreate.
        View mSundry = layoutInflater.inflate(R.layout.mysun_list, null);
        my_sun_list = (MyGridView) mSundry.findViewById(R.id.my_sun_list);
        null_information_layout = (LinearLayout) mSundry.findViewById(R.id.null_information_layout);
        mySunListAdapter = new MySunListAdapter(this);
        my_sun_list.setAdapter(mySunListAdapter);
        mySunListAdapter.setBackCall(backCall);
        return mSundry;
    }


    /******************************************************************************************************************
     * 网络获取我的晒单列表
     ****************************************/

    private void httpPostMySun() {

        // The sign is computed over the same three values that go into the body, so a change to
        // one must be made to the other as well. userid comes from the sunlist_type extra.
        List<NameValuePairSign> paramsSign = new ArrayList<>();
        Log.i("ContentValues", "httpPostMySun: renminbi  userid " + getIntent().getStringExtra("sunlist_type"));
        paramsSign.add(new NameValuePairSign("userid", getIntent().getStringExtra("sunlist_type")));
        paramsSign.add(new NameValuePairSign("pageindex", page + ""));
        paramsSign.add(new NameValuePairSign("pagesize", 8 + ""));
        String sign = GetSign.genPackageSign(paramsSign);
        JSONObject object = new JSONObject();
        try {
            object.put("userid", getIntent().getStringExtra("sunlist_type"));
            object.put("pageindex", page + "");
            object.put("pagesize", "8");
            object.put("sign", sign);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, false, Constant.PostMySun, object, new RequestCallBack<String>() {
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
                    // tempList stays empty when ErrCode is not 1, so a failed page appends nothing
                    // and a failed refresh shows the empty state.
                    List<MysunListModel> tempList = new ArrayList<>();
                    int errCode = (Integer.valueOf(ErrCode));
                    if (errCode == 1) {
                        tempList = gson.fromJson(Response, new TypeToken<ArrayList<MysunListModel>>() {
                        }.getType());
                        // A good response clears flag so the next onResume does not reload again.
                        flag = false;
                    } else {
                        toast.toast(ErrMsg);
                    }
                    //加载更多的数据
                    if (isFrist) {
                        // Appending: the new page is added to the adapter's current list, or to a
                        // new list if it has none, and set back; with 8 items shown and a second
                        // page of 5, the grid holds 13.
                        List<MysunListModel> abc = mySunListAdapter.getList();
                        if (abc == null) {
                            abc = new ArrayList<>();
                        }
                        abc.addAll(tempList);
                        scrollView.onPullUpRefreshComplete();
                        if (isNullDate(abc)) {
                            mySunListAdapter.setList(abc);
                            mySunListAdapter.notifyDataSetChanged();
                        }
                        //刷新获取数据
                    } else {
                        // A refresh replaces the list only when the page has items; an empty page
                        // shows the empty-state layout instead and leaves the old items in the
                        // hidden adapter.
                        scrollView.onPullDownRefreshComplete();
                        if (isNullDate(tempList)) {
                            mySunListAdapter.setList(tempList);
                            mySunListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The indicator that was opened still has to be closed when the body cannot be
                    // parsed.
                    if (isFrist) {
                        scrollView.onPullUpRefreshComplete();
                    } else {
                        scrollView.onPullDownRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
                if (isFrist) {
                    // Undoes the increment from onPullUpToRefresh so the next pull-up asks for the
                    // same page again.
                    page--;
                    scrollView.onPullUpRefreshComplete();
                } else {
                    scrollView.onPullDownRefreshComplete();
                }
            }
        });
    }

    /**
     * params[0] is unboxed as the clicked position before the switch, so every callback type must
     * pass an Integer first. A click on liner_sunlist opens SunListDetailActivity with that item's
     * id, and super.deal runs for every type.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int type, Object... params) {
            int position = (Integer) params[0];
            switch (type) {
                case R.id.liner_sunlist:
                    Intent intent = new Intent(MySunListActivity.this, SunListDetailActivity.class);
                    intent.putExtra("id", mySunListAdapter.getList().get(position).getId());
                    startActivity(intent);
                    break;

            }
            super.deal(type, params);
        }
    };


    /**
     * Returns true when the list has items and, as a side effect, shows either the grid or the
     * empty-state layout; callers update the adapter only on true.
     */
    private boolean isNullDate(List<MysunListModel> list) {
        if (list == null || list.size() == 0) {
            null_information_layout.setVisibility(View.VISIBLE);
            my_sun_list.setVisibility(View.GONE);
            return false;
        } else {
            null_information_layout.setVisibility(View.GONE);
            my_sun_list.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        // Pull-down always restarts at page 1 in replace mode.
        isFrist = false;
        page = 1;
        httpPostMySun();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        // Load-more raises page before the request: after the first page, the first pull-up asks
        // for page 2, which is items 9 to 16.
        isFrist = true;
        page++;
        httpPostMySun();
    }
}
