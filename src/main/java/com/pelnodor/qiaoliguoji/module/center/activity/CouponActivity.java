/*
 * Shows the signed-in user's coupons in a list, with two buttons that switch between the full list
 * and the used list. Both request methods read the user id from preferences and send it as a query
 * parameter. On an ErrCode of 1 they parse the Response array into couponModel and hand it to the
 * one shared adapter, along with a status flag of 0 or 1. The empty-state image is visible only
 * when the parsed list is empty. onCreate fetches the full list once, and each button tap fetches
 * again.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.CouponAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.CouponModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity {

    /**
     * Holds the most recently fetched list; each successful response replaces it, and this same
     * list object is handed to the adapter.
     */
    private List<CouponModel> couponModel;
    private ToastUtils toast;
    /**
     * One adapter serves both lists; the status set after each load tells it which of the two it
     * is showing.
     */
    private CouponAdapter couponAdapter;

    @BindView(R.id.my_coupon_list)
    ListView coupon_list;

    @BindView(R.id.empty_coupon)
    ImageView empty_coupon;

    private LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_coupon);
        setTitle_V("优惠券");

        setLeftShow(1, R.mipmap.back);//返回按钮
        backLeft_V();

        // Views are bound before any request is started, so the response callbacks find
        // coupon_list and empty_coupon already assigned.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        couponAdapter = new CouponAdapter(this);

        // Loads the full coupon list on entry, so status 0 is what the screen shows first.
        httpGetUserConpon();
        ViewUtils.inject(this);
    }

    /**
     * Each tap reloads from the server; nothing is cached between switching the two lists.
     */
    @OnClick(value = {R.id.account_details, R.id.account_gains})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.account_details:
                httpGetUserConpon();
                break;
            case R.id.account_gains:
                httpGetUserConponUse();
                break;
        }
    }

    /**
     * 获取用户优惠券列表
     */
    private void httpGetUserConpon() {
        List<NameValuePairSign> npList = new ArrayList<>();
        // A missing user id falls back to an empty string, which is still sent as the userid
        // parameter below.
        npList.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        GetSign.genPackageSign(npList);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        HttpUtilsSingle.doGet(this, false, Constant.GetCouponList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                try {
                    String json = responseInfo.result.toString();
                    JSONObject jsonObject = new JSONObject(json);
                    String errcode = jsonObject.getString("ErrCode");
                    String errmsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // ErrCode arrives as a string and is converted before the switch: 0 shows
                    // ErrMsg as a toast, 1 loads the list, and any other code leaves the screen as
                    // it was.
                    switch (Integer.valueOf(errcode)) {
                        case 0:
                            toast.toast(errmsg);
                            break;
                        case 1:
                            // Response is read with getString, so the JSON array arrives as text
                            // and Gson builds a List<CouponModel> from the TypeToken's generic
                            // type; for example "[]" yields an empty list and shows the
                            // placeholder.
                            couponModel = gson.fromJson(response.toString(), new TypeToken<List<CouponModel>>() {
                            }.getType());
                            Loger.i(couponModel.size() + "===================ccc");
                            // With three coupons the placeholder image is hidden; with zero it is
                            // shown, so the list and the placeholder do not both claim the screen.
                            if (couponModel.size() != 0) {
                                couponAdapter.notifyDataSetChanged();
                                empty_coupon.setVisibility(View.GONE);
                            } else if (couponModel.size() == 0) {
                                couponAdapter.notifyDataSetChanged();
                                empty_coupon.setVisibility(View.VISIBLE);
                            }
                            // The adapter is attached to the ListView first and only then given
                            // the new list and status.
                            coupon_list.setAdapter(couponAdapter);
                            couponAdapter.setList(couponModel);
                            // Status 0 marks the full coupon list, as opposed to 1 set by the
                            // used-coupon request.
                            couponAdapter.setStatus(0);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any transport failure shows one generic network message, and the list currently
                // shown stays in place.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * 获取用户已使用的优惠券列表
     */
    private void httpGetUserConponUse() {
        List<NameValuePairSign> npList = new ArrayList<>();
        npList.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        GetSign.genPackageSign(npList);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        // Same flow as httpGetUserConpon, but against Constant.GetUserConponUse and ending with
        // status 1.
        HttpUtilsSingle.doGet(this, false, Constant.GetUserConponUse, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                try {
                    String json = responseInfo.result.toString();
                    JSONObject jsonObject = new JSONObject(json);
                    String errcode = jsonObject.getString("ErrCode");
                    String errmsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errcode)) {
                        case 0:
                            toast.toast(errmsg);
                            break;
                        case 1:
                            couponModel = gson.fromJson(response.toString(), new TypeToken<List<CouponModel>>() {
                            }.getType());
                            if (couponModel.size() != 0) {
                                couponAdapter.notifyDataSetChanged();
                                empty_coupon.setVisibility(View.GONE);
                            } else if (couponModel.size() == 0) {
                                empty_coupon.setVisibility(View.VISIBLE);
                                couponAdapter.notifyDataSetChanged();
                            }
                            coupon_list.setAdapter(couponAdapter);
                            couponAdapter.setList(couponModel);
                            // Status 1 tells the adapter it now holds used coupons.
                            couponAdapter.setStatus(1);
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
}
