/*
 * Shows the user's orders in a vertical RecyclerView. The screen title says 秒杀订单 (flash-sale
 * orders), while the class comment says 我的团购 (my group buys). In onCreate a background thread does
 * nothing but post an empty Message. The Handler was created with the activity on the main thread,
 * so it runs httpGetGroupOrderList on the main looper. That method GETs the list URL with the
 * stored user id appended. On ErrCode 1 it turns Response into GroupBean objects with Gson, builds
 * a new adapter and layout manager, and attaches them. A tap on an item's child view opens
 * LogisticsInformationActivity with type "group" and that order's id.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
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
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.MyGroupAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.GroupBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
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
 * 我的团购
 */
public class MyGroupActivity extends BaseActivity {
    /**
     * This field is filled by ButterKnife.bind in onCreate and must be set before the fetch
     * callback attaches the adapter.
     */
    @BindView(R.id.recycleview_my_group)
    RecyclerView recycleview_my_group;
    private ToastUtils toast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_my_group);
        setTitle_V("秒杀订单");
        ButterKnife.bind(this);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        // The thread's only job is to send one message. The fetch itself, and the view updates in
        // its callback, start from the handler's main-looper thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that creates it, here the
     * main thread during activity construction. Every message it handles triggers exactly one
     * fetch, whatever the message contains.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            httpGetGroupOrderList();
        }
    };

    /**
     * This list is replaced on each fetch. The item click listener reads it by position, so it
     * must stay the same list the adapter was given.
     */
    private List<GroupBean> groupBeanList;
    private MyGroupAdapter myGroupAdapter;

    private void httpGetGroupOrderList() {
        String user_id = PreferenceUtils.getPrefString(this, "user_id", "");
        // The user id is appended directly to the URL, so an empty stored id requests the bare
        // list URL.
        HttpUtilsSingle.doGet(this, false, Constant.GetGroupOrderList + user_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsObj = new JSONObject(json);
                    String ErrCode = jsObj.getString("ErrCode");
                    String ErrMsg = jsObj.getString("ErrMsg");
                    String Response = jsObj.getString("Response");
                    // The list is reset to empty before the ErrCode check. On ErrCode 0 the field
                    // is therefore empty, while any adapter that is already attached keeps its old
                    // list.
                    groupBeanList = new ArrayList<GroupBean>();
                    int isSuccess = Integer.valueOf(ErrCode);
                    if (isSuccess == 0) {
                        toast.toast(ErrMsg);
                    } else if (isSuccess == 1) {
                        // The TypeToken keeps the ArrayList<GroupBean> element type at run time,
                        // so Gson builds GroupBean objects instead of generic maps.
                        groupBeanList = gson.fromJson(Response, new TypeToken<ArrayList<GroupBean>>() {
                        }.getType());
                        // A new adapter and layout manager are created on every successful fetch,
                        // and they replace whatever the RecyclerView held before.
                        myGroupAdapter = new MyGroupAdapter(R.layout.item_my_group, groupBeanList, MyGroupActivity.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyGroupActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_my_group.setLayoutManager(linearLayoutManager);
                        recycleview_my_group.setAdapter(myGroupAdapter);
                        myGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(MyGroupActivity.this, LogisticsInformationActivity.class);
                                intent.putExtra("type", "group");
                                // The position indexes groupBeanList. The bean's id is passed
                                // under the "goodsId" extra, together with type "group".
                                intent.putExtra("goodsId", groupBeanList.get(position).getId());
                                startActivity(intent);
                            }

                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the other screens, a reply that cannot be parsed here also shows a
                    // generic failure toast.
                    toast.toast("获取数据失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows only a toast, and the list is left as it was.
                toast.toast("获取数据失败,请检查网络1");
            }
        });

    }
}
