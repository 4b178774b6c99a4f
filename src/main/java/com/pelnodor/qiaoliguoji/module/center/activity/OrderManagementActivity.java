/*
 * Hosts a pull-to-refresh scroll view whose inner ScrollView holds an inflated list driven by
 * OrderManagementAdapter, with this activity registered as the refresh listener. The adapter
 * reports taps through the shared backCall, which opens ProductManagementDetailActivity when a
 * detail row is tapped.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.OrderManagementAdapter;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class OrderManagementActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    PullToRefreshScrollView scrollView;
    private ToastUtils toast;
    private LayoutInflater layoutInflater;


    /**
     * Receives view events from the adapter: viewId selects the action and obj carries its
     * arguments, and super.deal runs after the switch for every id, handled or not.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int viewId, Object... obj) {
            Intent intent=new Intent();
            switch (viewId) {
                case R.id.liner_detail:
                    // For liner_detail the first argument must be a boxed int; another type throws
                    // ClassCastException and an empty argument array throws
                    // ArrayIndexOutOfBoundsException.
                    int position=(int)obj[0];
                    intent.setClass(OrderManagementActivity.this,ProductManagementDetailActivity.class);
                    startActivity(intent);
                    break;
            }
            super.deal(viewId, obj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_order_management);
        setTitle_V("国际快递查询");
        setLeftShow(1, R.mipmap.back);
        // Binds scrollView before it is configured below; before this call the field is null.
        ButterKnife.bind(this);
        backLeft_V();
        toast = new ToastUtils(this);
        layoutInflater = LayoutInflater.from(this);


        scrollView.setPullLoadEnabled(true);
        scrollView.setPullRefreshEnabled(true);
        scrollView.setOnRefreshListener(this);
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        ScrollView scrollView1 = scrollView.getRefreshableView();
        // fillViewport stretches the child to the scroll view's full height when the list is
        // shorter than the visible area.
        scrollView1.setFillViewport(true);
        scrollView1.setVerticalScrollBarEnabled(false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView1.addView(setContent(),layoutParams);


    }

    private View setContent() {
        // Inflated with a null parent, so the root's XML layout parameters are not applied; the
        // caller supplies MATCH_PARENT parameters when adding it.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.order_managemen_list, null);
        MyListView listView = layout.findViewById(R.id.order_management_list);
        OrderManagementAdapter adapter=new OrderManagementAdapter(this);
        adapter.setBackCall(backCall);
        listView.setAdapter(adapter);
        return layout;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
