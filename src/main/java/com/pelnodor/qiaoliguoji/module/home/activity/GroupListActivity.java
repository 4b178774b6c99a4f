/*
 * Lists the group-buy products for the id taken from the "id" intent extra. onCreate posts the id
 * to a main-thread handler as the message code, and the handler requests the list with it. The
 * response callback parses the JSON envelope, fills a vertical RecyclerView and wires item child
 * clicks to open GroupDetailActivity with the tapped item's id. The list field is shared between
 * that callback and the click listener, which indexes it by adapter position.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.GroupProductAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.GropListBean;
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

public class GroupListActivity extends BaseActivity {
    private ToastUtils toast;
    /**
     * Replaced on every response: emptied first, then filled from the payload on success; the
     * click listener reads from it by position.
     */
    private List<GropListBean> gropListBeanList;
    @BindView(R.id.recycleview_group)
    RecyclerView recycleview_group;
    private GroupProductAdapter groupProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_group_list);
        setTitle_V("hi抢购");
        setLeftShow(1, R.mipmap.back);
        ButterKnife.bind(this);
        backLeft_V();
        toast = new ToastUtils(this);
        // The id must be a decimal integer string, because it is passed on as the message code.
        final String id = getIntent().getStringExtra("id");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                // Example: id "12" becomes code 12 and the handler turns it back into "12";
                // leading zeros are lost, so "012" would also be requested as "12".
                message.what = Integer.parseInt(id);
                handler.sendMessage(message);
            }
        }).start();

    }
    //调用接口获得团购列表
    private void httpGetGroupList(String id) {
        // GETs the list URL with the id appended.
        HttpUtilsSingle.doGet(this, false, Constant.GetGrouopList + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                Gson gson = new Gson();
                String result = stringResponseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    // The local named Response holds the ErrMsg field, and the one named ErrMsg
                    // holds the Response payload that is parsed below.
                    String Response = jsonObject.getString("ErrMsg");
                    String ErrMsg = jsonObject.getString("Response");
                    gropListBeanList = new ArrayList<>();
                    // ErrCode 0 shows the message as a toast and 1 builds the list; any other
                    // value leaves an empty list and the views untouched.
                    int i = Integer.valueOf(ErrCode);
                    if (i == 0) {
                        toast.toast(Response);
                    } else if (i == 1) {
                        // Gson uses a TypeToken to parse the payload as an ArrayList of
                        // GropListBean.
                        gropListBeanList = gson.fromJson(ErrMsg, new TypeToken<ArrayList<GropListBean>>() {
                        }.getType());
                        Loger.i("gropListBeanList"+gropListBeanList.toString());
                        // The layout manager and adapter are recreated on each successful
                        // response.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(GroupListActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycleview_group.setLayoutManager(layoutManager);
                        groupProductAdapter = new GroupProductAdapter(R.layout.group_recycle_item, gropListBeanList, GroupListActivity.this);
                        recycleview_group.setAdapter(groupProductAdapter);
                        // Clicks on child views, not on whole rows, open the detail screen for the
                        // item at that position.
                        groupProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(GroupListActivity.this,GroupDetailActivity.class);
                                intent.putExtra("id",gropListBeanList.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failures are logged with the error string and reported to the user with a retry
                // toast.
                Loger.i("httpGetGroupList onFailure " + s);
                toast.toast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Treats every message, whatever its code, as a list request, since the code itself is the id.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            httpGetGroupList(""+msg.what);
            super.handleMessage(msg);

        }
    };
}
