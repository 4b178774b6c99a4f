/*
 * The list loads on every resume through GetAddressList. Setting a default or deleting goes to the
 * server and then reloads the whole list, never editing the adapter in place. Row actions look
 * items up in adapter.getList() by position, so they rely on the list from the latest load. The
 * type extra switches what a tap does, and setDefault's choose flag carries that into the answer,
 * where it either returns a result or refreshes.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoqi.iosdialog.IOSDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.AddressManageAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.AddressModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.VerdictCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 收货地址管理. Lists the user's addresses; a row's 【设置为默认地址】 makes it the default, a long press
 * offers to delete it, the pen edits it and the bottom button adds one. Opened with type "2" (from an
 * order) a tap on a row chooses it: it becomes the default, which the order screen reloads, and the
 * screen closes with RESULT_OK and the extra "address_id".
 */
public class AddressManageActivity extends BaseActivity {

    private ListView address_list;
    private TextView address_empty;
    private AddressManageAdapter adapter;
    private ToastUtils toast;
    /**
     * Read once in onCreate. Only "2" means choose mode; any other value or none is plain
     * management.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_address_manage);
        type = getIntent().getStringExtra("type");
        setTitle_V("2".equals(type) ? "选择收货地址" : "收货地址");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        address_list = (ListView) findViewById(R.id.address_list);
        address_empty = (TextView) findViewById(R.id.address_empty);
        adapter = new AddressManageAdapter(this);
        address_list.setAdapter(adapter);
        adapter.setBackCall(new BackCall() {
            @Override
            public void deal(int position, Object... args) {
                super.deal(position, args);
                // The adapter passes the row position as the first argument. choose false keeps
                // the screen open and reloads after the change.
                setDefault(adapter.getList().get(position).getId(), false);
            }
        });
        address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside choose mode a tap on a row does nothing here.
                if ("2".equals(type)) {
                    setDefault(adapter.getList().get(position).getId(), true);
                }
            }
        });
        address_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new IOSDialog(AddressManageActivity.this).builder()
                        .setCancelable(true)
                        .setMsg("确认删除该地址吗？")
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAddress(position);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddressActivity.class);
                // Any value other than "update" makes AddressActivity open as a new address.
                intent.putExtra("address_type", "add");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an address added or edited in AddressActivity shows.
        httpGetAddressList();
    }

    private void httpGetAddressList() {
        RequestParams params = new RequestParams();
        // The stored user id, or an empty string when none is stored.
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        HttpUtilsSingle.doGet(this, false, Constant.GetAddressList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // getString throws if ErrCode or ErrMsg is absent; that lands in the catch
                    // below and leaves the screen unchanged.
                    JSONObject object = new JSONObject(responseInfo.result);
                    String ErrCode = object.getString("ErrCode");
                    String ErrMsg = object.getString("ErrMsg");
                    // ErrCode 0 shows the server's message and keeps the old list, 1 replaces it,
                    // and other codes are ignored.
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            List<AddressModel> list = new Gson().fromJson(object.getString("Response"),
                                    new TypeToken<List<AddressModel>>() {
                                    }.getType());
                            // The adapter takes the parsed list as it is, so positions in
                            // getList() match the rows drawn.
                            adapter.setList(list);
                            // Without this notify, the ListView keeps drawing the previous rows.
                            adapter.notifyDataSetChanged();
                            // An empty answer shows the placeholder, and a non-empty one hides it
                            // again after an earlier empty load.
                            address_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network failure the previous list stays on screen.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * Makes the address the default; when it was chosen for an order, closes the screen afterwards.
     */
    private void setDefault(final String addressId, final boolean choose) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        params.addQueryStringParameter("id", addressId);
        HttpUtilsSingle.doGet(this, true, Constant.SetDefaultAddress, params, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                // In choose mode the ErrMsg toast is skipped because the screen closes with the
                // chosen id instead.
                if (choose) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", addressId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The reload moves the default marker to the row just set.
                    toast.toast(object.getString("ErrMsg"));
                    httpGetAddressList();
                }
            }
        });
    }

    private void deleteAddress(final int position) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
        // The id is read when the delete runs, from whatever list the adapter holds at that
        // moment.
        params.addQueryStringParameter("id", adapter.getList().get(position).getId());
        HttpUtilsSingle.doGet(this, true, Constant.DeleteAddress, params, new VerdictCallBack(toast) {
            @Override
            protected void onAccepted() {
                // Reloaded rather than only removed: deleting the default moves it to another.
                httpGetAddressList();
            }
        });
    }
}
