/*
 * Lists the user's favorites and lets the user select some and delete them in one request.
 * onCreate binds the views, starts GetFavorite and wires the listeners. The right title toggles a
 * selection mode on the adapter, and the all-select checkbox and the adapter's BackCall keep
 * productIdList in step with each item's select flag. collect_delete sends productIdList to the
 * server; after a successful delete the selection lists are cleared and GetFavorite reloads.
 * Leaving through the back arrow or the back key returns the loaded item count to the caller.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.CollectAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.CollectModel;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends BaseActivity {
    /**
     * These view fields are assigned by CollectActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    RecyclerView collect_recycleview;
    ImageView empty_collect;
    RelativeLayout layout_collect_allselect;
    CheckBox all_collect_select;
    TextView collect_delete;
    /**
     * pageindex and pagesize are not changed anywhere in this class, so every GetFavorite asks for
     * page 1 with 10 items.
     */
    private int pageindex=1;
    private int pagesize=10;
    private ToastUtils toast;
    private CollectAdapter collectAdapter;
    private List<CollectModel> collectModelList;
    /**
     * Ids of the selected items, joined into the delete request. positionList holds the same
     * selections as adapter positions in string form.
     */
    private List<String> productIdList=new ArrayList<>();
    private List<String> positionList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.collect_activity);
        setTitle_V("收藏");
        setLeftShow(1, R.mipmap.back);
        setRightTitle("管理");
        // Must run before the listener wiring below, which calls methods on the bound views.
        ButterKnife.bind(this);
        toast=new ToastUtils(this);
        // The request is asynchronous. Its callback uses collectAdapter, which is created a few
        // lines below, so it depends on the response being handled after that line has run.
        GetFavorite();
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes back as the String extra "num" with RESULT_OK, once
                // collectModelList has been loaded.
                if(collectModelList!=null){
                    Intent intent=new Intent();
                    intent.putExtra("num",collectModelList.size()+"");
                    setResult(RESULT_OK,intent);
                }
                finish();
            }
        });
        collectAdapter=new CollectAdapter(this);
        all_collect_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears everything only when every item was selected, which is the
                // case when the user unticks the box. When backCall deselects one item, it shrinks
                // productIdList before calling setChecked(false), so the sizes differ and the
                // other selections stay. Example: with 3 items all selected, deselecting one
                // leaves 2 ids, and 2 ≠ 3, so nothing is cleared.
                if(isChecked){
                    allSelect();
                }else if(productIdList.size()==collectAdapter.getList().size()){
                    cancelAllSelect();
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode turns on only when both the bar and the empty image are hidden,
                // that is, when favorites were loaded. The adapter gets tag 1 while the bar is
                // shown and tag 0 when it is hidden; with an empty list a tap changes nothing.
                int select=layout_collect_allselect.getVisibility();
                int empty=empty_collect.getVisibility();
                if(select==View.GONE&&empty==View.GONE){
                    layout_collect_allselect.setVisibility(View.VISIBLE);
                    collectAdapter.setTag(1);
                }else if(select==View.VISIBLE){
                    layout_collect_allselect.setVisibility(View.GONE);
                    collectAdapter.setTag(0);
                }
                collectAdapter.notifyDataSetChanged();
            }
        });
        collectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped favorite's url in NewShoppingCenter, passed as the "url" extra.
                Intent intent=new Intent(CollectActivity.this,NewShoppingCenter.class);
                intent.putExtra("url", collectAdapter.getList().get(position).getUrl());
                startActivity(intent);
            }
        });
        collect_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends every id in productIdList, whether it was picked one by one or through
                // allSelect.
                DeleteAllFravorite();
            }
        });
    }
    /**
     * 全选
     */
    private void allSelect(){
        // Clearing first keeps productIdList free of duplicates. Afterwards it holds one id per
        // item, so its size equals the adapter list's size, which the checkbox listener and
        // backCall compare against. positionList is not filled here.
        all_collect_select.setButtonDrawable(R.mipmap.collect_checkbox_select);
        productIdList.clear();
        for(int i=0;i<collectAdapter.getList().size();i++){
            collectAdapter.getList().get(i).setSelect(true);
            productIdList.add(collectAdapter.getList().get(i).getId());
        }
        collectAdapter.notifyDataSetChanged();
    }
    /**
     * 取消全选
     */
    private void cancelAllSelect(){
        // Resets both selection lists and every item's flag, then redraws.
        all_collect_select.setButtonDrawable(R.mipmap.collect_checkbox_unallselect);
        productIdList.clear();
        positionList.clear();
        for(int i=0;i<collectAdapter.getList().size();i++){
            collectAdapter.getList().get(i).setSelect(false);
        }
        collectAdapter.notifyDataSetChanged();
    }
    /**
     * Called by the adapter with a view id and the item position as the first extra argument. Only
     * taps on R.id.collect_product are handled.
     */
    BackCall backCall=new BackCall(){
        @Override
        public void deal(int id, Object... objects) {
            super.deal(id, objects);
            // The cast unboxes objects[0], so the adapter has to pass an Integer position.
            int position= (int) objects[0];
            switch (id){
                case R.id.collect_product:
                    // Toggles the item's flag, then adds or removes its id and its position
                    // string. List.remove with a String argument removes the first equal element,
                    // not an index.
                    collectAdapter.getList().get(position).setSelect(!collectAdapter.getList().get(position).isSelect());
                    collectAdapter.notifyDataSetChanged();
                    // Also makes collectModelList the adapter's list, which the count returned on
                    // exit is taken from.
                    collectModelList=collectAdapter.getList();
                    if(collectAdapter.getList().get(position).isSelect()){
                        productIdList.add(collectAdapter.getList().get(position).getId());
                        positionList.add(""+position);
                    }else{
                        productIdList.remove(collectAdapter.getList().get(position).getId());
                        positionList.remove(""+position);
                    }
                    // Keeps the all-select box in step: ticked once every item is selected,
                    // unticked otherwise. setChecked(true) fires the checkbox listener, which runs
                    // allSelect and rebuilds productIdList with the same ids.
                    if(productIdList.size()==collectAdapter.getList().size()){
                        all_collect_select.setButtonDrawable(R.mipmap.collect_checkbox_select);
                        all_collect_select.setChecked(true);
                    }else{
                        all_collect_select.setButtonDrawable(R.mipmap.collect_checkbox_unallselect);
                        all_collect_select.setChecked(false);
                    }
                break;
            }
        };
    };

    @Override
    public void onBackPressed() {
        // Same result as the back arrow: the count goes back as String extra "num" with RESULT_OK,
        // set only once the list has loaded.
        if(collectModelList!=null){
            Intent intent=new Intent();
            intent.putExtra("num",collectModelList.size()+"");
            setResult(RESULT_OK,intent);
        }
        finish();
        super.onBackPressed();

    }

    /**
     * 获取所有收藏
     */
    private void GetFavorite(){
        // userid, pageindex and pagesize go into the query string of a GET to
        // Constant.GetFavorite.
        RequestParams requestParams=new RequestParams();
        requestParams.addQueryStringParameter("userid", PreferenceUtils.getPrefString(this,"user_id",""));
        requestParams.addQueryStringParameter("pageindex",pageindex+"");
        requestParams.addQueryStringParameter("pagesize",pagesize+"");
        HttpUtilsSingle.doGet(this, false, Constant.GetFavorite, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // ErrCode 1 replaces collectModelList with the parsed array and ErrCode 0
                    // shows ErrMsg; other codes do nothing.
                    switch (Integer.valueOf(ErrCode)) {
                        case 1:
                            collectModelList = new ArrayList<>();
                            Type type=new TypeToken<ArrayList<CollectModel>>(){}.getType();
                            collectModelList=gson.fromJson(Response,type);
                            // A non-empty result installs the list, adapter, layout manager and
                            // backCall. An empty one shows the empty image and hides the selection
                            // bar, which also stops the manage button from turning selection mode
                            // on.
                            if(collectModelList.size()!=0){
                                collectAdapter.setList(collectModelList);
                                collect_recycleview.setAdapter(collectAdapter);
                                collect_recycleview.setLayoutManager(new LinearLayoutManager(CollectActivity.this));
                                collectAdapter.setBackCall(backCall);
                            }else{
                                empty_collect.setVisibility(View.VISIBLE);
                                layout_collect_allselect.setVisibility(View.GONE);
                            }
                            break;
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }
    /**
     * 删除选中的收藏
     */
    private void DeleteAllFravorite(){
        // Ids are joined with commas and sent as the single "ids" query parameter; for example,
        // ["12", "15"] becomes "12,15".
        String productCodeString= StringUtils.join(productIdList,",");
        RequestParams requestParams=new RequestParams();
        requestParams.addQueryStringParameter("ids",productCodeString);
        HttpUtilsSingle.doGet(this, false, Constant.DeleteAllFravorite, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    switch (Integer.valueOf(ErrCode)) {
                        case 1:
                           Toast.makeText(CollectActivity.this,"取消收藏！",Toast.LENGTH_SHORT).show();
                           // After the adapter drops its data, the selection lists are cleared and
                           // GetFavorite reloads from the server. The reload also refreshes
                           // collectModelList and so the count returned on exit.
                           collectAdapter.removeData();
                           positionList.clear();
                           productIdList.clear();
                            GetFavorite();
                            break;
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                    }
                } catch (JSONException e) {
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
