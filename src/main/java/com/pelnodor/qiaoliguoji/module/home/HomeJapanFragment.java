/*
 * Loads and shows a home page section from server endpoints: an advert carousel, eight category
 * tiles with a promotion site list, a banner strip, a product grid, and a list of shared orders
 * that flips between two pages. Loading starts from setUserVisibleHint after the view exists, or
 * from pull-to-refresh. Either way a new looper thread runs initData, which fires six requests in
 * turn. Most callbacks parse the same envelope of ErrCode, ErrMsg and a Response JSON string: code
 * 0 shows ErrMsg, and code 1 fills the views. Tapping a category tile highlights it and reloads
 * the promotion list for that category's id. The shared-orders list, the `time` counter and
 * sunHandler drive a 3-second page flip that a new response or onDestroyView cancels.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.pelnodor.qiaoliguoji.module.daigou.DaigouFragment;
import com.pelnodor.qiaoliguoji.module.home.adapter.AdvertHomeFragmentAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.SunListCommunicatedAdpter;
import com.pelnodor.qiaoliguoji.module.home.adapter.ZiYinAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.AdvertiseModel;
import com.pelnodor.qiaoliguoji.module.home.model.ProprietaryBean;
import com.pelnodor.qiaoliguoji.module.zhuanyun.ZhuanyunFragment;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.GlideImageLoader;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.Img;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.pelnodor.qiaoliguoji.view.VerticalScrollView;
import com.pelnodor.qiaoliguoji.view.homefragmentadvert.AdvertImageView;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeJapanFragment extends Fragment {
/*
 *
 * 首页资讯信息界面
 * */

    @BindView(R.id.listview_bottom_home)
    MyGridView listview_bottom_home;
    /**
     * Top carousel. httpGetAppAd gives it one Img per advert, carrying the image URL and the id
     * that a tap sends to ActivityNoticeListDetails.
     */
    @BindView(R.id.home_japan_lunbo)
    ImageCycleView japan_home_lunbo;
    /**
     * Each of the eight category tiles is built from one TextView here, one RelativeLayout
     * container and one ImageView further down. httpGetLinkType fills the text and image of all
     * eight from one response, and ResetColor together with the tap listeners decides which tile
     * looks selected.
     */
    @BindView(R.id.synthesize)
    TextView synthesize;
    @BindView(R.id.fashion)
    TextView fashion;
    @BindView(R.id.infant_mom)
    TextView infant_mom;
    @BindView(R.id.ring)
    TextView ring;
    @BindView(R.id.food)
    TextView food;
    @BindView(R.id.commerce)
    TextView commerce;
    @BindView(R.id.sport)
    TextView sport;
    @BindView(R.id.cosmetics)
    TextView cosmetics;
    /**
     * Opens MySunListActivity for the full shared-orders list; this section itself shows at most
     * 12 entries, fetched by httpPostMySun.
     */
    @BindView(R.id.more_go)
    TextView more_go;

    /**
     * Created once per view in onCreateView and never replaced. The page-flip timer in
     * httpPostMySun only swaps the list it holds, and it exists before any request can start.
     */
    private SunListCommunicatedAdpter sunListCommunicatedAdpter;
    /**
     * Built from the hosting activity in onCreateView; every error branch of the request callbacks
     * shows its message through it.
     */
    private ToastUtils toast;
    /**
     * Replaced as a whole on each successful shared-orders response. The timer chain picks up the
     * new list on its next tick.
     */
    private ArrayList<MysunListModel> mysunListModel;
    /**
     * The handler running the current shared-orders page flip, or null before the first successful
     * response. It is kept so that the next response and onDestroyView can cancel its pending
     * tick.
     */
    private Handler sunHandler;
    /**
     * Product grid, given a new ZiYinAdapter by httpGetProduct on each successful response.
     */
    @BindView(R.id.japan_ziyin_gridview)
    MyGridView japan_ziyin_gridview;
    /**
     * Outer scroll container; onCreateView and every MessageEvent bring it back to the top.
     */
    @BindView(R.id.home_japan_scroll)
    VerticalScrollView home_japan_scroll;
    /**
     * Promotion site list for the selected category. httpGetLinkSite gives it a fresh adapter on
     * each response.
     */
    @BindView(R.id.home_japan_advert_list)
    MyListView home_japan_advert_list;

    /**
     * Tap targets of the category tiles. A selected tile gets red text and a #F4F4F4 background,
     * and ResetColor returns all eight to black text on a transparent background.
     */
    @BindView(R.id.layout_japan_synthesize)
    RelativeLayout layout_japan_synthesize;
    @BindView(R.id.layout_japan_fashion)
    RelativeLayout layout_japan_fashion;
    @BindView(R.id.layout_japan_infant_mom)
    RelativeLayout layout_japan_infant_mom;
    @BindView(R.id.layout_japan_ring)
    RelativeLayout layout_japan_ring;
    @BindView(R.id.layout_japan_food)
    RelativeLayout layout_japan_food;
    @BindView(R.id.layout_japan_commerce)
    RelativeLayout layout_japan_commerce;
    @BindView(R.id.layout_japan_cosmetics)
    RelativeLayout layout_japan_cosmetics;
    @BindView(R.id.layout_japan_sport)
    RelativeLayout layout_japan_sport;
    /**
     * Both entry buttons start another screen with a countryType extra: ZhuanyunFragment gets "2"
     * and DaigouFragment gets "Japan".
     */
    @BindView(R.id.layoutDaiGou)
    LinearLayout layoutDaiGou;
    @BindView(R.id.layoutZhuanYun)
    LinearLayout layoutZhuanYun;
    /**
     * Category icons, loaded by Glide in the same pass that sets each tile's name.
     */
    @BindView(R.id.japan_synthesize_img)
    ImageView japan_synthesize_img;
    @BindView(R.id.japan_fashion_img)
    ImageView japan_fashion_img;
    @BindView(R.id.japan_infant_mom_img)
    ImageView japan_infant_mom_img;
    @BindView(R.id.japan_ring_img)
    ImageView japan_ring_img;
    @BindView(R.id.japan_food_img)
    ImageView japan_food_img;
    @BindView(R.id.japan_commerce_img)
    ImageView japan_commerce_img;
    @BindView(R.id.japan_sport_img)
    ImageView japan_sport_img;
    @BindView(R.id.japan_cosmetics_img)
    ImageView japan_cosmetics_img;
    private List<String> imgs;
    private List<List<String>> cvImgs;
    private View rootView;
    /**
     * Null until the first view or visibility callback, which is why setUserVisibleHint compares
     * it with Boolean.TRUE.equals instead of unboxing it. It is true from onViewCreated until
     * setUserVisibleHint is called with false.
     */
    private Boolean isInit;
    /**
     * Page selector shared by every page-flip chain: an even value shows items 0–5 and an odd
     * value shows items 6–11. It is not reset when a new chain starts, so a refresh resumes from
     * whichever page was due. For example, if the last tick left it at 1, the new chain's first
     * tick shows items 6–11.
     */
    private int time = 2;
    /**
     * A full load starts only when the fragment becomes visible while isInit is true. Traced:
     * onViewCreated sets it true; a visible call loads and leaves it true; a hidden call sets it
     * false; a later visible call then loads nothing until the view is created again, though
     * pull-to-refresh still reloads. A visible call that arrives before onViewCreated takes the
     * else branch, and onViewCreated then sets the flag true without loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && Boolean.TRUE.equals(isInit)) {
            sendRequestWithHttpURLConnection();

        } else {
            isInit = false;
        }

    }

    /**
     * Marks the view ready so that the next visible hint may load; the bound fields were already
     * set in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
    }

    /**
     * Undoes what onCreateView and httpPostMySun set up. The EventBus registration must be
     * released here because onCreateView registers again for the next view. Clearing sunHandler
     * drops the pending flip tick, so the timer stops writing to the adapter of a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (sunHandler != null) {
            sunHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Banner strip, configured and started by initBanner from the image URLs that
     * httpGetLinkType_1 receives.
     */
    @BindView(R.id.japan_simplecycleview_viewpager)
    Banner japan_simplecycleview_viewpager;

    /**
     * Binds views and registers for events before wiring the click handlers, since the handlers
     * and the adapter setup use bound fields. No request starts here; loading comes from
     * setUserVisibleHint or pull-to-refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_home_japan,null);

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        toast = new ToastUtils(getActivity());
        sunListCommunicatedAdpter = new SunListCommunicatedAdpter(getContext());
        // The adapter starts empty, and only the page-flip timer puts entries into it.
        listview_bottom_home.setAdapter(sunListCommunicatedAdpter);
        home_japan_scroll.scrollTo(0, 0);
        layoutZhuanYun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZhuanyunFragment.class);
                intent.putExtra("countryType", "2");
                startActivity(intent);
            }
        });
        layoutDaiGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DaigouFragment.class);
                intent.putExtra("countryType", "Japan");
                startActivity(intent);
            }
        });
        more_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MySunListActivity.class);
                intent.putExtra("sunlist_type","0");
                intent.putExtra("title_type", "晒单");
                startActivity(intent);
            }
        });

        // Pull-to-refresh reruns the whole six-request load on a new thread.
        RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendRequestWithHttpURLConnection();
                // The header closes after a fixed 1000 ms delay, not when the responses arrive.
                refreshLayout.finishRefresh(1000);
            }
        });
        return rootView;
    }

    static {
        // Runs once when the class loads. It sets the default header for every SmartRefreshLayout
        // created afterwards in the process, not only this fragment's, and gives each header the
        // fresh_color primary colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.fresh_color);
                return new ClassicsHeader(context); //指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
    }

    /**
     * Runs `initData` on a new background thread. `new Handler()` with no argument needs a Looper
     * on the current thread and throws without `Looper.prepare()`. The Looper is quit after
     * `initData` returns, so the thread ends.
     */
    private void sendRequestWithHttpURLConnection() {
        // The runnable quits the looper of whichever thread runs it, so it has to run on the new
        // thread below; the main thread's looper cannot quit and would throw.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                initData();
                Looper.myLooper().quit();
            }

        };

        new Thread() {
            @Override
            public void run() {
// 将此线程声明为一个Looper线程
                Looper.prepare();
                Handler handler = new Handler();
                // Queued before loop() starts, so initData is the first message the loop handles,
                // and the quit after it ends the loop.
                handler.post(r);
                Looper.loop();
            }
        }.start();
    }


    /**
     * Any MessageEvent, whatever its message, scrolls this page to the top; the message is only
     * logged. ThreadMode.MAIN delivers it on the main thread, where the scroll must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        Loger.i(messageEvent.getMessage() + "=========================zzz6");
        home_japan_scroll.smoothScrollTo(0, 0);
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Starts the six loads in a fixed order. Each load has its own callback and its own views, so
     * none needs another's result first. The promotion list starts with site id "11"; a tile tap
     * later reloads it with that category's H_Id.
     */
    private void initData() {
        httpGetAppAd();
        httpGetLinkType();
        httpGetLinkSite("11");
        httpGetLinkType_1();
        httpGetProduct();
        httpPostMySun();
    }

    //*******获取轮播大图*******//
    private void httpGetAppAd() {
        // ErrCode is read as a string and parsed to an int. Response is itself a JSON string,
        // which Gson turns into AdvertiseModel objects. Codes other than 0 and 1 match no case and
        // change nothing.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetJapanAppAd, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                int errCode = 2;
                String info = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = Integer.valueOf(jsonObject.getString("ErrCode"));
                    errMsg = jsonObject.getString("ErrMsg");
                    info = jsonObject.getString("Response");
                    ArrayList<AdvertiseModel> list = new ArrayList<>();
                    switch (errCode) {
                        case 0:
                            // ErrCode 0 only shows ErrMsg, and the carousel keeps whatever it
                            // showed before.
                            toast.toast(errMsg + "");
                            break;
                        case 1:
                            List<AdvertiseModel> advertiseModels = gson.fromJson(info, new TypeToken<ArrayList<AdvertiseModel>>() {
                            }.getType());
                            Loger.i(advertiseModels + "==============");
                            List<Img> imgList = new ArrayList<>();
                            // The carousel keeps the order of the response. Each Img pairs an
                            // advert's H_Image URL with its H_Id.
                            for (int i = 0; i < advertiseModels.size(); i++) {
                                imgList.add(new Img(advertiseModels.get(i).getH_Image(), advertiseModels.get(i).getH_Id()));
                                Loger.e(advertiseModels.get(i).getH_Id()+"============");
                            }
                            japan_home_lunbo.setImageResources(imgList, new ImageCycleView.ImageCycleViewListener() {
                                @Override
                                public void onImageClick(int position, View imageView) {
                                    // The id is sent as a string extra and, in the line below,
                                    // `countentType` as "2", as the other home ads do.
                                    String s = imgList.get(position).getId()+"";
                                    Loger.i(s + "@");
                                    Intent intent = new Intent(getContext(), ActivityNoticeListDetails.class);
                                    intent.putExtra("content_id", s);
                                    intent.putExtra("countentType", "2");
                                    startActivity(intent);
                                }

                                @Override
                                public void displayImage(final Img img, final ImageView imageView) {
                                    // Decodes to a target of screen width by 200 dp converted with
                                    // Constant.dip2px, and EXACTLY_STRETCHED scales the image to
                                    // that target. RGB_565 stores 2 bytes per pixel. On a
                                    // 1080-pixel-wide screen where the height comes out as 600
                                    // pixels, each bitmap takes 1080 × 600 × 2 = 1,296,000 bytes.
                                    ImageSize imageSize = new ImageSize(getResources().getDisplayMetrics().widthPixels,
                                            Constant.dip2px(getContext(), 200));
                                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                                            .cacheInMemory(true)
                                            .cacheOnDisk(true)
                                            .bitmapConfig(Bitmap.Config.RGB_565)
                                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                            .build();
                                    ImageLoader imageLoader = ImageLoader.getInstance();
                                    // loadImage only hands the bitmap to the listener, so the
                                    // listener has to set it on the carousel's ImageView itself.
                                    // Memory and disk caching let later passes of the carousel
                                    // reuse a decoded image.
                                    imageLoader.loadImage(img.getImg_url(), imageSize, options, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view,
                                                                      Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            imageView.setImageBitmap(loadedImage);
                                        }
                                    });
                                }

                                @Override
                                public void onImageChange(int position, List<Img> imageResources) {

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


    //*******获取日本促销分类*******//
    private void httpGetLinkType() {
        // Requests the main categories (isMain=true is appended to the endpoint) and maps the list
        // onto the eight fixed tiles: index 7 goes to the first tile and indexes 0–6 to the other
        // seven in field order. Both the labels and each tap read these fixed indexes, so the
        // response needs at least eight entries.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetJapanLinkType+"isMain=true", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                int errCode = 2;
                String info = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = Integer.valueOf(jsonObject.getString("ErrCode"));
                    errMsg = jsonObject.getString("ErrMsg");
                    info = jsonObject.getString("Response");
                    ArrayList<MyTextView> list = new ArrayList<>();
                    switch (errCode) {
                        case 0:
                            toast.toast(errMsg + "");
                            break;
                        case 1:
                            final List<MyTextView> advertiseModels = gson.fromJson(info, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());
                            // The extra thread only posts back to the main thread; fashion is just
                            // the post target, and the runnable updates all eight tiles there.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    fashion.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setTextViewDrable(synthesize, 7, japan_synthesize_img);
                                            setTextViewDrable(fashion, 0, japan_fashion_img);
                                            setTextViewDrable(infant_mom, 1, japan_infant_mom_img);
                                            setTextViewDrable(ring, 2, japan_ring_img);
                                            setTextViewDrable(food, 3, japan_food_img);
                                            setTextViewDrable(commerce, 4, japan_commerce_img);
                                            setTextViewDrable(sport, 5, japan_sport_img);
                                            setTextViewDrable(cosmetics, 6, japan_cosmetics_img);
                                        }

                                        // Sets one tile's label from H_Name and loads H_Image into
                                        // its icon. DiskCacheStrategy.SOURCE keeps the downloaded
                                        // original on disk rather than resized copies.
                                        private void setTextViewDrable(TextView textView, int index, ImageView imageView) {
                                            //***********动态设置日本促销分类*****************//
                                            textView.setText(advertiseModels.get(index).getH_Name());
                                            Glide.with(getContext()).load(advertiseModels.get(index).getH_Image())
                                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                                        }
                                    });
                                }
                            }).start();


                            // The tap listeners are replaced on every successful response and
                            // capture that response's list, so taps use the latest category ids.
                            // Every listener calls ResetColor before marking its own tile, so
                            // exactly one tile looks selected after any tap.
                            layout_japan_synthesize.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    synthesize.setTextColor(Color.RED);
                                    layout_japan_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    httpGetLinkSite(advertiseModels.get(7).getH_Id()+"");
                                }
                            });
                            layout_japan_fashion.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    httpGetLinkSite(advertiseModels.get(0).getH_Id()+"");
                                    fashion.setTextColor(Color.RED);
                                    layout_japan_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_infant_mom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    httpGetLinkSite(advertiseModels.get(1).getH_Id()+"");
                                    infant_mom.setTextColor(Color.RED);
                                    layout_japan_infant_mom.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_ring.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpGetLinkSite(advertiseModels.get(2).getH_Id()+"");
                                    ResetColor();
                                    ring.setTextColor(Color.RED);
                                    layout_japan_ring.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_food.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpGetLinkSite(advertiseModels.get(3).getH_Id()+"");
                                    ResetColor();
                                    food.setTextColor(Color.RED);
                                    layout_japan_food.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_commerce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpGetLinkSite(advertiseModels.get(4).getH_Id()+"");
                                    ResetColor();
                                    commerce.setTextColor(Color.RED);
                                    layout_japan_commerce.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_sport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpGetLinkSite(advertiseModels.get(5).getH_Id()+"");

                                    ResetColor();
                                    sport.setTextColor(Color.RED);
                                    layout_japan_sport.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
                            layout_japan_cosmetics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpGetLinkSite(advertiseModels.get(6).getH_Id()+"");
                                    ResetColor();
                                    cosmetics.setTextColor(Color.RED);
                                    layout_japan_cosmetics.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                }
                            });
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

    //*******获取日本专区促销站点列表*******//
    private void httpGetLinkSite(String siteID) {
        // siteID is appended directly to the endpoint, so the constant must end where the id
        // belongs. Each success builds a new adapter instead of updating the old one, and the
        // response handled last decides what the list shows.
        Loger.i(siteID + "!!!!!aa");
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetJapanLinkSite + siteID, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                int errCode = 2;
                String info = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = Integer.valueOf(jsonObject.getString("ErrCode"));
                    errMsg = jsonObject.getString("ErrMsg");
                    info = jsonObject.getString("Response");
                    ArrayList<AdvertImageView> list = new ArrayList<>();
                    switch (errCode) {
                        case 0:
                            toast.toast(errMsg + "");
                            break;
                        case 1:
                            final List<AdvertImageView> advertImageViewModels = gson.fromJson(info, new TypeToken<ArrayList<AdvertImageView>>() {
                            }.getType());
                            AdvertHomeFragmentAdapter advertHomeFragmentAdapter = new AdvertHomeFragmentAdapter(getContext());
                            advertHomeFragmentAdapter.setList(advertImageViewModels);
                            advertHomeFragmentAdapter.setTag(1);
                            // A new adapter makes the list redraw all rows from the new data.
                            home_japan_advert_list.setAdapter(advertHomeFragmentAdapter);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Loger.e(e.getMessage() + "!");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    //*******获取日本专区横幅图片******//
    private void httpGetLinkType_1() {
        // Collects the H_Image URLs in response order and hands them to initBanner. An empty
        // Response gives an empty list, which is still passed on.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetJapanLinkType_1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                int errCode = 2;
                String info = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = Integer.valueOf(jsonObject.getString("ErrCode"));
                    errMsg = jsonObject.getString("ErrMsg");
                    info = jsonObject.getString("Response");
                    ArrayList<AdvertiseModel> list = new ArrayList<>();
                    switch (errCode) {
                        case 0:
                            toast.toast(errMsg + "");
                            break;
                        case 1:
                            final List<AdvertiseModel> advertiseModels = gson.fromJson(info, new TypeToken<ArrayList<AdvertiseModel>>() {
                            }.getType());
                            // Only the URLs reach the banner; each entry's H_Url is read only for
                            // logging.
                            List<String> imageUrls = new ArrayList<>();
                            for (int i = 0; i < advertiseModels.size(); i++) {
                                imageUrls.add(advertiseModels.get(i).getH_Image());
                                Loger.e(advertiseModels.get(i).getH_Image());
                            }
                            // Index 1 is only logged when the response has at least two banners.
                            if (advertiseModels.size() > 1) {
                                Loger.e(advertiseModels.get(1).getH_Url() + "!!!");
                            }
                            initBanner(imageUrls);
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
     * Clears the selected look from all eight tiles; the tap listeners call it and then mark one
     * tile. It changes only colours and starts no request. No tile looks selected until the first
     * tap, even though the list is first loaded with site "11".
     */
    private void ResetColor() {
        synthesize.setTextColor(Color.BLACK);
        layout_japan_synthesize.setBackgroundColor(Color.TRANSPARENT);
        fashion.setTextColor(Color.BLACK);
        layout_japan_fashion.setBackgroundColor(Color.TRANSPARENT);
        infant_mom.setTextColor(Color.BLACK);
        layout_japan_infant_mom.setBackgroundColor(Color.TRANSPARENT);
        ring.setTextColor(Color.BLACK);
        layout_japan_ring.setBackgroundColor(Color.TRANSPARENT);
        food.setTextColor(Color.BLACK);
        layout_japan_food.setBackgroundColor(Color.TRANSPARENT);
        commerce.setTextColor(Color.BLACK);
        layout_japan_commerce.setBackgroundColor(Color.TRANSPARENT);
        cosmetics.setTextColor(Color.BLACK);
        layout_japan_cosmetics.setBackgroundColor(Color.TRANSPARENT);
        sport.setTextColor(Color.BLACK);
        layout_japan_sport.setBackgroundColor(Color.TRANSPARENT);
    }

    //*******日本代购（自营）******//
    private void httpGetProduct() {
        // Uses the same envelope handling as the other GET loads. A successful response replaces
        // the grid's adapter with a new ZiYinAdapter over the parsed products.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetJapanProprietary, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                int errCode = 2;
                String info = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = Integer.valueOf(jsonObject.getString("ErrCode"));
                    errMsg = jsonObject.getString("ErrMsg");
                    info = jsonObject.getString("Response");
                    ArrayList<AdvertiseModel> list = new ArrayList<>();
                    switch (errCode) {
                        case 0:
                            toast.toast(errMsg + "");
                            break;
                        case 1:
                            final List<ProprietaryBean> proprietaryBeans = gson.fromJson(info, new TypeToken<ArrayList<ProprietaryBean>>() {
                            }.getType());
                            // A new adapter on each response, so a refresh rebuilds the grid
                            // instead of adding to it.
                            ZiYinAdapter ziYinAdapter = new ZiYinAdapter(getContext());
                            ziYinAdapter.setList(proprietaryBeans);
                            japan_ziyin_gridview.setAdapter(ziYinAdapter);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络111");
            }
        });
    }


    //    晒单
    private void httpPostMySun() {
        // The four parameters appear twice: this list only feeds GetSign.genPackageSign, while the
        // JSON body below sends the same values plus the sign. The two sets must change together,
        // or the body would carry a sign computed from other values.
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();
        params.add(new NameValuePairSign("userid",
                "0"));
        params.add(new NameValuePairSign(
                "pageindex", "1"));
        // A page size of 12 matches the two six-item pages that the timer alternates between.
        params.add(new NameValuePairSign(
                "pagesize", "12"));
        params.add(new NameValuePairSign(
                "isfine", "1"));
        String sign = GetSign.genPackageSign(params);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",
                    "0");
            jsonObject.put(
                    "pageindex", "1");
            jsonObject.put(
                    "pagesize", "12");
            jsonObject.put("isfine", "1");
            // The sign is added last and is not part of the list it was computed from.
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(getContext(), false, Constant.PostMySun, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                String errMsg = null;
                // Unlike the GET loads, ErrCode stays a string here, and any value other than 1,
                // including 0, shows ErrMsg.
                String errCode = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    errCode = jsonObject.getString("ErrCode");
                    errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    mysunListModel = new ArrayList<MysunListModel>();
                    mysunListModel = gson.fromJson(response, new TypeToken<ArrayList<MysunListModel>>() {
                    }.getType());
                    // Each successful response starts a chain that re-posts itself every
                    // 3000 ms. It replaces the previous chain and stops when the view is
                    // destroyed; it reads the shared `time` and the latest `mysunListModel`.
                    if (Integer.valueOf(errCode) == 1) {
                        if (sunHandler != null) {
                            sunHandler.removeCallbacksAndMessages(null);
                        }
                        // 每 3 秒在前后两页晒单之间切换
                        @SuppressLint("HandlerLeak")
                        Handler handler1 = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                Loger.i(time + "mmmmmmmmmmmmmmmmm");
                                // `time` starts at 2, so the first tick (3 s after the response)
                                // shows items 0–5 and sets `time` to 1. The next tick shows items
                                // 6–11 and sets it back to 2, so the two pages keep alternating.
                                // Both pages are clipped to the size of the response.
                                if (time % 2 == 0) {
                                    Loger.i("11111111111111111111aa");
                                    // With 8 shared orders this page is subList(0, 6), six items,
                                    // and the other page is subList(6, 8), two items. With 4
                                    // orders the pages are subList(0, 4) and subList(4, 4), which
                                    // is empty.
                                    sunListCommunicatedAdpter.setList(mysunListModel.subList(0, Math.min(6, mysunListModel.size())));
                                    time--;
                                } else {
                                    Loger.i("222222222222222222222aa");
                                    sunListCommunicatedAdpter.setList(mysunListModel.subList(Math.min(6, mysunListModel.size()), Math.min(12, mysunListModel.size())));
                                    time++;
                                }
                                sunListCommunicatedAdpter.notifyDataSetChanged();
                                // Posts the next tick to itself, so the flip repeats every 3000 ms
                                // until removeCallbacksAndMessages cancels it.
                                sendEmptyMessageDelayed(1, 3000);
                            }
                        };
                        // The first flip comes 3000 ms after the response, so until then the list
                        // stays empty on the first load, or keeps the previous page after a
                        // refresh.
                        handler1.sendEmptyMessageDelayed(1, 3000);
                        sunHandler = handler1;
                    } else {
                        toast.toast(errMsg + "");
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
     * Reconfigures and restarts the same Banner on every successful banner response. Images load
     * through GlideImageLoader, and pages change with the DepthPage transition every 4000 ms.
     * start() comes last so it runs with all the settings above.
     */
    private void initBanner(List<String> imglist) {
        japan_simplecycleview_viewpager.setBannerStyle(4);
        japan_simplecycleview_viewpager.setImageLoader(new GlideImageLoader());
        //设置图片集合(此处为路径集合)
        japan_simplecycleview_viewpager.setBannerStyle(0);
        japan_simplecycleview_viewpager.setImages(imglist);
        japan_simplecycleview_viewpager.setBannerAnimation(Transformer.DepthPage);
        japan_simplecycleview_viewpager.setDelayTime(4000);
        japan_simplecycleview_viewpager.start();
    }

}
