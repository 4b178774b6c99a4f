/*
 * Builds a home screen whose sections are filled from several server endpoints and whose taps open
 * login, shopping, order, notice and post-list screens. onCreateView binds the views, registers
 * with EventBus, wires the click handlers and then starts loading.
 * sendRequestWithHttpURLConnection runs innitData on a fresh Looper thread to start the ad, post,
 * product, link-site and banner requests, and getDataNotice separately loads announcement titles.
 * Every response is a JSON envelope whose ErrCode picks the branch: 1 means success, and in most
 * loaders 0 shows ErrMsg in a toast. The post loader leaves a self-repeating Handler in sunHandler
 * that swaps two groups of mysunListModel every three seconds until a reload or onDestroy cancels
 * it.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeList;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderManagementDeatilActivity;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.pelnodor.qiaoliguoji.module.daigou.DaigouFragment;
import com.pelnodor.qiaoliguoji.module.home.adapter.AdvertHomeFragmentAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.HorizontalTypeHomeAdpter;
import com.pelnodor.qiaoliguoji.module.home.adapter.HorizontalTypeHomeCountriesAdpter;
import com.pelnodor.qiaoliguoji.module.home.adapter.SunListCommunicatedAdpter;
import com.pelnodor.qiaoliguoji.module.home.adapter.ZiYinAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.AdvertiseModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetByIdModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetWebsiteTypeModel;
import com.pelnodor.qiaoliguoji.module.home.model.GetcurrencyModel;
import com.pelnodor.qiaoliguoji.module.home.model.GongGaoModel;
import com.pelnodor.qiaoliguoji.module.home.model.HomePostSiteListBean;
import com.pelnodor.qiaoliguoji.module.home.model.PostListModel;
import com.pelnodor.qiaoliguoji.module.home.model.ProprietaryBean;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.zhuanyun.ZhuanyunFragment;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.GlideImageLoader;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.Img;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.homefragmentadvert.AdvertImageView;
import com.pelnodor.qiaoliguoji.view.loadingview.LoadingPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeKoreaFragment extends Fragment {
    /**
     * Replaced on every httpPostMySun response, before its ErrCode is checked. The sunHandler
     * ticks read it afresh each time to slice out the posts to show.
     */
    private ArrayList<MysunListModel> mysunListModel;
    private List<PostListModel> postListModel;
    /**
     * Holds the last announcements Response array from getDataNotice. The setView click listeners
     * look up notice ids in it at the same index their title has in dataNotice.
     */
    private JSONArray array;
    @BindView(R.id.edSearchYun)
    EditText edSearchYun;
    @BindView(R.id.tvSearchYun)
    TextView tvSearchYun;
    @BindView(R.id.mattersAttention)
    CBAlignTextView mattersAttention;
    /**
     * Parity counter for the post carousel. An even value shows posts 0 to 5 and drops by one; an
     * odd value shows posts 6 to 11 and rises by one. Starting from 2, it therefore swings between
     * 2 and 1.
     */
    int time = 2;
    LoadingPager loading_pager;
    Banner simplecycleview_viewpager;
    private GetByIdModel getByIdModel;
    String type = "1";
    private List<String> imgs;
    private List<List<String>> cvImgs;
    /**
     * Set true at the end of onCreateView. setUserVisibleHint reloads only while it is true, and
     * clears it on any call that is not a visible one.
     */
    private Boolean isInit = false;
    private List<String> typeList = new ArrayList<>();
    private List<String> typeListsecond = new ArrayList<>();
    private List<GetWebsiteTypeModel> getWebsiteTypeModel;
    private List<GetcurrencyModel> getcurrencyModel;
    private List<GetWebsiteTypeModel> countriesList;
    private List<String> listImg = new ArrayList<>();
    private ChangeTab changeTab;
    private List<HomePostSiteListBean.Response> homePostSiteListBeanListResponse;
    private double usaRate;
    private double japanRate;
    private double koreaRate;
    private ToastUtils toast;
    ImageCycleView home_lunbo;
    private ImgAdapter imgAdapter;
    private String serviceQQ;
    /**
     * Handler driving the current post carousel. It is kept so that a new post response and
     * onDestroy can remove its pending self-posted messages.
     */
    private Handler sunHandler;
    ScrollView home_scroll;
    // 滚动公告
    private List<String> dataNotice = new ArrayList<>();
    /**
     * One inflated item_view111 layout per pair of announcement titles, appended by setView.
     */
    private ArrayList<View> views = new ArrayList<View>();
    MyGridView ziyin_gridview;
    LinearLayout layoutDaiGou, layoutZhuanYun, layoutMattersContent;
    GridView second_grid;
    MyListView home_advert_list;
    MyGridView listview_bottom_home;
    private SunListCommunicatedAdpter sunListCommunicatedAdpter;
    private String sys_wechatid;
    TextView more_go;
    private HorizontalTypeHomeAdpter horizontalTypeAdpter;
    private HorizontalTypeHomeCountriesAdpter horizontalTypeHomeCountriesAdpter;
    private ArrayList<Integer> list_path;

    // 判断有没有更多品牌 变量
    private int redCurrentPoi = 0;
    @BindView(R.id.ivFirstImg)
    ImageView ivFirstImg;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRedRight)
    ImageView ivRedRight;
    /**
     * Public no-argument constructor, which Android needs to re-create the fragment from saved
     * state.
     */
    public HomeKoreaFragment() {
    }

    public void setChangeTab(ChangeTab changeTab) {
        this.changeTab = changeTab;
    }


    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The static block runs once when the class is loaded, so every SmartRefreshLayout
            // created afterwards in the app gets a ClassicsHeader in the fresh_color theme, not
            // just this fragment's.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.fresh_color);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible call with isInit true reloads and keeps the flag, so repeated visible calls
        // each reload. Any other call clears isInit, and only onCreateView sets it again. After a
        // hidden call, showing the fragment does not reload until its view is re-created. Calls
        // that arrive before onCreateView find isInit false and do nothing.
        if (isVisibleToUser && isInit) {
            sendRequestWithHttpURLConnection();
        } else {
            isInit = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.fragment_home_korea, null);
        toast = new ToastUtils(getActivity());

        // Binding must come before any use of the @BindView fields in the rest of this method.
        ButterKnife.bind(this, v);
        // onCreateView can run again for the same instance when its view is re-created, and
        // EventBus rejects registering the same subscriber twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        horizontalTypeAdpter = new HorizontalTypeHomeAdpter(getContext());
        horizontalTypeHomeCountriesAdpter = new HorizontalTypeHomeCountriesAdpter(getContext());
        // Puts the page back at the top each time the view is built.
        home_scroll.scrollTo(0, 0);
        sunListCommunicatedAdpter = new SunListCommunicatedAdpter(getContext());
        // The adapter is attached while still empty. The post carousel later swaps its lists into
        // this same instance.
        listview_bottom_home.setAdapter(sunListCommunicatedAdpter);
        //购物中心跳转
        layoutMattersContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user_id counts as logged out. The tap then opens login with tag
                // "0" instead of the shopping center. Without the link set it opens nothing.
                if (PreferenceUtils.getPrefString(getActivity(), "user_id", "").equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "0");
                    startActivity(intent);
                } else if (getByIdModel != null) {
                    Intent intent = new Intent();
                    intent.putExtra("url", getByIdModel.getLink_url_app());
                    intent.setClass(getActivity(), NewShoppingCenter.class);
                    startActivity(intent);
                }
            }
        });

        more_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post list with sunlist_type 0 and the title passed in title_type.
                Intent intent = new Intent(getContext(), MySunListActivity.class);
                intent.putExtra("sunlist_type", "0");
                intent.putExtra("title_type", "晒单");
                startActivity(intent);
            }
        });
        second_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same login gate as the shopping-center tap. After it, grid position 0 opens link
                // 1 and position 1 opens link 2. Every later position, such as 2 or 5, falls to
                // link 3. Nothing opens while getByIdModel is null.
                if (PreferenceUtils.getPrefString(getActivity(), "user_id", "").equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("tag", "0");
                    startActivity(intent);
                } else if (getByIdModel != null) {
                    Intent intent = new Intent();
                    switch (i) {
                        case 0:
                            intent.putExtra("url", getByIdModel.getLink_url1_app());
                            break;
                        case 1:
                            intent.putExtra("url", getByIdModel.getLink_url2_app());
                            break;
                        default:
                            intent.putExtra("url", getByIdModel.getLink_url3_app());
                            break;
                    }
                    intent.setClass(getActivity(), NewShoppingCenter.class);
                    startActivity(intent);
                }
            }
        });
        // First run of the innitData requests, on their own thread. getDataNotice is called
        // separately below.
        sendRequestWithHttpURLConnection();

        //转运的跳转
        layoutZhuanYun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The transshipment and purchase entries pass a country marker in countryType
                    // to the screens they start: "1" here and "Korea" below.
                    Intent intent = new Intent(getActivity(), ZhuanyunFragment.class);
                    intent.putExtra("countryType", "1");
                    startActivity(intent);
            }
        });

        //代购跳转
        layoutDaiGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DaigouFragment.class);
                intent.putExtra("countryType", "Korea");
                startActivity(intent);
            }
        });
        // Announcements load here. Neither pull-to-refresh nor setUserVisibleHint calls this
        // again.
        getDataNotice();

        tvSearchYun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected here. getYunDanId trims what it sends,
                // so input made only of spaces goes out as an empty number.
                if (edSearchYun.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "请先输入运单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getYunDanId();
            }
        });

        // 购物中心 上一个按钮
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redCurrentPoi walks positions 0 to postListModel.size() - 1. At 0, the left tap
                // only shows the no-more toast.
                if (redCurrentPoi > 0) {
                    redCurrentPoi--;
                } else {
                    toast.toast("没有更多品牌");
                }
            }
        });
        // 购物中心 下一个按钮
        ivRedRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null postListModel, or a position already at the last index, shows the toast
                // instead of advancing. For example, a five-item list stops at 4.
                if (postListModel != null && redCurrentPoi < postListModel.size() - 1) {
                    redCurrentPoi++;
                } else {
                    toast.toast("没有更多品牌");
                }
            }
        });


        //下拉刷新控件
        final RefreshLayout refreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                sendRequestWithHttpURLConnection();
                // finishRefresh(1000) closes the header after a fixed 1000 ms. It does not wait
                // for the requests started on the line above.
                refreshlayout.finishRefresh(1000);
            }
        });
        // Set last, so setUserVisibleHint calls that arrive before the view exists cannot trigger
        // a load.
        isInit = true;
        return v;
    }


    private void sendRequestWithHttpURLConnection() {
        // Each call starts a new thread, prepares a Looper on it, posts this runnable and loops.
        // The runnable runs innitData on that thread and then quits the same Looper, so the thread
        // ends once innitData has returned.
        Runnable in = new Runnable() {
            @Override
            public void run() {
                innitData();
                // myLooper here is the background thread's Looper, because the runnable was posted
                // to a Handler made on that thread.
                Looper.myLooper().quit();
            }
        };
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                // new Handler() on this thread binds to the Looper just prepared, so the runnable
                // sits queued until loop() starts.
                new Handler().post(in);
                // loop() blocks here until the posted Runnable quits it once innitData returns.
                Looper.loop();
            }
        }.start();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Any MessageEvent scrolls the page smoothly back to the top; its message is only logged.
        // ThreadMode.MAIN delivers it on the main thread, whatever thread posted it.
        Loger.i(event.getMessage() + "=========================zzz6");
        home_scroll.smoothScrollTo(0, 0);
    }

    /**
     * 联系客服的dialog
     */
    private void showServiceDialog() {
        // Builds the dialog from dialog_service with zero spacing around the view. The close icon
        // and the QQ entry both dismiss it.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setView(mView, 0, 0, 0, 0);
        mDialog.show();
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=";        // uin是发送过去的qq号码
                    url = url + serviceQQ;
                    // If no installed app handles the mqqwpa scheme, startActivity throws
                    // ActivityNotFoundException, and the catch turns it into a toast asking the
                    // user to install QQ.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 通过运单号判断跳转是否跳转到订单详情哪个页面
     */
    private void getYunDanId() {


        final List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("orderNo", edSearchYun.getText().toString().trim()));
        String sign = GetSign.genPackageSign(params);//获取sign

        RequestParams pathway = new RequestParams();
        pathway.addQueryStringParameter("orderNo", edSearchYun.getText().toString().trim());
        Logger.i("jsonstring    00000000000000000000   ");
        // The trimmed order number is URL-encoded with Uri.encode and appended after orderNo= to
        // Constant.QueryWaybill, so characters such as & or spaces cannot split the query.
        HttpUtilsSingle.doPost(getContext(), false, Constant.QueryWaybill + "orderNo=" + Uri.encode(edSearchYun.getText().toString().trim()), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String jsonstring = responseInfo.result.toString();
                Logger.i("jsonstring    " + jsonstring);
                try {
                    JSONObject object = new JSONObject(jsonstring);
                    String errCode = object.getString("ErrCode");
                    String errMsg = object.getString("ErrMsg");
                    // ErrCode 0 shows ErrMsg. ErrCode 1 reads Response.id and opens the order
                    // detail with it as a string, so 57 becomes "57". Any other code does nothing.
                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:
                            //fail
                            toast.toast(errMsg);
                            break;
                        case 1:
                            //success
                            int id = object.getJSONObject("Response").getInt("id");
                            Intent intent = new Intent(getContext(), OrderManagementDeatilActivity.class);
                            intent.putExtra("id", id + "");
                            startActivity(new Intent(intent));

                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Logger.i("jsonstring  " + s + "   " + e.getMessage());
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

/**
     * 获取滚动公告的数据
     */
    private void getDataNotice() {
        // Requests page 1 with 10 items. The sign is computed over the same pageindex and pagesize
        // pairs and sent alongside them in the JSON body.
        final List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("pageindex", "1"));
        params.add(new NameValuePairSign("pagesize", "10"));
        String sign = GetSign.genPackageSign(params);//获取sign
        JSONObject pathway = new JSONObject();

        try {
            pathway.put("pageindex", "1");
            pathway.put("pagesize", "10");
            pathway.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(getContext(), false, Constant.PostNoticeList, pathway, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String jsonstring = responseInfo.result.toString();
                try {
                    JSONObject object = new JSONObject(jsonstring);
                    String errCode = object.getString("ErrCode");
                    String errMsg = object.getString("ErrMsg");

                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:
                            //fail
                            toast.toast(errMsg);
                            break;
                        case 1:
                            //success
                            array = object.getJSONArray("Response");
                            List<GongGaoModel> MySunListModels = gson.fromJson(array.toString(), new TypeToken<List<GongGaoModel>>() {
                            }.getType());
                            // Titles are appended to dataNotice in array order. On a first load,
                            // title k sits at the same index as Response item k, which is where
                            // the setView listeners read ids from.
                            for (int i = 0; i < array.length(); i++) {
                                dataNotice.add(array.getJSONObject(i).getString("title"));
                            }
                            // Any exception from setView is printed and swallowed. A layout
                            // problem therefore leaves the announcements without pages instead of
                            // escaping the callback.
                            try {
                                setView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // default comes before case 2 and falls into it, so every code other than
                        // 0 and 1 ends at the same empty break.
                        default:
                        case 2:
                            //什么都不做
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
     * Callback type whose change method takes an int. An instance is stored through setChangeTab.
     */
    public interface ChangeTab {
        void change(int i);
    }

    /**
     * 给滚动组件添加View，每个View放两条公告
     */
    private void setView() throws Exception {

        // Steps i by 2 so each inflated item_view111 carries titles i and i + 1. With 5 titles, i
        // takes 0, 2 and 4, giving three pages. On the last page the check 5 > 5 fails, so rl2 is
        // hidden and tv2 stays blank.
        for (int i = 0; i < dataNotice.size(); i += 2) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_view111, null);
            TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
            TextView tv2 = (TextView) layout.findViewById(R.id.tv2);

            // i is copied into a final local so each listener keeps its pair's start index. tv1
            // opens array item position and tv2 opens item position + 1, each as a notice detail
            // with countentType 2.
            final int position = i;
            tv1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityNoticeListDetails.class);
                    try {
                        intent.putExtra("content_id", array.getJSONObject(position).getString("id"));
                        intent.putExtra("countentType", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityNoticeListDetails.class);
                    try {
                        intent.putExtra("content_id", array.getJSONObject(position + 1).getString("id"));
                        intent.putExtra("countentType", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            });
            tv1.setText(dataNotice.get(i));
            if (dataNotice.size() > (i + 1)) {
                tv2.setText(dataNotice.get(i + 1));
            } else {
                layout.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            views.add(layout);
        }
    }

    /**
     * 跳转到公告信息列表
     */
    private void goToGongNoticeList() {
        // Opens the full announcement list screen with no extras.
        Intent intent = new Intent(getContext(), ActivityNoticeList.class);
        startActivity(intent);
    }


    /**
     * 从服务器获取数据
     *
     */
    private void innitData() {
        // Each call hands its own callback to HttpUtilsSingle and fills only its own section from
        // it. A failed or error response in one therefore leaves the other sections as they were.
        httpGetAppAd();//顶部广告
        httpPostMySun();//获取晒单接口
        httpGetProduct();//自营网站--自营
        SimpleCycleView();
        // The argument is appended to Constant.GetLinkSite as the last part of the URL.
        httpGetLinkSite("1");
        httpGetLinkType_1();
    }
    /**
     * 顶部广告的
     */
    private void httpGetAppAd() {
        // Response items become Img entries pairing H_Image with H_Id, in server order, and are
        // handed to home_lunbo. Tapping one opens the notice detail for its H_Id with countentType
        // 2.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetAppAd, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonstring = responseInfo.result.toString();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonstring);

                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response1 = jsonObject.getString("Response");
                    ArrayList<AdvertiseModel> advertiseModels = new ArrayList<AdvertiseModel>();

                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:  //fail
                            toast.toast(errMsg);
                            break;
                        case 1:  //success
                            List<AdvertiseModel> daigouModel = gson.fromJson(response1, new TypeToken<ArrayList<AdvertiseModel>>() {
                            }.getType());

                            Loger.i(daigouModel+"==============");

                            List<Img> imgs = new ArrayList<>();
                            for (int i = 0; i < daigouModel.size(); i++) {
                                Img img = new Img(daigouModel.get(i).getH_Image(), daigouModel.get(i).getH_Id());
                                imgs.add(img);
                                Loger.e(daigouModel.get(i).getH_Id() + "============");
                            }
                            home_lunbo.setImageResources(imgs, new ImageCycleView.ImageCycleViewListener() {
                                @Override
                                public void onImageChange(int arg0, List<Img> imageInfos) {

                                }

                                @Override
                                public void onImageClick(int arg0, View arg1) {
                                    // imgs here is the local list built above, which shadows the
                                    // field of the same name. arg0 indexes into it.
                                    String s = imgs.get(arg0).getId() + "";
                                    Loger.i(s + "@");
                                    Intent intent = new Intent(getContext(), ActivityNoticeListDetails.class);
                                    intent.putExtra("content_id", s);
                                    intent.putExtra("countentType", "2");
                                    startActivity(intent);
                                }

                                @Override
                                public void displayImage(Img imageInfo, ImageView imageView) {
                                    // Each image is decoded to the screen width by dip2px(200)
                                    // pixels, stretched to fill exactly, and cached in memory and
                                    // on disk. It is stored as RGB_565 at 2 bytes per pixel, so a
                                    // 1080 by 600 target takes about 1.3 MB instead of 2.6 MB at
                                    // ARGB_8888.
                                    ImageSize size = new ImageSize(getResources().getDisplayMetrics().widthPixels, Constant.dip2px(getContext(), 200.0F));
                                    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                                            .bitmapConfig(Bitmap.Config.RGB_565)
                                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                            .build();


                                    ImageLoader.getInstance().loadImage(imageInfo.getImg_url(), size, options, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            // The bitmap is set on the ImageView the cycle view
                                            // passed in only when loading completes. A failed load
                                            // leaves that view as it was.
                                            imageView.setImageBitmap(loadedImage);
                                        }
                                    });
                                }
                            });
                            break;
                        default:
                        case 2:
                            //什么都不做
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }
    /**
     * 服务器获取数据 自营网站--自营
     */
    private void httpGetProduct() {
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetKoreaProprietary, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonstring = responseInfo.result.toString();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(jsonstring);

                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    ArrayList<ProprietaryBean> sunModel = new ArrayList<ProprietaryBean>();

                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:  //fail
                            toast.toast(errMsg+"123");
                            break;
                        case 1:  //success
                            List<ProprietaryBean> daigouModel = gson.fromJson(response, new TypeToken<ArrayList<ProprietaryBean>>() {
                            }.getType());

                            // Each success builds a new ZiYinAdapter with the parsed list and
                            // replaces the grid's adapter, so a reload swaps in fresh items rather
                            // than appending.
                            ZiYinAdapter ziYinAdapter = new ZiYinAdapter(getContext());
                            ziYinAdapter.setList(daigouModel);
                            ziyin_gridview.setAdapter(ziYinAdapter);
                            break;
                        default:
                        case 2:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * 获取魅力晒单接口，每3秒在前后两组之间切换显示
     *
     */
    private void httpPostMySun() {
        // Asks for the first 12 featured posts (isfine 1) with userid 0. Twelve fills exactly the
        // two groups of six the carousel swaps between.
        final List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("userid", "0"));
        params.add(new NameValuePairSign("pageindex", "1"));
        params.add(new NameValuePairSign("pagesize", "12"));
        params.add(new NameValuePairSign("isfine", "1"));
        String sign = GetSign.genPackageSign(params);

        JSONObject pathway = new JSONObject();

        try {
            pathway.put("userid", "0");
            pathway.put("pageindex", "1");
            pathway.put("pagesize", "12");
            pathway.put("isfine", "1");
            pathway.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(getContext(), false, Constant.PostMySun, pathway, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String jsonstring = responseInfo.result.toString();
                try {
                    JSONObject object = new JSONObject(jsonstring);
                    String errCode = object.getString("ErrCode");
                    String errMsg = object.getString("ErrMsg");
                    String response = object.getString("Response");
                    mysunListModel = new ArrayList<>();
                    // The Response is parsed before ErrCode is read, so a non-success envelope
                    // still replaces mysunListModel.
                    mysunListModel = gson.fromJson(response, new TypeToken<ArrayList<MysunListModel>>() {
                    }.getType());
                    int enable = Integer.valueOf(errCode);
                    // Only ErrCode 1 starts a carousel. Every other code, 0 included, shows
                    // ErrMsg.
                    switch (enable) {
                        case 1:
                            if (sunHandler != null) {
                                // Removing every pending message of the old Handler stops its
                                // loop, so only one carousel ticks after a reload.
                                sunHandler.removeCallbacksAndMessages(null);
                            }
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    Loger.i(time+"mmmmmmmmmmmmmmmmm");
                                    // Slices are clamped to count. With 9 posts, even ticks show
                                    // subList(0, 6) and odd ticks subList(6, 9). With 4 posts, the
                                    // odd slice is subList(4, 4), so the grid is empty for that
                                    // tick.
                                    int count = mysunListModel.size();
                                    if (time%2==0){
                                        Loger.i("11111111111111111111aa");
                                        sunListCommunicatedAdpter.setList(mysunListModel.subList(0, Math.min(6, count)));
                                        --time;
                                    }else {
                                        Loger.i("222222222222222222222aa");
                                        sunListCommunicatedAdpter.setList(mysunListModel.subList(Math.min(6, count), Math.min(12, count)));
                                        ++time;
                                    }
                                    
                                    sunListCommunicatedAdpter.notifyDataSetChanged();
                                    // Re-posts itself from handleMessage, so the 3-second
                                    // alternation keeps going until a reload or onDestroy clears it.
                                    sendEmptyMessageDelayed(1, 3000);
                                }
                            };
                            sunHandler = handler;
                            // The first swap happens 3 seconds after the response. time keeps its
                            // value from any earlier carousel, so which group appears first after
                            // a reload depends on where the old one stopped.
                            handler.sendEmptyMessageDelayed(1, 3000);
                            break;
                        default:
                            toast.toast(errMsg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }
    /**
     * 获取两个广告请求
     */
    private void httpGetLinkSite(String type) {
        Loger.i(type + "!!!!!");
        // Each success fills home_advert_list with a new AdvertHomeFragmentAdapter, and tag 0 is
        // set after it is attached. Transport failures end in the empty onFailure, with no toast.
        HttpUtilsSingle.doGet(getContext(), true, Constant.GetLinkSite + type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String jsonstring = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonstring);

                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<AdvertImageView> imgs = new ArrayList<>();

                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:  //fail
                            toast.toast(errMsg);
                            break;
                        case 1:  //success

                            List<AdvertImageView> model = gson.fromJson(response, new TypeToken<ArrayList<AdvertImageView>>() {
                            }.getType());
                            AdvertHomeFragmentAdapter advertAdapter = new AdvertHomeFragmentAdapter(getContext());
                            advertAdapter.setList(model);
                            home_advert_list.setAdapter(advertAdapter);
                            advertAdapter.setTag(0);

                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }
    /**
     * 获取banner的图片地址
     */
    private void httpGetLinkType_1() {
        // Collects each H_Image URL in server order and passes the list to initBanner. Transport
        // failures are ignored without a toast.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetLinkType_1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonstring= responseInfo.result.toString();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject=new JSONObject(jsonstring);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    ArrayList<AdvertiseModel> advertiseModels = new ArrayList<AdvertiseModel>();

                    int enable = Integer.valueOf(errCode);
                    switch (enable) {
                        case 0:  //fail
                            toast.toast(errMsg);
                            break;
                        case 1:  //success
                            List<AdvertiseModel>  daigouModel = gson.fromJson(response, new TypeToken<ArrayList<AdvertiseModel>>() {
                            }.getType());
                            List<String> strings = new ArrayList<String>();
                            for (int i = 0; i < daigouModel.size(); i++) {

                                strings.add(daigouModel.get(i).getH_Image());
                                Loger.e(daigouModel.get(i).getH_Image());
                            }
                            initBanner(strings);
                            break;
                        default:
                        case 2:
                            //什么都不做
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }
    //banner
    private void initBanner(final List<String> strings) {

        // 设置banner样式
        simplecycleview_viewpager.setBannerStyle(4);
        //设置图片加载器
        simplecycleview_viewpager.setImageLoader(new GlideImageLoader());
        // Every call reconfigures the same Banner with the new URL list and calls start again.
        // Pages advance every 4000 ms with the DepthPage transition.
        simplecycleview_viewpager.setBannerStyle(0);
        //设置图片集合
        simplecycleview_viewpager.setImages(strings);
        //设置banner动画效果
        simplecycleview_viewpager.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        simplecycleview_viewpager.setDelayTime(4000);
        //banner设置方法全部调用完毕时最后调用
        simplecycleview_viewpager.start();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from holding the fragment. Clearing sunHandler ends the
        // self-reposting carousel, which would otherwise keep posting after the fragment is
        // destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sunHandler != null) {
            sunHandler.removeCallbacksAndMessages(null);
        }
    }


    private void SimpleCycleView() {
    }

    private void initHomeCounties() {
    }

    /**
     * Grid adapter over listImg. It recycles convertView, inflating second_grid_item and tagging a
     * ViewHolder only when no view is passed in, and otherwise reuses the tagged holder.
     */
    class ImgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listImg.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.second_grid_item, null);
                holder = new ViewHolder(convertView);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String s = listImg.get(position);
            // Loads the URL at this position through the shared ImageLoader instance into the
            // holder's bottom_img.
            ImageLoader.getInstance().displayImage(s, holder.bottom_img);

            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            ImageView bottom_img;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
