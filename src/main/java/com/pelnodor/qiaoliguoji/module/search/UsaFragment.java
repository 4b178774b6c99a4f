/*
 * A search screen lists shopping sites for one country and one category, with a keyword search and
 * a country switcher. onCreate binds the views, wires the three search triggers, and posts
 * initData to the main looper. initData reads the "countryType" and "position" extras, marks the
 * starting row and calls httpGetLinkType. That response fills advertiseModel and Type, labels the
 * eight rows, and chains into httpGetLinkSite, which fills the site grid. Searches, row clicks and
 * the country popup all share the countryType, Type, location and advertiseModel fields, then
 * reload the grid through httpGetLinkSite.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.search.adapter.SearchGridViewAdapter;
import com.pelnodor.qiaoliguoji.module.search.adapter.SearchListAdapter;
import com.pelnodor.qiaoliguoji.module.search.bean.BorderLogo;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;
import com.pelnodor.qiaoliguoji.module.search.callback.TranslateCallback;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.TranslateUtil;
import com.pelnodor.qiaoliguoji.view.MyTextView;
import com.pelnodor.qiaoliguoji.view.YEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started with two string extras: "countryType", compared against "韩国" and "美国", and "position", a
 * decimal index into the category list returned by httpGetLinkType.
 */
public class UsaFragment extends AppCompatActivity {

    /**
     * Slot 0 is always the country shown in the header and slot 1 the one offered in the popup;
     * initData and exChangeTagAndTitle swap the two in place, so the order is live screen state
     * rather than a fixed table.
     */
    private String[] countryName = {"韩国", "美国"};
    /* 头布局*/
    @BindView(R.id.new_search_back)
    ImageView new_search_back;
    @BindView(R.id.usa_edit)
    YEditText usa_edit;

    /**
     * usa 最下面的 分类列表
     **/
    @BindView(R.id.layout_usa_search_synthesize)
    RelativeLayout layout_usa_search_synthesize;
    @BindView(R.id.search_synthesize)
    TextView search_synthesize;
    @BindView(R.id.usa_search_synthesize_img)
    ImageView usa_search_synthesize_img;
    @BindView(R.id.layout_usa_search_fashion)
    RelativeLayout layout_usa_search_fashion;
    @BindView(R.id.search_fashion)
    TextView search_fashion;
    @BindView(R.id.usa_search_fashion_img)
    ImageView usa_search_fashion_img;
    @BindView(R.id.layout_usa_search_infant_mom)
    RelativeLayout layout_usa_search_infant_mom;
    @BindView(R.id.search_infant_mom)
    TextView search_infant_mom;
    @BindView(R.id.usa_search_infant_mom_img)
    ImageView usa_search_infant_mom_img;
    @BindView(R.id.layout_usa_search_ring)
    RelativeLayout layout_usa_search_ring;
    @BindView(R.id.search_ring)
    TextView search_ring;
    @BindView(R.id.usa_search_ring_img)
    ImageView usa_search_ring_img;
    @BindView(R.id.layout_usa_search_food)
    RelativeLayout layout_usa_search_food;
    @BindView(R.id.search_food)
    TextView search_food;
    @BindView(R.id.usa_search_food_img)
    ImageView usa_search_food_img;
    @BindView(R.id.layout_usa_search_commerce)
    RelativeLayout layout_usa_search_commerce;
    @BindView(R.id.search_commerce)
    TextView search_commerce;
    @BindView(R.id.usa_search_commerce_img)
    ImageView usa_search_commerce_img;
    @BindView(R.id.layout_usa_search_cosmetics)
    RelativeLayout layout_usa_search_cosmetics;
    @BindView(R.id.search_cosmetics)
    TextView search_cosmetics;
    @BindView(R.id.usa_search_cosmetics_img)
    ImageView usa_search_cosmetics_img;
    @BindView(R.id.layout_usa_search_sport)
    RelativeLayout layout_usa_search_sport;
    @BindView(R.id.search_sport)
    TextView search_sport;
    @BindView(R.id.usa_search_sport_img)
    ImageView usa_search_sport_img;
    @BindView(R.id.search_choose_country)
    LinearLayout search_choose_country;

