/*
 * Fetches and lists the child entries of one guide item. onCreate reads the "id" and "title"
 * extras, sets up the title bar and toast helper, and binds the views before calling
 * getServiceChild. getServiceChild issues a GET with the id as a query parameter. When ErrCode is
 * 1, it builds one AppGuideChildBean per element of the Response array and hands the list to
 * initRcv. ErrCode 0 shows ErrMsg as a toast, and the failure callback does nothing.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.AdapterAppGuideChild;
import com.pelnodor.qiaoliguoji.module.center.model.AppGuideChildBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用介绍列表子项
 */

public class ActivityAppGuideChild extends BaseActivity {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * id is sent as the query parameter and title labels the screen; both are null if the
     * launching intent lacks the extras.
     */
    private String id, title;

    private ToastUtils toast ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_app_guide) ;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setTitle_V(title);
        setLeftShow(1, R.mipmap.left) ;
        backLeft_V() ;

        toast = new ToastUtils(this);

        // Binding fills rcv, and it runs before the request is issued so that rcv is set by the
        // time the reply handler reaches initRcv.
        ButterKnife.bind(this);

        getServiceChild();

    }

    /**
     * Runs once per successful reply and installs a new layout manager and adapter each time,
     * rather than updating an existing adapter.
     */
    private void initRcv(List<AppGuideChildBean> salesList) {
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(new AdapterAppGuideChild(this, salesList));
    }

    private void getServiceChild() {

        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("id", id)) ;
        GetSign.genPackageSign(params);

        RequestParams params1 = new RequestParams();
        params1.addQueryStringParameter("id", id);
        HttpUtilsSingle.doGet(this, true,Constant.GETSERVICECHILD,params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                try {
                    JSONObject jb = new JSONObject(result);
                    String code = jb.getString("ErrCode");
                    String mag = jb.getString("ErrMsg");
                    // ErrCode arrives as a string and is parsed to pick the branch: 0 shows the
                    // server message, 1 carries the data, and any other value does nothing.
                    switch (Integer.valueOf(code)) {
                        case 0:
                            toast.toast(mag);
                            break;
                        case 1:
                            JSONArray json_groups = jb.getJSONArray("Response");
                            List<AppGuideChildBean> data = new ArrayList<>() ;
                            // Each element needs an integer "id" and a string "title". A missing
                            // key throws JSONException, which abandons the whole loop, so initRcv
                            // is not reached and the screen stays as it was.
                            for (int i = 0; i < json_groups.length() ; i++) {
                                AppGuideChildBean appGuideChild = new AppGuideChildBean() ;
                                JSONObject json_goods = json_groups.getJSONObject(i) ;
                                appGuideChild.setId(json_goods.getInt("id"));
                                appGuideChild.setTitle(json_goods.getString("title"));
                                data.add(appGuideChild) ;
                            }
                            initRcv(data);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; no list is shown and no toast appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

}
