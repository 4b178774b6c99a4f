/*
 * Builds a home screen tab from the server's JSON endpoints: an ad carousel, a news ticker, a
 * tabbed product or activity grid, a horizontal group strip and a grid of recent posts. Every load
 * goes through the fragment's Handler: a worker thread posts a message code, and handleMessage
 * turns that code into initData or into a single tab request. The field tag holds the selected
 * tab, so a refresh reloads the tab the user last picked. Each response callback reads ErrCode,
 * ErrMsg and Response, then rebuilds its own adapter or field. The product and activity tabs share
 * home_recyclerView and replace each other's adapter and layout manager.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.center.activity.FollowUsActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.ExclusiveDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.GroupListActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.HomeActivityAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.HomeGroupAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.MultipleItemQuickAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.SunListCommunicatedAdpter;
import com.pelnodor.qiaoliguoji.module.home.model.AdvertiseModel;
import com.pelnodor.qiaoliguoji.module.home.model.AppListBean;
import com.pelnodor.qiaoliguoji.module.home.model.GetcurrencyModel;
import com.pelnodor.qiaoliguoji.module.home.model.GropListBean;
import com.pelnodor.qiaoliguoji.module.home.model.HomeActivityBean;
import com.pelnodor.qiaoliguoji.module.home.model.MultipleItem;
import com.pelnodor.qiaoliguoji.module.home.model.NewsBean;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.ProductActivity;
import com.pelnodor.qiaoliguoji.module.seemore.ZiYinMoreActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.ZhuanyunFragment;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.Img;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.flipperview.UpView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the fields, only isInit and tag decide which requests run. The lists and adapters are
 * replaced wholesale by the network callbacks that own them.
 */
public class HomeUsaFragment extends Fragment {
    ImageCycleView usa_home_lunbo;
    MyGridView usa_ziyin_gridview;
    RecyclerView home_recyclerView;
    RelativeLayout recycleview_relativeLayout;
    LinearLayout layout_popular;
    LinearLayout layout_proprietary;
    LinearLayout layout_acticity;
    LinearLayout layoutDaiGou;
    LinearLayout layoutZhuanYun;
    LinearLayout layout_home_ziyin;
    LinearLayout layout_home_online;
    LinearLayout layout_home_meni;
    TextView to_group_list;
    TextView tv_popular_titlee;
    TextView tv_popular_synopisi;
    TextView tv_proprietary_title;
    TextView tv_proprietary_synopsis;
    TextView tv_activity_title;
    TextView tv_activity_synopisi;
    ImageView right_menu;
    ImageView right_kefu;
    /**
     * Replaced by each group-list response. The group click listener reads it by position at click
     * time, so it always matches the adapter built from the same response.
     */
    private List<GropListBean> gropListBeanList;
    RecyclerView home_group_recycleview;
    private HomeGroupAdapter homeGroupAdapter;
    MyListView home_listview;
    MyGridView listview_bottom_home;
    /**
     * Adapter for listview_bottom_home. It is created once in onCreateView, and httpPostMySun
     * refills it with at most six posts.
     */
    private SunListCommunicatedAdpter sunListCommunicatedAdpter;
    /**
     * 晒单
     */
    private ArrayList<MysunListModel> mysunListModel;

    /**
     * 推荐码
     */
    private String referralCode;

    TextView more_go;
    View new_home_status;
    UpView viewFlipper;

    //新版数据
    private MultipleItemQuickAdapter multipleItemQuickAdapter;
    /**
     * Korea entries followed by America entries, taken from the last app-list response.
     */
    private List<AppListBean.DataBean> productList;
    private AppListBean appProductList;

    //活动数据
    private List<HomeActivityBean> homeActivityBeanList;
    private HomeActivityAdapter homeActivityAdapter;
    /**
     * A single popup is created in onCreateView and reused for every menu tap. initPopupView swaps
     * in new content each time.
     */
    private PopupWindow mPopupWindow;

    /**
     * Only written into a log line in httpPostMySun.
     */
    private int time = 2;

    /**
     * Selected tab code. 2 means proprietary goods, 3 means popular links (the starting value),
     * and 4 means activities. initData and handler cases 2 and 3 read it when they run, so a tap
     * must set it before posting its message.
     */
    private int tag = 3;

    private View rootView;


    private List<String> imgs;
    private List<List<String>> cvImgs;
    /**
     * Set by getServicesInfo when that request returns ErrCode 1. It stays null until then.
     */
    private String serviceQQ;
    private ToastUtils toast;
    /**
     * True from the end of onCreateView until onDestroyView. This keeps setUserVisibleHint from
     * loading before the views exist.
     */
    private Boolean isInit = false;

