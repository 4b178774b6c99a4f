/*
 * Fills the user level screen with the avatar, a grid of level rules and the discount for the
 * user's current level. onCreate starts three separate GET requests: the current level name, the
 * list of level rules and the user's profile, each keyed by the "user_id" preference. The first
 * two can return in either order, so each callback checks whether the other's data (currentLevel,
 * userLevelModel) has arrived, and whichever returns second fills tvZheKou. Every response is an
 * envelope of ErrCode, ErrMsg and Response: ErrCode 0 toasts ErrMsg, 1 is handled, and any other
 * code is silently ignored.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.LevelAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.LevelModel;
import com.pelnodor.qiaoliguoji.module.center.model.UserLevelModel;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserevelActivity extends BaseActivity {

    @BindView(R.id.personal_avter)
    CircleImageView personalAvter;
    @BindView(R.id.user_level_grid)
    GridView user_level_grid;
    @BindView(R.id.activity_userevel)
    LinearLayout activityUserevel;
    @BindView(R.id.tv_zhekou)
    TextView tvZheKou;

    private LevelAdapter levelAdapter;
    /**
     * Flat cell list for the grid: a header triple first, then one triple (point, name, discount)
     * per level rule.
     */
    List<LevelModel> levelList = new ArrayList<>();
    private LevelModel levelModel;
    /**
     * Stays null until the rule request succeeds; getUserLevelFromNet checks this before matching.
     */
    private List<UserLevelModel> userLevelModel;
    /**
     * Stays null until the level request succeeds; httpGetUserLevelRole checks this before
     * matching.
     */
    private String currentLevel;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_userevel);
        setTitle_V("用户等级");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        // Must follow setContentView_V because the views are looked up in that layout, and must
        // precede the requests because their callbacks write to the bound views.
        ButterKnife.bind(this);
        // Created before any request because every callback may call toast.
        toast = new ToastUtils(this);
        // These calls only start the requests; the order of the calls does not fix the order in
        // which responses arrive.
        getUserLevelFromNet();
        initData();
        httpGetInfo();
    }

    private void getUserLevelFromNet() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));

        HttpUtilsSingle.doGet(this, false, Constant.GETUSERLEVEL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject json = new JSONObject(result);
                    String ErrCode = json.getString("ErrCode");
                    String ErrMsg = json.getString("ErrMsg");
                    String Response = json.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:// 成功
                            JSONObject resObject = new JSONObject(Response);
                            currentLevel = resObject.getString("name");
                            // If the rules have not arrived yet, nothing is shown here and
                            // httpGetUserLevelRole sets the discount text when they do.
                            if (userLevelModel != null && !userLevelModel.isEmpty()) {
                                for (int i = 0; i < userLevelModel.size(); i++) {
                                    if (currentLevel != null) {
                                        // Exact string match on the level name; with discount 95
                                        // the label reads "享受优惠 95%".
                                        if (userLevelModel.get(i).getName().equals(currentLevel)) {
                                            tvZheKou.setText("享受优惠 " + userLevelModel.get(i).getDiscount() + "%");
                                        }
                                    }
                                }
                            }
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

    private void initData() {
        // Header triple, added before any rule cells so the column titles come first in the list.
        LevelModel model1 = new LevelModel();
        model1.setLevelName("消费额度");
        levelList.add(model1);
        LevelModel model2 = new LevelModel();
        model2.setLevelName("会员级别");
        levelList.add(model2);
        LevelModel model3 = new LevelModel();
        model3.setLevelName("享受的优惠");
        levelList.add(model3);
        // Must exist before httpGetUserLevelRole's callback runs, since that callback calls
        // setList on it.
        levelAdapter = new LevelAdapter(this);
        httpGetUserLevelRole();

    }

    private void httpGetUserLevelRole() {
        HttpUtilsSingle.doGet(this, false, Constant.GetUserLevelRole, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject json = new JSONObject(result);
                    String ErrCode = json.getString("ErrCode");
                    String ErrMsg = json.getString("ErrMsg");
                    String Response = json.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:// 成功
                            // Response holds a JSON array of rules, parsed into a list through
                            // TypeToken.
                            userLevelModel = gson.fromJson(Response.toString(), new TypeToken<List<UserLevelModel>>() {
                            }.getType());
                            Log.e("HttpManager", "onSuccess: userlevelmodel  "+ userLevelModel.toString());
                            // Each rule adds three cells, so two rules give 3 + 6 = 9 cells in
                            // total.
                            for (int i = 0; i < userLevelModel.size(); i++) {
                                levelModel = new LevelModel();
                                levelModel.setLevelName(userLevelModel.get(i).getPoint() + "");
                                levelList.add(levelModel);
                                levelModel = new LevelModel();
                                levelModel.setLevelName(userLevelModel.get(i).getName() + "");
                                levelList.add(levelModel);
                                levelModel = new LevelModel();
                                levelModel.setLevelName(userLevelModel.get(i).getDiscount() + "%");
                                levelList.add(levelModel);
                                // Covers the case where the current level arrived first and
                                // getUserLevelFromNet found no rules to match.
                                if (currentLevel != null) {
                                    if (userLevelModel.get(i).getName().equals(currentLevel)) {
                                        tvZheKou.setText("享受优惠 " + userLevelModel.get(i).getDiscount() + "%");
                                    }
                                }
                            }
                            // The grid is given its adapter only once the full list is ready, so
                            // it stays empty until then.
                            levelAdapter.setList(levelList);
                            user_level_grid.setAdapter(levelAdapter);
                            levelAdapter.notifyDataSetChanged();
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

    /*
    获取用户信息
     */
    private void httpGetInfo() {
        List<NameValuePairSign> pairss = new ArrayList<>();
        pairss.add(new NameValuePairSign("id", PreferenceUtils.getPrefString(this, "user_id", "")));
        GetSign.genPackageSign(pairss);
        String id = PreferenceUtils.getPrefString(this, "user_id", "");
        // The user id is appended directly to the GetInfo URL rather than sent as a parameter.
        HttpUtilsSingle.doGet(this, false, Constant.GetInfo + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject json = new JSONObject(result);
                    String ErrCode = json.getString("ErrCode");
                    String ErrMsg = json.getString("ErrMsg");
                    String Response = json.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:// 成功
                            UserModel model = gson.fromJson(Response, UserModel.class);
                            // Keeps the parsed profile through UserModel's static setter before
                            // showing the avatar.
                            UserModel.setUserModel(model);
                            ImageLoader imageloader = ImageLoader.getInstance();
                            // img34 is shown when the avatar URL is empty or loading fails; loaded
                            // images are cached in memory and on disk.
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnFail(R.mipmap.img34)
                                    .showImageForEmptyUri(R.mipmap.img34)
                                    .cacheInMemory(true)
                                    .cacheOnDisk(true)
                                    .build();
                            imageloader.displayImage(model.getAvatar(), personalAvter, options);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // All three requests show the same message when the network call fails.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }



}
