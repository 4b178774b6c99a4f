/*
 * Shows a product catalogue for one country. The screen has a column of eight category tabs, a
 * two-column grid of link groups, and a popup for switching country. onCreate binds the views and
 * posts initData. initData reads the country from the launching intent, orders the two-entry name
 * and flag arrays so that index 0 is the current country, and requests the category list. That
 * response fills the tabs, wires their clicks and requests the selected category's links, and the
 * links response builds the grid adapter and item clicks. The fields location, productType and
 * countryType and the two arrays are shared by these callbacks and the popup.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.SearchTypeActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.MultipleItemQuickAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.MultipleItem;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends AppCompatActivity {
    /**
     * ButterKnife assigns these views in ButterKnife.bind(this) in onCreate, so none of them may
     * be used before that call.
     */
    @BindView(R.id.product_country_name)
    TextView product_country_name;
    @BindView(R.id.product_recycleview)
    RecyclerView product_recycleview;
    @BindView(R.id.product_country_imageview)
    ImageView product_country_imageview;
    @BindView(R.id.product_red_triangle)
    ImageView product_red_triangle;
    @BindView(R.id.product_search_edittext)
    EditText product_search_edittext;
    @BindView(R.id.product_choose_country)
    LinearLayout product_choose_country;
    /**
     * Eight category tabs, each made of a text, a background layout and an icon. They are filled
     * from the category list by index: fashion 0, infant_mom 1, ring 2, food 3, commerce 4, sport
     * 5, cosmetics 6, synthesize 7.
     */
    @BindView(R.id.synthesize)
    TextView synthesize;
    @BindView(R.id.fashion)
    TextView fashion;
    @BindView(R.id.infant_mom)
    TextView infant_mom;
    @BindView(R.id.ring)
    TextView ring;
    @BindView(R.id.food)
    TextView food;
    @BindView(R.id.commerce)
    TextView commerce;
    @BindView(R.id.cosmetics)
    TextView cosmetics;
    @BindView(R.id.sport)
    TextView sport;
    @BindView(R.id.layout_synthesize)
    RelativeLayout layout_synthesize;
    @BindView(R.id.layout_fashion)
    RelativeLayout layout_fashion;
    @BindView(R.id.layout_infant_mom)
    RelativeLayout layout_infant_mom;
    @BindView(R.id.layout_ring)
    RelativeLayout layout_ring;
    @BindView(R.id.layout_food)
    RelativeLayout layout_food;
    @BindView(R.id.layout_commerce)
    RelativeLayout layout_commerce;
    @BindView(R.id.layout_cosmetics)
    RelativeLayout layout_cosmetics;
    @BindView(R.id.layout_sport)
    RelativeLayout layout_sport;
    @BindView(R.id.synthesize_img)
    ImageView synthesize_img;
    @BindView(R.id.fashion_img)
    ImageView fashion_img;
    @BindView(R.id.infant_mom_img)
    ImageView infant_mom_img;
    @BindView(R.id.ring_img)
    ImageView ring_img;
    @BindView(R.id.food_img)
    ImageView food_img;
    @BindView(R.id.commerce_img)
    ImageView commerce_img;
    @BindView(R.id.cosmetics_img)
    ImageView cosmetics_img;
    @BindView(R.id.sport_img)
    ImageView sport_img;
    @BindView(R.id.new_product_back)
    ImageView new_product_back;
    private String countryType;
    /**
     * Index 0 always holds the country shown in the header and index 1 the one offered in the
     * popup. initData and exChangeTagAndTitle swap the two entries in place.
     */
    private String[] countryName = {"韩国", "美国"};
    /**
     * Flag images kept paired with countryName: entries 0 and 1 are swapped together with the
     * names. Entries 2 and 3 are only shown in the popup's second and third rows.
     */
    int[] imageView = {
            R.mipmap.exclusive_korea, R.mipmap.exclusive_usa, R.mipmap.exclusive_japan, R.mipmap.exclusive_germeny
    };
    private ToastUtils toast;
    /**
     * Replaced by a new adapter on every successful links response.
     */
    private  MultipleItemQuickAdapter multipleItemQuickAdapter;
    /**
     * H_Id of the selected category, taken from the category list at index location and sent as
     * the id in the links request.
     */
    private  int productType ;
    private PopupWindow popupWindow;
    /**
     * Scratch slot for swapping imageView entries 0 and 1.
     */
    int tempCountryImage;
    /**
     * Index of the selected tab in the category list, 0 to 7. It starts at 0, which is the fashion
     * tab that initData highlights. It is not reset when the country changes, so a switch reloads
     * the same tab position.
     */
    private int location = 0;
    /**
     * Scratch slot for swapping countryName entries 0 and 1.
     */
    String tempName = "";
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // One PopupWindow is kept for the activity's life; initPopupView gives it a new content
        // view each time it opens.
        popupWindow = new PopupWindow(this);
        product_recycleview.setNestedScrollingEnabled(false);
        product_recycleview.setHasFixedSize(true);
        // onCreate runs on the main thread, so this post makes initData run after onCreate returns
        // rather than inside it.
        sendRequestWithHttpURLConnection();

        // The back arrow just closes this screen.
        new_product_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 在主线程中初始化并请求
     */
    private void sendRequestWithHttpURLConnection() {
        Runnable runnable = new Runnable() {
            public void run() {
                initData();
            }
        };

        // initData sets texts, images and listeners on the views, so it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Expects the launching intent to carry a "countryName" extra; equals is called on it
     * directly.
     */
    private void initData() {
        countryType = getIntent().getStringExtra("countryName");
        product_country_name.setText(countryType);
        // The request is asynchronous, so the array swap below finishes before its callback reads
        // countryName[0].
        httpGetLinkType(countryType, location);
        // Example: with the extra "美国" the arrays become {"美国","韩国"} and {usa, korea, japan,
        // germeny}, so the header shows the USA flag. With "韩国" nothing moves.
        if (!countryType.equals(countryName[0])) {//点击图片美国的时候,解析json的时候,默认将美国放在第一个执行
            tempName = countryName[0];
            countryName[0] = countryName[1];
            countryName[1] = tempName;
            tempCountryImage = imageView[0];
            imageView[0] = imageView[1];
            imageView[1] = tempCountryImage;
        }
        product_country_imageview.setImageResource(imageView[0]);
        // Highlights the tab matching the starting location 0; it is not done in the response
        // handler.
        fashion.setTextColor(Color.RED);
        layout_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
        // Only registers the click that opens the popup.
        chooseCountry();

        product_search_edittext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductActivity.this,SearchTypeActivity.class);
                // The country shown in the header: the popup updates this field when it switches.
                intent.putExtra("countryType",countryType);

                startActivity(intent);
            }
        });
    }


    /**
     * The triangle flips to "up" when the popup opens; the popup's dismiss listener sets it back.
     */
    private void chooseCountry() {
        product_choose_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_up);
                product_red_triangle.setImageDrawable(drawable);
                initPopupView();
            }
        });

    }

    /**
     * 选择左边的tab项,获取链接类型
     */
    private void httpGetLinkType(final String countryType, final int position) {
        // "美国" selects the USA endpoints and every other country uses the general ones. The query
        // text is appended with no separator, so the base constant must already end where a
        // parameter can follow.
        String url = countryType.equals("美国") ? Constant.GetUsaLinkType : Constant.GetLinkType;
        url = url + "isMain=true";
        Loger.e("url-------------" + countryType);
        // In the callback, countryType and position are the values captured at request time. The
        // parameter countryType hides the field of the same name.
        HttpUtilsSingle.doGet(this, false, url, new RequestCallBack<String>() {



            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    // getString throws JSONException if ErrCode, ErrMsg or Response is missing;
                    // the catch below only prints it, and the screen stays as it was.
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<MyTextView> linkTypeList = new ArrayList<>();
                    int code = Integer.valueOf(errCode);
                    // ErrCode 0 shows the server's message, 1 means success, and any other code is
                    // ignored.
                    switch (code) {
                        case 0:

                            toast.toast(errMsg);
                            break;
                        case 1:
                            // Indices 0 to 7 are read below, so the server list must have at least
                            // eight categories.
                            final List<MyTextView> finalAdvertiseModel = gson.fromJson(response, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());

                            // Done before the listeners are set so the first links request uses
                            // the tab already selected, e.g. still index 3 after a country switch
                            // from the food tab.
                            productType = finalAdvertiseModel.get(position).getH_Id();
                            // The synthesize tab takes the last of the eight entries, index 7; the
                            // others take 0 to 6.
                            setTextViewDrable(finalAdvertiseModel, synthesize, 7, synthesize_img);
                            setTextViewDrable(finalAdvertiseModel, fashion, 0, fashion_img);
                            setTextViewDrable(finalAdvertiseModel, infant_mom, 1, infant_mom_img);
                            setTextViewDrable(finalAdvertiseModel, ring, 2, ring_img);
                            setTextViewDrable(finalAdvertiseModel, food, 3, food_img);
                            setTextViewDrable(finalAdvertiseModel, commerce, 4, commerce_img);
                            setTextViewDrable(finalAdvertiseModel, sport, 5, sport_img);
                            setTextViewDrable(finalAdvertiseModel, cosmetics, 6, cosmetics_img);


                            // Each tab click follows the same order: clear all highlights, mark
                            // this tab, store its index in location, look up its H_Id and reload
                            // the grid. All tab listeners are set again on every category
                            // response, so they always point at the latest list and country.
                            layout_synthesize.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    synthesize.setTextColor(Color.RED);
                                    layout_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 7;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });

                            layout_fashion.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    fashion.setTextColor(Color.RED);
                                    layout_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 0;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    // setOnClickListener already made the layout clickable; this
                                    // call does not change how the click is handled.
                                    layout_fashion.setClickable(true);
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });

                            layout_infant_mom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    infant_mom.setTextColor(Color.RED);
                                    layout_infant_mom.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 1;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });

                            layout_ring.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();

                                    ring.setTextColor(Color.RED);
                                    layout_ring.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 2;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });
                            layout_food.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    food.setTextColor(Color.RED);
                                    layout_food.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 3;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });
                            layout_commerce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();
                                    commerce.setTextColor(Color.RED);
                                    layout_commerce.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 4;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });
                            layout_sport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();


                                    sport.setTextColor(Color.RED);
                                    layout_sport.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 5;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });
                            layout_cosmetics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResetColor();

                                    cosmetics.setTextColor(Color.RED);
                                    layout_cosmetics.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                    location = 6;
                                    productType = finalAdvertiseModel.get(location).getH_Id();
                                    httpGetLinkSite(countryType, productType + "");
                                }
                            });

                            // Reads countryName[0] rather than the captured parameter. initData
                            // and the popup both swap the arrays before this response arrives, so
                            // index 0 is the country just requested.
                            httpGetLinkSite(countryName[0], productType + "");

                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }

        });
    }

    /**
     * 获取链接地址
     */
    private void httpGetLinkSite(final String countryName, String productType) {
        // The parameter countryName hides the field array of the same name, so everything here
        // refers to the single country string.
        String url = countryName.equals("美国") ? Constant.GetUsaLinkSite : Constant.GetLinkSite;
        // productType is the category H_Id turned into text and appended to the URL as is.
        url = url + productType;
        HttpUtilsSingle.doGet(this, false, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<MultipleItem> linkTypeList = new ArrayList<>();
                    int code = Integer.valueOf(errCode);
                    switch (code) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:

                            final List<MultipleItem> advertiseModel = gson.fromJson(response, new TypeToken<ArrayList<MultipleItem>>() {
                            }.getType());

                            // Flattens the groups into one list for the grid. Each group becomes a
                            // header, then its links, then a "more" entry. For example, groups with
                            // 3 and 2 links give 9 entries. Every entry of a group carries that
                            // group's link count as its size.
                            List<MultipleItem> multipleItemList = new ArrayList<>();
                            // each group: a header ad, its links, then a "more" entry
                            for (int i = 0; i < advertiseModel.size(); i++) {
                                // The header reuses the group's image and URL, so clicking it
                                // opens the same target as the group.
                                MultipleItem multipleItem = new MultipleItem();

                                multipleItem.setH_Image(advertiseModel.get(i).getH_Image());
                                multipleItem.setH_Url(advertiseModel.get(i).getH_Url());
                                multipleItem.setSize(advertiseModel.get(i).getLinks().size());
                                multipleItem.setItemType(MultipleItem.Product_Banner);

                                multipleItemList.add(multipleItem);
                                // The parsed link objects themselves go into the list, with their
                                // type and size changed in place.
                                for (MultipleItem multipleItem1 : advertiseModel.get(i).getLinks()) {
                                    multipleItem1.setItemType(MultipleItem.Product_Content);
                                    multipleItem1.setSize(advertiseModel.get(i).getLinks().size());
                                    multipleItemList.add(multipleItem1);
                                }
                                MultipleItem more = new MultipleItem();
                                more.setH_More(advertiseModel.get(i).getH_More());
                                // The "more" entry keeps the group's H_Id; the click handler below
                                // passes it on as the "H_Id" extra.
                                more.setH_Id(advertiseModel.get(i).getH_Id());
                                more.setSize(advertiseModel.get(i).getLinks().size());
                                more.setItemType(MultipleItem.Product_More);
                                multipleItemList.add(more);
                            }
                            // For 韩国 the adapter receives the number of items, so all are priced in
                            // won. For every other country it receives 0.
                            int cardView = countryName.equals("韩国") ? multipleItemList.size() : 0;
                            multipleItemQuickAdapter = new MultipleItemQuickAdapter(ProductActivity.this, multipleItemList , cardView);
                            // A new two-column layout manager is created with each adapter.
                            // Setting both replaces the grid shown for the previous category or
                            // country.
                            final GridLayoutManager gridLayoutManager = new GridLayoutManager(ProductActivity.this, 2);
                            multipleItemQuickAdapter.notifyDataSetChanged();
                            product_recycleview.setAdapter(multipleItemQuickAdapter);

                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // Headers take both columns of the two-column grid.
                                    // Links and "more" entries take one column each, so a group
                                    // with 3 links fills two rows: three links plus its "more"
                                    // entry. This lookup reads the same list the adapter was built
                                    // from, so the positions match.
                                    return multipleItemList.get(position).getItemType() == MultipleItem.Product_Banner ? 2 : 1;
                                }
                            });
                            product_recycleview.setLayoutManager(gridLayoutManager);


                            // One Intent is shared by every click on this grid, so extras put by
                            // an earlier click, such as "url", are still on it for later ones.
                            final Intent intent = new Intent();
                            multipleItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Positions come from the adapter and index the same
                                    // multipleItemList it was built from.
                                    int type = multipleItemList.get(position).getItemType();
                                    switch (type) {
                                        case MultipleItem.Product_Banner:
                                        // Headers and links both open NewShoppingCenter with the
                                        // entry's H_Url.
                                        case MultipleItem.Product_Content:
                                            intent.putExtra("url", multipleItemList.get(position).getH_Url());
                                            intent.setClass(ProductActivity.this, NewShoppingCenter.class);
                                            startActivity(intent);
                                            break;
                                        case MultipleItem.Product_More:
                                            // Uses the country this grid was loaded for, not the
                                            // current header, to choose between MoreUsaActivity
                                            // and MoreActivity.
                                            if (countryName.equals("美国")) {
                                                intent.setClass(ProductActivity.this, MoreUsaActivity.class);
                                            } else {
                                                intent.setClass(ProductActivity.this, MoreActivity.class);
                                            }
                                            intent.putExtra("H_Id", multipleItemList.get(position).getH_Id());
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                            break;



                    }

                } catch (JSONException e) {
                    // Malformed or incomplete JSON only prints a stack trace; the previous grid
                    // and adapter stay in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * 设置文字的点击效果
     */
    private void ResetColor() {

        // Returns all eight tabs to black text on a transparent background. Each tab listener
        // calls this first and then highlights only itself, so at most one tab is marked.
        synthesize.setTextColor(Color.BLACK);
        layout_synthesize.setBackgroundColor(Color.TRANSPARENT);

        fashion.setTextColor(Color.BLACK);
        layout_fashion.setBackgroundColor(Color.TRANSPARENT);

        infant_mom.setTextColor(Color.BLACK);
        layout_infant_mom.setBackgroundColor(Color.TRANSPARENT);

        ring.setTextColor(Color.BLACK);
        layout_ring.setBackgroundColor(Color.TRANSPARENT);

        food.setTextColor(Color.BLACK);
        layout_food.setBackgroundColor(Color.TRANSPARENT);

        commerce.setTextColor(Color.BLACK);
        layout_commerce.setBackgroundColor(Color.TRANSPARENT);

        cosmetics.setTextColor(Color.BLACK);
        layout_cosmetics.setBackgroundColor(Color.TRANSPARENT);

        sport.setTextColor(Color.BLACK);
        layout_sport.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * 加载图片到左侧
     */
    private void setTextViewDrable(List<MyTextView> linkType, TextView tv, int location, ImageView iv) {
        // Reads H_Name and H_Image from the entry at location; an index past the list end throws
        // IndexOutOfBoundsException.
        tv.setText(linkType.get(location).getH_Name());
        // DiskCacheStrategy.SOURCE tells Glide to cache the original downloaded image on disk, not
        // resized copies.
        Glide.with(this).load(linkType.get(location).getH_Image()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv);
    }


    /**
     * 显示悬浮框
     */
    private void initPopupView() {
        // A fresh layout is inflated on every open, so the rows always show the current
        // countryName[1] and imageView[1..3] and never text left over from an earlier showing.
        View contentView = LayoutInflater.from(this).inflate(R.layout.country_popupwindow, null);
        popupWindow.setContentView(contentView);
        // 设置弹出窗体的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Shown below the country selector, moved 40 px to the right and 30 px up.
        popupWindow.showAsDropDown(product_choose_country, 40, -30);

        RelativeLayout first_item = (RelativeLayout) contentView.findViewById(R.id.first_item);
        RelativeLayout second_item = (RelativeLayout) contentView.findViewById(R.id.second_item);
        RelativeLayout third_item = (RelativeLayout) contentView.findViewById(R.id.third_item);
        final TextView country_name_1 = (TextView) contentView.findViewById(R.id.country_name_1);
        final TextView country_name_2 = (TextView) contentView.findViewById(R.id.country_name_2);

        final TextView country_name_3 = (TextView) contentView.findViewById(R.id.country_name_3);
        final ImageView country_type_img_1 = (ImageView) contentView.findViewById(R.id.country_type_img_1);
        country_type_img_1.setImageResource(imageView[1]);
        ImageView country_type_img_2 = (ImageView) contentView.findViewById(R.id.country_type_img_2);
        country_type_img_2.setImageResource(imageView[2]);
        ImageView country_type_img_3 = (ImageView) contentView.findViewById(R.id.country_type_img_3);
        country_type_img_3.setImageResource(imageView[3]);
        country_name_1.setText(countryName[1]);
        // Only the first row switches the country. Example: header 韩国, row 美国. A click sets
        // countryType to 美国, reloads categories for 美国 at the current location, then swaps the
        // arrays so the header shows 美国 and the row shows the Korean flag.
        first_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryType = country_name_1.getText().toString();
                // The request is sent before the swap, but its callback runs later on the main
                // thread, after exChangeTagAndTitle has already made countryName[0] the new
                // country.
                httpGetLinkType(countryType, location);
                exChangeTagAndTitle(country_name_1, country_type_img_1);
                // Replaces the text exChangeTagAndTitle just put in this row with countryName[0].
                // The popup closes at once and the next open inflates a new row from
                // countryName[1].
                country_name_1.setText(countryName[0]);

                popupWindow.dismiss();
            }
        });

        // Set again on every open, replacing the previous listener on the shared popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Picks the arrow from isShowing(): "up" while the popup is still showing, "down"
                // once it is gone.
                if (popupWindow.isShowing()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_up);
                    product_red_triangle.setImageDrawable(drawable);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_down);
                    product_red_triangle.setImageDrawable(drawable);
                }
            }
        });

    }

    /**
     * 交换2个textView的内容
     * @param textView
     * @param img
     */
    private void exChangeTagAndTitle(TextView textView, ImageView img) {//仅仅适用于  韩国    美国
        // Swaps names and flags in one step so that index 0 of both arrays describes the same
        // country. The header then takes index 0 and the given popup row takes index 1. With two
        // names, calling it twice restores the original order.
        tempName = countryName[0];
        countryName[0] = countryName[1];
        countryName[1] = tempName;

        tempCountryImage = imageView[0];
        imageView[0] = imageView[1];
        imageView[1] = tempCountryImage;
        product_country_imageview.setImageResource(imageView[0]);
        img.setImageResource(imageView[1]);
        product_country_name.setText(countryName[0]);
        textView.setText(countryName[1]);

    }
}
