/*
 * Shows a "more" page of link sections. On creation it binds its views, wires the back button and
 * issues one GET request: the intent's "H_Id" extra is appended to Constant.GetJapanLinkMore. When
 * ErrCode is 1, the JSON is mapped to a BaseBean. That bean fills the header and up to four grids,
 * and each grid item opens NewShoppingCenter with that link's URL. The layout must be inflated
 * before binding, and binding must happen before any view field is used.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.MoreGridViewAdapter;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.MoreHotAdapter;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.MoreNewAdapter;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.MoreOnSaleAdapter;
import com.pelnodor.qiaoliguoji.module.seemore.bean.BaseBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.ImgTitle;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreJapanActivity extends Activity {
    private ToastUtils toast;
    /**
     * View fields below are assigned by MoreJapanActivity_ViewBinding from the more_japan_activity
     * layout; they stay null until ButterKnife.bind runs.
     */
    ImageView more_back;
    ImageView more_logo;
    TextView more_title;
    MyGridView recommend_gridview;
    /**
     * Each adapter field is created only when its section has at least one link, so it remains
     * null for a hidden section.
     */
    MoreGridViewAdapter moreRecommendAdapter;
    MyGridView new_gridview;
    MoreNewAdapter moreNewAdapter;
    MyGridView hot_gridview;
    MoreHotAdapter moreHotAdapter;
    MyGridView onSale_gridview;
    MoreOnSaleAdapter moreOnSaleAdapter;
    ImageView recommend_logo;
    ImageView new_logo;
    ImageView hot_logo;
    ImageView onSale_logo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because initView's bind call looks the views up in this
        // content view.
        setContentView(R.layout.more_japan_activity);
        initView();
    }

    private void initView() {
        // Binding fills more_back and the other view fields; every later line in this class
        // dereferences them, so this call must stay first.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is read under the key "H_Id" and appended unchanged to the request URL. If it
        // is absent, getStringExtra returns null and Java string concatenation appends the text
        // "null".
        String H_TypeName = getIntent().getStringExtra("H_Id");
        httpGetLinkMore(H_TypeName);
        Loger.i(H_TypeName + "======================!");
    }

    /**
     * Requests the section data for one id and builds the page inside the callback. onSuccess does
     * all view work, while onFailure only logs.
     */
    private void httpGetLinkMore(String moreUrl) {
        HttpUtilsSingle.doGet(this, false, Constant.GetJapanLinkMore + moreUrl, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                // The response body is parsed twice: first as a JSONObject to read the status
                // fields, then as a BaseBean via Gson for the content.
                String json_result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json_result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    // The value is discarded, but getString throws JSONException when "Response"
                    // is missing, so such a reply reaches the catch block before any Gson mapping
                    // or view change.
                    jsonObject.getString("Response");
                    // ErrCode 0 shows ErrMsg as a toast, 1 builds the page, and any other number
                    // matches no case and leaves the screen unchanged.
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // The JSONObject is turned back into text so Gson reads the same
                            // document that was just checked.
                            BaseBean baseBean = gson.fromJson(String.valueOf(jsonObject), BaseBean.class);
                            // Header logo and title both come from the response's LinkSite object.
                            ImageLoader.getInstance().displayImage(baseBean.getResponse().getLinkSite().getH_Logo(), more_logo);
                            more_title.setText(baseBean.getResponse().getLinkSite().getH_TypeName());
                            // One list per grid. Each ImgTitle carries a link's image, URL,
                            // original price, current price, remark and title in that order.
                            List<ImgTitle> recommend_List = new ArrayList<>();
                            List<ImgTitle> new_List = new ArrayList<>();
                            List<ImgTitle> hot_List = new ArrayList<>();
                            List<ImgTitle> onSale_List = new ArrayList<>();
                            // Outer index i walks the sections and inner index j walks each
                            // section's links; the switch on i routes section 0 to recommend, 1 to
                            // new, 2 to hot and 3 to on-sale. For example, sections with 2, 0, 3,
                            // 1 and 4 links yield lists of sizes 2, 0, 3 and 1, and the fifth
                            // section's 4 links match no case and are dropped.
                            for (int i = 0; i < baseBean.getResponse().getMoreData().size(); i++) {
                                for (int j = 0; j < baseBean.getResponse().getMoreData().get(i).getLinks().size(); j++) {
                                    switch (i) {
                                        case 0:
                                            recommend_List.add(new ImgTitle(
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 1:
                                            new_List.add(new ImgTitle(
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 2:
                                            hot_List.add(new ImgTitle(
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 3:
                                            onSale_List.add(new ImgTitle(
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),
                                                    baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                    }
                                }
                            }
                            // An empty section hides both its logo and its grid. Otherwise the
                            // section's own H_Image becomes the logo and its list fills the grid.
                            if (baseBean.getResponse().getMoreData().get(0).getLinks().size() == 0) {
                                recommend_logo.setVisibility(View.GONE);
                                recommend_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(0).getH_Image(), recommend_logo);
                                // The constructor strings "0", "0" and setTag(1) are passed
                                // identically to all four adapters.
                                moreRecommendAdapter = new MoreGridViewAdapter(MoreJapanActivity.this, "0", "0");
                                moreRecommendAdapter.setList(recommend_List);
                                moreRecommendAdapter.setTag(1);
                                recommend_gridview.setAdapter(moreRecommendAdapter);
                                // The clicked position indexes straight into the section's links,
                                // which holds because recommend_List was built from those links in
                                // the same order.
                                recommend_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreJapanActivity.this, NewShoppingCenter.class);
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(0).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Same show-or-hide handling for section 1, using MoreNewAdapter.
                            if (baseBean.getResponse().getMoreData().get(1).getLinks().size() == 0) {
                                new_logo.setVisibility(View.GONE);
                                new_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(1).getH_Image(), new_logo);
                                moreNewAdapter = new MoreNewAdapter(MoreJapanActivity.this, "0", "0");
                                moreNewAdapter.setList(new_List);
                                moreNewAdapter.setTag(1);
                                new_gridview.setAdapter(moreNewAdapter);
                                new_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreJapanActivity.this, NewShoppingCenter.class);
                                        // Position maps to the same index in section 1's links,
                                        // matching the order of new_List.
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(1).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Same handling for section 2, using MoreHotAdapter.
                            if (baseBean.getResponse().getMoreData().get(2).getLinks().size() == 0) {
                                hot_logo.setVisibility(View.GONE);
                                hot_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(2).getH_Image(), hot_logo);
                                moreHotAdapter = new MoreHotAdapter(MoreJapanActivity.this, "0", "0");
                                moreHotAdapter.setList(hot_List);
                                moreHotAdapter.setTag(1);
                                hot_gridview.setAdapter(moreHotAdapter);
                                hot_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreJapanActivity.this, NewShoppingCenter.class);
                                        // Position maps to the same index in section 2's links,
                                        // matching the order of hot_List.
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(2).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Same handling for section 3, using MoreOnSaleAdapter.
                            if (baseBean.getResponse().getMoreData().get(3).getLinks().size() == 0) {
                                onSale_logo.setVisibility(View.GONE);
                                onSale_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(3).getH_Image(), onSale_logo);
                                moreOnSaleAdapter = new MoreOnSaleAdapter(MoreJapanActivity.this, "0", "0");
                                moreOnSaleAdapter.setList(onSale_List);
                                moreOnSaleAdapter.setTag(1);
                                onSale_gridview.setAdapter(moreOnSaleAdapter);
                                onSale_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreJapanActivity.this, NewShoppingCenter.class);
                                        // Position maps to the same index in section 3's links,
                                        // matching the order of onSale_List.
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(3).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing key is only printed; views already changed
                    // before the exception keep their state.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only the failure message is logged; the page keeps its empty layout and the user
                // sees no toast.
                Loger.e(s);
            }
        });
    }
}
