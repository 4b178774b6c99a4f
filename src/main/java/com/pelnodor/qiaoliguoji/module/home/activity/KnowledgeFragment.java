/*
 * Shows a knowledge list inside a fragment whose layout and data source depend on the "position"
 * argument. When position is not 1, it inflates the knowledge layout, binds its views and starts
 * two requests. The category request labels up to ten radio buttons and makes each one fetch the
 * items for its category id. The item request, first run for typeId "1", fills the adapter and
 * stretches the ListView to its full height. The fields position, URL, knowledgeAdapter and toast
 * are shared state that the asynchronous callbacks read after onCreateView returns.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.adapter.ActivityAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.KnowledgeAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.KnowledgeBean;
import com.pelnodor.qiaoliguoji.module.home.model.KnowledgeModel;
import com.pelnodor.qiaoliguoji.module.home.model.KnowledgeTypeModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeFragment extends Fragment {
    RadioButton knowlodge_recommend;
    RadioButton knowlodge_small;
    RadioButton knowlodge_recreation;
    RadioButton knowlodge_eat_drink;
    RadioButton knowlodge_life;
    RadioButton knowlodge_hairdressing;
    RadioButton knowlodge_match;
    RadioButton knowlodge_travel;
    RadioButton knowlodge_necessary;
    RadioButton knowlodge_all;
    ListView mlv_knowledge_activity;
    /**
     * Read from the arguments in onCreateView; it chooses the layout here and the item endpoint in
     * httpGetKnowledge.
     */
    private int position;
    private View view;
    private KnowledgeAdapter knowledgeAdapter;
    private ToastUtils toast;
    private ActivityAdapter activityAdapter;
    private List<KnowledgeBean.Response> knowledgeResponseList;
    /**
     * httpGetKnowledge overwrites this on each call for positions 0, 1 and 2; for any other
     * position it keeps its previous value, which starts as the position-0 endpoint.
     */
    private String URL = Constant.GetKnowledge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first inflate is the view returned only when position is 1; every other position
        // replaces it below.
        view = inflater.inflate(R.layout.update_exclusive_activity, container, false);
        Bundle bundle = getArguments();
        // getArguments() must not be null here; a Bundle without the "position" key yields 0.
        position = bundle.getInt("position");
        if (position != 1) {
            view = inflater.inflate(R.layout.activity_knowledgel, null);
            // Binding must come before initData, because both request callbacks write to the bound
            // radio buttons and list view.
            ButterKnife.bind(this, view);
            // The adapter and toast are created before any request starts, since both callbacks
            // use them.
            knowledgeAdapter = new KnowledgeAdapter(getContext());
            toast = new ToastUtils(getContext());
            initData();
            // The adapter is only attached in httpGetKnowledge's callback, so this call returns
            // early unless the list already has an adapter.
            setListViewHeightBasedOnChildren(mlv_knowledge_activity);
        }
        return view;
    }

    private void initData() {
        httpGetKnowledgeType();
        // Loads the items of typeId "1" before the user taps any category.
        httpGetKnowledge("1");
    }

    /**
     * Measures every row with an unspecified size and fixes the list height to their sum plus the
     * dividers between rows. For example, three rows of 100px with a 2px divider give 300 + 2 × 2
     * = 304.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // getView is called with no recycled view, so one new row view is built for each item
            // just to measure it.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    private void httpGetKnowledgeType() {
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetKnowledgeType, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String errCode = jsonObject.getString("ErrCode");
                    final String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<KnowledgeTypeModel> knowledgeTypeModelList = new ArrayList<KnowledgeTypeModel>();
                    // A non-numeric ErrCode throws NumberFormatException, which the JSONException
                    // catch below does not handle.
                    int errCode_int = Integer.valueOf(errCode);
                    // Only ErrCode 1 (success) and 0 (show ErrMsg) are handled; any other code
                    // leaves the screen unchanged.
                    switch (errCode_int) {
                        case 1:
                            knowledgeTypeModelList = gson.fromJson(response, new TypeToken<List<KnowledgeTypeModel>>() {
                            }.getType());
                            final List<KnowledgeTypeModel> finalKnowledgeTypeModelList = knowledgeTypeModelList;
                            // The i-th category goes to the i-th button in this fixed order. A
                            // response with more than ten categories would index past this array.
                            RadioButton[] radioButtons = {knowlodge_recommend, knowlodge_small, knowlodge_recreation, knowlodge_eat_drink, knowlodge_life, knowlodge_hairdressing, knowlodge_match, knowlodge_travel, knowlodge_necessary, knowlodge_all};
                            for (int i = 0; i < finalKnowledgeTypeModelList.size(); i++) {
                                radioButtons[i].setText(finalKnowledgeTypeModelList.get(i).getH_Name());
                                radioButtons[i].setVisibility(View.VISIBLE);
                                // A per-iteration copy lets each listener fetch its own category's
                                // H_Id rather than the last one.
                                final int finalI = i;
                                radioButtons[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        httpGetKnowledge(finalKnowledgeTypeModelList.get(finalI).getH_Id());
                                    }
                                });
                            }
                            break;
                        case 0:
                            // ErrCode 0 shows the server's ErrMsg as a toast.
                            toast.toast(errMsg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the buttons keep their layout text.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    private void httpGetKnowledge(String what_type) {
        // Position selects the endpoint, and the category id is appended as a query. For example,
        // position 2 with type "3" requests GetUsaKnowledge + "?typeId=3".
        if (position == 0) {
            URL = Constant.GetKnowledge;
        } else if (position == 1) {
            URL = Constant.GetJapanKnowledge;
        } else if (position == 2) {
            URL = Constant.GetUsaKnowledge;
        }
        HttpUtilsSingle.doGet(getContext(), false, URL + "?typeId=" + what_type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String errCode = jsonObject.getString("ErrCode");
                    final String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<KnowledgeModel> knowledgeModelList = new ArrayList<KnowledgeModel>();
                    int errCode_int = Integer.valueOf(errCode);
                    switch (errCode_int) {
                        case 1:
                            knowledgeModelList = gson.fromJson(response, new TypeToken<List<KnowledgeModel>>() {
                            }.getType());
                            Loger.i("==========================================" + "AAA" + knowledgeModelList.toString());
                            // The adapter's list is replaced on every category switch, and the
                            // same adapter is reattached below.
                            knowledgeAdapter.setList(knowledgeModelList);
                            Loger.i("==========================================" + "AAA1");
                            // The adapter receives the fragment's position as its tag.
                            knowledgeAdapter.setTag(position);
                            Loger.i("==========================================" + "AAA2");
                            mlv_knowledge_activity.setAdapter(knowledgeAdapter);
                            // Runs again now that the adapter has rows, so the list height matches
                            // the new item count.
                            setListViewHeightBasedOnChildren(mlv_knowledge_activity);
                            break;
                        case 0:
                            toast.toast(errMsg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a failed request the list keeps whatever it last showed.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
}
