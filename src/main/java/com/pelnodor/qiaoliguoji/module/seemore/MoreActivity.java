/*
 * Shows a page of product links for the H_Id passed in the launching Intent. It fetches one JSON
 * document for that id, fills a header logo and title, and then splits the returned groups into
 * four grid sections. Binding must run after setContentView, because ButterKnife.bind fills the
 * view fields that both the back-button listener and the response handler use. All adapters and
 * item listeners are built inside the network callback, so the grids stay unfilled until a
 * response with ErrCode 1 arrives. Each adapter receives the two rate strings read from the "rate"
 * preferences, and a tap opens NewShoppingCenter with the link's URL.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class MoreActivity extends Activity {

    /**
     * Header views: more_back closes the page, and more_logo and more_title show the LinkSite logo
     * and type name from the response.
     */
    ImageView more_back;
    ImageView more_logo;
    TextView more_title;

    /**
     * One grid per response group, in order: group 0 is recommend, 1 is new, 2 is hot and 3 is
     * onSale. A grid is hidden when its group has no links.
     */
    MyGridView recommend_gridview;
    MyGridView new_gridview;
    MyGridView hot_gridview;
    MyGridView onSale_gridview;

    /**
     * Section header images. Each is loaded from its group's H_Image and hidden together with the
     * matching grid.
     */
    ImageView recommend_logo;
    ImageView new_logo;
    ImageView hot_logo;
    ImageView onSale_logo;

    /**
     * These are assigned only in the success handler, so each stays null until a successful
     * response arrives. It also stays null when its group comes back empty.
     */
    MoreGridViewAdapter moreRecommendAdapter;
    MoreNewAdapter moreNewAdapter;
    MoreHotAdapter moreHotAdapter;
    MoreOnSaleAdapter moreOnSaleAdapter;

    private ToastUtils toast;
    private SharedPreferences sharedPreferences ;
    /**
     * The rates are kept as the raw strings stored in preferences and default to "0.00" when
     * absent. They are passed unchanged to every adapter constructor.
     */
    private String koreaRate;
    private String usaRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // The layout must be in place first, because initView binds fields to views inside it.
        initView();
    }

    private void initView() {
        // Fills every view field through MoreActivity_ViewBinding, so the listener below would
        // fail with a null field if it came first.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreActivity.this.finish();
            }
        });
        // Expects the launching Intent to carry extras with an "H_Id" string. Without extras,
        // getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String H_Id = bundle.getString("H_Id");
        // Only issues the request. The response is handled in the RequestCallBack passed inside
        // httpGetLinkMore, not in this method.
        httpGetLinkMore(H_Id);
        Loger.i(H_Id + "======================!");

        sharedPreferences = getSharedPreferences("rate", Context.MODE_PRIVATE);//存汇率信息
        koreaRate = sharedPreferences.getString("韩元", "0.00");//韩国汇率
        usaRate = sharedPreferences.getString("美元", "0.00");//美国汇率
    }

    /**
     * Requests Constant.GetLinkMore with the id appended as is, then dispatches on ErrCode from
     * the body. A value of 0 shows ErrMsg as a toast, 1 fills the header and the four sections,
     * and any other value leaves the views untouched.
     */
    private void httpGetLinkMore(String H_Id) {

        HttpUtilsSingle.doGet(this, false, Constant.GetLinkMore + H_Id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is missing, which ends handling in
                    // the catch below. ErrCode is then parsed to an int for the switch.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    // The value is discarded; the call only sends a body without a "Response" key
                    // to the JSONException path before anything is shown.
                    jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Gson maps the whole object, turned back into text, into the bean
                            // tree read below. getResponse().getLinkSite() feeds the header and
                            // getResponse().getMoreData() supplies the groups.
                            BaseBean baseBean = gson.fromJson(String.valueOf(jsonObject), Response.class);
                            ImageLoader.getInstance().displayImage(baseBean.getResponse().getLinkSite().getH_Logo(), more_logo);
                            more_title.setText(baseBean.getResponse().getLinkSite().getH_TypeName());
                            //** 遍历数据 **//
                            List<ImgTitle> imgTitle_list_each_each = new ArrayList<>();
                            List<ImgTitle> imgTitle_list_each_each_1 = new ArrayList<>();
                            List<ImgTitle> imgTitle_list_each_each_2 = new ArrayList<>();
                            List<ImgTitle> imgTitle_list_each_each_3 = new ArrayList<>();
                            // Group i fills list i for i from 0 to 3, and each link becomes an
                            // ImgTitle of image, URL, original price, current price, remark and
                            // title, in that order. Groups from index 4 on match no case and are
                            // dropped. For example, groups with 2, 0, 3 and 1 links give lists of
                            // sizes 2, 0, 3 and 1.
                            for (int i = 0; i < baseBean.getResponse().getMoreData().size(); i++) {
                                for (int j = 0; j < baseBean.getResponse().getMoreData().get(i).getLinks().size(); j++) {
                                    switch (i) {
                                        case 0:
                                            imgTitle_list_each_each.add(new ImgTitle(baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            // Logs the whole recommend list after each addition,
                                            // so a group of n links writes n log lines of growing
                                            // length.
                                            Loger.i(imgTitle_list_each_each.toString() + "recommendList");
                                            break;
                                        case 1:
                                            imgTitle_list_each_each_1.add(new ImgTitle(baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 2:
                                            imgTitle_list_each_each_2.add(new ImgTitle(baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 3:
                                            imgTitle_list_each_each_3.add(new ImgTitle(baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(), baseBean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                    }

                                }
                            }
                            //**装载数据**//
                            if (baseBean.getResponse().getMoreData().get(0).getLinks().size() == 0) {
                                // An empty group hides both its header image and its grid, so the
                                // section takes no space. Groups 1 to 3 below follow the same
                                // pattern.
                                recommend_logo.setVisibility(View.GONE);
                                recommend_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(0).getH_Image(), recommend_logo);
                                // Every adapter gets the context and both rate strings, and
                                // setList supplies the ImgTitle list built above from the same
                                // group.
                                moreRecommendAdapter = new MoreGridViewAdapter(MoreActivity.this,koreaRate,usaRate);
                                moreRecommendAdapter.setList(imgTitle_list_each_each);
                                moreRecommendAdapter.setTag(0);
                                recommend_gridview.setAdapter(moreRecommendAdapter);
                                recommend_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreActivity.this, NewShoppingCenter.class);
                                        // The URL comes from the bean, not from the adapter list.
                                        // Position still matches, because that list was filled
                                        // from this group's links in the same order.
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(0).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }

                            // Groups 1, 2 and 3 are read by fixed index like group 0. A response
                            // with fewer than four groups therefore throws
                            // IndexOutOfBoundsException at the first missing one.
                            if (baseBean.getResponse().getMoreData().get(1).getLinks().size() == 0) {
                                new_logo.setVisibility(View.GONE);
                                new_gridview.setVisibility(View.GONE);
                            } else {
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(1).getH_Image(), new_logo);
                                moreNewAdapter = new MoreNewAdapter(MoreActivity.this,koreaRate,usaRate);
                                moreNewAdapter.setList(imgTitle_list_each_each_1);
                                moreNewAdapter.setTag(0);
                                new_gridview.setAdapter(moreNewAdapter);
                                new_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreActivity.this, NewShoppingCenter.class);
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(1).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }

                            if (baseBean.getResponse().getMoreData().get(2).getLinks().size() == 0) {
                                hot_logo.setVisibility(View.GONE);
                                hot_gridview.setVisibility(View.GONE);
                            } else {
                                // The hot section mirrors the recommend section, using group 2 for
                                // its image, its list and its tap URLs.
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(2).getH_Image(), hot_logo);
                                moreHotAdapter = new MoreHotAdapter(MoreActivity.this,koreaRate,usaRate);
                                moreHotAdapter.setList(imgTitle_list_each_each_2);
                                moreHotAdapter.setTag(0);
                                hot_gridview.setAdapter(moreHotAdapter);
                                hot_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreActivity.this, NewShoppingCenter.class);
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(2).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }

                            if (baseBean.getResponse().getMoreData().get(3).getLinks().size() == 0) {
                                onSale_logo.setVisibility(View.GONE);
                                onSale_gridview.setVisibility(View.GONE);
                            } else {
                                // The on-sale section uses group 3 throughout, so its grid
                                // positions and tap URLs come from the same group.
                                ImageLoader.getInstance().displayImage(baseBean.getResponse().getMoreData().get(3).getH_Image(), onSale_logo);
                                moreOnSaleAdapter = new MoreOnSaleAdapter(MoreActivity.this,koreaRate,usaRate);
                                moreOnSaleAdapter.setList(imgTitle_list_each_each_3);
                                moreOnSaleAdapter.setTag(0);
                                onSale_gridview.setAdapter(moreOnSaleAdapter);
                                onSale_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreActivity.this, NewShoppingCenter.class);
                                        intent.putExtra("url", baseBean.getResponse().getMoreData().get(3).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });

                            }
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed or incomplete body only prints the stack trace. No toast is
                    // shown and the grids stay unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure is only logged with the library's message. The user sees no
                // feedback and the sections keep their layout defaults.
                Loger.e(s);
            }
        });
    }

}
