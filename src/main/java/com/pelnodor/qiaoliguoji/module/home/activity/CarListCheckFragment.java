/*
 * Loads a list of DaiGouCheckModel entries for the stored user id and shows it in a ListView.
 * onCreateView starts the request, and the success callback parses a JSON envelope with ErrCode,
 * ErrMsg and Response fields. An ErrCode of 1 builds a CarListCheckAdapter over the parsed list
 * and attaches it to check_list. An ErrCode of 0 shows ErrMsg as a toast. Network failures show
 * nothing.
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
import com.pelnodor.qiaoliguoji.module.home.adapter.CarListCheckAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.DaiGouCheckModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarListCheckFragment extends Fragment {


    @BindView(R.id.check_list)
    ListView check_list;
    private List<DaiGouCheckModel> checkModels;
    private CarListCheckAdapter adapter;
    private ToastUtils toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_car_list_check,null);
        toast = new ToastUtils(getContext());
        // The request starts before ButterKnife.bind; the success callback reads check_list, which
        // is only set once the bind call below has run.
        httpGetDaigouList();

        ButterKnife.bind(this,view);
        return view;
    }

    private void httpGetDaigouList() {
        // The user id from preferences is appended as the userid query value to
        // Constant.GetDaigouList.
        String user_id = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        HttpUtilsSingle.doPost(getContext(), false, Constant.GetDaigouList+"userid="+user_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    // getString throws JSONException when ErrCode, ErrMsg or Response is missing;
                    // the catch below only prints the stack trace, and the list view is left as it
                    // was.
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    checkModels = new ArrayList<>();
                    // Integer.valueOf throws NumberFormatException for a non-numeric ErrCode,
                    // which the JSONException catch does not cover; codes other than 0 and 1
                    // change nothing on screen.
                    switch (Integer.valueOf(errCode)){
                        case 0:
                            toast.toast(errMsg);

                            break;

                        case 1:
                            // Response must hold a JSON array of DaiGouCheckModel objects; a new
                            // adapter is built on every successful load.
                            checkModels = gson.fromJson(response, new TypeToken<ArrayList<DaiGouCheckModel>>() {
                            }.getType());
                            Loger.i(checkModels.size()+"=================");
                            adapter = new CarListCheckAdapter(getContext());
                            Loger.i("==================1");
                            adapter.setList(checkModels);
                            Loger.i("==================2");
                            check_list.setAdapter(adapter);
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
