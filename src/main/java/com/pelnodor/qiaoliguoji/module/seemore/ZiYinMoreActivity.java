/*
 * Shows goods for one of two countries, filtered by product type and by optional search text.
 * onCreate binds the views and posts initData to the main looper. initData reads the type and the
 * country from the intent, orders the country arrays so the current country sits at index 0, wires
 * up the back, search and country controls, and calls getLinkType. getLinkType fetches the product
 * types, fills the horizontal type list, selects the first main type and calls getGoods, which
 * fetches and shows the goods grid. The country popup swaps the two countries through
 * exChangeTagAndTitle and then reloads the types; countryName[0] and type are the shared state
 * that later requests read.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.model.MultipleItem;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.ZiYinMoreAdapter;
import com.pelnodor.qiaoliguoji.module.seemore.adapter.ZiYinProductAdapter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiYinMoreActivity extends AppCompatActivity {
    /**
     * Index 0 is the country whose goods are requested, and index 1 is the one offered in the
     * popup. initData and exChangeTagAndTitle swap these two entries in step with imageView.
     */
    private String[] countryName = {"韩国", "美国"};

    @BindView(R.id.product_red_triangle)
    ImageView red_triangle;
    @BindView(R.id.product_country_imageview)
    ImageView more_country_imageview;
    @BindView(R.id.product_country_name)
    TextView more_country_name;
    @BindView(R.id.product_search_edittext)
    EditText more_search_edittext;
    @BindView(R.id.new_product_back)
    ImageView new_more_back;
    @BindView(R.id.product_choose_country)
    LinearLayout more_choose_country;
    @BindView(R.id.product_recycleview)
    RecyclerView more_product_recycleview;
    @BindView(R.id.product_type_recycleview)
    RecyclerView product_type_recycleview;


    private PopupWindow popupWindow;
    private ToastUtils toast;
    private ZiYinMoreAdapter ziYinMoreAdapter;
    private ZiYinProductAdapter ziYinProductAdapter;
    List<MyTextView> productTypeList;
    List<MultipleItem> productList;
    /**
     * type holds the selected product type id as a string. It starts as the intent extra, is
     * replaced by the first main type once types load, and changes again on each type tap.
     */
    private String type,countryType;
    /**
     * Never reassigned in this class, so the first load and every type tap request goods with an
     * empty keyword.
     */
    private String keyword = "";
    /**
     * Slots 0 and 1 stay aligned with countryName. Slots 2 and 3 only fill the popup's second and
     * third rows.
     */
    int[] imageView = {R.mipmap.exclusive_korea, R.mipmap.exclusive_usa, R.mipmap.exclusive_japan,
            R.mipmap.exclusive_germeny};
    /**
     * Scratch values for the swaps in initData and exChangeTagAndTitle.
     */
    int tempCountryImage;
    String tempName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_yin_more);
        ButterKnife.bind(this);
        // A single popup is reused; initPopupView replaces its content every time it opens.
        popupWindow = new PopupWindow(this);
        toast = new ToastUtils(this);
        sendRequestWithHttpURLConnection();
    }

    /**
     * 在主线程中初始化
     */
    private void sendRequestWithHttpURLConnection() {
        final Runnable runnableUi = new Runnable() {
            @Override
            public void run() {
                initData();
            }
        };
        // initData sets texts, images and listeners on the views, so it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(runnableUi);
    }

    private void initData() {
        // The field takes no focus until it is tapped; the click listener below turns focus back
        // on.
        more_search_edittext.setFocusable(false);
        // 获取产品通过传过来的id
        type = getIntent().getStringExtra("type");
        // The intent must carry a countryName extra, because equals is called on it next.
        countryType = getIntent().getStringExtra("countryName");
        // Any country other than index 0 swaps both arrays. For example, "美国" turns countryName
        // into {"美国","韩国"} and imageView[0] into the USA image, with Korea in slot 1.
        if(!countryType.equals(countryName[0])) {
            //互换位置
            tempName = countryName[0];
            countryName[0] = countryName[1];
            countryName[1] = tempName;

            tempCountryImage = imageView[0];
            imageView[0] = imageView[1];
            imageView[1] = tempCountryImage;
        }
        // The flag comes from imageView[0], while the header text comes straight from the intent
        // value.
        more_country_imageview.setImageResource(imageView[0]);
        more_country_name.setText(countryType);

        // 弹出国家选择框
        chooseCountry();

        // 获得产品类型id
        getLinkType(countryType);

        // 返回
        new_more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 搜索输入框获得焦点
        more_search_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_search_edittext.setFocusable(true);
                more_search_edittext.setFocusableInTouchMode(true);
                more_search_edittext.requestFocus();
            }
        });
        // 搜索键监听
        more_search_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives as IME_NULL with a KeyEvent on key down and key up,
                // and the soft search action arrives without one. A search fires on the soft action
                // or on key down. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Searches within the country at index 0 and the currently selected type.
                        // The typed text goes only into this request and is not stored in keyword.
                        getGoods(countryName[0], type, v.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    /**
     * 国家选择
     */
    private void chooseCountry() {
        more_choose_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is reset to countryName[0] before the popup opens over it.
                more_country_name.setText(countryName[0]);
                // 改变三角图标颜色
                Drawable icRed = getResources().getDrawable(R.mipmap.red_triangle_up);
                red_triangle.setImageDrawable(icRed);
                initPopupView();
            }
        });
    }


    /**
     * Loads the product types for country and rebuilds the type row. On success it starts the
     * first goods request.
     */
    private void getLinkType(String country) {

        String API;
        // Only the exact string "美国" selects the USA endpoint; every other value uses the default
        // one.
        if (country.equals("美国")) {
            API = Constant.GetUsaLinkType;
        } else {
            API = Constant.GetLinkType;
        }
        RequestCallBack<String> callBack = new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String data = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String errorCode = jsonObject.getString("ErrCode");
                    String errorMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // ErrCode is read as a string and then parsed. A value of 0 toasts ErrMsg, 1
                    // means success, and any other value is ignored.
                    int error_code = Integer.valueOf(errorCode).intValue();
                    switch (error_code) {
                        case 0:
                            toast.toast(errorMsg);
                            break;
                        case 1:
                            // 解析
                            productTypeList = new ArrayList<>();
                            // The empty list created on the line above is discarded and replaced
                            // by the list Gson builds.
                            productTypeList = gson.fromJson(response, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());
                            List<MyTextView> productTypeList_tem = new ArrayList<>();
                            for (MyTextView myTextView : productTypeList) {
                                // Only main types are listed. All of them start unselected, then
                                // the first is marked selected. If none are main, type keeps its
                                // intent value.
                                if (myTextView.isH_IsMain()){
                                    myTextView.setItemType(MyTextView.UnClick);
                                    productTypeList_tem.add(myTextView);
                                }
                            }
                            // The selected type id is turned into a string to match the type
                            // field, for example 12 becomes "12".
                            if (productTypeList_tem.size() > 0){
                                productTypeList_tem.get(0).setItemType(MyTextView.Click);
                                type = productTypeList_tem.get(0).getH_Id()+"";
                            }

                            // A new layout manager and a new adapter are built on each successful
                            // response, so switching country replaces the whole type row.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZiYinMoreActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            product_type_recycleview.setLayoutManager(linearLayoutManager);
                            ziYinMoreAdapter = new ZiYinMoreAdapter(R.layout.item_more_product_type, productTypeList_tem);
                            product_type_recycleview.setAdapter(ziYinMoreAdapter);
                            // A one-element array lets the listener update the last tapped
                            // position across clicks. It starts at 0 to match the first type,
                            // which is marked selected above.
                            final int[] oldPosition = {0};
                            ziYinMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // getViewByPosition returns null for a row that is not
                                    // currently laid out, so the views of the previously tapped
                                    // row are null-checked before use.
                                    View oldImage = adapter.getViewByPosition(product_type_recycleview, oldPosition[0], R.id.product_type_image);
                                    if (oldImage != null) {
                                        oldImage.setVisibility(View.INVISIBLE);
                                    }
                                    adapter.getViewByPosition(product_type_recycleview, position, R.id.product_type_image).setVisibility(View.VISIBLE);
                                    TextView textView1 = (TextView) adapter.getViewByPosition(product_type_recycleview, position, R.id.product_type_textview);
                                    textView1.setTextColor(Color.parseColor("#e40306"));
                                    textView1.setTextSize(16f);
                                    // 上一条目的图标重置
                                    TextView textView = (TextView) adapter.getViewByPosition(product_type_recycleview, oldPosition[0], R.id.product_type_textview);
                                    if (textView != null) {
                                        textView.setTextColor(Color.parseColor("#333333"));
                                        textView.setTextSize(14f);
                                    }
                                    oldPosition[0] = position;
                                    // The position indexes the filtered list. For example, a tap
                                    // at position 2 picks the third main type's id.
                                    type = productTypeList_tem.get(position).getH_Id()+"";
                                    getGoods(countryName[0], type, keyword);
                                }
                            });
                            // Initial goods load, using the first main type when one exists.
                            getGoods(countryName[0], type, keyword);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        };
        HttpUtilsSingle.doGet(this, false, API, callBack);
    }

    /**
     * The countryName parameter hides the field of the same name; callers pass countryName[0].
     */
    private void getGoods(String countryName, String type, String keyword) {
        // 获得商品
        String API;
        // "美国" goes to the v5 goods path, and every other country goes to the v3 path.
        if (countryName.equals("美国")) {
            API = Constant.SERVER + "/v5//api/Goods/List?";
        } else {
            API = Constant.SERVER + "/v3//api/Goods/List?";
        }

        Loger.i(API+"url11111111111");
        RequestCallBack<String> callBack = new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String data = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String errorCode = jsonObject.getString("ErrCode");
                    String errorMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    int error_code = Integer.valueOf(errorCode).intValue();
                    switch (error_code) {
                        case 0:
                            toast.toast(errorMsg);
                            break;
                        case 1:
                            // 解析
                            productList = new ArrayList<>();
                            Loger.i("productList1"+productList);
                            productList = gson.fromJson(response, new TypeToken<ArrayList<MultipleItem>>() {
                            }.getType());
                            Loger.i("productList2"+productList);
                            // A new two-column grid and adapter are built on each successful
                            // response, replacing the previous results.
                            ziYinProductAdapter = new ZiYinProductAdapter(ZiYinMoreActivity.this, R.layout.layout_new_home_item, productList);
                            more_product_recycleview.setLayoutManager(new GridLayoutManager(ZiYinMoreActivity.this, 2));
                            more_product_recycleview.setAdapter(ziYinProductAdapter);
                            more_product_recycleview.setNestedScrollingEnabled(false);
                            ziYinProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(ZiYinMoreActivity.this, HomeShopDetailActivity.class);
                                    // Reads the productList field at click time. The field and the
                                    // adapter are replaced together, so the position matches the
                                    // list that is shown.
                                    intent.putExtra("url_id", productList.get(position).getH_Id());
                                    startActivity(intent);
                                }
                            });
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        };
        // 搜索词需编码后再拼接到 URL
        String encodedKeyword = keyword;
        // A null keyword skips encoding. The string concatenation below then appends the text
        // "null".
        if (keyword != null) {
            try {
                // Form encoding turns spaces into '+' and non-ASCII text into percent-escaped
                // UTF-8 bytes. For example, "a b" becomes "a+b".
                encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Only the keyword is encoded; type is appended as it is.
        HttpUtilsSingle.doGet(this, false, API + "typeId=" + type + "&keyword=" + encodedKeyword, callBack);
    }

    /**
     * Builds and shows the country popup below the back button. Only the first row switches
     * country.
     */
    private void initPopupView() {
        View view = LayoutInflater.from(this).inflate(R.layout.country_popupwindow, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处，popwindow消失，需要加下面这行
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown below the back button, moved 40 px right and 30 px up.
        popupWindow.showAsDropDown(new_more_back, 40, -30);
        final RelativeLayout first_item = view.findViewById(R.id.first_item);
        final RelativeLayout second_item = view.findViewById(R.id.second_item);
        final RelativeLayout third_item = view.findViewById(R.id.third_item);
        final TextView country_name_1 = view.findViewById(R.id.country_name_1);
        final TextView country_name_2 = view.findViewById(R.id.country_name_2);
        final TextView country_name_3 = view.findViewById(R.id.country_name_3);

        final ImageView country_type_img1 = view.findViewById(R.id.country_type_img_1);
        // The popup rows show the flags in slots 1 to 3, that is, every flag except the current
        // country's.
        country_type_img1.setImageResource(imageView[1]);
        final ImageView country_type_img2 = view.findViewById(R.id.country_type_img_2);
        country_type_img2.setImageResource(imageView[2]);
        final ImageView country_type_img3 = view.findViewById(R.id.country_type_img_3);
        country_type_img3.setImageResource(imageView[3]);

        // The first row shows the other country.
        country_name_1.setText(countryName[1]);
        first_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read before the swap, so the types requested are those of the
                // country being switched to.
                getLinkType(country_name_1.getText().toString());
                exChangeTagAndTitle(country_name_1, country_type_img1);
                // exChangeTagAndTitle has just set this row to the previous country; this line
                // then overwrites it with the new current country.
                country_name_1.setText(countryName[0]);
                popupWindow.dismiss();
            }
        });

        // 当点击外部时，关闭窗口和改变颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow points down whenever the popup is no longer showing at dismiss time.
                if (popupWindow.isShowing()) {
                    Drawable icRed = getResources().getDrawable(R.mipmap.red_triangle_up);
                    red_triangle.setImageDrawable(icRed);
                } else {
                    Drawable icred_1 = getResources().getDrawable(R.mipmap.red_triangle_down);
                    red_triangle.setImageDrawable(icred_1);
                }
            }
        });
    }

    //切换顺序.
    private void exChangeTagAndTitle(TextView textView, ImageView imageView1) {
        //互换位置
        tempName = countryName[0];
        // With {"韩国","美国"} this yields {"美国","韩国"}, and imageView slots 0 and 1 swap with it.
        countryName[0] = countryName[1];
        countryName[1] = tempName;

        tempCountryImage = imageView[0];
        imageView[0] = imageView[1];
        imageView[1] = tempCountryImage;

        // The header shows the new index 0 and the given popup row shows the new index 1.
        more_country_imageview.setImageResource(imageView[0]);
        imageView1.setImageResource(imageView[1]);

        more_country_name.setText(countryName[0]);
        textView.setText(countryName[1]);
    }
}
