/*
 * Requests one page of orders and logs the order numbers it receives. onCreate shows the test
 * layout and immediately calls httpPostList, which posts a JSON body to Constant.PostList3. A
 * reply with ErrCode 1 is parsed into an OrderStatusModel, logged, and stored as the only entry of
 * allOrderBeans; any other code shows the server message.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.OrderStatusModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTest extends BaseActivity {
    //全部订单的list
    private List<OrderStatusModel> allOrderBeans;
    private ToastUtils toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        toast = new ToastUtils(ActivityTest.this);

        httpPostList();
    }

    /**
     * The param list is signed from the stored user id but is not passed to doPost. The posted
     * body holds fixed values: userid, is_return, flow, page index 1 and page size 10.
     */
    private void httpPostList() {
        List<NameValuePairSign> param=new ArrayList<>();
        param.add(new NameValuePairSign("userid",PreferenceUtils.getPrefString(ActivityTest.this,"user_id","")));
        param.add(new NameValuePairSign("pageindex","1"));
        param.add(new NameValuePairSign("pagesize","10"));
        GetSign.genPackageSign(param);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("is_return","2");
            jsonObject.put("flow","0");
            jsonObject.put("userid","1197");
            jsonObject.put("pageindex","1");
            jsonObject.put("pagesize","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(ActivityTest.this, true, Constant.PostList3, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson=new Gson();
                String result = responseInfo.result.toString();
                try {
                    // A reply missing ErrCode, ErrMsg or Response throws JSONException, which is
                    // only printed, and allOrderBeans keeps its previous value.
                    JSONObject jsonObject=new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");

                    allOrderBeans=new ArrayList<>();
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        // Reads indices 0 to 3 directly, each only when the reply holds that many
                        // orders. Fewer orders skip the missing indices.
                        case 1:
                            Loger.i("================1111");
                            OrderStatusModel orderStatusModel = gson.fromJson(Response, OrderStatusModel.class);
                            int orderCount = orderStatusModel.getOrder().size();
                            if (orderCount > 0) Loger.i(orderStatusModel.getOrder().get(0).getOrder().getOrder_no());
                            if (orderCount > 1) Loger.i(orderStatusModel.getOrder().get(1).getOrder().getOrder_no());
                            if (orderCount > 2) Loger.i(orderStatusModel.getOrder().get(2).getOrder().getOrder_no());
                            if (orderCount > 3) Loger.i(orderStatusModel.getOrder().get(3).getOrder().getOrder_no());
                            // The model is stored as one list entry, and the logs below read its
                            // orders back through that entry, up to index 2.
                            allOrderBeans.add(orderStatusModel);
                            if (orderCount > 0) Loger.i(allOrderBeans.get(0).getOrder().get(0).getOrder().getOrder_no());
                            if (orderCount > 1) Loger.i(allOrderBeans.get(0).getOrder().get(1).getOrder().getOrder_no());
                            if (orderCount > 2) Loger.i(allOrderBeans.get(0).getOrder().get(2).getOrder().getOrder_no());
                            Loger.i("================2222");
                            break;
                        // Any code other than 1, including 0, shows ErrMsg.
                        default:
                            toast.toast(ErrMsg);
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored: nothing is shown and allOrderBeans keeps its previous
            // value.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
}
