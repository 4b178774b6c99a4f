/*
 * Builds the account tab. It shows the user's profile card, level, points, coupons, favorites
 * count and per-status order badges, and routes taps on its entries to other screens, to a share
 * sheet or to a customer-service dialog. onCreateView binds the views and fires requests for
 * sign-in status, service contact and user level; onStart creates the badge Handler and requests
 * order counts and favorites; onResume reloads the profile, or opens login when no user_id is
 * stored. Every request is asynchronous. Its callback parses a JSON envelope of ErrCode, ErrMsg
 * and Response, and then writes either to the views or to fields that later read them: the badge
 * Handler, the share text and the chat dialog.
 */
package com.pelnodor.qiaoliguoji.module.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.AboutFrightActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AboutUsActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AccountActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityAppGuide;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressManageActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.BackRecordActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.CollectActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.CouponActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.FollowUsActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.InternationalSendInqueryActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MailActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MyGroupActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MyPointActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MynformationActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderStatusActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OutBoundActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.RechargeActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.RecommendRecordActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SetActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SignInDetailActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.UserLevelActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.WarehouseManagementActivity;
import com.pelnodor.qiaoliguoji.module.center.model.CenterStatusModel;
import com.pelnodor.qiaoliguoji.module.center.model.GetCountModel;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose injected views and network callbacks share the fields below; views must be bound
 * before any callback touches them.
 */
public class CenterFragment extends BaseFragment {

