/*
 * Shows a keyword-driven link browser with three parts: a row of eight category tabs loaded from
 * the server, a list of keywords for the chosen category, and a grid of linked sites for the
 * chosen keyword. Tapping a grid cell opens NewShoppingCenter with that site's URL. initData
 * starts three independent requests: httpGetLinkType fills advertiseModel and the tab labels and
 * icons, httpGetAllKetWord fills the keyword list, and httpGetLinkSite fills the grid. A tab click
 * sets isInit and asks for that tab's keywords, and the keyword reply then requests links for the
 * first keyword. Typed text is translated into Japanese by TranslateUtil before it reaches
 * httpGetLinkSite, and callbacks share their state through advertiseModel, finalSortImages and
 * isInit.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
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
 * 日本分享
 */

public class JapanFragment extends Fragment {
   /**
    * Views below are injected by ButterKnife.bind in onCreateView, so they are null before that
    * call, and every listener or callback that touches them depends on it having run.
    */
   @BindView(R.id.search_btn)
    ImageButton search_btn;
    @BindView(R.id.search_commerce)
    TextView search_commerce;
    @BindView(R.id.search_cosmetics)
    TextView search_cosmetics;
    @BindView(R.id.search_fashion)
    TextView search_fashion;
    @BindView(R.id.search_food)
    TextView search_food;

    @BindView(R.id.search_sport)
    TextView search_sport;
    @BindView(R.id.search_synthesize)
    TextView search_synthesize;
    @BindView(R.id.search_infant_mom)
    TextView search_infant_mom;
    @BindView(R.id.search_ring)
    TextView search_ring;
    /**
     * Each tab is a RelativeLayout holding a TextView label and an ImageView icon. The layout
     * receives the click and the highlight background, and the label receives the red or black
     * text color.
     */
    @BindView(R.id.layout_japan_search_commerce)
    RelativeLayout layout_japan_search_commerce;
    @BindView(R.id.layout_japan_search_cosmetics)
    RelativeLayout layout_japan_search_cosmetics;
    @BindView(R.id.layout_japan_search_fashion)
    RelativeLayout layout_japan_search_fashion;
    @BindView(R.id.layout_japan_search_food)
    RelativeLayout layout_japan_search_food;
    @BindView(R.id.layout_japan_search_infant_mom)
    RelativeLayout layout_japan_search_infant_mom;
    @BindView(R.id.layout_japan_search_ring)
    RelativeLayout layout_japan_search_ring;
    @BindView(R.id.layout_japan_search_sport)
    RelativeLayout layout_japan_search_sport;
    @BindView(R.id.layout_japan_search_synthesize)
    RelativeLayout layout_japan_search_synthesize;
    /**
     * Icons are filled by Glide from advertiseModel, at the same index as the label beside them.
     */
    @BindView(R.id.japan_search_sport_img)
    ImageView japan_search_sport_img;
    @BindView(R.id.japan_search_synthesize_img)
    ImageView japan_search_synthesize_img;
    @BindView(R.id.japan_search_ring_img)
    ImageView japan_search_ring_img;
    @BindView(R.id.japan_search_infant_mom_img)
    ImageView japan_search_infant_mom_img;
    @BindView(R.id.japan_search_food_img)
    ImageView japan_search_food_img;
    @BindView(R.id.japan_search_fashion_img)
    ImageView japan_search_fashion_img;
    @BindView(R.id.japan_search_cosmetics_img)
    ImageView japan_search_cosmetics_img;
    @BindView(R.id.japan_search_commerce_img)
    ImageView japan_search_commerce_img;

    /**
     * Keyword list, given a new SearchListAdapter on every keyword reply with ErrCode 1.
     */
    @BindView(R.id.search_sort_list)
    ListView search_sort_list;

    /**
     * Grid of linked sites, given a new SearchGridViewAdapter on every link reply with ErrCode 1.
     */
    @BindView(R.id.search_gridview)
    GridView search_gridview;
    /**
     * The keyword reply requests links only when this is true. It starts null, so a reply arriving
     * before any tab click does not request links, and once a tab sets it, nothing here sets it
     * back.
     */
    private Boolean isInit;
    /**
     * Tab records from httpGetLinkType. Indexes 0 to 7 map to synthesize, cosmetics, infant_mom,
     * fashion, ring, sport, food and commerce, both for the label and icon and for the H_Id each
     * tab sends as its type. It is null until the first reply arrives.
     */
    private List<MyTextView> advertiseModel;
    /**
     * Shows the server's ErrMsg on ErrCode 0 and a network message when a link request fails.
     */
    private ToastUtils toast;

