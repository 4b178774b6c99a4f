/*
 * Shows four country tabs as radio buttons above a NoScrollViewPager of four child fragments, plus
 * a customer-service dialog opened from the right-hand icon. A tab click changes the pager page,
 * resizes the tab texts and, for three of the four tabs, sends a broadcast carrying the new
 * position. A page change checks the matching radio button. A sticky EventBus MessageEvent can
 * also set the page; the subscription is made in onStart and removed in onDestroy. On view
 * creation an HTTP request fills serviceQQ, which the dialog's QQ button uses to open a chat.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.adapter.HomeFragmentAdapter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.NoScrollViewPager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    View home_status;

    RadioButton home_korea;
    RadioButton home_japan;
    RadioButton home_usa;
    RadioButton home_germeny;
    NoScrollViewPager home_viewpager;

    /**
     * List order fixes the page indices: 0 Korea, 1 USA, 2 Japan, 3 Germany.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Indexed by page number in onPageSelected, so this order must match fragments; it differs
     * from the field declaration order above.
     */
    private RadioButton[] btnArgs;
    private ToastUtils toast;
    /**
     * Stays null until the service-info request answers with ErrCode 1.
     */
    private String serviceQQ;
    ImageView ivRight;
    /**
     * Last page number received through a MessageEvent.
     */
    private int position;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must come before initView, which dereferences the bound views. toast must exist
        // before the request is sent, because its callback uses it for ErrCode 0.
        ButterKnife.bind(this, view);
        toast = new ToastUtils(getActivity());
        getServicesInfo();
        initView();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky delivery hands over an event posted before registration. The MAIN thread mode lets
     * setCurrentItem run on the UI thread.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void Event(MessageEvent event) {
        Loger.i(event.getMessage()+"=========================zzz2");
        position = event.getMessage();
        // The page change reaches onPageSelected, which checks the matching tab; tab text sizes
        // are left unchanged.
        home_viewpager.setCurrentItem(position);
    }

    private void initView() {
        btnArgs = new RadioButton[]{home_korea, home_usa, home_japan, home_germeny};
        home_korea.setOnClickListener(this);
        home_usa.setOnClickListener(this);
        home_japan.setOnClickListener(this);
        home_germeny.setOnClickListener(this);

        fragments = new ArrayList<>();
        fragments.add(new HomeKoreaFragment());
        fragments.add(new HomeUsaFragment());
        fragments.add(new UpdateHomeJapanFragment());
        fragments.add(new HomeGermenyFragment());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(
                getChildFragmentManager(), fragments);
        /**
         * ViewPager设置适配器
         */
        home_viewpager.setAdapter(adapter);
        home_viewpager.addOnPageChangeListener(this);
        // With four pages, a limit of 3 on each side keeps every created page alive instead of
        // recreating it.
        home_viewpager.setOffscreenPageLimit(3);
        ivRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every case sets the page and enlarges its tab. For example, tapping Japan moves to page
        // 2 and broadcasts position 2. The Germany case sends no broadcast.
        switch (v.getId()) {
            case R.id.home_korea:
                home_viewpager.setCurrentItem(0);
                // 创建Intent对象 设置自定义action
                Intent i = new Intent();
                i.setAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");

                Bundle args = new Bundle();
                args.putInt("position", 0);
                i.putExtras(args);
                // 发送无序广播
                getContext().sendBroadcast(i);
                // All tabs are reset to 15dp before the tapped one is set to 18dp, so only one tab
                // shows the larger size.
                changeSelectTextSize();
                home_korea.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case R.id.home_japan:
                home_viewpager.setCurrentItem(2);
                // 创建Intent对象 设置自定义action
                Intent intent1 = new Intent();
                intent1.setAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");

                Bundle args1 = new Bundle();
                args1.putInt("position", 2);
                intent1.putExtras(args1);
                // 发送无序广播
                getContext().sendBroadcast(intent1);
                changeSelectTextSize();
                home_japan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case R.id.home_usa:
                home_viewpager.setCurrentItem(1);
                // 创建Intent对象 设置自定义action
                Intent intent2 = new Intent();
                intent2.setAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");

                Bundle args2 = new Bundle();
                args2.putInt("position", 1);
                intent2.putExtras(args2);
                // 发送无序广播
                getContext().sendBroadcast(intent2);
                changeSelectTextSize();
                home_usa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case R.id.home_germeny:
                home_viewpager.setCurrentItem(3);
                changeSelectTextSize();
                home_germeny.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes btnArgs directly, which works because both the pager and the array
        // hold four entries.
        btnArgs[position].setChecked(true);
        btnArgs[position].setSelected(true);


    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 切换国家时改变选中字体大小
     */
    private void changeSelectTextSize() {
        home_korea.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        home_japan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        home_usa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        home_germeny.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    /**
     * Builds a new dialog on every call, with no padding around the inflated layout.
     */
    private void showServiceDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // QQ 发起对话
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // If no installed app handles this URI scheme, startActivity throws, and the
                    // catch shows the install prompt instead.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    private void getServicesInfo() {
        HttpUtilsSingle.doGet(getActivity(), false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result.toString());
                    //获取状态
                    String statusCode = json.getString("ErrCode");
                    //获取详细的信息
                    String msg = json.getString("ErrMsg");
                    int i = Integer.valueOf(statusCode);
                    // ErrCode 0 shows ErrMsg as a toast, 1 reads sys_webqq from Response, and any
                    // other code is ignored. A missing key raises JSONException, which is only
                    // printed.
                    switch (i) {
                        //ErrCode响应状态码
                        case 0:
                            //数据异常
                            toast.toast(msg);
                            break;
                        case 1:
                            JSONObject response = json.getJSONObject("Response");
                            serviceQQ = response.getString("sys_webqq");

                            break;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Empty on purpose or not, a network failure leaves serviceQQ unchanged.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until destruction, so a stopped fragment still receives
        // events and moves its pager.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