    /**
     * Spacer at the top of the layout whose height is set to the status-bar height in
     * onCreateView.
     */
    @BindView(R.id.center_status)
    View center_status;
    @BindView(R.id.img_card_bg)
    ImageView img_card_bg;
    @BindView(R.id.personal_avter)
    CircleImageView personalAvter;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_level)
    TextView user_level;
    @BindView(R.id.ji_fen)
    TextView ji_fen;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.in_storage)
    RelativeLayout in_storage;
    @BindView(R.id.out_bound)
    RelativeLayout out_bound;
    @BindView(R.id.waybill_management)
    RelativeLayout waybill_management;
    @BindView(R.id.product_return)
    RelativeLayout product_return;
    @BindView(R.id.in_storage_num)
    TextView in_storage_num;
    @BindView(R.id.out_bound_num)
    TextView out_bound_num;
    @BindView(R.id.waybill_management_num)
    TextView waybill_management_num;
    @BindView(R.id.collect_count)
    TextView collect_count;
    @BindView(R.id.follow_us)
    TextView follow_us;
    @BindView(R.id.about_us)
    TextView about_us;
    @BindView(R.id.adressmanage)
    TextView adressmanage;
    @BindView(R.id.tv_referral_code)
    TextView tv_referral_code;

    TextView duizhang;
    @BindView(R.id.left)
    ImageView left;


    /**
     * Badge counts as strings from the order-flow response; they stay null until the matching
     * status key arrives and keep their old values if a later response omits that key.
     */
    private String showInStorage;//已入库
    private String showForOutbound;//待出库
    private String showHaveOutbound;//已出库
    private String showHaveSign;//已签收
    /**
     * Chat account number from the service-info response, appended to the chat URI in
     * showServiceDialog; it is null until that response succeeds.
     */
    private String serviceQQ;
    private String sys_wechatid;
    /**
     * Created in onCreateView before any request is sent, because every failure callback and every
     * ErrCode 0 branch calls it.
     */
    private ToastUtils toast;
    /**
     * User id as text, set by httpGetInfo and used both for the on-screen label and the share
     * description.
     */
    private String referralCode;

    /**
     * The what-code that handleMessage checks before it refreshes the badge views.
     */
    private static final int MSG_UPDATE_TEXT = 0x2001;
    /**
     * Created in upDataUI from onStart; GetOrderFlow posts MSG_UPDATE_TEXT to it so that the badge
     * views change on the main thread.
     */
    private Handler mHandler;
    @BindView(R.id.insert_order_status)
    TextView insert_order_status;
    private String[] strtextarr;

    /**
     * Inflates and injects the layout, then starts three requests whose callbacks fill the card,
     * and finally sizes the status spacer and loads the card background.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without a parent, so the returned view's own layout params come
        // only from its XML.
        View view = inflater.inflate(R.layout.fragment_new_center, null);
        // xUtils injection wires the @OnClick handler below; ButterKnife then fills the @BindView
        // fields; both run before the requests so callbacks find non-null views.
        ViewUtils.inject(this, view);
        toast=new ToastUtils(getActivity());
        ButterKnife.bind(this, view);

        // All three requests are asynchronous and return at once; their results arrive later on
        // their callbacks.
        GetSignIn();
        getServicesInfo();
        getUserLevelFromNet();

        // The cast requires center_status to sit directly in a LinearLayout in
        // fragment_new_center, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) center_status.getLayoutParams();
        lp.height = ScreenUtils.getStatusHeight(getContext());
        center_status.setLayoutParams(lp);

        // Glide ties the load to this fragment's lifecycle.
        Glide.with(this).load(R.mipmap.card_bg).into(img_card_bg);

        return view;
    }


    /**
     * Replaces mHandler with a new Handler each time onStart runs; the no-argument constructor
     * binds it to the calling thread's Looper, which is the main thread here.
     */
    private void upDataUI() {
        mHandler = new Handler() {//此方法已在主线程中，可以更新UI
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_UPDATE_TEXT) {
                    Loger.i("showInStorage:"+showInStorage);

                    // A count shows its badge only when it is present and not "0": null or "0"
                    // hide it, while "3" shows "3".
                    if (showInStorage != null && !showInStorage.equals("0")) {
                        in_storage_num.setVisibility(View.VISIBLE);
                        in_storage_num.setText(showInStorage);
                    } else {
                        in_storage_num.setVisibility(View.GONE);
                    }

                    if (showForOutbound != null && !showForOutbound.equals("0")) {
                        out_bound_num.setVisibility(View.VISIBLE);
                        out_bound_num.setText(showForOutbound);
                    } else {
                        out_bound_num.setVisibility(View.GONE);
                    }

                    // The shipped count is parsed as an int, so "05" becomes 5 and displays "5",
                    // null counts as 0, and 0 hides the badge.
                    int i = showHaveOutbound == null ? 0 : Integer.valueOf(showHaveOutbound);
                    if (i != 0) {
                        waybill_management_num.setVisibility(View.VISIBLE);
                        waybill_management_num.setText(i + "");
                    } else {
                        waybill_management_num.setVisibility(View.GONE);
                    }
                }

            }
        };
    }


    /**
     * Runs on every return to this fragment, so the profile call here is repeated each time the
     * tab comes back to the foreground.
     */
    @Override
    public void onResume() {
        Loger.i("onResume-------------------");
        // An empty user_id means no one is logged in. In that case the login screen opens with tag
        // "2" while this tab is shown, otherwise the profile is reloaded on every resume.
        if (PreferenceUtils.getPrefString(getActivity(), "user_id", "").equals("")) {
            if (!isHidden()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        } else {
            httpGetInfo();
        }

        super.onResume();
    }


    private int[] Imgarr = new int[]{R.mipmap.img36, R.mipmap.img37, R.mipmap.center03,
            R.mipmap.img_120};
    private String[] strarr = new String[]{"产品订单", "仓库管理", "运单管理", "退货管理"};


    /**
     * xUtils OnClick binding; every listed id is dispatched to the switch below, and ids without a
     * case do nothing.
     */
    @OnClick({R.id.adressmanage,
            R.id.user_level, R.id.recommend_record, R.id.recommend_friend, R.id.send_application,
            R.id.personal_avter, R.id.setting,
            R.id.warehousing_management, R.id.sign_in_detail,
            R.id.in_storage, R.id.out_bound, R.id.waybill_management, R.id.product_return,
            R.id.collect_count, R.id.follow_us, R.id.layout_zhannei_mail, R.id.order_status_in,
            R.id.about_freight, R.id.layout_my_shaidan, R.id.layout_my_group, R.id.layout_jifen,
            R.id.layout_youhuiquan, R.id.about_us, R.id.ke_fu, R.id.left, R.id.right, R.id.layout_duizhang})
    public void onClick(View view) {
        // Only the layout_my_shaidan case uses this shared Intent; the other cases build their
        // own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.adressmanage:
                Intent intent2 = new Intent(getContext(), AddressManageActivity.class);
                // Extra "type" = "1" is passed to the address screen, which reads it; this class
                // does not interpret it.
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;

            case R.id.about_us:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.user_level:
                startActivity(new Intent(getContext(), UserLevelActivity.class));
                break;
            case R.id.recommend_record:
                startActivity(new Intent(getContext(), RecommendRecordActivity.class));
                break;
            case R.id.recommend_friend:
                shareApp();
                break;
            case R.id.send_application:
                startActivity(new Intent(getContext(), ActivityAppGuide.class));
                break;
            case R.id.layout_duizhang:
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;

            case R.id.personal_avter:
                startActivity(new Intent(getContext(), MynformationActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.layout_my_group:
                startActivity(new Intent(getContext(), MyGroupActivity.class));
                break;

            case R.id.warehousing_management:
                startActivity(new Intent(getContext(), RechargeActivity.class));
                break;
            case R.id.sign_in_detail:
                startActivity(new Intent(getContext(), SignInDetailActivity.class));
                break;

            case R.id.in_storage:
                Intent intent1 = new Intent(getContext(), WarehouseManagementActivity.class);
                // Request code 2 is the one onActivityResult watches to show the order-status
                // badge.
                startActivityForResult(intent1, 2);
                break;
            case R.id.out_bound:
                startActivity(new Intent(getContext(), OutBoundActivity.class));
                break;
            case R.id.waybill_management:
                startActivity(new Intent(getContext(), InternationalSendInqueryActivity.class));
                break;
            case R.id.layout_my_shaidan:
                intent.setClass(getActivity(), MySunListActivity.class);
                // The stored user id is sent as "sunlist_type", together with a fixed title, so
                // that the list screen opens on this user's own entries.
                intent.putExtra("sunlist_type", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
                intent.putExtra("title_type", "我的晒单");
                startActivity(intent);

                break;
            case R.id.product_return:
                startActivity(new Intent(getContext(), BackRecordActivity.class));
                break;
            case R.id.collect_count:
                Intent intent3 = new Intent(getContext(), CollectActivity.class);
                // Request code 1 has no branch in onActivityResult, so whatever CollectActivity
                // returns leaves this screen unchanged.
                startActivityForResult(intent3, 1);

                break;

            case R.id.follow_us:
                startActivity(new Intent(getContext(), FollowUsActivity.class));
                break;
            case R.id.layout_zhannei_mail:
                startActivity(new Intent(getContext(), MailActivity.class));
                break;
            case R.id.order_status_in:
                startActivity(new Intent(getContext(), OrderStatusActivity.class));
                //确认该公告已读，消除提示
                insert_order_status.setVisibility(View.GONE);
                break;
            case R.id.about_freight:

                startActivity(new Intent(getContext(), AboutFrightActivity.class));
                break;
            case R.id.layout_jifen:
                startActivity(new Intent(getContext(), MyPointActivity.class));
                break;
            case R.id.layout_youhuiquan:
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
            case R.id.ke_fu:
                showServiceDialog();
                break;
            case R.id.left:
                // Opens the main activity with "index" 2; the receiving activity decides what that
                // index selects.
                startActivity(new Intent(getContext(), MainFragmentActivity.class).putExtra("index", 2));
                break;
            case R.id.right: //客服
                showServiceDialog();
                break;
        }
    }

    private final String AppMarketUri = "market://details?id=" + getArguments();
    /**
     * Share callback that reports success, error (with the throwable's message) or cancel as a
     * long toast; the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Builds a web card from the launcher icon, a fixed title and a description carrying
     * referralCode, then opens one share action for each of two platforms in turn.
     */
    private void shareApp() {
        UMImage image = new UMImage(getContext(), R.mipmap.ic_launcher1);//资源文件
        String url="http://sj.qq.com/myapp/detail.htm?apkName=com.pelnodor.qiaoliguoji";
        UMWeb web = new UMWeb(url);
        web.setTitle("露西梦");
        web.setThumb(image); //缩略图
        // If the profile has not loaded yet, referralCode is null and string concatenation writes
        // "null" into the description.
        web.setDescription("注册时不要忘了填写我的推荐码哦："+referralCode+"!!!");

        // Each ShareAction is opened separately with the same media and listener, so the listener
        // fires once for each platform.
        new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).open();
        new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();
    }


    /**
     * Shows a custom dialog with a close button and a chat button; the chat button dismisses the
     * dialog and then launches a chat URI built from serviceQQ.
     */
    private void showServiceDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(view);
        // A transparent window background lets the shape drawn in dialog_service show instead of
        // the default dialog frame; getWindow() is called after create() so it is not null.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // When serviceQQ has not arrived yet, the URI ends in "null"; if no installed
                    // app handles the scheme, startActivity throws and the catch shows the install
                    // hint instead.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 获取客服信息
    private void getServicesInfo() {
        // The GET has no parameters, and on success it only stores the two contact fields, without
        // touching any view.
        HttpUtilsSingle.doGet(getActivity(), false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    int code = Integer.valueOf(ErrCode);

                    // ErrCode 0 shows the server message with a trailing "a", which tells it apart
                    // from the other requests' error toasts ("b" to "f"); 1 reads the Response
                    // object; any other code does nothing.
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"a");
                            break;
                        case 1:
                            JSONObject jo = object.getJSONObject("Response");

                            // getString throws JSONException when the key is missing, so a
                            // Response without sys_webqq leaves both fields unset.
                            serviceQQ = jo.getString("sys_webqq");
                            sys_wechatid = jo.getString("sys_wechatid");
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
     * 获取用户的基本信息
     */
    private void httpGetInfo() {
        // Loads the profile for the stored user_id, caches it in UserModel, fills the avatar,
        // name, referral code, points and coupons, and broadcasts an action chosen by exp.
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();


        params.add(new NameValuePairSign("id", PreferenceUtils.getPrefString(getContext(), "user_id", "")));
        GetSign.genPackageSign(params);
        String userId = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // The application context is taken now, so the broadcast in the callback does not depend
        // on the fragment still being attached when the response arrives.
        final Context appContext = getContext().getApplicationContext();
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetInfo + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);

                    //得到用户信息之后，把它保存
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"b");
                            break;
                        case 1:
                            // Gson maps the Response string onto UserModel, and setUserModel keeps
                            // it where setUerInfo later reads it through UserModel.getUserModel().
                            UserModel userModel = gson.fromJson(Response, UserModel.class);
                            UserModel.setUserModel(userModel);
                            ImageLoader imageLoader = ImageLoader.getInstance();

                            // Both a failed load and a null or empty avatar URL show img34; images
                            // are cached in memory and on disk, so resumes reuse them.
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnFail(R.mipmap.img34)    //加载图片出现问题，会显示该图片
                                    .showImageForEmptyUri(R.mipmap.img34)//url爲空會显示该图片
                                    .cacheInMemory(true)
                                    .cacheOnDisk(true)
                                    .build();

                            imageLoader.displayImage(userModel.getAvatar(), personalAvter, options);
                            user_name.setText(userModel.getNick_name());
                            Log.e("HttpManager", "onSuccess: userModel.getExp() " + userModel.getExp());
                            // Exp above zero sends "com.mail.dian", and zero or a negative value
                            // sends "com.mail.no.dian"; for example, exp 15 sends the first
                            // action.
                            if (userModel.getExp() > 0) {
                                appContext.sendBroadcast(new Intent("com.mail.dian"));
                            } else {
                                appContext.sendBroadcast(new Intent("com.mail.no.dian"));
                            }

                            // Id 1024 becomes "1024" and shows as "推荐码：1024"; the same text is
                            // reused later by shareApp.
                            referralCode= userModel.getId()+"";
                            tv_referral_code.setText("推荐码："+referralCode);
                            Loger.i(referralCode+"======================mmm");

                            // The value goes on the first line and the label on the second, so 120
                            // points display as "120" above "巧克力豆".
                            ji_fen.setText(userModel.getPoint() + "\n" + "巧克力豆");
                            coupon.setText(userModel.getCoupon_count() + "\n" + "优惠券");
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
     * 获取用户的数量信息
     */
    private void httpGetCount() {
        // Sends the stored user_id as the "userid" query parameter; on ErrCode 0 it toasts the
        // message with a trailing "c".
        List<NameValuePairSign> params = new ArrayList<NameValuePairSign>();


        params.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(getContext(), "user_id", "")));
        GetSign.genPackageSign(params);
        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCount, params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);

                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"c");
                            break;
                        case 1:
                            GetCountModel getCountModel = gson.fromJson(Response, GetCountModel.class);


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
     * Repaints the avatar, name and exp broadcast from the cached UserModel without a request; it
     * uses getContext(), so it needs the fragment to be attached.
     */
    private void setUerInfo() {
        ImageLoader.getInstance().displayImage(UserModel.getUserModel().getAvatar(), personalAvter);
        user_name.setText(UserModel.getUserModel().getNick_name());
        if (UserModel.getUserModel().getExp() > 0) {
            getContext().sendBroadcast(new Intent("com.mail.dian"));
        } else {
            getContext().sendBroadcast(new Intent("com.mail.no.dian"));
        }
    }


    /**
     * 获取等级
     */
    private void getUserLevelFromNet() {
        // The level request carries the stored user_id as the "userid" query string, and on
        // success only the level name is shown.
        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        HttpUtilsSingle.doGet(getContext(), false, Constant.GETUSERLEVEL, params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);

                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"d");
                            break;
                        case 1:
                            // Here Response is a JSON object encoded as a string, so it is parsed
                            // a second time to read "name".
                            JSONObject object1 = new JSONObject(Response);
                            String name = object1.getString("name");
                            user_level.setText(name);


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
     * 签到
     */
    private void PostSignIn() {
        String userId = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // The user id is appended straight to the endpoint URL; ErrCode 0 toasts the server
        // message, while for 1 only the two exact messages listed below are shown.
        HttpUtilsSingle.doPost(getContext(), false, Constant.PostSignIn + "userid=" + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");

                    int code = Integer.valueOf(ErrCode);

                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            if (ErrMsg.equals("签到成功")) {


                                toast.toast(ErrMsg);
                            }
                            if (ErrMsg.equals("今天已经签到过了")) {

                                toast.toast(ErrMsg);
                            }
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
     * 获取签到状态
     */
    private void GetSignIn() {
        String userId = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // Sends the sign-in status query with userid in the URL and logs the returned ErrCode.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetSignIn + "userid=" + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    Loger.i(ErrCode + "=======！！！！");

                    if (ErrCode.equals("0")) {
                    }
                    if (ErrCode.equals("1")) {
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
     * 获取收藏数
     */
    private void GetFavoriteCount() {
        String userId = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // On ErrCode 1 the Response string itself is the count; ErrCode 0 toasts the message with
        // a trailing "e".
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetFavoriteCount + "userid=" + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    Loger.i(ErrCode + "=======！！！！");


                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"e");
                            break;

                        case 1:
                            // A Response of "7" displays "7" above "收藏夹".
                            collect_count.setText(Response + "\n" + "收藏夹");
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
     * 获取订单流程
     */
    private void GetOrderFlow() {
        String userId = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // Fetches per-status order counts, copies the four known statuses into the badge fields,
        // and then asks mHandler to redraw the badges on the main thread.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetFlow + "userid=" + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String RequestBack = responseInfo.result.toString();
                JSONObject object = null;
                try {
                    object = new JSONObject(RequestBack);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    String Response = object.getString("Response");
                    List<CenterStatusModel> list = new ArrayList<CenterStatusModel>();

                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg+"f");
                            break;
                        case 1:
                            // Response must be a JSON array of CenterStatusModel; the TypeToken
                            // keeps the generic element type so Gson builds CenterStatusModel
                            // items.
                            list = gson.fromJson(Response, new TypeToken<ArrayList<CenterStatusModel>>() {
                            }.getType());
                            Loger.i(list.size() + "vvv");
                            //选择要几个View显示
                            for (int i = 0; i < list.size(); i++) {
                                // String switch on the status label: only the four labels listed
                                // here are copied; any other key is skipped, and a null key would
                                // throw NullPointerException.
                                switch (list.get(i).getKey()) {
                                    case "已入库":
                                        showInStorage = list.get(i).getCount();
                                        break;
                                    case "待出库":
                                        showForOutbound = list.get(i).getCount();
                                        break;
                                    case "已出库":
                                        showHaveOutbound = list.get(i).getCount();
                                        break;
                                    case "已签收":
                                        showHaveSign = list.get(i).getCount();
                                        break;
                                }
                            }
                            // Sent once after the loop, so a single message refreshes all three
                            // badges together.
                            mHandler.sendEmptyMessage(MSG_UPDATE_TEXT);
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
     * Only request code 2, started by the in_storage entry, affects this screen.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // Only a successful return from the warehouse screen raises the order status badge,
            // and other results leave it unchanged.
            if (resultCode == Activity.RESULT_OK) {
                insert_order_status.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The new thread only queues the order-flow request; the response still comes back through
        // HttpUtilsSingle's callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetOrderFlow();
            }
        }).start();
        // Creates mHandler, which GetOrderFlow's callback needs in order to post the badge
        // refresh.
        upDataUI(); //头部View
        // Refreshes the favorites label each time the fragment starts, including after returning
        // from CollectActivity.
        GetFavoriteCount();
    }

    /**
     * This and the following lifecycle overrides add only a log line after the superclass call.
     */
    @Override
    public void onPause() {
        super.onPause();
        Loger.i("onPause--------------------------");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Loger.i("onAttach--------------------------");
    }

    @Override
    public void onStop() {
        super.onStop();
        Loger.i("onStop--------------------------");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Loger.i("onDetach--------------------------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Loger.i("onDestroy--------------------------");
    }
}