    /**
     * Keyword list for the tab shown last. It is replaced only when an httpGetAllKetWord reply
     * with ErrCode 1 arrives. Row clicks read from it.
     */
    private List<SortImage> finalSortImages;
    /**
     * Search text. Every tab click clears it, and searchData reads it.
     */
    @BindView(R.id.japan_edit)
    YEditText japan_edit;
    /**
     * Root view, kept so the touch listener that hides the keyboard can be attached to it.
     */
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_japan, container, false);
        ButterKnife.bind(this, view);
        // Created before initData starts any request, because every error path in the callbacks
        // uses it.
        toast = new ToastUtils(getContext());

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();

            }
        });
        japan_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //寻找
                    searchData();
                    return true;
                }
                return false;
            }
        });
        //点击空白处，关闭软键盘
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //点击空白处时，隐藏掉键盘
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Both focus and its window token are checked, since getCurrentFocus returns
                    // null when nothing in the window has focus.
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });
        initData();
        return view;
    }
//搜索推荐链接站点
    private void searchData() {
        //翻译
        TranslateCallback callback = new TranslateCallback() {
            // Receives the translated text and requests links under type "8", the same type
            // initData uses for its first requests.
            @Override
            public void onTranslateDone(String result) {
                String carStr = result;
                carStr.replaceAll(" ", "");
                // httpGetLinkSite removes spaces itself before encoding, and sends nothing when
                // the text is empty.
                httpGetLinkSite("8", carStr);
            }
        };
        TranslateUtil task = new TranslateUtil();
        // Translates from an auto-detected language into ja. The translation starts before the
        // empty-text check below, so that check only chooses which dialog is shown.
        task.translate(getContext(), "auto", "ja", japan_edit.getText().toString(), callback);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Empty text shows the tanchuang layout, and any other text shows tanchuang2. Either
        // dialog closes when its view is tapped.
        if (japan_edit.getText().toString().equals("")) {
            // Final so the anonymous click listener can dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tanchuang, null, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //自定义布局的响应代码
                    dialog.dismiss();
                }
            });
            dialog.setView(inflate);
            dialog.show();
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tanchuang2, null, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //自定义布局的响应代码
                    dialog.dismiss();
                }
            });
            dialog.setView(inflate);
            dialog.show();
        }

    }

    /**
     * Starts the three first requests and attaches the eight tab handlers. The replies can arrive
     * in any order, so each handler checks that advertiseModel is ready before using it.
     */
    private void initData() {
        httpGetAllKetWord("8");
        // The first grid uses a fixed Japanese keyword rather than one from the keyword list, so
        // it can fill without waiting for the keyword reply.
        httpGetLinkSite("8", "美しさ");
        httpGetLinkType();
        layout_japan_search_synthesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                // ResetColor clears all eight tabs, then only this one is painted red on the light
                // background, so just one tab appears selected at a time.
                ResetColor();
                search_synthesize.setTextColor(Color.RED);
                layout_japan_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));

                // Does nothing until advertiseModel holds at least 8 entries. The links are
                // requested by the httpGetAllKetWord reply, with the first keyword of the new list.
                isInit = true;
                // The tab's H_Id becomes the type for the keyword request, and the keyword reply
                // reuses the same type for its link requests. Example: an H_Id of 12 gives
                // Constant.GetJapanAllKeyWord + "12&rows=100".
                httpGetAllKetWord(advertiseModel.get(0).getH_Id() + "");
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        layout_japan_search_fashion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the synthesize tab, with index 3. Here the color reset comes after
                // the request. The order does not matter, because the request completes
                // asynchronously.
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(3).getH_Id() + "");
                ResetColor();
                search_fashion.setTextColor(Color.RED);
                layout_japan_search_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Index 2, matching setTextViewDrable(search_infant_mom, 2, ...) in httpGetLinkType.
        layout_japan_search_infant_mom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(2).getH_Id() + "");
                ResetColor();
                search_infant_mom.setTextColor(Color.RED);
                layout_japan_search_infant_mom.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        // Index 4, matching the ring label and icon set in httpGetLinkType.
        layout_japan_search_ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(4).getH_Id() + "");

                ResetColor();
                search_ring.setTextColor(Color.RED);
                layout_japan_search_ring.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        // Index 6, matching the food label and icon set in httpGetLinkType.
        layout_japan_search_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(6).getH_Id() + "");
                ResetColor();
                search_food.setTextColor(Color.RED);
                layout_japan_search_food.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


            }
        });
        // Index 7, the last of the eight records the guard requires.
        layout_japan_search_commerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(7).getH_Id() + "");

                ResetColor();
                search_commerce.setTextColor(Color.RED);
                layout_japan_search_commerce.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        // Index 5, matching the sport label and icon set in httpGetLinkType.
        layout_japan_search_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(5).getH_Id() + "");
                ResetColor();
                search_sport.setTextColor(Color.RED);
                layout_japan_search_sport.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Index 1, matching the cosmetics label and icon set in httpGetLinkType.
        layout_japan_search_cosmetics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.size() < 8) return;
                isInit = true;
                httpGetAllKetWord(advertiseModel.get(1).getH_Id() + "");
                ResetColor();
                search_cosmetics.setTextColor(Color.RED);
                layout_japan_search_cosmetics.setBackgroundColor(Color.parseColor("#F4F4F4"));
                japan_edit.getText().clear();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(japan_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only defers to Fragment. All setup happens in onCreateView.
        super.onActivityCreated(savedInstanceState);
    }


    //获取日本分享所有关键字
    private void httpGetAllKetWord(final String type) {
        // The type is appended directly to the URL prefix, followed by rows=100, which asks for up
        // to 100 keywords.
        String url = Constant.GetJapanAllKeyWord + type + "&rows=" + 100;
        HttpUtilsSingle.doGet(getContext(), false, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when ErrCode, ErrMsg or Response is missing.
                    // The catch only logs it, so the list keeps its previous contents.
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    List<SortImage> sortImages = new ArrayList<>();
                    // Codes other than 1 and 0 match no case and change nothing.
                    switch (Integer.valueOf(errCode)) {
                        case 1:
                            sortImages = gson.fromJson(response, new TypeToken<ArrayList<SortImage>>() {}.getType());
                            // One new adapter per reply. It is final so the row listener set below
                            // can reach this reply's adapter.
                            final SearchListAdapter searchListAdapter = new SearchListAdapter(getContext());
                            searchListAdapter.setList(sortImages);
                            search_sort_list.setAdapter(searchListAdapter);
                            // Row 0 is the one a tab click queries links with, so the first
                            // row starts selected.
                            searchListAdapter.clearSelection(0);
                            finalSortImages = sortImages;
                            // Boolean.TRUE.equals accepts the null start value of isInit. Example:
                            // after a tab click, a reply listing keywords A and B sends a link
                            // request for A under the tab's type.
                            if (Boolean.TRUE.equals(isInit) && sortImages != null && !sortImages.isEmpty()) {
                                httpGetLinkSite(type, sortImages.get(0).getH_ForeignName());
                            }
                            search_sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Moves the highlight to the tapped row, redraws the list,
                                    // then asks for links with that row's H_ForeignName under the
                                    // same type as the list.
                                    searchListAdapter.clearSelection(position);
                                    searchListAdapter.notifyDataSetChanged();
                                    httpGetLinkSite(type, finalSortImages.get(position).getH_ForeignName());

                                }
                            });
                            break;

                        case 0:
                            // Shows the server's message and keeps the previous list.
                            toast.toast(errMsg);
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are silent here, and the list keeps its previous contents.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

    /**
     * Fetches the sites linked to one keyword within a type and rebuilds the grid. The keyword
     * must not be null, since equals is called on it. An empty keyword sends no request and leaves
     * the grid as it was.
     */
    private void httpGetLinkSite(String type, String keysword) {
        Loger.i(keysword + "1");
        if (keysword.equals("")) {
            Loger.i(keysword + "1");
        } else {
            // Spaces are removed before Uri.encode, so "a b" is sent as "ab". Other characters
            // outside the URL-safe set, such as Japanese text, are percent-encoded as UTF-8.
            String url = Constant.GetJapanLinkSite + type + "&keyWord=" + Uri.encode(keysword.replaceAll(" ", ""));
            HttpUtilsSingle.doGet(getContext(), false, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    String result = responseInfo.result.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String errCode = jsonObject.getString("ErrCode");
                        String errMsg = jsonObject.getString("ErrMsg");
                        String response = jsonObject.getString("Response");
                        List<BorderLogo> borderLogos = new ArrayList<>();
                        switch (Integer.valueOf(errCode)) {
                            case 1:
                                // Final so the grid click listener can read the tapped site's URL
                                // from this reply's list.
                                final List<BorderLogo> finalBorderLogos = gson.fromJson(response, new TypeToken<ArrayList<BorderLogo>>() {}.getType());

                                Loger.i(finalBorderLogos.toString() + "============");
                                SearchGridViewAdapter searchGridViewAdapter = new SearchGridViewAdapter(getContext());
                                searchGridViewAdapter.setList(finalBorderLogos);
                                search_gridview.setAdapter(searchGridViewAdapter);
                                // Each cell opens NewShoppingCenter and passes the site's
                                // H_KeyWordUrl as the "url" extra.
                                search_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                        {
                                            Intent intent = new Intent(getActivity(), NewShoppingCenter.class);
                                            intent.putExtra("url", finalBorderLogos.get(position).getH_KeyWordUrl());
                                            startActivity(intent);
                                        }


                                    }
                                });
                                break;

                            case 0:
                                // Shows the server's message, and the grid keeps the previous
                                // reply's sites.
                                toast.toast(errMsg);
                                break;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // Unlike the other two requests, a network failure here is reported to the
                    // user. The grid keeps its previous contents.
                    toast.toast("获取数据失败,请检查网络");
                }
            });
        }

    }

    //获取导航图标
    private void httpGetLinkType() {
        // The boolean is concatenated into the query, so the URL ends with isMain=false.
        String url = Constant.GetJapanLinkType + "isMain=" + false;
        HttpUtilsSingle.doGet(getContext(), false, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // Assigned before the switch, so any reply that is not ErrCode 1 leaves an
                    // empty list. Tab clicks then do nothing.
                    advertiseModel = new ArrayList<>();
                    switch (Integer.valueOf(errCode)) {
                        case 1:
                            // The setTextViewDrable calls below read indexes 0 to 7, so they need
                            // at least 8 records in the reply.
                            advertiseModel = gson.fromJson(response, new TypeToken<ArrayList<MyTextView>>() {
                            }.getType());
                            setTextViewDrable(search_synthesize, 0, japan_search_synthesize_img);
                            setTextViewDrable(search_cosmetics, 1, japan_search_cosmetics_img);
                            setTextViewDrable(search_infant_mom, 2, japan_search_infant_mom_img);
                            setTextViewDrable(search_fashion, 3, japan_search_fashion_img);
                            setTextViewDrable(search_ring, 4, japan_search_ring_img);
                            setTextViewDrable(search_sport, 5, japan_search_sport_img);
                            setTextViewDrable(search_food, 6, japan_search_food_img);
                            setTextViewDrable(search_commerce, 7, japan_search_commerce_img);
                            // ResetColor is not needed here, because tab clicks are ignored until
                            // advertiseModel is filled just above, so no other tab can be
                            // highlighted yet.
                            search_synthesize.setTextColor(Color.RED);
                            layout_japan_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));
                            break;
                        case 0:
                            toast.toast(errMsg);
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Sets one tab's label to the record's H_Name and loads its H_Image into the icon with
            // Glide. DiskCacheStrategy.SOURCE keeps the downloaded source image in Glide's disk
            // cache.
            private void setTextViewDrable(TextView textView, final int position, ImageView img) {
                textView.setText(advertiseModel.get(position).getH_Name());
                Glide.with(getContext())
                        .load(advertiseModel.get(position).getH_Image())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img);
            }

            // Failures are silent, and advertiseModel keeps its previous value, null if no reply
            // has set it, so the tabs stay inactive.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