    /**
     * Reloads when the tab becomes visible again after the first build, and resets the flag when
     * the fragment has no view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Code 0 reloads everything, including the posts grid. A call that arrives before
        // onCreateView finds isInit false and sends nothing.
        if (isVisibleToUser && isInit) {
            sendRequestWithHttpURLConnection(0);
        } else if (getView() == null) {
            isInit = false;
        }
    }

    /**
     * Builds the view, then attaches listeners, then starts the first load. The listeners must
     * come after the bind call, because they use the bound view fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params in fragment_home_usa are not
        // resolved against a container.
        rootView = inflater.inflate(R.layout.fragment_home_usa, null);
        // Created here, before any tap, so initPopupView can reuse one instance together with its
        // dismiss listener.
        mPopupWindow = new PopupWindow(getContext());
        // Paired with unregister in onDestroyView. EventBus throws if the same object is
        // registered twice, so these two calls must stay balanced across view re-creation.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        toast = new ToastUtils(getActivity());
        sunListCommunicatedAdpter = new SunListCommunicatedAdpter(getContext());
        listview_bottom_home.setAdapter(sunListCommunicatedAdpter);

        // The cast requires new_home_status to sit inside a LinearLayout. Its height is set to the
        // status-bar height so the content starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) new_home_status.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight(getContext());
        //动态设置状态栏高度
        new_home_status.setLayoutParams(params);

        // With nested scrolling off, the list does not take scroll events from its scroll parent.
        // setHasFixedSize tells it that adapter changes do not resize it.
        home_recyclerView.setNestedScrollingEnabled(false);
        home_recyclerView.setHasFixedSize(true);

        // Opens the transfer screen with countryType "1", but only for a logged-in user.
        layoutZhuanYun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty user_id preference counts as logged out. The same test guards the other
                // service entry, the product item clicks and the share menu.
                if (PreferenceUtils.getPrefString(getContext(), "user_id", "").equals("")) {
                    Toast.makeText(getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ZhuanyunFragment.class);
                    intent.putExtra("countryType", "1");
                    startActivity(intent);
                }
            }
        });

        // Opens the purchase request form with countryType "Korea". Logged-out users get the same
        // toast as above instead.
        layoutDaiGou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PreferenceUtils.getPrefString(getContext(), "user_id", "").equals("")) {
                    Toast.makeText(getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), DaigouApplyAddActivity.class);
                    intent.putExtra("countryType", "Korea");
                    startActivity(intent);
                }
            }
        });
        // Opens the full posts list with sunlist_type "0", the same value httpPostMySun sends as
        // userid. The popup menu passes the user's own id instead.
        more_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MySunListActivity.class); // 跳转到晒单界面
                intent.putExtra("sunlist_type", "0");
                intent.putExtra("title_type", "晒单");
                startActivity(intent);
            }
        });
        // Looked up directly instead of through a field. Its header comes from the default creator
        // set in the static block.
        RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Code 1 reaches initData(1), which reloads every section except the posts grid.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }).start();
                // Closes the refresh header after 1000 ms, whether or not the requests it started
                // have finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        // Opens the proprietary goods list with countryName 韩国, which is Korea.
        layout_home_ziyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ZiYinMoreActivity.class);
                intent.putExtra("countryName", "韩国");
                startActivity(intent);
            }
        });
        // Opens the online products list with the same Korea country name.
        layout_home_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductActivity.class);
                intent.putExtra("countryName", "韩国");
                startActivity(intent);
            }
        });
        right_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
        layout_home_meni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the menu icon to its pressed image. The popup's dismiss listener
                // switches it back.
                right_menu.setImageResource(R.mipmap.home_right_click);
                initPopupView();
            }
        });
        to_group_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GroupListActivity.class);
                intent.putExtra("id", "0");
                startActivity(intent);
            }
        });
        // The first load uses code 0, so it fetches the posts grid as well.
        sendRequestWithHttpURLConnection(0);
        onClick();
        // From here on, a setUserVisibleHint(true) call triggers a reload.
        isInit = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops Event from firing for this fragment once its views are gone.
        // isInit is cleared so visibility changes do not start loads.
        EventBus.getDefault().unregister(this);
        isInit = false;
        super.onDestroyView();
    }

    /**
     * Each tab tap sets tag, recolours the three label pairs so only the tapped one is
     * highlighted, and then posts that tab's code to the handler.
     */
    private void onClick() {
        layout_proprietary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must happen before the post. Handler case 2 passes the field tag, not
                // message.what, to httpGetAppList, so with tag 2 DataMerging builds goods items.
                tag = 2;
                chooseColor(tv_proprietary_title, tv_proprietary_synopsis);
                backColor(tv_popular_titlee, tv_popular_synopisi);
                backColor(tv_activity_title, tv_activity_synopisi);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });
        layout_popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 shares a case with 2. The request uses tag 3, so DataMerging builds link
                // items.
                tag = 3;
                backColor(tv_proprietary_title, tv_proprietary_synopsis);
                chooseColor(tv_popular_titlee, tv_popular_synopisi);
                backColor(tv_activity_title, tv_activity_synopisi);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });
        layout_acticity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 goes to httpGetActivityList, which replaces the grid with a one-column
                // activity list and a dark background.
                tag = 4;
                backColor(tv_proprietary_title, tv_proprietary_synopsis);
                backColor(tv_popular_titlee, tv_popular_synopisi);
                chooseColor(tv_activity_title, tv_activity_synopisi);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 4;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });
    }

    /**
     * Highlighted style: the title in app_color, the summary in white on the red oval background.
     */
    private void chooseColor(TextView tag_one, TextView tag_two) {
        tag_one.setTextColor(getContext().getResources().getColor(R.color.app_color));
        tag_two.setTextColor(Color.WHITE);
        tag_two.setBackgroundResource(R.drawable.btn_red_bg_oval);
    }

    /**
     * Unselected style: black title, grey summary, and a transparent background in place of the
     * oval.
     */
    private void backColor(TextView tag_one, TextView tag_two) {
        tag_one.setTextColor(Color.parseColor("#000000"));
        tag_two.setTextColor(Color.parseColor("#999999"));
        tag_two.setBackgroundColor(Color.TRANSPARENT);
    }


    // 发送网络请求
    private void sendRequestWithHttpURLConnection(final int i) {
        // Passes the code to the handler from a worker thread. The work runs later on the
        // handler's thread, not during this call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = i;
                handler.sendMessage(message);
            }
        }).start();
    }

    static {
        // A static block runs once, when the class loads. It sets the default header for every
        // SmartRefreshLayout created afterwards in the process, not only for this fragment's
        // layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applies fresh_color as the primary colour of each layout that gets this default
                // header.
                layout.setPrimaryColorsId(R.color.fresh_color);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

    }

    /**
     * POSTING delivers the event on the poster's thread. httpPostMySun touches the adapter only in
     * its response callback.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(MessageEvent messageEvent) {
        Loger.i(messageEvent.getMessage() + "=========================zzz6");
        // Reloads only the posts grid. Every other section keeps its current data.
        httpPostMySun();
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the fragment. Messages posted from the worker threads are handled there. Code 0 is
     * the first load or a return to view, 1 is a pull refresh, 2 and 3 are product tabs, and 4 is
     * the activity tab. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    initData(0);
                    break;
                case 1:
                    initData(1);
                    break;
                case 2:
                // Both codes read the field tag when handled. If another tap changes tag before
                // this message runs, the newer value decides which tab loads.
                case 3:
                    httpGetAppList(tag);
                    break;
                case 4:
                    httpGetActivityList();
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Type 0 also reloads the posts grid, and any other type skips it. For example, a pull refresh
     * passes 1, so the posts stay as they were. The tab request follows tag: 4 loads activities,
     * and 2 or 3 loads app products.
     */
    private void initData(int type) {
        httpGetAppAd();
        if (tag==4){
            httpGetActivityList();//活动
        }else {
            httpGetAppList(tag);//app专属
        }
        if(type==0){
            httpPostMySun();
        }
        // The requests below run independently. Their callbacks can arrive in any order, and each
        // one updates only its own views or fields.
        httpGetcurrency();
        getServicesInfo();
        httpGetInfo();
        httpGetNew();
        httpGetGroupList();

    }

    /*活动*/
    private void httpGetActivityList() {
        // ErrCode 0 shows ErrMsg and ErrCode 1 rebuilds the list. Other codes, and a failed
        // request, leave the tab as it was.
        HttpUtilsSingle.doGet(getContext(), false, Constant.SERVER + "/v7//api/system/GetActivityList", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // Reset before the code check, so an error response leaves this field as an
                    // empty list.
                    homeActivityBeanList = new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        // Each parsed group carries a Logo and a List of entries. Those nested
                        // entries supply the ids, links and images copied below.
                        homeActivityBeanList = gson.fromJson(Response, new TypeToken<ArrayList<HomeActivityBean>>() {
                        }.getType());
                        final List<HomeActivityBean> homeActivityBeans = new ArrayList<>();
                        // This flattens the groups into one list: a logo header, then that
                        // group's entries. Example: groups of 2 and 3 entries give 7 items. The
                        // click listener indexes this flattened list, so positions must follow the
                        // same order.
                        for (int i = 0; i < homeActivityBeanList.size(); i++) {
                            HomeActivityBean homeActivityBean = new HomeActivityBean();
                            homeActivityBean.setItemType(HomeActivityBean.Activity_CountryType);
                            homeActivityBean.setLogo(homeActivityBeanList.get(i).getLogo());
                            homeActivityBeans.add(homeActivityBean);
                            for (int j = 0; j < homeActivityBeanList.get(i).getList().size(); j++) {
                                HomeActivityBean homeActivityBean1 = new HomeActivityBean();
                                homeActivityBean1.setItemType(HomeActivityBean.Activity_Content);
                                homeActivityBean1.setH_Id(homeActivityBeanList.get(i).getList().get(j).getH_Id());
                                homeActivityBean1.setH_Url(homeActivityBeanList.get(i).getList().get(j).getH_Url());
                                homeActivityBean1.setH_Image(homeActivityBeanList.get(i).getList().get(j).getH_Image());
                                // Only entries in the second group (index 1) get tag 2. The click
                                // listener passes this tag to ExclusiveDetailActivity together
                                // with the id.
                                if (i==1)
                                    homeActivityBean1.setTag(2);
                                homeActivityBeans.add(homeActivityBean1);
                            }
                        }
                        Loger.i(("homeActivityBeans = " + homeActivityBeans.toString()));
                        homeActivityAdapter = new HomeActivityAdapter(getContext(), homeActivityBeans);
                        // One span, so every header and entry takes the full row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                        home_recyclerView.setLayoutManager(gridLayoutManager);
                        home_recyclerView.setAdapter(homeActivityAdapter);
                        // Dark background for this tab. The product tab sets a light one, so
                        // switching tabs swaps the colour as well as the adapter.
                        recycleview_relativeLayout.setBackgroundColor(Color.parseColor("#05163d"));
                        homeActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getContext(), ExclusiveDetailActivity.class);
                                // position indexes the flattened homeActivityBeans list. Header
                                // items have no H_Id set here; only entries copy one.
                                intent.putExtra("id", homeActivityBeans.get(position).getH_Id());
                                intent.putExtra("tag", homeActivityBeans.get(position).getTag());
                                startActivity(intent);
                            }
                        });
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

    /*广告位*/
    private void httpGetAppAd() {
        // A failed request shows a network toast. ErrCode 0 shows ErrMsg, and ErrCode 1 rebuilds
        // the carousel.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetAppAd, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    List<AdvertiseModel> advertiseModelList = new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        List<AdvertiseModel> advertiseModels = gson.fromJson(Response, new TypeToken<ArrayList<AdvertiseModel>>() {
                        }.getType());
                        Loger.i(advertiseModels + "==============");
                        final List<Img> ads = new ArrayList<Img>();
                        for (int i = 0; i < advertiseModels.size(); i++) {
                            // Each slide keeps its image URL and its H_Id. onImageClick reads the
                            // id back from ads by the same position.
                            ads.add(new Img(advertiseModels.get(i).getH_Image(), advertiseModels.get(i).getH_Id()));
                            Loger.e(advertiseModels.get(i).getH_Id() + "============");
                        }
                        // 添加滚动广告图片
                        usa_home_lunbo.setImageResources(ads, new ImageCycleView.ImageCycleViewListener() {
                            @Override
                            public void displayImage(Img img, final ImageView imageView) {
                                // Loads each image at full screen width and 200 dp high, stretched
                                // to fit. RGB_565 uses two bytes per pixel instead of four for
                                // ARGB_8888.
                                ImageSize imageSize = new ImageSize(getResources().getDisplayMetrics().widthPixels, Constant.dip2px(getContext(), 200));
                                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                                        .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
                                // The bitmap is set in the load callback, so each carousel image
                                // appears after its asynchronous load finishes.
                                ImageLoader.getInstance().loadImage(img.getImg_url(), imageSize, options,
                                        new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingComplete(String imageUri, View view,
                                                                          Bitmap loadedImage) {
                                                super.onLoadingComplete(imageUri, view, loadedImage);
                                                imageView.setImageBitmap(loadedImage);
                                            }
                                        });
                            }

                            @Override
                            public void onImageClick(int position, View imageView) {
                                // The id becomes a string: H_Id 15 gives content_id "15". The news
                                // ticker opens the same details screen with countentType "3"
                                // instead of "2".
                                String url_id = "" + ads.get(position).getId();
                                Loger.i(url_id+"@");
                                Intent intent = new Intent(getContext(),ActivityNoticeListDetails.class);
                                intent.putExtra("content_id",url_id);
                                intent.putExtra("countentType","2");
                                startActivity(intent);
                            }

                            @Override
                            public void onImageChange(int position, List<Img> ads) {
                            }
                        });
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


    /*app专属*/
    private void httpGetAppList(final int tag) {
        // The tag parameter shadows the field. The response is built for the tab value the handler
        // passed in, even if the field changes while the request is in flight.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetAppList, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        // Response is one object that holds separate Korea and America lists, not
                        // an array.
                        appProductList = gson.fromJson(Response,AppListBean.class);
                        productList = new ArrayList<>();
                        productList.addAll(appProductList.getKoreaData());
                        productList.addAll(appProductList.getAmericaData());
                        final List<MultipleItem> multipleItemList = new ArrayList<>();
                        // Korea groups are merged first into the empty list, so the returned size
                        // is both the Korea item count and the first America index. For example,
                        // two Korea groups of 3 goods give 2 × 5 = 10 items, so positions 0 to 9
                        // are Korea and 10 onward are America.
                        final int KoreListSize = DataMerging(appProductList.getKoreaData(),multipleItemList, tag);
                        // Appends the America items after the Korea ones. The returned size is not
                        // needed here.
                        DataMerging(appProductList.getAmericaData(),multipleItemList, tag);
                        Loger.i("mmmmmmmmmmmmmmmmmmmmm11" + multipleItemList);
                        // The third argument is the merged Korea item count, the same boundary the
                        // clicks use.
                        multipleItemQuickAdapter = new MultipleItemQuickAdapter(getContext(), multipleItemList, KoreListSize);
                        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                        home_recyclerView.setAdapter(multipleItemQuickAdapter);
                        // Goods banner and link layout header items fill both columns of the
                        // 2-span grid. Every other type takes one column. This must stay in step
                        // with the types DataMerging assigns.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Looks up the same list the adapter holds, so the positions stay
                                // aligned until the next response replaces both.
                                int itemViewType = multipleItemList.get(position).getItemType();
                                // 标题类条目占满一整行
                                switch (itemViewType) {
                                    case MultipleItem.ZiYin_Banner:
                                    case MultipleItem.Product_Banner:
                                        return 2;
                                    default:
                                        return 1;
                                }
                            }
                        });
                        // Light background for the product tabs, replacing the activity tab's dark
                        // one.
                        recycleview_relativeLayout.setBackgroundColor(Color.parseColor("#f1f1f1"));
                        home_recyclerView.setLayoutManager(gridLayoutManager);
                        // All clicks share one Intent. setClass and putExtra overwrite only the
                        // fields they set on each click.
                        final Intent intent=new Intent();
                        multipleItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A logged-out user is sent to LoginActivity, whatever item was
                                // tapped.
                                if (PreferenceUtils.getPrefString(getContext(), "user_id", "").equals("")) {
                                    notLogin();
                                } else {
                                    String countryName;
                                    //根据位置区分国家名称
                                    if(position<KoreListSize){
                                        countryName="韩国";
                                    }else {
                                        countryName="美国";
                                    }
                                    // The category list gets H_Id as "type", and the web page
                                    // gets the item's H_Url. Any other type does nothing.
                                    switch (multipleItemList.get(position).getItemType()) {
                                        case MultipleItem.ZiYin_Banner:
                                        case MultipleItem.ZiYin_More:
                                            intent.setClass(getContext(),ZiYinMoreActivity.class);
                                            intent.putExtra("countryName",countryName);
                                            intent.putExtra("type",multipleItemList.get(position).getH_Id());
                                            getContext().startActivity(intent);
                                            break;
                                        // A single goods item opens the shop detail screen with
                                        // its own H_Id as url_id.
                                        case MultipleItem.ZiYin_Content:
                                            intent.setClass(getContext(),HomeShopDetailActivity.class);
                                            intent.putExtra("url_id",multipleItemList.get(position).getH_Id());
                                            getContext().startActivity(intent);
                                            break;
                                        // Banner and more items in the link tabs open the product
                                        // list with the country only. No id is passed.
                                        case MultipleItem.Product_Banner:
                                        case MultipleItem.Product_More:
                                            intent.putExtra("countryName",countryName);
                                            intent.setClass(getContext(),ProductActivity.class);
                                            getContext().startActivity(intent);
                                            break;
                                        case MultipleItem.Product_Content:
                                            intent.putExtra("url",multipleItemList.get(position).getH_Url());
                                            intent.setClass(getContext(),NewShoppingCenter.class);
                                            getContext().startActivity(intent);
                                            break;
                                    }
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
            }
        });
    }
    /**
     * 数据合并
     * @param list 源数据
     * @param multipleItemList 合并后的列表
     * @param type 当前标签
     * @return 合并后列表的大小
     */
    private int DataMerging(List<AppListBean.DataBean> list,List<MultipleItem> multipleItemList, int type) {

        // Every group adds a header item, then one item per entry, then a "more" item. Each of
        // these carries the entry count of its group as its size. Type 2 uses the goods banner,
        // goods and more. Any other type uses the link layout, links and more.
        for (int i = 0; i < list.size(); i++) {
            // Type 2 example: a group with goods A and B adds a banner, then A, then B, then a
            // more item, four items in all, each with size 2.
            if(type==2 ){
                MultipleItem multipleItem = new MultipleItem();
                //处理banner 数据
                multipleItem.setH_GoodsBanner(list.get(i).getLinkType().getH_GoodsBanner());
                multipleItem.setH_Id(list.get(i).getLinkType().getH_Id());
                multipleItem.setSize(list.get(i).getGoodsList().size());
                multipleItem.setItemType(MultipleItem.ZiYin_Banner);
                multipleItemList.add(multipleItem);

                //处理商品数据
                for (MultipleItem multipleItem1: list.get(i).getGoodsList()) {
                    multipleItem1.setItemType(MultipleItem.ZiYin_Content);
                    multipleItem1.setSize(list.get(i).getGoodsList().size());
                    multipleItemList.add(multipleItem1);
                }

                //更多按钮
                MultipleItem multipleItemMore = new MultipleItem();
                multipleItemMore.setH_GoodsMore(list.get(i).getLinkType().getH_GoodsMore());
                multipleItemMore.setH_Id(list.get(i).getLinkType().getH_Id());
                multipleItemMore.setSize(list.get(i).getGoodsList().size());
                multipleItemMore.setItemType(MultipleItem.ZiYin_More);
                multipleItemList.add(multipleItemMore);
            }else {

                //处理布局
                MultipleItem multipleItem = new MultipleItem();
                // Only the first entry of each group's LinkList is read, so every group needs at
                // least one entry there.
                multipleItem.setH_Image(list.get(i).getLinkList().get(0).getLinkSite().getH_Image());
                multipleItem.setSize(list.get(i).getLinkList().get(0).getLinks().size() );
                multipleItem.setItemType(MultipleItem.Product_Banner);
                multipleItemList.add(multipleItem);

                //处理图片数据
                for (MultipleItem multipleItem1: list.get(i).getLinkList().get(0).getLinks()) {
                    multipleItem1.setItemType(MultipleItem.Product_Content);
                    multipleItem1.setSize(list.get(i).getLinkList().get(0).getLinks().size() );
                    multipleItemList.add(multipleItem1);
                }

                //更多按钮
                MultipleItem multipleItemMore = new MultipleItem();
                multipleItemMore.setH_More(list.get(i).getLinkList().get(0).getLinkSite().getH_More());
                multipleItemMore.setSize(list.get(i).getLinkList().get(0).getLinks().size() );
                multipleItemMore.setItemType(MultipleItem.Product_More);
                multipleItemList.add(multipleItemMore);
            }
        }
        // This is the size of the whole destination list, including any items added before this
        // call, not just the items this call added.
        return multipleItemList.size();
    }

    //跳转登陆
    private void notLogin(){
        // Passes tag "0" to LoginActivity.
        Intent intent2=new Intent(getContext(), LoginActivity.class);
        intent2.putExtra("tag","0");
        getContext().startActivity(intent2);
    }

    /**
     * 获取组团信息列表
     */
    private void httpGetGroupList() {
        // Appends "0" to the endpoint. The to_group_list tap also opens GroupListActivity with id
        // "0".
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetGrouopList+"0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    gropListBeanList = new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        //设置适配器
                        gropListBeanList = gson.fromJson(Response, new TypeToken<ArrayList<GropListBean>>() {}.getType());
                        Loger.i("gropListBeanList" + gropListBeanList.toString());
                        // Horizontal strip. A new layout manager and a new adapter are set on each
                        // successful response.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        home_group_recycleview.setLayoutManager(linearLayoutManager);
                        homeGroupAdapter = new HomeGroupAdapter(R.layout.home_group_list_item, gropListBeanList, getContext());
                        home_group_recycleview.setAdapter(homeGroupAdapter);

                        homeGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getContext(), GroupListActivity.class);
                                // Passes the id of the tapped group from the current list.
                                intent.putExtra("id", gropListBeanList.get(position).getId());
                                startActivity(intent);
                            }
                        });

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

    private void httpPostMySun() {
        // Asks for page 1 with 12 posts, for userid "0" with isfine "1". The sign is computed over
        // these four pairs, so the JSON body must carry the same values.
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("userid", "0"));
        params.add(new NameValuePairSign("pageindex", "1"));
        params.add(new NameValuePairSign("pagesize", "12"));
        params.add(new NameValuePairSign("isfine", "1"));
        String signStr = GetSign.genPackageSign(params);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userid", "0");
            jsonParams.put("pageindex", "1");
            jsonParams.put("pagesize", "12");
            jsonParams.put("isfine", "1");
            // If this throws, the body stays partly filled and the request is still sent.
            jsonParams.put("sign", signStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the signed JSON body. The callback updates the shared grid adapter, so Event and
        // initData(0) both end here.
        HttpUtilsSingle.doPost(getContext(), false, Constant.PostMySun, jsonParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    mysunListModel = new ArrayList<>();

                    // Parsed before ErrCode is checked, but the list is used only when ErrCode is
                    // 1.
                    mysunListModel = (ArrayList<MysunListModel>) gson.fromJson(Response, new TypeToken<ArrayList<MysunListModel>>() {
                    }.getType());
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 1) {
                        Loger.i(time + "mmmmmmmmmmmmmmmmm");
                        Loger.i(mysunListModel.size() + "1mmmmmmmmmmmmmmmmm");
                        // Shows at most six posts. For 12 posts, subList(0, 6) gives the first
                        // six, as a view backed by mysunListModel.
                        if (mysunListModel.size() > 6) {
                            sunListCommunicatedAdpter.setList(mysunListModel.subList(0, 6));
                        } else {
                            sunListCommunicatedAdpter.setList(mysunListModel);
                        }

                        // Any code other than 1 shows ErrMsg.
                        sunListCommunicatedAdpter.notifyDataSetChanged();
                    } else
                        toast.toast(ErrMsg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String arg1) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    private void httpGetcurrency() {
        // Saves the latest exchange rates to the "rate" preferences for other screens to read. A
        // failed request leaves the stored rates as they were.
        HttpUtilsSingle.doGet(getContext(), false, Constant.Getcurrency, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    List<GetcurrencyModel> getcurrencyModels = new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("rate", Context.MODE_PRIVATE);
                        List<GetcurrencyModel> getcurrencyModels1 = gson.fromJson(Response, new TypeToken<ArrayList<GetcurrencyModel>>() {}.getType());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        for (int i = 0; i < getcurrencyModels1.size(); i++) {
                            // Keeps only the won, yen and dollar entries, keyed by their Chinese
                            // names. Other currencies are skipped.
                            if (getcurrencyModels1.get(i).getName().equals("韩元")) {
                                editor.putString("韩元", getcurrencyModels1.get(i).getCurrency() + "");
                            } else if (getcurrencyModels1.get(i).getName().equals("日元")) {
                                editor.putString("日元", getcurrencyModels1.get(i).getCurrency() + "");
                            } else if (getcurrencyModels1.get(i).getName().equals("美元")) {
                                editor.putString("美元", getcurrencyModels1.get(i).getCurrency() + "");
                            }
                        }
                        // commit writes synchronously. Keys missing from this response keep their
                        // earlier values.
                        editor.commit();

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
     * 客服qq弹框
     */
    private void showServiceDialog() {
        // The dialog is built again on each tap, so every opening shows a fresh layout.
        View serviceView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service, null);
        final AlertDialog serviceDialog = new AlertDialog.Builder(getContext()).create();
        serviceDialog.setView(serviceView);
        serviceDialog.show();

        // The views are looked up after show(), once the dialog has installed its content view.
        serviceDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDialog.dismiss();
            }
        });
        serviceDialog.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDialog.dismiss();
                try {
                    // serviceQQ comes from getServicesInfo. If that request has not succeeded,
                    // string concatenation turns null into the text "null".
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void getServicesInfo() {
        // Only ErrCode 1 updates serviceQQ, read from sys_webqq inside the Response object.
        // Failures leave the old value.
        HttpUtilsSingle.doGet(getActivity(), false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject1 = new JSONObject(responseInfo.result.toString());
                    String ErrCode = jsonObject1.getString("ErrCode");
                    String ErrMsg = jsonObject1.getString("ErrMsg");

                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("Response");
                        serviceQQ = jsonObject.getString("sys_webqq");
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

    private void initPopupView() {


        // A new content view is inflated on each open, so the listeners below attach to new views
        // each time.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_popupwindow, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable lets outside touches dismiss the popup on older platform
        // versions.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_popuwindow_bg));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The offsets are in pixels: 180 to the left and 30 up from the anchor's bottom-left
        // corner.
        mPopupWindow.showAsDropDown(right_menu, -180, -30);
        // Restores the normal menu icon however the popup closes, whether by an outside touch or
        // by an item calling dismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                right_menu.setImageResource(R.mipmap.home_red_menu);
            }
        });
        TextView textView_menu_1 = (TextView) view.findViewById(R.id.home_menu_1);
        TextView textViews_menu_2 = (TextView) view.findViewById(R.id.home_menu_2);
        TextView textViews_menu_2_3 = (TextView) view.findViewById(R.id.home_menu_3);

        textView_menu_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The user id doubles as the referral code in the share text. This local shadows
                // the field of the same name.
                String referralCode = PreferenceUtils.getPrefString(getContext(), "user_id", "");
                if (referralCode.equals("")) {
                    Toast.makeText(getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
                } else {
                    shareApp(referralCode);
                    mPopupWindow.dismiss();
                }
            }
        });

        textViews_menu_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MySunListActivity.class);
                // Passes the current user id as sunlist_type, where the more_go link passes "0".
                intent.putExtra("sunlist_type", "" + PreferenceUtils.getPrefString(getContext(), "user_id", ""));
                intent.putExtra("title_type", "我的晒单");
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        textViews_menu_2_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FollowUsActivity.class));
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Each outcome only shows a toast. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }

        @Override
        public void onResult(SHARE_MEDIA arg0) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA arg0, Throwable arg1) {
            Toast.makeText(getContext(), "失败" + arg1.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 友盟分享
     */
    private void shareApp(String id) {
        // The app icon resource is the thumbnail of the shared web card.
        UMImage thumb = new UMImage(getContext(), R.mipmap.ic_launcher1);

        UMWeb web = new UMWeb("http://sj.qq.com/myapp/detail.htm?apkName=com.pelnodor.qiaoliguoji");
        web.setTitle("露西梦");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("注册时不要忘了填写我的推荐码哦：" + id + "!!!");//描述
        // Opens two share actions one after the other, one per platform, with the same web card
        // and listener.
        new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).open();
        new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();

    }


    /**
     * With no stored user id, this shows a login toast and sends nothing. initData calls it on
     * every load, so a logged-out user sees that toast on each refresh.
     */
    private void httpGetInfo() {
        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", PreferenceUtils.getPrefString(getContext(), "user_id", "")));
        String signStr = GetSign.genPackageSign(params);
        String user_id = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        if (user_id.equals("")) {
            Toast.makeText(getContext(), "请您先登录账号", Toast.LENGTH_LONG).show();
        } else {
            HttpUtilsSingle.doGet(getContext(), false, Constant.GetInfo + user_id, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    String strResponse = responseInfo.result.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(strResponse);
                        String ErrCode = jsonObject.getString("ErrCode");
                        String ErrMsg = jsonObject.getString("ErrMsg");
                        String Response = jsonObject.getString("Response");
                        int errCode = Integer.valueOf(ErrCode);
                        if (errCode == 0) {
                            toast.toast(ErrMsg);
                        } else if (errCode == 1) {
                            UserModel userModel = gson.fromJson(Response, UserModel.class);
                            // The id in the response becomes the referralCode field as text.
                            referralCode = userModel.getId() + "";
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

    // 消息公示
    private void httpGetNew() {
        // ErrCode 1 refills the ticker. ErrCode 0 and a failed request show toasts and keep the
        // current items.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetNews, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String strResponse = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    List<NewsBean> newslist = new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    if (errCode == 0) {
                        toast.toast(ErrMsg);
                    } else if (errCode == 1) {
                        final List<NewsBean> finalNewsBeanList
                                = gson.fromJson(Response, new TypeToken<ArrayList<NewsBean>>() {
                        }.getType());
                        Loger.i(finalNewsBeanList.toString() + "newsList==============");
                        // Builds one single-line TextView per news item, truncated with an
                        // ellipsis, in response order.
                        List<View> views = new ArrayList<>();
                        for (int i = 0; i < finalNewsBeanList.size(); i++) {
                            TextView tv = new TextView(getContext());
                            tv.setTextColor(Color.parseColor("#333333"));
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            tv.setMaxLines(1);
                            tv.setText(finalNewsBeanList.get(i).getH_Title());
                            views.add(tv);
                        }
                        // The ticker gets new views on each response. The click handler reads
                        // finalNewsBeanList by the same position.
                        viewFlipper.setViews(views);
                        viewFlipper.setOnItemClickListener(new UpView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                                String IsUrl = finalNewsBeanList.get(position).getH_IsUrl();
                                // The flag is compared as the string "true". A web item opens
                                // NewShoppingCenter with its H_Url; anything else opens the notice
                                // details with countentType "3".
                                if (IsUrl.equals("true")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("url", finalNewsBeanList.get(position).getH_Url());
                                    intent.setClass(getContext(), NewShoppingCenter.class);
                                    getContext().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), ActivityNoticeListDetails.class);
                                    intent.putExtra("content_id", finalNewsBeanList.get(position).getH_Id());
                                    intent.putExtra("countentType", "3");
                                    startActivity(intent);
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
                toast.toast("获取数据失败,请检查网络");

            }
        });
    }

}