    private View view;
    private PopupWindow popupWindow;
    @BindView(R.id.search_country_imageview)
    ImageView search_country_imageview;
    @BindView(R.id.search_country_name)
    TextView search_country_name;
    @BindView(R.id.search_red_triangle)
    ImageView search_red_triangle;
    @BindView(R.id.search_btn)
    ImageButton search_btn;
    @BindView(R.id.search_search_edittext)
    EditText search_search_edittext;
    @BindView(R.id.search_sort_list)
    ListView search_sort_list;
    @BindView(R.id.search_gridview)
    GridView search_gridview;

    /**
     * Shows ErrMsg texts from the server and the network failure message.
     */
    private ToastUtils toast;

    //存储 国家类型
    private String countryType;
    //存储初始分类的下标
    private String position;

    /**
     * H_Id of the selected category as a string, appended to the site and keyword URLs; it is set
     * by the httpGetLinkType response and by row clicks, and it stays null until one of them runs.
     */
    private String Type;
    /**
     * Keywords from the latest httpGetAllKetWord response, indexed by list position when a keyword
     * is tapped.
     */
    private List<SortImage> finalSortImages;
    /**
     * Categories parsed by httpGetLinkType; it is null before the first response and is emptied at
     * the start of each response, and row handlers index 0 to 7 into it.
     */
    private List<MyTextView> advertiseModel;

    //国家图片
    int[] imageView = {R.mipmap.exclusive_korea, R.mipmap.exclusive_usa, R.mipmap.exclusive_japan, R.mipmap.exclusive_germeny};
    private Boolean isInit;
    /**
     * Scratch holder for swapping the first two entries of imageView.
     */
    int tempCountryImage;

    private int location = 0; //当前选中的分类下标

