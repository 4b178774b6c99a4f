/*
 * Fetches the current user's referral records once, when the screen is created, and shows them in
 * a vertical list. The stored user id goes as the userid query parameter. The answer's Response is
 * parsed into RecommendRecordModel items and handed to a new RecommdRecordAdapter, and an
 * empty-state text is shown only when there are none.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.RecommdRecordAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.RecommendRecordModel;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 推荐记录: the people who registered with the user's referral code.
 */
public class RecommendRecordActivity extends BaseActivity {

    private RecyclerView recommend_record_list;
    private TextView recommend_record_empty;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_recommend_record);
        setTitle_V("推荐记录");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        recommend_record_list = (RecyclerView) findViewById(R.id.recommend_record_list);
        recommend_record_empty = (TextView) findViewById(R.id.recommend_record_empty);
        // RecyclerView lays out no rows without a layout manager, so one is set before any adapter
        // arrives.
        recommend_record_list.setLayoutManager(new LinearLayoutManager(this));
        httpGetRecommendRecord();
    }

    private void httpGetRecommendRecord() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        HttpUtilsSingle.doGet(this, false, Constant.GetRecommendRecord, params, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                // The TypeToken keeps the element type through erasure, so Gson builds
                // RecommendRecordModel items rather than generic maps.
                List<RecommendRecordModel> list = new Gson().fromJson(object.getString("Response"),
                        new TypeToken<List<RecommendRecordModel>>() {
                        }.getType());
                // Each load creates a new adapter, which replaces any earlier one rather than
                // updating it.
                RecommdRecordAdapter adapter = new RecommdRecordAdapter(RecommendRecordActivity.this);
                adapter.setList(list);
                recommend_record_list.setAdapter(adapter);
                // Visibility is set both ways, so the text hides again whenever a load returns
                // rows.
                recommend_record_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
