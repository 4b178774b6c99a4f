/*
 * Shows a two-column grid of categories for the country named in the "countryType" extra. onCreate
 * starts a thread that only posts an empty message, and the main-thread handler then requests the
 * category list. A successful response is parsed into the grid's items, and tapping an item child
 * starts UsaFragment with the country and the tapped index.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.SearchTypeAdapter;
import com.pelnodor.qiaoliguoji.module.search.UsaFragment;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTypeActivity extends BaseActivity {
    private RecyclerView searchRecyclerView;
    private List<MyTextView> advertiseModel;
    private ToastUtils toast;
    private String countryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_search_type);
        ButterKnife.bind(this);
        setTitle_V("分类");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        final Intent intent = getIntent();
        // The URL choice below calls equals on this value, so a missing extra leads to
        // NullPointerException.
        countryType = intent.getStringExtra("countryType");
        // The message is queued on the main looper, which cannot process it until onCreate
        // returns. This means toast and searchRecyclerView, assigned below, are set before
        // httpGetLinkType runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message tempMsg = Message.obtain();
                handler.sendMessage(tempMsg);
            }
        }).start();
        toast = new ToastUtils(this);
        searchRecyclerView = (RecyclerView) findViewById(R.id.recycleview_search_type);
    }

    /**
     * The handler is created during construction on the main thread, so it uses the main looper
     * and the request and its UI work start from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            httpGetLinkType(countryType);
            super.handleMessage(msg);
        }
    };

    private void httpGetLinkType(final String countryType) {
        // "美国" selects the USA endpoint and any other value selects the general one;
        // "isMain=false" is appended directly to the chosen constant.
        HttpUtilsSingle.doGet(this, false, ((countryType.equals("美国")) ? Constant.GetUsaLinkType : Constant.GetLinkType) + "isMain=false", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String errCode = jsonObject.getString("ErrCode");
                    final String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    advertiseModel = new ArrayList<>();
                    // A non-numeric ErrCode throws NumberFormatException, which is not caught
                    // here.
                    int errCode_int = Integer.valueOf(errCode);
                    switch (errCode_int) {
                        case 1:
                            advertiseModel = gson.fromJson(response, new TypeToken<List<MyTextView>>() {
                            }.getType());
                            final SearchTypeAdapter adapter = new SearchTypeAdapter(R.layout.item_search_type, advertiseModel, SearchTypeActivity.this);
                            // The grid uses two columns.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchTypeActivity.this, 2);
                            searchRecyclerView.setLayoutManager(gridLayoutManager);
                            searchRecyclerView.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    Intent intent = new Intent(SearchTypeActivity.this, UsaFragment.class);
                                    intent.putExtra("countryType", countryType);
                                    // The index is sent as a string, so tapping the third item
                                    // passes "2".
                                    intent.putExtra("position", i + "");
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 0:
                            // ErrCode 0 shows ErrMsg; other codes leave the grid empty.
                            toast.toast(errMsg);
                            break;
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
}