    /**
     * Scratch holder for swapping the first two entries of countryName.
     */
    String tempName = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_usa);
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        //初始化popupwindow
        popupWindow = new PopupWindow(this);
        /*头布局的返回按钮*/
        new_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*搜索框加载数据*/
        usa_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: it hides the keyboard and searches, and
                // returning true consumes the event. searchData reads its query from
                // search_search_edittext.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(UsaFragment.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchData();
                    return true;
                }
                return false;
            }
        });
        /*搜索图标加载数据*/
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon runs the same translate-and-search path as the keyboard actions.
                searchData();
            }
        });
        /*搜索框按回车键的点击事件*/
        search_search_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives as IME_NULL with a KeyEvent on key down and key up,
                // and the soft search action arrives without one. A search fires on the soft action
                // or on key down, and returning false leaves default handling in place.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchData();
                    }
                }
                return false;
            }
        });

        //请求数据
        sendRequestWithHttpURLConnection();
    }

    /*在主线程中执行初始化和Http请求*/
    private void sendRequestWithHttpURLConnection() {

        // Posting defers initData until after onCreate has returned, so the bound views and
        // listeners above already exist when it runs.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                initData();
            }
        };

        // initData sets texts, images and listeners on the views, so it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);

    }

    //选择国家的点击事件
    private void chooseCountry() {
        // Opening the popup resets the header text to slot 0, turns the triangle up, and builds a
        // fresh popup view.
        search_choose_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_country_name.setText(countryName[0]);
                Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_up);
                search_red_triangle.setImageDrawable(drawable);
                initPopupView();
            }
        });
    }

    /*
     * 翻译搜索词后请求网站列表，并弹出提示框
     */
    private void searchData() {
        // The target language depends on the header country: "韩国" translates to "kor", and any
        // other country to "en". For example, countryType "美国" gives "en". The source language is
        // left as "auto".
        String langFroms = null;
        if (countryType.equals("韩国")) {
            langFroms = "kor";
        } else {
            langFroms = "en";
        }

        // When the translation arrives, the grid is reloaded for the current countryType and Type,
        // with the translated text as the keyword. httpGetLinkSite removes spaces itself before
        // encoding the keyword.
        TranslateCallback o = new TranslateCallback() {
            @Override
            public void onTranslateDone(String res) {
                res.replaceAll(" ", "");
                Loger.i(res + "===============8877");
                httpGetLinkSite(countryType, Type, res);

            }
        };
        Loger.i(search_search_edittext.getText().toString() + "===============88");
        // Translation starts here whatever the field holds; the dialogs below only inform the
        // user.
        new TranslateUtil().translate(this, "auto", langFroms, search_search_edittext.getText().toString(), o);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_search_edittext.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        //输入框没有内容的时候需要提醒，
        if (search_search_edittext.getText().toString().equals("")) {
            // An empty field shows the tanchuang layout. A tap anywhere on it closes the dialog.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View inflate = LayoutInflater.from(this).inflate(R.layout.tanchuang, null, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(inflate);
            dialog.show();
            // Each dismissal clears the search field, so the next search starts from empty text.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    search_search_edittext.setText("");
                }
            });
        } else {
            // A non-empty field shows the tanchuang2 layout instead, with the same tap-to-close
            // and clear-on-dismiss behaviour.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View inflate = LayoutInflater.from(this).inflate(R.layout.tanchuang2, null, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(inflate);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    search_search_edittext.setText("");
                }
            });
        }
    }

    /**
     * 初始化数据的方法，用于网络请求
     */
    private void initData() {

        //默认选中第一个分类
        search_synthesize.setTextColor(Color.RED);
        layout_usa_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));

        // countryType has to be present, because it is compared with equals here and in every
        // request method.
        countryType = getIntent().getStringExtra("countryType");
        position = getIntent().getStringExtra("position");
        // The extra must be a decimal string, or parseInt throws. For example, "3" selects index
        // 3, the fashion row in rowTexts.
        location = Integer.parseInt(position);
        // The array order matches the indices used by the row handlers and by setTextViewDrable: 0
        // synthesize, 1 cosmetics, 2 infant_mom, 3 fashion, 4 ring, 5 sport, 6 food, 7 commerce.
        TextView[] rowTexts = {search_synthesize, search_cosmetics, search_infant_mom, search_fashion,
                search_ring, search_sport, search_food, search_commerce};
        RelativeLayout[] rowLayouts = {layout_usa_search_synthesize, layout_usa_search_cosmetics,
                layout_usa_search_infant_mom, layout_usa_search_fashion, layout_usa_search_ring,
                layout_usa_search_sport, layout_usa_search_food, layout_usa_search_commerce};
        // ResetColor also clears the default highlight set above, so only the row at location
        // stays marked.
        ResetColor();
        // The type list that opens this screen can hold more types than the eight rows (免税 is
        // the ninth); such a type has no row to mark.
        if (location < rowTexts.length) {
            rowTexts[location].setTextColor(Color.RED);
            rowLayouts[location].setBackgroundColor(Color.parseColor("#F4F4F4"));
        }

        // Puts the intent's country into slot 0 of both arrays. With countryType "美国", countryName
        // becomes {"美国", "韩国"} and the first two images swap to match; with "韩国" nothing moves.
        if (!countryType.equals(countryName[0])) {
            tempName = countryName[0];
            countryName[0] = countryName[1];
            countryName[1] = tempName;

            tempCountryImage = imageView[0];
            imageView[0] = imageView[1];
            imageView[1] = tempCountryImage;
        }

        search_country_imageview.setImageResource(imageView[0]);
        search_country_name.setText(countryType);

        // The category list loads asynchronously, and Type is only set in its response. A search
        // before then uses a null Type.
        httpGetLinkType(countryType, Integer.parseInt(position));

        //弹出国家切换的弹框
        chooseCountry();

        //网站的点击事件 综合网站
        layout_usa_search_synthesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows do nothing until the category list has loaded with entries.
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                ResetColor();
                search_synthesize.setTextColor(Color.RED);
                layout_usa_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));
                //初始化网站列表内容
                location = 0;
                // The selected category's site list is reloaded with no keyword, and the header
                // search box is cleared.
                Type = advertiseModel.get(0).getH_Id() + "";
                httpGetLinkSite(countryType, Type, "");
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 时尚服饰
        layout_usa_search_fashion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 3;
                Type = advertiseModel.get(3).getH_Id() + "";
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_fashion.setTextColor(Color.RED);
                layout_usa_search_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 母婴孕儿
        layout_usa_search_infant_mom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 2;
                Type = advertiseModel.get(2).getH_Id() + "";
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_infant_mom.setTextColor(Color.RED);
                layout_usa_search_infant_mom.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 珠宝首饰
        layout_usa_search_ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 4;
                Type = advertiseModel.get(4).getH_Id() + "";
                // Only the ring, food and commerce rows also reload the hot keyword list. The
                // other rows leave the list as it was.
                httpGetAllKetWord(Type);
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_ring.setTextColor(Color.RED);
                layout_usa_search_ring.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 美食生鲜
        layout_usa_search_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 6;
                Type = advertiseModel.get(6).getH_Id() + "";
                httpGetAllKetWord(Type);
                httpGetLinkSite(countryType, Type, "");

                ResetColor();
                search_food.setTextColor(Color.RED);
                layout_usa_search_food.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 跨境电商
        layout_usa_search_commerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 7;
                Type = advertiseModel.get(7).getH_Id() + "";
                httpGetAllKetWord(Type);
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_commerce.setTextColor(Color.RED);
                layout_usa_search_commerce.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 运动
        layout_usa_search_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 5;
                Type = advertiseModel.get(5).getH_Id() + "";
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_sport.setTextColor(Color.RED);
                layout_usa_search_sport.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        //网站的点击事件 美妆化妆
        layout_usa_search_cosmetics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                //初始化网站列表内容
                location = 1;
                Type = advertiseModel.get(1).getH_Id() + "";
                httpGetLinkSite(countryType, Type, "");
                ResetColor();
                search_cosmetics.setTextColor(Color.RED);
                layout_usa_search_cosmetics.setBackgroundColor(Color.parseColor("#F4F4F4"));
                usa_edit.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usa_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    //请求最上侧热搜词的方法
    private void httpGetAllKetWord(final String type) {

        // The keyword endpoint is chosen the same way as the site endpoint ("美国" or any other
        // country), followed by the category id and a 100-row limit. As in the other requests, the
        // reply wraps ErrCode, ErrMsg and a Response string. ErrCode 0 shows the message, 1 fills
        // the list, and any other code does nothing.
        HttpUtilsSingle.doGet(this, false, (countryType.equals("美国") ? Constant.GetUsaAllKeyWord : Constant.GetAllKeyWord) + type + "&rows=100", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");

                    List<SortImage> sortImages = new ArrayList<>();

                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);

                            break;
                        case 1:
                            sortImages = gson.fromJson(Response, new TypeToken<ArrayList<SortImage>>() {
                            }.getType());
                            // Every successful response installs a new adapter, replacing the
                            // previous list.
                            final SearchListAdapter adapter = new SearchListAdapter(UsaFragment.this);
                            adapter.setList(sortImages);
                            search_sort_list.setAdapter(adapter);
                            adapter.clearSelection(0);
                            finalSortImages = sortImages;

                            // A tap marks the item in the adapter and loads sites using that
                            // item's H_ForeignName as the keyword. It uses the type captured by
                            // this request, not the current Type field.
                            search_sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    search_search_edittext.setText("");
                                    adapter.clearSelection(position);
                                    adapter.notifyDataSetChanged();
                                    //用选中的热搜词请求网站列表
                                    httpGetLinkSite(countryType, type, finalSortImages.get(position).getH_ForeignName());
                                }
                            });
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

    //request  综合网站的网络请求
    private void httpGetLinkSite(String countryType, final String type, final String KeyWord) {
        // The countryType parameter shadows the field. "美国" picks the US endpoint, and any other
        // value picks the default one.
        String httpUrl = null;
        if (countryType.equals("美国")) {
            httpUrl = Constant.GetUsaLinkSite;
        } else {
            httpUrl = Constant.GetLinkSite;
        }

        // Spaces are stripped before URL-encoding. For example, the keyword "baby shoes" is sent
        // as "babyshoes", and an empty keyword gives "&keyWord=" with nothing after it.
        HttpUtilsSingle.doGet(this, false, httpUrl + type + "&keyWord=" + Uri.encode(KeyWord.replaceAll(" ", "")), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    List<BorderLogo> borderLogos1 = new ArrayList<>();

                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            // The parsed list is final so the grid click listener below can index
                            // into it by position.
                            final List<BorderLogo> ListLogo = gson.fromJson(Response, new TypeToken<ArrayList<BorderLogo>>() {
                            }.getType());

                            Loger.i(ListLogo.toString() + "============");

                            // A new adapter per response replaces the grid contents in full.
                            final SearchGridViewAdapter adapter = new SearchGridViewAdapter(UsaFragment.this);
                            adapter.setList(ListLogo);
                            search_gridview.setAdapter(adapter);
                            //右边数据显示列表的点击事件，跳转到webView
                            search_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Each tap opens NewShoppingCenter with the chosen site's
                                    // address in the "url" extra.
                                    Intent intent = new Intent(UsaFragment.this, NewShoppingCenter.class);
                                    //H_KeyWordUrl 为空时使用 H_Url
                                    String keyWordUrl = ListLogo.get(position).getH_KeyWordUrl();
                                    intent.putExtra("url", keyWordUrl == null ? ListLogo.get(position).getH_Url() : keyWordUrl);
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
            public void onFailure(HttpException e, String s) {
                // Only site list requests report network failures; the two other requests ignore
                // them.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    //request  分类的选项网络请求
    private void httpGetLinkType(String countryType, final int position) {
        //判断是哪一个国家
        String httpUrl = null;
        // The category endpoint follows the same rule: "美国" picks the US endpoint, and anything
        // else the default one.
        if (countryType.equals("美国")) {
            httpUrl = Constant.GetUsaLinkType;
        } else {
            httpUrl = Constant.GetLinkType;
        }
        HttpUtilsSingle.doGet(this, false, httpUrl + "isMain=false", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");

                    // Resetting first means an ErrCode 0 reply leaves the list empty, so row
                    // clicks return early instead of reading stale categories.
                    advertiseModel = new ArrayList<>();

                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);

                            break;
                        case 1:
                            advertiseModel = gson.fromJson(Response, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());
                            //加载type
                            Type = advertiseModel.get(position).getH_Id() + "";

                            //加载title
                            setTextViewDrable(search_synthesize, 0, usa_search_synthesize_img);
                            // Labelling the rows reads entries 0 to 7, so the response has to
                            // contain at least eight categories.
                            setTextViewDrable(search_cosmetics, 1, usa_search_cosmetics_img);
                            setTextViewDrable(search_infant_mom, 2, usa_search_infant_mom_img);
                            setTextViewDrable(search_fashion, 3, usa_search_fashion_img);
                            setTextViewDrable(search_ring, 4, usa_search_ring_img);
                            setTextViewDrable(search_sport, 5, usa_search_sport_img);
                            setTextViewDrable(search_food, 6, usa_search_food_img);
                            setTextViewDrable(search_commerce, 7, usa_search_commerce_img);
                            // The site grid is loaded only after the category ids are known, which
                            // makes this chain the initial data path.
                            httpGetLinkSite(countryType, Type, "");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /*
            设置分类的名字和图片
             */
            private void setTextViewDrable(TextView textView, int position, ImageView imageView) {
                // Sets the row's title from H_Name and loads H_Image into the row's icon. Glide's
                // SOURCE strategy caches the downloaded original data on disk.
                textView.setText(advertiseModel.get(position).getH_Name());
                Glide.with(UsaFragment.this).load(advertiseModel.get(position).getH_Image()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Returns all eight category rows to black text. Callers then mark one row red with a #F4F4F4
     * background.
     */
    private void ResetColor() {
        search_synthesize.setTextColor(Color.BLACK);
        // Each unselected row ends up with a fully transparent background.
        layout_usa_search_synthesize.setBackgroundColor(Color.TRANSPARENT);

        search_fashion.setTextColor(Color.BLACK);
        layout_usa_search_fashion.setBackgroundColor(Color.TRANSPARENT);

        search_infant_mom.setTextColor(Color.BLACK);
        layout_usa_search_infant_mom.setBackgroundColor(Color.TRANSPARENT);

        search_ring.setTextColor(Color.BLACK);
        layout_usa_search_ring.setBackgroundColor(Color.TRANSPARENT);

        search_food.setTextColor(Color.BLACK);
        layout_usa_search_food.setBackgroundColor(Color.TRANSPARENT);

        search_commerce.setTextColor(Color.BLACK);
        layout_usa_search_commerce.setBackgroundColor(Color.TRANSPARENT);

        search_cosmetics.setTextColor(Color.BLACK);
        layout_usa_search_cosmetics.setBackgroundColor(Color.TRANSPARENT);

        search_sport.setTextColor(Color.BLACK);
        layout_usa_search_sport.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * A new content view is inflated on every open and placed into the one shared popupWindow.
     * Being focusable and touchable outside, with a background drawable set, lets a tap outside
     * close it.
     */
    private void initPopupView() {
        View view = LayoutInflater.from(this).inflate(R.layout.country_popupwindow, null);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        //xoff 为正数向右偏移，负数向左偏移
        popupWindow.showAsDropDown(search_choose_country, 40, -30);

        RelativeLayout firstItem = (RelativeLayout) view.findViewById(R.id.first_item);
        RelativeLayout secondItem = (RelativeLayout) view.findViewById(R.id.second_item);
        RelativeLayout thirdItem = (RelativeLayout) view.findViewById(R.id.third_item);

        final TextView country_name_1 = (TextView) view.findViewById(R.id.country_name_1);
        TextView country_name_2 = (TextView) view.findViewById(R.id.country_name_2);
        TextView country_name_3 = (TextView) view.findViewById(R.id.country_name_3);
        final ImageView country_type_img1 = (ImageView) view.findViewById(R.id.country_type_img_1);
        ImageView country_type_img2 = (ImageView) view.findViewById(R.id.country_type_img_2);
        ImageView country_type_img3 = (ImageView) view.findViewById(R.id.country_type_img_3);

        // The three popup rows show images from slots 1 to 3, but only the first row gets a name
        // and a click listener.
        country_type_img1.setImageResource(imageView[1]);
        country_type_img2.setImageResource(imageView[2]);
        country_type_img3.setImageResource(imageView[3]);

        country_name_1.setText(countryName[1]);

        // Switching takes the popup's country as countryType and reloads categories at the current
        // row. It then swaps the header and popup. For example, header "韩国" with popup "美国"
        // becomes header "美国" with requests going to the US endpoints.
        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交换国家名字，然后切换国家链接及图片
                countryType = country_name_1.getText().toString();
                httpGetLinkType(countryType, location);
                exChangeTagAndTitle(country_name_1, country_type_img1);
                country_name_1.setText(countryName[0]);
                popupWindow.dismiss();
            }
        });

        // The listener runs as the popup closes, when isShowing reports false, so the triangle
        // turns back to the down arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //点击空白的位置下拉框也会消失
            @Override
            public void onDismiss() {
                if (popupWindow.isShowing()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_up);
                    search_red_triangle.setImageDrawable(drawable);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.red_triangle_down);
                    search_red_triangle.setImageDrawable(drawable);
                }
            }
        });

    }

    /*
        把标题显示的国家名和图片 跟pop的 国家名和图片交换
         */
    private void exChangeTagAndTitle(TextView countryNameObj, ImageView countryImgObj) {
        // Swaps slots 0 and 1 of both arrays, then shows slot 0 in the header and slot 1 in the
        // given popup views. For example, {"韩国", "美国"} becomes {"美国", "韩国"}, with the first two
        // images swapped the same way.
        tempName = countryName[0];
        countryName[0] = countryName[1];
        countryName[1] = tempName;

        tempCountryImage = imageView[0];
        imageView[0] = imageView[1];
        imageView[1] = tempCountryImage;

        search_country_imageview.setImageResource(imageView[0]);
        countryImgObj.setImageResource(imageView[1]);

        search_country_name.setText(countryName[0]);
        countryNameObj.setText(countryName[1]);
    }

}
