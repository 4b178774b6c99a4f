/*
 * Hosts the app's bottom-tab shell, with five tab fragments created once in initFragment and
 * swapped by showFragment, which hides the current one and then adds or shows the target.
 * Radio-button clicks, the launch intent's "index" extra and onNewIntent all route through
 * setChioceItem, which also posts a sticky EventBus MessageEvent carrying the shared position
 * field. Three broadcast receivers feed shared state: connectivity changes toggle the static
 * network banner, mail actions toggle a dot, and a country-switch receiver, live only while
 * resumed, updates position. A background looper thread fetches the support contact ID used by the
 * service dialog.
 */
package com.pelnodor.qiaoliguoji.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.ExitApplication;
import com.pelnodor.qiaoliguoji.module.cart.fragment.CartFragment;
import com.pelnodor.qiaoliguoji.module.center.CenterFragment;
import com.pelnodor.qiaoliguoji.module.home.HomeUsaFragment;
import com.pelnodor.qiaoliguoji.module.home.activity.ActivityMainFragment;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.search.SearchFragment;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.CustomPopWindow;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.versions.UpdateManagerUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainFragmentActivity extends FragmentActivity {

    @ViewInject(R.id.content)
    FrameLayout content;
    @ViewInject(R.id.RadioGroup)
    RadioGroup radioGroup;
    @ViewInject(R.id.rb_tab_home)
    private RadioButton rb_tab_home;
    @ViewInject(R.id.rb_tab_daigou)
    private RadioButton rb_tab_daigou;
    @ViewInject(R.id.rb_tab_cart)
    private RadioButton rb_tab_cart;
    @ViewInject(R.id.rb_tab_center)
    private RadioButton rb_tab_center;
    @ViewInject(R.id.rb_tab_search)
    private RadioButton rb_tab_search;
    @ViewInject(R.id.rb_tab_kefu)
    private RadioButton rb_tab_kefu;


    private HomeUsaFragment fragmentHome;
    private ActivityMainFragment fragmentActivity;
    private SearchFragment fragmentSearch;
    private CartFragment fragmentCart;
    private CenterFragment fragmentCenter;

    private FragmentManager fm;
    /**
     * Tab index 0–4 as mapped in setChioceItem: 0 home, 1 daigou, 2 cart, 3 center, 4 search; any
     * other value selects nothing.
     */
    private int index = 0;


    /**
     * A blank, never-added fragment, so the first showFragment call has something to hide and the
     * inequality check lets the home fragment through.
     */
    private Fragment currentFragment = new Fragment();
    private String url = "";

    //双击退出
    private long exitIntervalMillis = 2000;
    /**
     * Time of the previous back press; starting at 0 makes the first press always fall outside the
     * 2000 ms window.
     */
    private long lastBackPressedTime = 0;

    // 当前的网络连接类型
    public static final int WIFI = 1;
    public static final int CMWAP = 2;
    public static final int CMNET = 3;
    /**
     * Static result of the last getAPNType call: -1 for no active network, otherwise WIFI, CMWAP
     * or CMNET.
     */
    public static int netType = -1;
    /**
     * Action of the broadcast sent just before the app exits on a double back press.
     */
    public static final String ACTION_NAME = "1";
    public static ConnectivityManager connMgr;
    @ViewInject(R.id.main_mail_dian)
    TextView main_mail_dian;
    @ViewInject(R.id.main_network)
    static TextView main_network;

    private MyMailReceiver receiver;
    /**
     * Written on the request thread and read in onDestroy on the main thread, hence volatile.
     */
    private volatile Looper serviceLooper;

    class MyMailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("", "onReceive: main_mail_dian  " + intent.getAction());
            // Only the two actions in the filter registered in onCreate reach this receiver, and
            // they show or hide the mail dot.
            switch (intent.getAction()) {
                case "com.mail.dian":
                    main_mail_dian.setVisibility(View.VISIBLE);
                    break;
                case "com.mail.no.dian":
                    main_mail_dian.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Shared position: set by the EventBus Event handler and by SwitchCountriesReceiver, and
     * re-posted by setChioceItem. It is copied into fragment arguments only once, in initFragment,
     * while it is still 0.
     */
    private int position;
    private Bundle args;
    private BroadcastReceiver broadcastReceiver;
    /**
     * The "register" extra from onNewIntent; 1 shows the new-member dialog, any other value does
     * nothing.
     */
    private int register;
    /**
     * Written by getServicesInfo on the request thread when ErrCode is 1, and stays null until
     * then.
     */
    private String serviceQQ;
    private CustomPopWindow mCustomPopWindow;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // From Lollipop on, content is laid out under a transparent status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        PushAgent.getInstance(this).onAppStart();
        // Registered with ExitApplication, whose AppExit this activity calls on a double back
        // press.
        ExitApplication.getInstance().addActivity(this);

        setContentView(R.layout.activity_main_fragment);
        // Fragments must exist before showFragment; home is shown first, and setChioceItem below
        // then switches to the tab the intent asks for.
        initFragment();
        showFragment(fragmentHome);
        // Injection follows setContentView so the @ViewInject fields resolve; the tab radio
        // buttons stay null until here, which is why setChioceItem runs only afterwards.
        ViewUtils.inject(this);
        // 注册EventBus 必须
        EventBus.getDefault().register(this);

        sendRequestWithHttpURLConnection();
        rb_tab_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });

        // A failure registering the connectivity receiver is swallowed, and the finally block
        // still selects the tab from the "index" extra, which defaults to 0.
        try {
            //获取网络状态
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
        } finally {
            index = getIntent().getIntExtra("index", 0);
            setChioceItem(index);
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mail.dian");
        intentFilter.addAction("com.mail.no.dian");
        receiver = new MyMailReceiver();
        registerReceiver(receiver, intentFilter);

        // From API 23 the storage permission is requested if missing, and the update check is
        // scheduled exactly once either way; below 23 no update check runs.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : mPermissionList) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, mPermissionList, 101);
                    updateApp();
                    return;
                }
                updateApp();
            }
        }


    }

    /**
     * The Handler is created after Looper.prepare, so it binds to this new thread and the posted
     * runnable runs there once loop() starts. The loop is quit in onDestroy.
     */
    private void sendRequestWithHttpURLConnection() {
        //开启线程来发起网络请求
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getServicesInfo();
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();   //为该线程创建Looper,请求在该线程的消息循环中执行
                // Published before loop() blocks so onDestroy can quit it.
                serviceLooper = Looper.myLooper();
                Handler handler = new Handler();
                handler.post(runnable);
                // Blocks, keeping the thread alive, until onDestroy quits this looper.
                Looper.loop();
            }
        };
        thread.start();
    }

    /**
     * Waits 2000 ms on the io scheduler, then runs the update check on the main thread; any error
     * is only logged.
     */
    private void updateApp() {
        // 2秒后检查软件更新
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        new UpdateManagerUtils(MainFragmentActivity.this).checkUpdate();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d("LMW", "==========%%%%============== " + throwable.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent e) {
        Loger.i(e.getMessage() + "=========================zzz3");
        position = e.getMessage();
    }

    private void showServiceDialog() {
        View service_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        final AlertDialog serviceDialog = new AlertDialog.Builder(this).create();
        serviceDialog.setView(service_dialog);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        serviceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        serviceDialog.show();

        service_dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDialog.dismiss();
            }
        });
        service_dialog.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDialog.dismiss();
                // The chat link is built from serviceQQ; if no app handles the mqqwpa scheme,
                // startActivity throws and a toast is shown instead.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(MainFragmentActivity.this, "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showMaskDialog() {
        final IOSDialog iosDialog = new IOSDialog(this).builder();
        iosDialog.setTitle("韩国海关2月26日起全面禁止口罩和体温计出口，因此现在星禾无法从韩国代购和转运口罩和体温计，请悉知！");
        iosDialog.setCancelable(false);
        iosDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iosDialog.dismiss();
            }
        });
        iosDialog.show();
    }

    /**
     * Runs on the request thread and parses ErrCode as an integer: 1 stores Response.sys_webqq
     * into serviceQQ, while 0 and other codes leave it untouched. A JSONException is printed and
     * ignored, and onFailure does nothing.
     */
    private void getServicesInfo() {
        HttpUtilsSingle.doGet(this, false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    String errcode = jsonObject.getString("ErrCode");
                    String errmsg = jsonObject.getString("ErrMsg");
                    int error = Integer.valueOf(errcode).intValue();
                    switch (error) {
                        case 0:
                            break;
                        case 1:
                            JSONObject jsonObject1 = jsonObject.getJSONObject("Response");
                            serviceQQ = jsonObject1.getString("sys_webqq");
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
     * Home, activity and center each get their own Bundle; search and cart share one, and center
     * carries the package name instead of position. Because position is read only here, later
     * changes reach the fragments through EventBus alone.
     */
    private void initFragment() {
        args = new Bundle();
        args.putInt("position", position);
        fragmentHome = new HomeUsaFragment();
        fragmentHome.setArguments(args);

        args = new Bundle();
        args.putInt("position", position);
        fragmentActivity = new ActivityMainFragment();
        fragmentActivity.setArguments(args);

        args = new Bundle();
        args.putInt("position", position);
        fragmentSearch = new SearchFragment();
        fragmentCart = new CartFragment();
        fragmentSearch.setArguments(args);
        fragmentCart.setArguments(args);

        args = new Bundle();
        args.putString("packageName",getPackageName());
        fragmentCenter = new CenterFragment();
        fragmentCenter.setArguments(args);


    }

    private void initDialog(int register) {
        if (register == 1) {
            showDialog();
        }
    }

    /**
     * 会员对话框
     */
    private void showDialog() {
        View registerView = LayoutInflater.from(this).inflate(R.layout.dialog_register, null);
        TextView first = (TextView) registerView.findViewById(R.id.register_tv_1);
        SpannableString msp = new SpannableString("¥20新会员礼券到账啦！");
        // Span 0–3 covers exactly "¥20", which is drawn in red at 70 absolute pixels while the
        // rest of the text keeps the default style.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0101")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        msp.setSpan(new AbsoluteSizeSpan(70), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小 为70个绝对像素
        first.setText(msp);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(registerView);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.round_ziyin);
        // Background and size are applied to the window after show(); the size is a fixed 750 by
        // 1030 px regardless of screen density.
        window.setLayout(750, 1030);

        ImageView register_close = (ImageView) registerView.findViewById(R.id.register_close);
        register_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Both the close icon and the buy button only dismiss the dialog.
        TextView register_buy = (TextView) registerView.findViewById(R.id.register_buy);
        register_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Runs when an intent is delivered to the existing instance. A missing "index" falls back to 0
     * (home) and a missing "register" to 0, so no dialog appears.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        index = intent.getIntExtra("index", 0);
        url = intent.getStringExtra("url");
        setChioceItem(index);
        register = intent.getIntExtra("register", 0);
        Loger.i(register + "===============xxxx");
        initDialog(register);
    }

    @Override
    protected void onDestroy() {
        // Ends the request thread started by sendRequestWithHttpURLConnection.
        if (serviceLooper != null) {
            serviceLooper.quit();
        }
        if (main_network != null && main_network.getContext() == this) {
            main_network = null;
        }
        // Exceptions from unregistering are swallowed, such as for a receiver whose registration
        // in onCreate failed.
        try {
            unregisterReceiver(mReceiver);
            unregisterReceiver(receiver);
            // 注销EventBus
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    /**
     * Maps each button to its tab index, where daigou is 1 and cart 2. The network banner opens
     * system settings and then reselects the unchanged current index.
     */
    @OnClick({R.id.rb_tab_home, R.id.rb_tab_daigou, R.id.rb_tab_cart, R.id.rb_tab_center, R.id.rb_tab_search, R.id.main_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_tab_home:
                index = 0;
                break;
            case R.id.rb_tab_cart:
                index = 2;
                break;
            case R.id.rb_tab_daigou:
                index = 1;
                break;
            case R.id.rb_tab_search:
                index = 4;
                break;
            case R.id.rb_tab_center:
                index = 3;
                break;
            case R.id.main_network:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
        setChioceItem(index);
    }

    /**
     * Checks the tab's radio button, posts a sticky MessageEvent and swaps in the fragment. Index
     * 3 needs a non-empty stored "user_id"; otherwise LoginActivity opens with tag "2" and the
     * shown fragment stays as it was.
     */
    public void setChioceItem(int index) {
        switch (index) {
            case 0:
                rb_tab_home.setChecked(true);
                EventBus.getDefault().postSticky(new MessageEvent(position));
                showFragment(fragmentHome);
                break;
            case 1:
                rb_tab_daigou.setChecked(true);
                EventBus.getDefault().postSticky(new MessageEvent(position));
                showFragment(fragmentActivity);
                break;
            case 2:
                rb_tab_cart.setChecked(true);
                // The cart tab gets a "refreshCart" string event instead of the position.
                EventBus.getDefault().postSticky(new MessageEvent("refreshCart"));
                showFragment(fragmentCart);
                break;
            case 3:
                String userId = PreferenceUtils.getPrefString(MainFragmentActivity.this, "user_id", "");
                if (userId.equals("")) {
                    Intent intent = new Intent(MainFragmentActivity.this, LoginActivity.class);
                    intent.putExtra("tag","2");
                    startActivity(intent);
                } else {
                    rb_tab_center.setChecked(true);
                    showFragment(fragmentCenter);
                    EventBus.getDefault().postSticky(new MessageEvent(position));
                }
                break;
            case 4:
                rb_tab_search.setChecked(true);
                Loger.i(position + "===================zzz0");
                EventBus.getDefault().postSticky(new MessageEvent(position));
                showFragment(fragmentSearch);
                break;
        }
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * adds the target into R.id.content on first use or just shows it afterwards. Fragments are
     * never removed, so switching back finds them still added.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.content, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled. A press within 2000 ms of the previous one broadcasts
        // ACTION_NAME and calls AppExit; otherwise it toasts and records the time. Presses at
        // t=1000 and t=2500 exit (1500 < 2000), while t=1000 and t=3200 only toast again.
        // Returning true keeps the default back handling from finishing the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                long currentTimeMillis = System.currentTimeMillis();
                if ((currentTimeMillis - lastBackPressedTime) < exitIntervalMillis) {
                    sendBroadcast(new Intent(ACTION_NAME));
                    ExitApplication.getInstance().AppExit(this);
                } else {
                    new ToastUtils(this).toast("再按一次退出程序");
                    lastBackPressedTime = currentTimeMillis;
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 注册广播
     */
    private void registerBroadcast() {
        // Called from every onResume, so each resume registers a new receiver instance, and
        // onPause unregisters it.
        broadcastReceiver = new SwitchCountriesReceiver();
        IntentFilter toCountriesFilter = new IntentFilter();
        toCountriesFilter.addAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");
        this.registerReceiver(broadcastReceiver, toCountriesFilter);
    }

    /**
     * 切换国家界面的广播
     */
    class SwitchCountriesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // Overwrites position with the "position" extra (0 if absent); the intent must carry
            // extras, since getExtras() is used without a null check.
            position = bundle.getInt("position");
        }
    }


    /**
     * 获取网络状态，wifi,wap,net.
     *
     * @param context 上下文
     * @return int 网络状态 {@link #WIFI},{@link #CMWAP},{@link #CMNET}，无网络为-1
     */
    public static int getAPNType(Context context) {
        connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            netType = -1;
            setNetworkVisibility(View.VISIBLE);
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
                    netType = CMNET;
                    setNetworkVisibility(View.GONE);
                } else {
                    netType = CMWAP;
                    setNetworkVisibility(View.GONE);

                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = WIFI;
                setNetworkVisibility(View.GONE);
            }
        }
        return netType;

    }

    /**
     * main_network is null before injection and after its owner's onDestroy, and the call is
     * skipped then.
     */
    private static void setNetworkVisibility(int visibility) {
        if (main_network != null) {
            main_network.setVisibility(visibility);
        }
    }

    /**
     * 判断网络状态
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAPNType(context);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerBroadcast in onResume, so country-switch broadcasts sent while paused
        // are not received.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
