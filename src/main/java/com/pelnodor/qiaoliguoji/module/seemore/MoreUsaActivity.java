/*
 * Shows a page of four product sections fetched from the server for the id passed in the "H_Id"
 * extra. onCreate inflates the layout, and initView binds the views through the generated binding,
 * wires the back button, starts the request and loads two exchange rates from preferences. The
 * success callback parses the reply with Gson and fills the header logo and title. It then builds
 * one list per section and hands each list, with the rates, to that section's adapter, or hides
 * the section when it has no links. Tapping any grid item opens NewShoppingCenter with that link's
 * URL.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class MoreUsaActivity extends AppCompatActivity {

    /**
     * These views are filled by MoreUsaActivity_ViewBinding when ButterKnife.bind runs in
     * initView; they are null before that call and after unbind.
     */
    ImageView more_back;
    ImageView more_logo;
    TextView more_title;
    MyGridView recommend_gridview;
    MyGridView new_gridview;
    MyGridView hot_gridview;
    MyGridView onSale_gridview;
    ImageView recommend_logo;
    ImageView new_logo;
    ImageView hot_logo;
    ImageView onSale_logo;

    /**
     * The four adapters are created only inside the success callback and only for sections that
     * have links, so any of them may stay null.
     */
    MoreGridViewAdapter moreRecommendAdapter;

    MoreNewAdapter moreNewAdapter;

    MoreHotAdapter moreHotAdapter;

    MoreOnSaleAdapter moreOnSaleAdapter;

    private ToastUtils toast;

    /**
     * Opened in initView on the "rate" preferences file and used only there to read the two rates
     * below.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Both rates default to "0.00" when nothing was stored, and they are passed as strings to
     * every adapter.
     */
    private String koreaRate;
    private String usaRate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because ButterKnife.bind(this) looks the required views up in
        // the content set here and throws if they are absent.
        setContentView(R.layout.activity_more_usa);

        initView();


    }

    private void initView() {
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The id is appended directly to the request URL in httpGetLinkMore.
        String h_id = intent.getStringExtra("H_Id");
        // The request is started before the rates are read below, and the callback passes
        // koreaRate and usaRate to the adapters, so the adapters get whatever values those fields
        // hold when the callback runs.
        httpGetLinkMore(h_id);

        Loger.i(h_id+"======================!");

        //拿到本地汇率
        sharedPreferences = getSharedPreferences("rate", MODE_PRIVATE);
        // Keys are the currency names; a missing key gives the "0.00" default rather than null.
        koreaRate = sharedPreferences.getString("韩元","0.00");
        usaRate = sharedPreferences.getString("美元","0.00");
    }


    /**
     * Requests Constant.GetUsaLinkMore followed by the id and renders the reply, which must carry
     * ErrCode, ErrMsg and Response at its top level.
     */
    private void httpGetLinkMore(String h_id){
        HttpUtilsSingle.doGet(this, false, Constant.GetUsaLinkMore + h_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsonobj = new JSONObject(json);
                    // getString throws JSONException when a key is absent; the catch below only
                    // prints it, so a reply without any of these three keys leaves the page
                    // unfilled.
                    String estr = jsonobj.getString("ErrCode");
                    String errMsg = jsonobj.getString("ErrMsg");
                    // The Response value is not kept; reading it only makes a reply without that
                    // key fail here, before anything is drawn.
                    jsonobj.getString("Response");
                    // ErrCode 0 shows ErrMsg as a toast, 1 renders the page, and any other value
                    // does nothing.
                    int ErrCode = Integer.valueOf(estr);
                    switch (ErrCode) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            // The whole object is turned back into text by the string
                            // concatenation and parsed again into BaseBean, including the ErrCode
                            // and ErrMsg fields.
                            BaseBean bean = gson.fromJson(jsonobj+"",BaseBean.class);
                            ImageLoader.getInstance().displayImage(bean.getResponse().getLinkSite().getH_Logo(),more_logo);
                            more_title.setText(bean.getResponse().getLinkSite().getH_TypeName());


                            // list1 to list4 collect the links of MoreData sections 0 to 3 in
                            // order; links of sections past index 3 match no case and are dropped.
                            // For example, sections holding 2, 0, 3, 1 and 4 links give lists of
                            // 2, 0, 3 and 1 items.
                            List<ImgTitle> list1 = new ArrayList<ImgTitle>();
                            List<ImgTitle> list2 = new ArrayList<ImgTitle>();
                            List<ImgTitle> list3 = new ArrayList<ImgTitle>();
                            List<ImgTitle> list4 = new ArrayList<ImgTitle>();
                            for (int i = 0;i < bean.getResponse().getMoreData().size();i++){
                                for (int j = 0;j < bean.getResponse().getMoreData().get(i).getLinks().size();j++){
                                    switch (i) {
                                        case 0:
                                            // Each ImgTitle takes the link's image, URL, original
                                            // price, current price, remark and title, in that
                                            // order.
                                            list1.add(new ImgTitle(bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 1:
                                            list2.add(new ImgTitle(bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 2:
                                            list3.add(new ImgTitle(bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                        case 3:
                                            list4.add(new ImgTitle(bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Image(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Url(), bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_OriginalPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_CurrentPrice(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Remark(),bean.getResponse().getMoreData().get(i).getLinks().get(j).getH_Title()));
                                            break;
                                    }
                                }
                            }

                            // The sections are read by fixed index with get, so MoreData must hold
                            // at least four entries; fewer throws IndexOutOfBoundsException inside
                            // the callback.
                            int size = bean.getResponse().getMoreData().get(0).getLinks().size();
                            //1.为你推荐，有时无数据
                            if (size == 0){
                                // An empty section hides both its header image and its grid
                                // instead of showing an empty grid.
                                recommend_logo.setVisibility(View.GONE);
                                recommend_gridview.setVisibility(View.GONE);
                            }else {
                                // The header image comes from the section's own H_Image, not from
                                // any of its links.
                                ImageLoader.getInstance().displayImage(bean.getResponse().getMoreData().get(0).getH_Image(),recommend_logo);

                                // Each adapter gets the two rates read in initView; all four
                                // adapters are given the same tag value 2.
                                moreRecommendAdapter = new MoreGridViewAdapter(MoreUsaActivity.this,koreaRate, usaRate);
                                moreRecommendAdapter.setList(list1);
                                moreRecommendAdapter.setTag(2);
                                recommend_gridview.setAdapter(moreRecommendAdapter);
                                // position indexes the section's links directly because list1 was
                                // built from those same links in the same order; tapping position
                                // 2 in a section of three links sends the third link's H_Url.
                                recommend_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreUsaActivity.this,NewShoppingCenter.class);

                                        // The listener holds bean, so the parsed reply stays
                                        // reachable as long as the grid keeps this listener.
                                        intent.putExtra("url",bean.getResponse().getMoreData().get(0).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }


                            //2.新品上市，有时无数据
                            size = bean.getResponse().getMoreData().get(1).getLinks().size();
                            // Same steps for section 1, feeding list2 into MoreNewAdapter and
                            // new_gridview.
                            if (size == 0){
                                new_logo.setVisibility(View.GONE);
                                new_gridview.setVisibility(View.GONE);
                            }else {
                                ImageLoader.getInstance().displayImage(bean.getResponse().getMoreData().get(1).getH_Image(),new_logo);

                                moreNewAdapter = new MoreNewAdapter(MoreUsaActivity.this,koreaRate, usaRate);
                                moreNewAdapter.setList(list2);
                                moreNewAdapter.setTag(2);
                                new_gridview.setAdapter(moreNewAdapter);
                                new_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreUsaActivity.this,NewShoppingCenter.class);

                                        intent.putExtra("url",bean.getResponse().getMoreData().get(1).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }



                            //3、品牌热卖
                            size = bean.getResponse().getMoreData().get(2).getLinks().size();
                            // Same steps for section 2, feeding list3 into MoreHotAdapter and
                            // hot_gridview.
                            if (size == 0){
                                hot_logo.setVisibility(View.GONE);
                                hot_gridview.setVisibility(View.GONE);
                            }else {
                                ImageLoader.getInstance().displayImage(bean.getResponse().getMoreData().get(2).getH_Image(),hot_logo);
                                moreHotAdapter = new MoreHotAdapter(MoreUsaActivity.this,koreaRate, usaRate);
                                moreHotAdapter.setList(list3);
                                moreHotAdapter.setTag(2);
                                hot_gridview.setAdapter(moreHotAdapter);
                                hot_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreUsaActivity.this,NewShoppingCenter.class);

                                        intent.putExtra("url",bean.getResponse().getMoreData().get(2).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }



                            //4、超值预购
                            size = bean.getResponse().getMoreData().get(3).getLinks().size();
                            // Same steps for section 3, feeding list4 into MoreOnSaleAdapter and
                            // onSale_gridview.
                            if (size == 0){
                                onSale_logo.setVisibility(View.GONE);
                                onSale_gridview.setVisibility(View.GONE);
                            }else {
                                ImageLoader.getInstance().displayImage(bean.getResponse().getMoreData().get(3).getH_Image(),onSale_logo);


                                moreOnSaleAdapter = new MoreOnSaleAdapter(MoreUsaActivity.this,koreaRate, usaRate);
                                moreOnSaleAdapter.setList(list4);
                                moreOnSaleAdapter.setTag(2);
                                onSale_gridview.setAdapter(moreOnSaleAdapter);
                                onSale_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(MoreUsaActivity.this,NewShoppingCenter.class);

                                        intent.putExtra("url",bean.getResponse().getMoreData().get(3).getLinks().get(position).getH_Url());
                                        startActivity(intent);
                                    }
                                });
                            }


                            break;
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; no toast is shown and the views keep their
                    // layout defaults.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure only the message is logged; the page stays unfilled and no
                // toast is shown.
                Loger.e(s);
            }
        });
        }
    }
