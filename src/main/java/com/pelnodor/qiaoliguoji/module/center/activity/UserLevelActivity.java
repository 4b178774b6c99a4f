/*
 * Shows the signed-in user's membership level by starting four independent GET requests from
 * onCreate, whose callbacks may finish in any order. Each callback parses the same JSON envelope
 * of ErrCode, ErrMsg and Response: code 0 shows ErrMsg as a toast, code 1 carries data, and any
 * other code does nothing. The level-rules request fills the grid and the current-level request
 * records the user's level name. Both callbacks store what they got in the shared fields
 * userLevelModel and currentLevel and then look up the discount, so the discount text is set by
 * whichever of the two finishes last. The profile request loads the avatar and the points request
 * drives the progress bar.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.pelnodor.qiaoliguoji.utils.Loger;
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

public class UserLevelActivity extends BaseActivity {


    /**
     * The bound fields are filled by ButterKnife.bind in onCreate through
     * UserLevelActivity_ViewBinding, and they are null before that call and after unbind.
     */
    @BindView(R.id.personal_avter)
    CircleImageView personalAvter;
    @BindView(R.id.user_level_grid)
    GridView user_level_grid;
    @BindView(R.id.activity_userevel)
    LinearLayout activityUserevel;
    @BindView(R.id.tv_zhekou)
    TextView tvZheKou;
    @BindView(R.id.pb_level)
    ProgressBar levelProgressBar;
    @BindView(R.id.tv_user_point)
    TextView userPointTextView;


    private LevelAdapter levelAdapter;
    /**
     * Flat list of grid cell labels in the order they are added, three per row: the header row
     * comes first, then one row per level.
     */
    List<LevelModel> levelList = new ArrayList<>();

    private ToastUtils toast;
    /**
     * Level rules parsed from the server; null until httpGetUserLevelRole succeeds, and also read
     * by the current-level callback.
     */
    private List<UserLevelModel> userLevelModel;
    /**
     * Reused as scratch for each new cell, so after setup it only holds the last cell added.
     */
    private LevelModel levelModel;
    /**
     * Name of the user's current level; null until getUserLevelFromNet succeeds, and also read by
     * the level-rules callback.
     */
    private String currentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_userevel);
        setTitle_V("用户等级");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();

        // Views are bound and toast is created before any request is started, because every
        // callback writes to these views or shows a toast.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // These calls only start requests, and the callbacks arrive later in no fixed order;
        // initData also starts the level-rules request once the header cells are in place.
        getUserLevelFromNet();
        initData();
        httpGetInfo();
        httpGetUserPoint();
    }

    private void getUserLevelFromNet() {

        RequestParams params = new RequestParams();
        // An empty user id is sent unchanged when none is stored in preferences.
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(UserLevelActivity.this, "user_id", ""));

        HttpUtilsSingle.doGet(UserLevelActivity.this, false, Constant.GETUSERLEVEL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String res = responseInfo.result.toString();
                try {
                    JSONObject js = new JSONObject(res);
                    String errCode = js.getString("ErrCode");
                    String errMsg = js.getString("ErrMsg");
                    String response = js.getString("Response");

                    int err = Integer.valueOf(errCode);
                    if (err == 0) {
                        toast.toast(errMsg);
                    } else if (err == 1) {
                        JSONObject currentObj = new JSONObject(response);
                        // Kept in a field so that a level-rules response arriving later can still
                        // find the matching discount.
                        currentLevel = currentObj.getString("name");

                        // The level rules may already be loaded; show the matching discount
                        if (userLevelModel != null && !userLevelModel.isEmpty()) {
                            // Levels are matched by exact name; if several rules share the name,
                            // the last match sets the text.
                            for (int j = 0; j < userLevelModel.size(); j++) {
                                if (currentLevel != null) {
                                    if (userLevelModel.get(j).getName().equals(currentLevel)) {
                                        tvZheKou.setText("享受优惠 " + userLevelModel.get(j).getDiscount() + "%");

                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                // Any network failure shows the same generic message and leaves the discount text
                // untouched.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * Adds the three header cells for consumption amount, membership level and discount, so they
     * come before any level row.
     */
    private void initData() {
        levelModel = new LevelModel();
        levelModel.setLevelName("消费额度");
        levelList.add(levelModel);

        levelModel = new LevelModel();
        levelModel.setLevelName("会员级别");
        levelList.add(levelModel);

        levelModel = new LevelModel();
        levelModel.setLevelName("享受的优惠");
        levelList.add(levelModel);

        // The adapter starts empty and is only attached to the grid in the level-rules callback,
        // so the grid shows nothing, not even the headers, until that request succeeds.
        levelAdapter = new LevelAdapter(this);

        // Started only after the headers are added, so that the level rows are appended behind
        // them.
        httpGetUserLevelRole();

    }

    private void httpGetUserLevelRole() {
        HttpUtilsSingle.doGet(UserLevelActivity.this, false, Constant.GetUserLevelRole, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String res = responseInfo.result.toString();
                try {
                    JSONObject js = new JSONObject(res);
                    String errCode = js.getString("ErrCode");
                    String errMsg = js.getString("ErrMsg");
                    String response = js.getString("Response");

                    int err = Integer.valueOf(errCode);
                    if (err == 0) {
                        toast.toast(errMsg);
                    } else if (err == 1) {

                        // Response must be a JSON array of level objects, which Gson maps to a
                        // list through the TypeToken.
                        userLevelModel = gson.fromJson(response.toString(), new TypeToken<List<UserLevelModel>>() {
                        }.getType());
                        Log.e("HttpManager", "onSuccess: userlevelmodel  " + userLevelModel.toString());
                        // Each level adds one grid row: points, name, discount
                        for (int i = 0; i < userLevelModel.size(); i++) {
                            levelModel = new LevelModel();
                            // For example, a level with point 1000, name "Gold" and discount 95
                            // adds the cells "1000", "Gold" and "95%".
                            levelModel.setLevelName(userLevelModel.get(i).getPoint() + "");
                            levelList.add(levelModel);

                            levelModel = new LevelModel();
                            levelModel.setLevelName(userLevelModel.get(i).getName() + "");
                            levelList.add(levelModel);

                            levelModel = new LevelModel();
                            levelModel.setLevelName(userLevelModel.get(i).getDiscount() + "%");
                            levelList.add(levelModel);

                            // Covers the case where the current level arrived first; if it has not
                            // arrived yet, the current-level callback sets the text instead.
                            if (currentLevel != null) {
                                if (userLevelModel.get(i).getName().equals(currentLevel)) {
                                    tvZheKou.setText("享受优惠 " + userLevelModel.get(i).getDiscount() + "%");
                                }
                            }

                        }
                        // The list is set before the adapter is attached and notified, so the grid
                        // draws the full header-plus-levels content in one pass.
                        levelAdapter.setList(levelList);
                        user_level_grid.setAdapter(levelAdapter);
                        levelAdapter.notifyDataSetChanged();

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

    private void httpGetInfo() {

        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", PreferenceUtils.getPrefString(UserLevelActivity.this, "user_id", "")));
        GetSign.genPackageSign(params);

        String userId = PreferenceUtils.getPrefString(UserLevelActivity.this, "user_id", "");

        // The user id is appended directly to Constant.GetInfo to form the request URL.
        HttpUtilsSingle.doGet(UserLevelActivity.this, false, Constant.GetInfo + userId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String res = responseInfo.result.toString();
                try {
                    JSONObject js = new JSONObject(res);
                    String errCode = js.getString("ErrCode");
                    String errMsg = js.getString("ErrMsg");
                    String response = js.getString("Response");

                    int err = Integer.valueOf(errCode);
                    if (err == 0) {
                        toast.toast(errMsg);
                    } else if (err == 1) {

                        UserModel userModel = gson.fromJson(response, UserModel.class);
                        // Stores the parsed user through UserModel's static setter so that it can
                        // be read later.
                        UserModel.setUserModel(userModel);
                        ImageLoader instance = ImageLoader.getInstance();
                        // img34 is shown when loading fails or the avatar URL is empty; the image
                        // is cached both in memory and on disk.
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnFail(R.mipmap.img34)
                                .showImageForEmptyUri(R.mipmap.img34)
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .build();

                        instance.displayImage(userModel.getAvatar(), personalAvter, options);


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

    private void httpGetUserPoint() {
        String userID = PreferenceUtils.getPrefString(UserLevelActivity.this, "user_id", "");

        Loger.i(userID);

        // The query string is built by plain concatenation, so the user id is sent without URL
        // encoding.
        HttpUtilsSingle.doGet(this, false, Constant.GetUserPoint + "userid=" + userID + "&isDetail=1", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String res = responseInfo.result.toString();
                try {
                    JSONObject js = new JSONObject(res);
                    String errCode = js.getString("ErrCode");
                    String errMsg = js.getString("ErrMsg");
                    String response = js.getString("Response");
                    int err = Integer.valueOf(errCode);
                    if (err == 0) {
                        toast.toast(errMsg);
                    } else if (err == 1) {

                        JSONObject jsonObject = new JSONObject(response);
                        double havePoint = Double.parseDouble(jsonObject.getString("havePoint"));
                        double needPoint = Double.parseDouble(jsonObject.getString("needPoint"));
                        // The bar spans points already earned plus points still needed: for
                        // example, havePoint 300 and needPoint 200 give max 500, progress 300 and
                        // the text "300.0 / 500.0".
                        double totalpoint = havePoint + needPoint;
                        // The casts to int truncate fractions, so 12.7 becomes 12 on the bar while
                        // the text keeps the decimals.
                        levelProgressBar.setMax((int) totalpoint);
                        levelProgressBar.setProgress((int) havePoint);
                        userPointTextView.setText(havePoint + " / " + totalpoint);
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
