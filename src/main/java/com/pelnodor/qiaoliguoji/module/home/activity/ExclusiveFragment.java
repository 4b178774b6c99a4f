/*
 * A fragment page that lists activities for one tab. Its "position" argument picks the layout and
 * the endpoint: position 1 keeps a plain layout and makes no request. Other positions inflate the
 * list layout, bind it and call GetActivities. GetActivities fetches a JSON envelope whose
 * Response is an array of ExclusiveModel, and copies the first model's activities into
 * activitiesesList. It then shows them through an ExclusiveAdapter, which receives the same
 * position as its tag and the backCall callback.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.adapter.ExclusiveAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.Activitieses;
import com.pelnodor.qiaoliguoji.module.home.model.ExclusiveModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExclusiveFragment extends Fragment {

    private View v;
    /**
     * The tab index is read from the arguments and also passed to the adapter through setTag.
     */
    private int position;
    @BindView(R.id.exclusive_list)
    ListView exclusive_list;
    private ToastUtils toast;
    private List<Activitieses> activitiesesList;
    private String URL;
    /**
     * This callback is handed to the adapter. deal casts res[0] to int, so res must hold an
     * Integer first or the cast throws. It then forwards to BackCall's own deal.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int index, Object... res) {
            int position = (int) res[0];
            super.deal(index, res);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.update_exclusive_activity,container,false);
        // getArguments() must be non-null here. A missing "position" key reads as 0.
        position = getArguments().getInt("position");
        if(position!=1) {
            // For every position except 1, the first inflated view is replaced by the list layout.
            // Both xUtils and ButterKnife inject into it, and toast is created, before the request
            // uses exclusive_list and toast.
            v = inflater.inflate(R.layout.exclusive_activity,null);
            ViewUtils.inject(this, v);
            ButterKnife.bind(this, v);
            toast = new ToastUtils(getContext());
            //获取专属信息(美国、日本活动)
            GetActivities();
        }
        return v;
    }

    /**
     * 专属信息列表(美国、日本活动)
     */
    private void GetActivities() {
       // Position 0 uses GetActivities and position 2 uses GetUsaActivities.
       if(position==0){
           URL = Constant.GetActivities;
       }else if(position==2){
           URL = Constant.GetUsaActivities;
       }
        HttpUtilsSingle.doGet(getContext(), false, URL, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json_h = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json_h);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    List<ExclusiveModel> exclusiveModelList = new ArrayList<>();

                    // A non-numeric ErrCode throws NumberFormatException, outside the
                    // JSONException catch. Code 0 shows ErrMsg, 1 builds the list, and any other
                    // code does nothing.
                    int errCode = Integer.valueOf(ErrCode);
                    switch (errCode){
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response must be a JSON array of ExclusiveModel objects for Gson to
                            // map it into the list.
                            exclusiveModelList = gson.fromJson(Response, new TypeToken<ArrayList<ExclusiveModel>>() {
                            }.getType());
                            activitiesesList = new ArrayList<>();
                            Loger.i(exclusiveModelList.toString()+"======================");
                            // Only the first model's activities are copied, and the isEmpty check
                            // keeps get(0) from failing on an empty array. For example, two models
                            // with 3 and 5 activities yield a 3-item list, and an empty array
                            // yields an empty one.
                            for(int i=0 ; !exclusiveModelList.isEmpty() && i < exclusiveModelList.get(0).getActivitiesesList().size();i++){
                                activitiesesList.add(i,exclusiveModelList.get(0).getActivitiesesList().get(i));
                            }
                            ExclusiveAdapter exclusiveAdapter = new ExclusiveAdapter(getContext());
                            exclusiveAdapter.setList(activitiesesList);
                            exclusiveAdapter.setTag(position);
                            // A new adapter is built on every successful response and replaces any
                            // earlier one on the list.
                            exclusive_list.setAdapter(exclusiveAdapter);
                            exclusiveAdapter.setBackCall(backCall);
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
