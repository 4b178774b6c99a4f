/*
 * Shows a page of eight category tiles, a keyword ranking list and a grid of link results, all
 * filled from server requests. httpGetLinkType loads the categories into advertiseModel, which
 * labels the tiles and supplies the type id that a tile tap sends to httpGetAllKetWord. That
 * method stores the ranking in finalSortImages and asks httpGetLinkSite for the grid of the
 * ranking's first keyword. Tapping a grid cell opens NewShoppingCenter with that cell's URL, while
 * a typed search is translated into "ko" and sent to httpGetLinkSite with type "8". Answers may
 * arrive out of order, so two request counters let only the newest ranking and grid answers reach
 * the screen.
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
import android.widget.LinearLayout;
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

public class KoreaFragment extends Fragment {

    /**
     * Eight category labels. httpGetLinkType sets each text from the category at a fixed index
     * (synthesize 0, cosmetics 1, infant_mom 2, fashion 3, ring 4, sport 5, food 6, commerce 7),
     * and red text marks the selected tile.
     */
    @BindView(R.id.search_synthesize)
    TextView search_synthesize;//综合
    @BindView(R.id.search_cosmetics)
    TextView search_cosmetics;
    @BindView(R.id.search_infant_mom)
    TextView search_infant_mom;
    @BindView(R.id.search_fashion)
    TextView search_fashion;
    @BindView(R.id.search_ring)
    TextView search_ring;
    @BindView(R.id.search_sport)
    TextView search_sport;
    @BindView(R.id.search_food)
    TextView search_food;
    @BindView(R.id.search_commerce)
    TextView search_commerce;

    @BindView(R.id.traceroute_rootview)
    LinearLayout traceroute_rootview;
    /**
     * Search input. searchData translates its text, and every tile tap clears it.
     */
    @BindView(R.id.korea_edit)
    YEditText korea_edit;
    @BindView(R.id.search_btn)
    ImageButton search_btn;

    /**
     * Click targets of the eight tiles. A #F4F4F4 background marks the selected tile, and
     * ResetColor makes all of them transparent again.
     */
    @BindView(R.id.layout_korea_search_synthesize)
    RelativeLayout layout_korea_search_synthesize;
    @BindView(R.id.layout_korea_search_cosmetics)
    RelativeLayout layout_korea_search_cosmetics;
    @BindView(R.id.layout_korea_search_fashion)
    RelativeLayout layout_korea_search_fashion;
    @BindView(R.id.layout_korea_search_infant_mom)
    RelativeLayout layout_korea_search_infant_mom;
    @BindView(R.id.layout_korea_search_ring)
    RelativeLayout layout_korea_search_ring;
    @BindView(R.id.layout_korea_search_food)
    RelativeLayout layout_korea_search_food;
    @BindView(R.id.layout_korea_search_commerce)
    RelativeLayout layout_korea_search_commerce;
    @BindView(R.id.layout_korea_search_sport)
    RelativeLayout layout_korea_search_sport;

    /**
     * Tile icons. setTextViewDrable loads each one from the image address of the category at the
     * same index as the tile's label.
     */
    @BindView(R.id.korea_search_synthesize_img)
    ImageView korea_search_synthesize_img;
    @BindView(R.id.korea_search_cosmetics_img)
    ImageView korea_search_cosmetics_img;
    @BindView(R.id.korea_search_fashion_img)
    ImageView korea_search_fashion_img;
    @BindView(R.id.korea_search_infant_mom_img)
    ImageView korea_search_infant_mom_img;
    @BindView(R.id.korea_search_ring_img)
    ImageView korea_search_ring_img;
    @BindView(R.id.korea_search_food_img)
    ImageView korea_search_food_img;
    @BindView(R.id.korea_search_commerce_img)
    ImageView korea_search_commerce_img;
    @BindView(R.id.korea_search_sport_img)
    ImageView korea_search_sport_img;

    /**
     * Keyword ranking rows filled by httpGetAllKetWord; tapping a row reloads the grid for that
     * row's keyword.
     */
    @BindView(R.id.search_sort_list)
    ListView search_sort_list;
    /**
     * Link results filled by httpGetLinkSite; each cell opens NewShoppingCenter with its own URL.
     */
    @BindView(R.id.search_gridview)
    GridView search_gridview;

    /**
     * Latest ranking accepted by httpGetAllKetWord. Tile taps read its first keyword, and ranking
     * row taps read the keyword at the tapped position. It stays null until the first ranking
     * answer with ErrCode 1.
     */
    private List<SortImage> finalSortImages;

    /**
     * Categories from httpGetLinkType, in the index order the tiles use. It is null before that
     * answer arrives, and any parsed answer whose ErrCode is not 1 leaves it as an empty list; in
     * both cases the tile taps return at once.
     */
    private List<MyTextView> advertiseModel;
    private ToastUtils toast;
    String keyWord="";
    /** Counts the grid requests: only the answer to the latest one fills the grid. */
    private int siteRequests;
    /** Counts the ranking requests: only the answer to the latest one replaces the ranking. */
    private int keyWordRequests;

    /**
     * Boxed flag read by setUserVisibleHint to decide whether a page that turns visible binds the
     * tile listeners again.
     */
    private Boolean isInit;

    /**
     * initData runs again only when the page turns visible while isInit is true. When the page is
     * hidden, isInit becomes false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&isInit){
            initData();
        }else {
            isInit=false;
        }
    }

    /**
     * Inflates and binds the layout, then starts three requests together: the ranking for type
     * "8", a grid call with an empty keyword, and the category list. Their answers come back in
     * any order. The grid for type "8" fills only after the ranking answer supplies its first
     * keyword.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_korea, container, false);
        ButterKnife.bind(this, view);
        // The toast helper is created before any request starts, because each of the three request
        // callbacks shows messages through it on its error path.
        toast = new ToastUtils(getContext());
        httpGetAllKetWord("8");

        // With an empty keyword, httpGetLinkSite only logs and sends nothing, so this call changes
        // nothing on screen. The first grid request comes from the ranking answer.
        httpGetLinkSite("8","");
        httpGetLinkType();
        // The tile listeners bound here index advertiseModel and finalSortImages. A tap does
        // nothing until httpGetLinkType has succeeded.
        initData();
        // The keyboard's search action runs the same search as the button. Returning true marks
        // the action as handled; any other action returns false and keeps its default handling.
        korea_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity()
                                            .getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    searchData();

                    return true;
                }
                return false;
            }
        });

        // Same search path as the keyboard action, except that the keyboard is hidden after
        // searchData, using the input field's own window token.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        // 点击空白处隐藏输入键盘
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // On each ACTION_DOWN on the page's root, the keyboard is hidden only if some view
                // has focus and is attached to a window.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    View v = getActivity().getCurrentFocus();
                    if ((v != null) && v.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the touch unconsumed, so this listener only observes it.
                return false;
            }
        });
        return view;
    }

    /**
     * Asks TranslateUtil to translate the input text, then shows one of two dialog layouts:
     * tanchuang when the input is empty, tanchuang2 otherwise. The translation is requested in
     * both cases, and its result reaches the grid only through the callback.
     */
    private void searchData() {
        // The translated text becomes the grid keyword for type "8". httpGetLinkSite strips spaces
        // itself before encoding, and it sends nothing if the result is empty.
        TranslateCallback t = new TranslateCallback() {
            @Override
            public void onTranslateDone(String result) {
                result.replaceAll(" ","");
                httpGetLinkSite("8", result);
            }
        };
        // The arguments are source "auto", target "ko" and the raw input text, which is not
        // trimmed here.
        new TranslateUtil().translate(getContext(), "auto", "ko",korea_edit.getText().toString() , t);

        // Both branches build an AlertDialog whose whole content is the inflated layout, and the
        // click listener on that layout dismisses the dialog. The branches differ only in which
        // layout they inflate.
        if (korea_edit.getText().toString().equals("")) {
            AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tanchuang, null, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(view);
            dialog.show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tanchuang2, null, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setView(view);
            dialog.show();
        }
    }

    /**
     * Binds the click listener of all eight tiles. Each tap loads the ranking for that tile's
     * category id and asks for a grid using the first keyword of the ranking shown so far. It then
     * moves the highlight to the tapped tile, clears the search input and hides the keyboard.
     */
    private void initData() {

        layout_korea_search_synthesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard returns while the category list is null or empty. Index 0 matches the
                // label that setTextViewDrable put on this tile.
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                ResetColor();
                search_synthesize.setTextColor(Color.RED);
                layout_korea_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));

                // The category id becomes the type string; for example, an id of 12 gives "12".
                httpGetAllKetWord(advertiseModel.get(0).getH_Id()+"");

                // This grid request still uses the previous ranking's first keyword. When the new
                // ranking arrives, httpGetAllKetWord sends a second grid request, which bumps
                // siteRequests, so a later answer to this request is dropped. If this request
                // answers first, its grid stays until a newer answer with ErrCode 1 replaces it.
                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(0).getH_Id()+"", finalSortImages.get(0).getH_ForeignName());

                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Fashion tile, category index 3. The steps are the same as for the first tile, but here
        // the highlight changes after the requests are sent.
        layout_korea_search_fashion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(3).getH_Id()+"");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(3).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_fashion.setTextColor(Color.RED);
                layout_korea_search_fashion.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Infant and mom tile, category index 2, matching its label.
        layout_korea_search_infant_mom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(2).getH_Id()+"");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(2).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_infant_mom.setTextColor(Color.RED);
                layout_korea_search_infant_mom.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Ring tile, category index 4, matching its label.
        layout_korea_search_ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(4).getH_Id() + "");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(4).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_ring.setTextColor(Color.RED);
                layout_korea_search_ring.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Food tile, category index 6, matching its label.
        layout_korea_search_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(6).getH_Id() + "");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(6).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_food.setTextColor(Color.RED);
                layout_korea_search_food.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Commerce tile, category index 7, matching its label.
        layout_korea_search_commerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(7).getH_Id()+"");
                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(7).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_commerce.setTextColor(Color.RED);
                layout_korea_search_commerce.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Sport tile, category index 5, matching its label.
        layout_korea_search_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(5).getH_Id() + "");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(5).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_sport.setTextColor(Color.RED);
                layout_korea_search_sport.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Cosmetics tile, category index 1, matching its label.
        layout_korea_search_cosmetics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (advertiseModel == null || advertiseModel.isEmpty()) return;
                httpGetAllKetWord(advertiseModel.get(1).getH_Id() + "");

                if (finalSortImages != null && !finalSortImages.isEmpty()) httpGetLinkSite(advertiseModel.get(1).getH_Id()+"",finalSortImages.get(0).getH_ForeignName());

                ResetColor();
                search_cosmetics.setTextColor(Color.RED);
                layout_korea_search_cosmetics.setBackgroundColor(Color.parseColor("#F4F4F4"));
                korea_edit.getText().clear();
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(korea_edit.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 输入排行
     */
    private void httpGetAllKetWord(final String type) {

        // Fetches the keyword ranking for a category type, asking for 100 rows. On ErrCode 1 it
        // replaces the ranking list, stores the result in finalSortImages and requests the grid
        // for its first keyword. The callback compares the number taken here: after two calls, the
        // first holds 1 and the second holds 2. An answer for 1 that arrives later sees
        // keyWordRequests at 2 and is ignored.
        final int request = ++keyWordRequests;
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetAllKeyWord + type +"&rows=100", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // The check comes before any parsing, so a stale answer neither changes the list
                // nor shows its error message.
                if (request != keyWordRequests) {
                    return; // an older ranking answered after a newer one
                }
                Gson g = new Gson();
                String command = arg0.result.toString();


                try {
                    JSONObject jsonObject = new JSONObject(command);
                    // The body must be JSON with ErrCode, ErrMsg and Response. A missing key
                    // throws JSONException, which is printed and leaves the list, finalSortImages
                    // and the grid unchanged.
                    String code = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String body = jsonObject.getString("Response");
                    List<SortImage> sortImages = new ArrayList<SortImage>();

                    int intKey = Integer.valueOf(code);

                    // ErrCode 0 only shows ErrMsg, 1 applies the result, and any other value is
                    // ignored.
                    switch (intKey) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            // Gson parses the text of Response as a list of SortImage.
                            sortImages = g.fromJson(body,
                                    new TypeToken<ArrayList<SortImage>>() {
                                    }.getType());

                            // A new adapter is made for each answer. clearSelection(0) is given
                            // the first row, the same row whose keyword feeds the grid below.
                            final SearchListAdapter adapter = new SearchListAdapter(getContext());
                            adapter.setList(sortImages);
                            search_sort_list.setAdapter(adapter);
                            adapter.clearSelection(0);


                            finalSortImages = sortImages;

                            // An empty ranking has no first keyword, so the grid is left as it is.
                            if (!finalSortImages.isEmpty()) httpGetLinkSite(type,finalSortImages.get(0).getH_ForeignName());


                            // The row listener is replaced on each accepted answer. It keeps this
                            // call's type, so a row tap searches within the category this ranking
                            // was fetched for. It reads finalSortImages, which holds this same
                            // ranking until a newer one is accepted, and that also replaces the
                            // listener.
                            search_sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    adapter.clearSelection(i);
                                    adapter.notifyDataSetChanged();
                                    // For example, tapping row 2 passes row 2 to clearSelection,
                                    // redraws the list and loads the grid for the keyword at index
                                    // 2.
                                    httpGetLinkSite(type,finalSortImages.get(i).getH_ForeignName());

                                }
                            });

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed ranking request changes nothing on screen and shows no message.
            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }
        });
    }

    /**
     * 搜索关键字
     */
    private void httpGetLinkSite(final String type, final String keyWord) {


        Loger.i(keyWord+"1");
        // An empty keyword sends no request and leaves siteRequests unchanged, so a request
        // already in flight can still fill the grid.
        if(keyWord.equals("")){
            Loger.i(keyWord+"1");

        }else {
            // Only a request that is actually sent takes a new number, and its answer is matched
            // against that number as in httpGetAllKetWord.
            final int request = ++siteRequests;
            // Spaces are removed before Uri.encode percent-encodes the rest. For example, keyword
            // "red bag" with type "8" ends the URL in "8&keyWord=redbag", and any non-ASCII
            // letters become %XX sequences.
            HttpUtilsSingle.doGet(getContext(), false, Constant.GetLinkSite + type+"&keyWord="+Uri.encode(keyWord.replaceAll(" ", "")), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    if (request != siteRequests) {
                        return; // an older request answered after a newer one
                    }
                    Gson g = new Gson();
                    String command = arg0.result.toString();

                    try {
                        JSONObject jsonObject = new JSONObject(command);
                        String code = jsonObject.getString("ErrCode");
                        String errMsg = jsonObject.getString("ErrMsg");
                        String body = jsonObject.getString("Response");

                        int intKey = Integer.valueOf(code);

                        // ErrCode 0 shows ErrMsg, 1 fills the grid, and other codes are ignored. A
                        // JSON error is printed and leaves the grid unchanged.
                        switch (intKey) {
                            case 0:
                                toast.toast(errMsg);
                                break;
                            case 1:
                                // models is final because the cell listener below reads it. The
                                // cell at position i opens the link of models.get(i), from the
                                // same list the new adapter shows.
                                final List<BorderLogo> models = g.fromJson(body,
                                        new TypeToken<ArrayList<BorderLogo>>() {
                                        }.getType());

                                Loger.i(models.toString()+"============");
                                SearchGridViewAdapter adapter = new SearchGridViewAdapter(getContext());
                                adapter.setList(models);

                                search_gridview.setAdapter(adapter);
                                    // The listener is replaced with each accepted answer, so it
                                    // matches the grid's current adapter.
                                    search_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            Intent intent1=new Intent(getActivity(),NewShoppingCenter.class);
                                            // The shopping page receives the address under the
                                            // extra key "url".
                                            intent1.putExtra("url",models.get(i).getH_KeyWordUrl());
                                            startActivity(intent1);
                                        }
                                    });

                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // The failure path does not compare the request number, so a failing older request
                // still shows the fixed network-error toast, even after a newer request has
                // succeeded.
                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    toast.toast("获取数据失败,请检查网络");
                }
            });
        }
    }

    /**
     * 获取类别List
     */
    private void httpGetLinkType() {

        // Fetches the category list with isMain=false, without a request counter. On ErrCode 1 it
        // stores the list in advertiseModel, labels the eight tiles from indexes 0 to 7 and
        // highlights the first tile. From then on, the tile taps bound in initData pass their
        // guard.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetLinkType + "isMain=false", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson g = new Gson();
                String command = arg0.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(command);
                    String code = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String body = jsonObject.getString("Response");
                    // This is set before ErrCode is checked, so ErrCode 0 or an unknown code
                    // leaves an empty list and the tile taps return at once. If reading one of the
                    // three keys throws first, the earlier value stays.
                    advertiseModel = new ArrayList<>();

                    int intKey = Integer.valueOf(code);

                    switch (intKey) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            advertiseModel = g.fromJson(body,
                                    new TypeToken<ArrayList<MyTextView>>() {
                                    }.getType());

                            // Indexes 0 to 7 must line up with the indexes the tile listeners
                            // read. setTextViewDrable needs the list to hold at least eight
                            // entries.
                            setTextViewDrable(search_synthesize, 0, korea_search_synthesize_img);
                            setTextViewDrable(search_cosmetics, 1, korea_search_cosmetics_img);
                            setTextViewDrable(search_infant_mom, 2, korea_search_infant_mom_img);
                            setTextViewDrable(search_fashion, 3, korea_search_fashion_img);
                            setTextViewDrable(search_ring, 4, korea_search_ring_img);
                            setTextViewDrable(search_sport, 5, korea_search_sport_img);
                            setTextViewDrable(search_food, 6, korea_search_food_img);
                            setTextViewDrable(search_commerce, 7, korea_search_commerce_img);

                            // Marks the first tile as selected without calling ResetColor. The
                            // ranking and grid on screen at this point come from the type "8"
                            // requests started in onCreateView, not from this category's id.
                            search_synthesize.setTextColor(Color.RED);
                            layout_korea_search_synthesize.setBackgroundColor(Color.parseColor("#F4F4F4"));
                            List<MyTextView> finalAdvertiseModel = advertiseModel;
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed category request leaves advertiseModel as it was, which is null on first
            // load, so the tile taps keep returning at once.
            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }
        });
    }

    /**
     * Puts the name of the category at the given index into the label and loads that category's
     * image into the icon. DiskCacheStrategy.SOURCE makes Glide keep the downloaded original on
     * disk.
     */
    private void setTextViewDrable(TextView textView, int index, ImageView imageView) {
        textView.setText(advertiseModel.get(index).getH_Name());
        Glide.with(getContext()).load(advertiseModel.get(index).getH_Image()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }


    /**
     * 恢复所有TextView颜色为黑色
     */
    private void ResetColor() {
        // Clears the highlight from all eight tiles, with black text and a transparent background.
        // Each tile listener calls this and then highlights only its own tile, so one tile stays
        // marked.
        search_synthesize.setTextColor(Color.BLACK);
        layout_korea_search_synthesize.setBackgroundColor(Color.TRANSPARENT);
        search_fashion.setTextColor(Color.BLACK);
        layout_korea_search_fashion.setBackgroundColor(Color.TRANSPARENT);
        search_infant_mom.setTextColor(Color.BLACK);
        layout_korea_search_infant_mom.setBackgroundColor(Color.TRANSPARENT);
        search_ring.setTextColor(Color.BLACK);
        layout_korea_search_ring.setBackgroundColor(Color.TRANSPARENT);
        search_food.setTextColor(Color.BLACK);
        layout_korea_search_food.setBackgroundColor(Color.TRANSPARENT);
        search_commerce.setTextColor(Color.BLACK);
        layout_korea_search_commerce.setBackgroundColor(Color.TRANSPARENT);
        search_cosmetics.setTextColor(Color.BLACK);
        layout_korea_search_cosmetics.setBackgroundColor(Color.TRANSPARENT);
        search_sport.setTextColor(Color.BLACK);
        layout_korea_search_sport.setBackgroundColor(Color.TRANSPARENT);
    }


}
