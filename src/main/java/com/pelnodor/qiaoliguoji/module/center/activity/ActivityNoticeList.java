/*
 * Shows the first page of notices. onCreate binds the RecyclerView and attaches an adapter over
 * the data list before requesting, so the list is empty until getDataNotice's reply arrives.
 * getDataNotice POSTs pageindex 1 and pagesize 10 as a JSON body, together with a signature
 * computed over those same pairs. When ErrCode is 1, Gson maps the Response array to
 * PostNoticeBean objects, which replace the contents of data before the adapter redraws. ErrCode 0
 * shows ErrMsg, and a network failure shows a fixed message.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.AdapterItemNoticeList;
import com.pelnodor.qiaoliguoji.module.center.model.PostNoticeBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告列表
 */

public class ActivityNoticeList extends BaseActivity {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    private AdapterItemNoticeList adapter;

    /**
     * This list is shared with the adapter, and the reply handler changes it in place; reassigning
     * the field would leave the adapter showing the old list.
     */
    private ArrayList<PostNoticeBean> data = new ArrayList<PostNoticeBean>();

    ToastUtils toast ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_notice_list) ;
        setTitle_V("公告");
        setLeftShow(1,R.mipmap.left) ;
        backLeft_V();
        ButterKnife.bind(this);
        toast = new ToastUtils(this);

        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterItemNoticeList(this,data) ;
        rcv.setAdapter(adapter);

        getDataNotice() ;

    }

    /**
     * 获取公告列表，参数带签名以 JSON 提交
     */
    private void getDataNotice(){

        List<NameValuePairSign> params = new ArrayList<>();
        params.add(new NameValuePairSign("pageindex", "1")) ;
        params.add(new NameValuePairSign("pagesize", "10")) ;
        // The signature is computed over the same two pairs that the JSON body carries, so the
        // page index and size must be changed in both places together.
        String sign = GetSign.genPackageSign(params);


        JSONObject jo = new JSONObject();
        try {
            jo.put("pageindex","1") ;
            jo.put("pagesize","10") ;
            jo.put("sign",sign) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(this, false,Constant. PostNoticeList, jo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(ImageLoader.TAG, "onSuccess: 公告列表读取完毕");
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jb = new JSONObject(result);
                    String code = jb.getString("ErrCode");
                    String mag = jb.getString("ErrMsg");
                    // ErrCode is parsed from a string: 0 shows the server message, 1 carries the
                    // notice array, and other values are ignored.
                    switch (Integer.valueOf(code)) {
                        case 0:
                            toast.toast(mag);
                            break;
                        case 1:
                            JSONArray ja = jb.getJSONArray("Response");
                            // Gson maps each array element onto PostNoticeBean by field name, and
                            // the TypeToken supplies the generic List type that a plain class
                            // literal cannot express.
                            List<PostNoticeBean> goods = gson.fromJson(ja.toString(), new TypeToken<List<PostNoticeBean>>() {}.getType());
                            // Clearing before addAll replaces the list rather than appending, so a
                            // repeated reply does not duplicate notices. notifyDataSetChanged is
                            // then needed because the adapter is not told of in-place changes
                            // otherwise.
                            data.clear();
                            data.addAll(goods);
                            adapter.notifyDataSetChanged();
                            Log.i(ImageLoader.TAG, "onSuccess: 公告列表读取完毕 adapter  "+adapter.getItemCount());
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the list keeps its previous contents.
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