//重置颜色
    private void ResetColor() {
        //底部搜索导航字体黑色
        search_synthesize.setTextColor(Color.BLACK);
        // The highlight background is removed instead of being painted over.
        layout_japan_search_synthesize.setBackgroundColor(Color.TRANSPARENT);
        // Every tab gets the same pair of resets. Adding a tab means adding it here as well as in
        // initData and httpGetLinkType.
        search_fashion.setTextColor(Color.BLACK);
        layout_japan_search_fashion.setBackgroundColor(Color.TRANSPARENT);
        search_infant_mom.setTextColor(Color.BLACK);
        layout_japan_search_infant_mom.setBackgroundColor(Color.TRANSPARENT);
        search_ring.setTextColor(Color.BLACK);
        layout_japan_search_ring.setBackgroundColor(Color.TRANSPARENT);
        search_food.setTextColor(Color.BLACK);
        layout_japan_search_food.setBackgroundColor(Color.TRANSPARENT);
        search_commerce.setTextColor(Color.BLACK);
        layout_japan_search_commerce.setBackgroundColor(Color.TRANSPARENT);
        search_cosmetics.setTextColor(Color.BLACK);
        layout_japan_search_cosmetics.setBackgroundColor(Color.TRANSPARENT);
        search_sport.setTextColor(Color.BLACK);
        layout_japan_search_sport.setBackgroundColor(Color.TRANSPARENT);
    }
}
