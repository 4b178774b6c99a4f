/*
 * Runs a shopping-cart screen: two cart lists loaded from the server, a browsing-history grid and
 * two notice texts, with a running price total for the rows the user ticks. Loading is a chain of
 * requests. The first cart list, once it succeeds, requests the second list from the same endpoint
 * with source=3. That request loads the history, and the history loads the two notices. Selection
 * is kept in four parallel lists, holding cart ids and row positions for each cart list. The
 * adapters' BackCall, the select-all controls and the reload callbacks all update them, and they
 * are joined into allcartId. Totals are computed by the server for those ids, and checkout sends
 * allcartId through a check request and an order request before opening the payment screen.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.WarehouseManagementActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.CarListAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.CartDaiGouAdapter;
import com.pelnodor.qiaoliguoji.module.home.adapter.CartRecordGridViewAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.CalculateCart;
import com.pelnodor.qiaoliguoji.module.home.model.CarListModel;
import com.pelnodor.qiaoliguoji.module.home.model.CartVisitLogModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PercentLinearLayout;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.HorizontalListView;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarListFragment extends Fragment {
    @ViewInject(R.id.horizontallistView__shop_second)
    HorizontalListView horizontallistView__shop_second;
    @ViewInject(R.id.horizontallistView_shop)
    HorizontalListView horizontallistView_shop;
    @ViewInject(R.id.scrollview_listview)
    MyListView listView;
    @ViewInject(R.id.daigou_listview)
    MyListView daigou_listview;
    @ViewInject(R.id.percentLinearLayout)
    PercentLinearLayout percentLinearLayout;
    @ViewInject(R.id.all_price)
    TextView all_price;
    @ViewInject(R.id.car_scrollView)
    ScrollView car_scrollView;
    @ViewInject(R.id.all_value)
    TextView all_value;
    @ViewInject(R.id.all_discount)
    TextView all_discount;
    @ViewInject(R.id.empty_shopping_cart)
    ImageView empty_shopping_cart;
    @ViewInject(R.id.pay_cart_num)
    TextView pay_cart_num;
    @ViewInject(R.id.commit_service_charge)
    TextView commit_service_charge;
    @ViewInject(R.id.commit_freight)
    TextView commit_freight;
    @ViewInject(R.id.cart_consultation)
    LinearLayout cart_consultation;
    @ViewInject(R.id.cart_record_gridview)
    MyGridView cart_record_gridview;
    @ViewInject(R.id.notice_details)
    TextView notice_details;
    @ViewInject(R.id.notice_details1)
    TextView notice_details1;
    @ViewInject(R.id.matters_attention)
    CBAlignTextView matters_attention;
    @ViewInject(R.id.null_information_layout)
    LinearLayout null_information_layout;
    /**
     * These headers are only ever made visible, each when its section loads with rows: zizhu_text
     * for the first cart list, haiwai_text for the second and gouwuche_jilu for the history grid.
     * Nothing in this class hides them again.
     */
    @ViewInject(R.id.aaa)
    RelativeLayout zizhu_text;
    @ViewInject(R.id.bbb)
    RelativeLayout haiwai_text;
    @ViewInject(R.id.ccc)
    RelativeLayout gouwuche_jilu;
    /**
     * A fresh adapter is created in every onStart, so row select flags held by the previous
     * adapter's list do not survive a restart.
     */
    private CarListAdapter adapter;
    private List<String> typeList = new ArrayList<>();
    private List<String> typeListsecond = new ArrayList<>();
    /**
     * Looked up with findViewById rather than injected, so it is wired up before ViewUtils.inject
     * runs.
     */
    private CheckBox allChoose;
    /**
     * Set to true around each programmatic setChecked(false) so the change listener returns early.
     * Without it, the listener would call cancelQuanXuanUpdate and wipe the selection that
     * updateMoney is only reflecting.
     */
    private boolean syncingAllChoose = false;
    /**
     * Holds the last first-list data, either parsed from the server or taken from the adapter in
     * order_cb; httpGetCartDaiGou reads its size to decide whether the content layout is shown.
     */
    private List<CarListModel> carListModel;
    private CartDaiGouAdapter daiGouAdapter;
    private List<CalculateCart> calculateCarts;
    private View view;
    private ToastUtils toast;
    private CartRecordGridViewAdapter cartRecordGridViewAdapter;
    private List<OrderTypeModel> orderTypeModel;
    /**
     * carIdList holds the cart ids of the selected first-list rows as strings, and newId holds
     * their row positions as strings. For example, selecting row 2 whose id is 57 adds "57" and
     * "2". Ids feed totals and checkout, and positions let a reload with flag 1 tick the same rows
     * again.
     */
    private List<String> carIdList = new ArrayList<>();
    private List<String> newId = new ArrayList<>();
    private List<Integer> positionId = new ArrayList<>();
    /**
     * Same pair for the second list. Its positions in newDaiGouId are recomputed from the ids each
     * time that list reloads.
     */
    private List<String> carDaiGouIdList = new ArrayList<>();
    private List<String> newDaiGouId = new ArrayList<>();
    private List<CarListModel> daiGouModel;
    private List<String> allId = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the view is returned to the fragment machinery rather than
        // attached to container here.
        view = inflater.inflate(R.layout.activity_car_list, null);
        // onCreateView can run again for the same fragment instance, and EventBus rejects
        // registering a subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cart_right tap flips allSelectFlag on its own and never reads or sets the checkbox.
        // After the box has been ticked, the flag is still false, so the first tap here selects
        // all again instead of clearing.
        view.findViewById(R.id.cart_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("", "PostServiceChargePostServiceCharge  right click!!! " + allSelectFlag);
                if (!allSelectFlag) {
                    allSelectFlag = true;
                    quanXuanUpdate();

                } else {
                    allSelectFlag = false;
                    cancelQuanXuanUpdate();
                }
            }
        });

        allChoose = (CheckBox) view.findViewById(R.id.all_choose);
        allChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic unchecking from updateMoney lands here with the guard set and is
                // ignored. A user tap runs a full select-all or clear-all.
                if (syncingAllChoose) {
                    return;
                }

                if (isChecked) {
                    quanXuanUpdate();
                    Loger.i("--------------------------quanxuan");
                } else {
                    cancelQuanXuanUpdate();
                    Loger.i("--------------------------quxiao");
                }
            }
        });


        // Created before injection; it only needs the context.
        toast = new ToastUtils(getContext());

        // Must come before the listener setup below, because listView, daigou_listview,
        // cart_record_gridview and cart_consultation are null until injected.
        ViewUtils.inject(this, view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The click position indexes the second adapter's list directly and opens that row's
        // link_url in the in-app shopping page.
        daigou_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getContext(), NewShoppingCenter.class);
                intent.putExtra("url", daiGouAdapter.getList().get(position).getLink_url());
                getContext().startActivity(intent);
            }
        });
        // Opens the tapped history entry's url in the same page used for cart rows.
        cart_record_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), NewShoppingCenter.class);
                intent.putExtra("url", cartRecordGridViewAdapter.getList().get(position).getUrl());
                getContext().startActivity(intent);
            }
        });
        cart_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CartConsultation.class);
                getContext().startActivity(intent);
            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Every start drops both selections and allcartId, so returning to the screen begins with
        // nothing ticked. The request on the next line is sent before the adapters are created;
        // its callback reads the adapter fields when the response arrives.
        carIdList.clear();
        newId.clear();
        carDaiGouIdList.clear();
        newDaiGouId.clear();
        allcartId = "";
        httpPostCartList(0, newId);
        adapter = new CarListAdapter(getContext());
        daiGouAdapter = new CartDaiGouAdapter(getContext());
        Loger.i("onStart------------------------------" + allcartId + "---------" + newId + "-------------------" + newDaiGouId);

    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.i("onResume------------------------------");
    }

    /**
     * Posted MessageEvents arrive on the main thread. A null refresh value also clears every
     * selection first; otherwise the id lists and allcartId are kept. The first list reloads with
     * flag 0, which blanks the totals and does not reapply its select flags, while the second list
     * re-ticks its rows from carDaiGouIdList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        Loger.i(event.getRefresh() + "=========================cart");
        if (event.getRefresh() == null) {
            cancelQuanXuanUpdate();
            allcartId = "";
        }
        httpPostCartList(0, newId);
        httpGetCartDaiGou(newDaiGouId);
    }

    /**
     * Shared scratch value. The + and − branches use it as the new item count, while updateMoney
     * and quanXuanUpdate use it as the number of selected rows.
     */
    private int quantity = 0;

    /**
     * Receives the clicked view id from the row adapters and dispatches on it. Each branch indexes
     * the current adapter list with the given position.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int id, Object... params) {
            int pos = (int) params[0];//调用时第一个参数必须是position

            switch (id) {
                case R.id.car_img:


                    Intent intent = new Intent(getContext(), NewShoppingCenter.class);
                    intent.putExtra("url", adapter.getList().get(pos).getLink_url());
                    getContext().startActivity(intent);
                    break;
                // The delete request goes out first. If the deleted row was selected, the whole
                // first-list selection is dropped, allcartId falls back to the second list's ids
                // and the totals are zeroed. For example, with newId ["0","2"], deleting row 2
                // empties both first-list lists.
                case R.id.delete_car:
                    httpGetDeleteCart(adapter.getList().get(pos).getId() + "");
                    if (newId.contains("" + pos)) {
                        newId.clear();
                        carIdList.clear();
                        allcartId = StringUtils.join(carDaiGouIdList, ",");
                        all_value.setText("¥0.0");
                        pay_cart_num.setText("结算(0)");
                        SpannableString sp = new SpannableString("共计:¥0.0");
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        all_price.setText(sp);
                        SpannableString mSL = new SpannableString("手续费减免:¥0.0");
                        mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        all_discount.setText(mSL);
                        commit_service_charge.setText("手续费0.0、");
                        commit_freight.setText("运费0.0");
                    }

                    break;
                // Mirror of delete_car for the second list. Here allcartId keeps only the first
                // list's ids.
                case R.id.delete_car_daigou:
                    httpGetDeleteCart(daiGouAdapter.getList().get(pos).getId() + "");

                    if (newDaiGouId.contains("" + pos)) {
                        newDaiGouId.clear();
                        carDaiGouIdList.clear();
                        allcartId = StringUtils.join(carIdList, ",");
                        all_value.setText("¥0.0");
                        pay_cart_num.setText("结算(0)");
                        SpannableString sp = new SpannableString("共计:¥0.0");
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        all_price.setText(sp);
                        SpannableString mSL = new SpannableString("手续费减免:¥0.0");
                        mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        all_discount.setText(mSL);
                        commit_service_charge.setText("手续费0.0、");
                        commit_freight.setText("运费0.0");
                    }

                    break;
                // The count is read from the row and raised by one, then only sent to the server;
                // the model is not changed, so the shown number updates when the list reloads. For
                // a selected row, flag 1 makes the reload re-tick the rows in newId.
                case R.id.cart_add:
                    if (adapter.getList().get(pos).isSelect()) {
                        quantity = adapter.getList().get(pos).getQuantity();
                        quantity++;

                        adapter.notifyDataSetChanged();

                        Loger.i(newDaiGouId + "=====================nnn");
                        httpChangeCartNum(adapter.getList().get(pos).getId() + "", quantity + "", 1, newId, newDaiGouId);
                    } else {

                        // For an unselected row, the first-list selection is dropped and allcartId
                        // keeps only second-list ids, so the recalculation after success covers
                        // just the second list. Flag 0 means the reload never reads newId, which
                        // is cleared after the call.
                        carIdList.clear();
                        allcartId = StringUtils.join(carDaiGouIdList, ",");
                        quantity = adapter.getList().get(pos).getQuantity();
                        quantity++;

                        adapter.notifyDataSetChanged();

                        httpChangeCartNum(adapter.getList().get(pos).getId() + "", quantity + "", 0, newId, newDaiGouId);
                        newId.clear();
                    }


                    break;
                // Same flow as cart_add with the count lowered by one. No lower bound is checked
                // here, so a count of 1 is sent as num=0.
                case R.id.cart_jian:
                    if (adapter.getList().get(pos).isSelect()) {
                        quantity = adapter.getList().get(pos).getQuantity();

                        quantity--;
                        adapter.notifyDataSetChanged();

                        httpChangeCartNum(adapter.getList().get(pos).getId() + "", quantity + "", 1, newId, newDaiGouId);
                    } else {

                        carIdList.clear();
                        allcartId = StringUtils.join(carDaiGouIdList, ",");
                        quantity = adapter.getList().get(pos).getQuantity();

                        quantity--;
                        adapter.notifyDataSetChanged();
                        httpChangeCartNum(adapter.getList().get(pos).getId() + "", quantity + "", 0, newId, newDaiGouId);
                        newId.clear();
                    }

                    break;

                // The toggle comes first, so the branch below sees the new state.
                // List.remove(Object) removes by string value: unticking row 2 removes the element
                // "2", not index 2.
                case R.id.order_cb:
                    Log.e("", "PostServiceChargePostServiceCharge  order_cb  ");
                    adapter.getList().get(pos).setSelect(!adapter.getList().get(pos).isSelect());
                    adapter.notifyDataSetChanged();
                    carListModel = adapter.getList();

                    if (adapter.getList().get(pos).isSelect()) {

                        carIdList.add(carListModel.get(pos).getId() + "");
                        newId.add(pos + "");
                    } else {
                        carIdList.remove(carListModel.get(pos).getId() + "");
                        newId.remove(pos + "");
                    }
                    updateMoney();

                    break;
                // Same bookkeeping for the second list, keyed on its own adapter and id lists.
                case R.id.daigou_order_cb:
                    Log.e("", "PostServiceChargePostServiceCharge  order_cb  ");
                    daiGouAdapter.getList().get(pos).setSelect(!daiGouAdapter.getList().get(pos).isSelect());
                    daiGouAdapter.notifyDataSetChanged();
                    daiGouModel = daiGouAdapter.getList();

                    if (daiGouAdapter.getList().get(pos).isSelect()) {
                        carDaiGouIdList.add(daiGouModel.get(pos).getId() + "");
                        newDaiGouId.add(pos + "");
                        Loger.i(newDaiGouId + "=====================nnn123");
                    } else {
                        carDaiGouIdList.remove(daiGouModel.get(pos).getId() + "");
                        newDaiGouId.remove(pos + "");
                    }
                    updateMoney();

                    break;
            }
        }
    };

    /**
     * Rebuilds the totals request and allcartId from both id lists. Example: carIdList ["12","15"]
     * and an empty second list give ida "12,15" and idb "". That requests ids "12,15," and sets
     * allcartId to "12,15,"; the trailing comma is removed only at checkout.
     */
    private void updateMoney() {
        allcartId = "";
        if (carIdList.size() > 0 || carDaiGouIdList.size() > 0) {
            String ida = StringUtils.join(carIdList, ",");
            String idb = StringUtils.join(carDaiGouIdList, ",");
            // Always joined with a comma, so an empty first list gives a leading comma. For
            // example, idb "7" requests ",7".
            httpGetCalCarts(ida + "," + idb);

            quantity = carIdList.size() + carDaiGouIdList.size();
            pay_cart_num.setText("结算(" + quantity + ")");

            // Example: 3 ticked rows against 2 + 1 rows in the lists counts as everything
            // selected.
            if (quantity == adapter.getList().size() + daiGouAdapter.getList().size()) {

                // This setChecked(true) is not wrapped in syncingAllChoose. If the box was
                // unchecked, the listener runs quanXuanUpdate, which ticks every row and requests
                // totals again. If the box was already checked, no change event fires.
                allChoose.setButtonDrawable(R.mipmap.commodity_select_small);
                allChoose.setChecked(true);
            } else {
                allChoose.setButtonDrawable(R.mipmap.commodity_unselect_small);
                syncingAllChoose = true;
                allChoose.setChecked(false);
                syncingAllChoose = false;
            }
            // Only a leading comma is avoided, for example allcartId "7" rather than ",7"; a
            // trailing comma is left for httpGetOrders to strip.
            if (ida.equals("")) {
                allcartId = idb;
            } else {
                allcartId = ida + "," + idb;
            }
        } else {
            allChoose.setButtonDrawable(R.mipmap.commodity_unselect_small);
            syncingAllChoose = true;
            allChoose.setChecked(false);
            syncingAllChoose = false;
            all_value.setText("¥0.0");
            pay_cart_num.setText("结算(0)");
            SpannableString sp = new SpannableString("共计:¥0.0");
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            all_price.setText(sp);
            SpannableString mSL = new SpannableString("手续费减免:¥0.0");
            mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            all_discount.setText(mSL);
            commit_service_charge.setText("手续费0.0、");
            commit_freight.setText("运费0.0");
        }
    }

    /**
     * Clears both selections and resets the labels. Only the checkbox drawable changes; its
     * checked state stays as it was, which matters when this is reached from cart_right or an
     * event rather than from the box itself.
     */
    private void cancelQuanXuanUpdate() {
        allChoose.setButtonDrawable(R.mipmap.commodity_unselect_small);
        carIdList.clear();
        newId.clear();

        List<CarListModel> data = adapter.getList();
        for (int i = 0; i < data.size(); i++) {

            data.get(i).setSelect(false);
        }
        adapter.setList(data);
        adapter.notifyDataSetChanged();
        allcartId = "";
        carDaiGouIdList.clear();
        newDaiGouId.clear();
        List<CarListModel> daigouData = daiGouAdapter.getList();
        for (int i = 0; i < daigouData.size(); i++) {

            daigouData.get(i).setSelect(false);
        }
        daiGouAdapter.setList(daigouData);
        daiGouAdapter.notifyDataSetChanged();
        allcartId = "";
        all_value.setText("¥0.0");
        pay_cart_num.setText("结算(0)");
        SpannableString sp = new SpannableString("共计:¥0.0");
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        all_price.setText(sp);
        SpannableString mSL = new SpannableString("手续费减免:¥0.0");
        mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        all_discount.setText(mSL);
        commit_service_charge.setText("手续费0.0、");
        commit_freight.setText("运费0.0");
    }

    /**
     * Ticks every row in both lists and rebuilds ids and positions in index order. For example,
     * rows with ids 5 and 9 give carIdList ["5","9"] and newId ["0","1"].
     */
    private void quanXuanUpdate() {
        allChoose.setButtonDrawable(R.mipmap.commodity_select_small);
        carIdList.clear();
        newId.clear();
        if (adapter.getList() != null) {
            List<CarListModel> data = adapter.getList();
            Log.e("ContentValues", "quanXuanUpdate: data.size  " + data.size());
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(true);
                carIdList.add(data.get(i).getId() + "");
                newId.add(i + "");
            }
            adapter.setList(data);
            adapter.notifyDataSetChanged();


            carDaiGouIdList.clear();
            newDaiGouId.clear();
            List<CarListModel> daigouData = daiGouAdapter.getList();
            Log.e("ContentValues", "quanXuanUpdate: data.size  " + daigouData.size());
            for (int i = 0; i < daigouData.size(); i++) {
                daigouData.get(i).setSelect(true);
                carDaiGouIdList.add(daigouData.get(i).getId() + "");
                newDaiGouId.add(i + "");
            }
            daiGouAdapter.setList(daigouData);
            daiGouAdapter.notifyDataSetChanged();

            allcartId = "";
            // With both lists empty, nothing is requested and the labels keep their previous
            // values, while allcartId stays "".
            if (newId.size() > 0 || newDaiGouId.size() > 0) {
                String ida = StringUtils.join(carIdList, ",");
                String idb = StringUtils.join(carDaiGouIdList, ",");
                httpGetCalCarts(ida + "," + idb);
                quantity = carIdList.size() + carDaiGouIdList.size();
                pay_cart_num.setText("结算(" + quantity + ")");
                if (ida.equals("")) {
                    allcartId = idb;
                } else {
                    allcartId = ida + "," + idb;
                }
                Loger.i(allcartId + "================");
            }
        } else {
            all_value.setText("¥0.0");
            pay_cart_num.setText("结算(0)");
            SpannableString sp = new SpannableString("共计:¥0.0");
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            all_price.setText(sp);
            SpannableString mSL = new SpannableString("手续费减免:¥0.0");
            mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            all_discount.setText(mSL);
            commit_service_charge.setText("手续费0.0、");
            commit_freight.setText("运费0.0");
        }
    }


    /**
     * null_information_layout is bound here but has no case in the switch, so taps on it do
     * nothing.
     */
    @OnClick({R.id.add_product, R.id.commit_product, R.id.null_information_layout})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_product:
                Intent intent = new Intent(getContext(), MainFragmentActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;

            case R.id.commit_product:

                // An empty or null allcartId means no row is selected; the user gets a prompt and
                // no request is sent.
                if (allcartId != null && !allcartId.equals("")) {
                    httpGetCheckCart();
                } else {
                    Toast.makeText(getContext(), "请先选择要支付的商品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*
    * 购物车空白界面是否显示
    * */
    private boolean isNullDate(List<CarListModel> carListModel, List<CarListModel> daiGouModel) {

        // && binds tighter than ||, so this is true when either list is non-null and non-empty.
        // The false path hides the content layout but leaves the empty image's visibility
        // unchanged.
        if (carListModel != null && carListModel.size() != 0 || daiGouModel != null && daiGouModel.size() != 0) {
            empty_shopping_cart.setVisibility(View.GONE);
            percentLinearLayout.setVisibility(View.VISIBLE);
            return true;
        }
        percentLinearLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * 子自动购物车购物车listView
     */
    private void httpPostCartList(final int flagTest, final List<String> newId) {
        // flagTest 0 zeroes the amount labels after loading, and 1 re-ticks the rows whose
        // positions are in the newId parameter, which shadows the field. The request itself
        // carries only userid as a query parameter.
        final List<NameValuePairSign> apiParams = new ArrayList<NameValuePairSign>();// 加密参数
        apiParams.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(getContext(), "user_id", "")));

        apiParams.add(new NameValuePairSign("pageindex", "1"));
        apiParams.add(new NameValuePairSign("pagesize", "100"));
        GetSign.genPackageSign(apiParams);
        final RequestParams entity = new RequestParams();
        entity.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCart, entity, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    carListModel = new ArrayList<CarListModel>();
                    // ErrCode 0 shows an empty list, 1 parses the rows, and any other value
                    // matches no case and leaves the screen unchanged. Only JSONException is
                    // caught.
                    switch (Integer.valueOf(errCode)) {
                        // Even with an empty first list, the chain continues to the second list so
                        // the rest of the page still loads.
                        case 0:
                            carListModel = new ArrayList<CarListModel>();
                            adapter.setList(carListModel);
                            adapter.setBackCall(backCall);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            httpGetCartDaiGou(newDaiGouId);
                            break;
                        case 1:
                            carListModel = gson.fromJson(response, new TypeToken<ArrayList<CarListModel>>() {
                                    }.getType()
                            );
                            Loger.i(carListModel.toString() + "===========carListModel");
                            // Only shows the section for a non-empty list; an empty result does
                            // not hide anything here.
                            if (carListModel.size() != 0) {
                                zizhu_text.setVisibility(View.VISIBLE);
                                empty_shopping_cart.setVisibility(View.GONE);
                                percentLinearLayout.setVisibility(View.VISIBLE);
                            }

                            adapter.setList(carListModel);
                            adapter.setBackCall(backCall);
                            listView.setAdapter(adapter);

                            if (flagTest == 0) {
                                SpannableString sp = new SpannableString("共计:¥0.0");
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                all_price.setText(sp);
                                SpannableString mSL = new SpannableString("手续费减免:¥0.0");
                                mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                all_discount.setText(mSL);
                                Loger.i("--------------------------------2");
                                commit_service_charge.setText("手续费0.0、");
                                commit_freight.setText("运费0.0");
                                all_value.setText("¥0.0");
                                pay_cart_num.setText("结算(0)");
                            } else if (flagTest == 1) {
                                // Positions are used directly as indexes into the reloaded list,
                                // so each one must still lie within its size.
                                for (int i = 0; i < newId.size(); i++) {
                                    adapter.getList().get(Integer.parseInt(newId.get(i))).setSelect(true);
                                }
                            }
                            // Passes the field newDaiGouId, which that callback rewrites from
                            // carDaiGouIdList.
                            httpGetCartDaiGou(newDaiGouId);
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

    /*
    *
    * 删除购物车
    *
    * */

    private void httpGetDeleteCart(String cartid) {

        // The cart id goes into the URL, for example "57" gives DeleteCart + "ids=57". On success
        // both lists reload and the totals are zeroed, while the id lists and allcartId are left
        // untouched.
        final List<NameValuePairSign> apiParams = new ArrayList<NameValuePairSign>();// 加密参数
        apiParams.add(new NameValuePairSign("cartid", cartid));
        GetSign.genPackageSign(apiParams);
        HttpUtilsSingle.doPost(getContext(), false, Constant.DeleteCart + "ids=" + cartid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:

                            httpPostCartList(0, newId);
                            httpGetCartDaiGou(newDaiGouId);
                            all_value.setText("¥0.0");
                            pay_cart_num.setText("结算(0)");
                            SpannableString sp = new SpannableString("共计:¥0.0");
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            all_price.setText(sp);
                            SpannableString mSL = new SpannableString("手续费减免:¥0.0");
                            mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            all_discount.setText(mSL);
                            commit_service_charge.setText("手续费0.0、");
                            commit_freight.setText("运费0.0");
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

    /*
    *
    * 获取跳转支付的订单
    *
    * */

    private void httpPostCar(String cartid) {

        // Posts a JSON body holding cartid and the GetSign signature of that one parameter. On
        // success, the raw Response string is handed to the warehouse screen and the server
        // message is shown.
        final List<NameValuePairSign> apiParams = new ArrayList<NameValuePairSign>();// 加密参数
        apiParams.add(new NameValuePairSign("cartid", cartid));
        String sign = GetSign.genPackageSign(apiParams);
        JSONObject json = new JSONObject();
        try {
            json.put("cartid", cartid);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(getContext(), false, Constant.PostCar, json, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            // 跳转仓库页面
                            Intent intentCal = new Intent(getContext(), WarehouseManagementActivity.class);
                            intentCal.putExtra("Response", response);
                            startActivity(intentCal);
                            toast.toast(errMsg);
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

    /*
*
* 删除全部购物车
*
* */

    private void httpGetDeleteAllCart() {

        // Requests deletion by userid. On success, the first list reloads with flag 0, and that
        // reload chains on to the second list.
        final List<NameValuePairSign> apiParams = new ArrayList<NameValuePairSign>();// 加密参数
        apiParams.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(getContext(), "user_id", "")));
        GetSign.genPackageSign(apiParams);
        final RequestParams entity = new RequestParams();
        entity.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetDeleteAllCart, entity, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            toast.toast(errMsg);
                            httpPostCartList(0, newId);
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

    /*
*
* 修改购物车数量
*
* */

    private void httpChangeCartNum(String cartid, String number, final int changeFlag, final List<String> newId, final List<String> newDaiGouId) {


        // The URL is built by plain concatenation: cartid "57" and number "3" give
        // GetChangeCartNum + "57?num=3". changeFlag and both position lists are passed straight on
        // to the reloads after success.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetChangeCartNum + cartid + "?num=" + number, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);

                            break;
                        case 1:

                            // An empty success message is not shown, so ordinary count changes
                            // stay silent.
                            if (!errMsg.equals("")) {
                                toast.toast(errMsg);
                            }
                            // allcartId is read when the response arrives, so it reflects whatever
                            // the caller set it to, for example second-list ids only when an
                            // unselected row was changed.
                            httpGetCalCarts(allcartId);
                            httpPostCartList(changeFlag, newId);
                            httpGetCartDaiGou(newDaiGouId);

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络1");
            }
        });
    }


    /*
    *
    * 获取购物车待购时差list列表
    *
    * */
    private void httpGetCartDaiGou(final List<String> newDaiGouId) {
        // Same cart endpoint as the first list; the extra source=3 parameter selects the second
        // list.
        RequestParams entity = new RequestParams();

        entity.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        entity.addQueryStringParameter("source", "3");
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCart, entity, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");

                    daiGouModel = new ArrayList<CarListModel>();
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            daiGouModel = new ArrayList<CarListModel>();
                            daiGouAdapter.setList(daiGouModel);
                            daiGouAdapter.setBackCall(backCall);
                            daigou_listview.setAdapter(daiGouAdapter);
                            daiGouAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            daiGouModel = gson.fromJson(response, new TypeToken<ArrayList<CarListModel>>() {
                                    }.getType()
                            );
                            // Uses carListModel from the first list's load to decide whether the
                            // content layout is hidden.
                            if (daiGouModel.size() == 0 && carListModel.size() == 0) {
                                percentLinearLayout.setVisibility(View.GONE);

                            } else {
                                percentLinearLayout.setVisibility(View.VISIBLE);
                            }
                            if (daiGouModel.size() != 0) {
                                haiwai_text.setVisibility(View.VISIBLE);
                                empty_shopping_cart.setVisibility(View.GONE);
                                percentLinearLayout.setVisibility(View.VISIBLE);
                            }

                            daiGouAdapter.setList(daiGouModel);
                            daiGouAdapter.setBackCall(backCall);
                            daigou_listview.setAdapter(daiGouAdapter);

                            // Selected rows are found again by cart id, and their positions in
                            // the reloaded list replace the entries of newDaiGouId.
                            if (daiGouAdapter.getList().size() != 0) {
                                newDaiGouId.clear();
                                for (int i = 0; i < daiGouAdapter.getList().size(); i++) {
                                    if (carDaiGouIdList.contains(daiGouAdapter.getList().get(i).getId() + "")) {
                                        daiGouAdapter.getList().get(i).setSelect(true);
                                        newDaiGouId.add(i + "");
                                    }
                                }
                            }

                            // The history request is made only after a successful second-list
                            // load.
                            httpGetCartRecord();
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
     * 购物车浏览记录
     */
    private void httpGetCartRecord() {

        // The doGet call passes only the URL, which carries userid itself; the entity built here
        // is not part of the call.
        RequestParams entity = new RequestParams();
        entity.addQueryStringParameter("userid", PreferenceUtils.getPrefString(getContext(), "user_id", ""));
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetVisitLog + "userid=" + PreferenceUtils.getPrefString(getContext(), "user_id", ""), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");

                    Loger.i(response+"==================123");
                    List<CartVisitLogModel> typeList1 = new ArrayList<CartVisitLogModel>();
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            typeList1 = gson.fromJson(response, new TypeToken<ArrayList<CartVisitLogModel>>() {
                                    }.getType()
                            );
                            if (typeList1.size() != 0) {
                                gouwuche_jilu.setVisibility(View.VISIBLE);
                            }
                            // A new adapter is built on every load, replacing the previous grid
                            // contents.
                            cartRecordGridViewAdapter = new CartRecordGridViewAdapter(getContext());
                            cartRecordGridViewAdapter.setList(typeList1);
                            cart_record_gridview.setAdapter(cartRecordGridViewAdapter);
                            // Fills the two notice TextViews from notice ids "10" and "11"; each
                            // call writes its own target view.
                            httpGetCartNotice(notice_details, "10");

                            httpGetCartNotice(notice_details1, "11");
                            // Scrolls to the top, since filling the lists and grid can leave the
                            // ScrollView scrolled down.
                            car_scrollView.smoothScrollTo(0,0);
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
     * Comma-joined cart ids of the selected rows, used for totals and checkout. It may end with a
     * comma, as in "12,15,", and "" means nothing is selected. It is null until onStart first sets
     * it.
     */
    private String allcartId;

    /**
     * 刷新值
     */


    private void httpGetCalCarts(String cartid) {


        // Requests totals for the given ids, for example GetCalCarts + "ids=12,15,". On ErrCode 1
        // the Response object's value, total_discount, total, fee_discount and freight_discount
        // fill the five amount labels.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCalCarts + "ids=" + cartid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;
                result = responseInfo.result.toString();

                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    calculateCarts = new ArrayList<CalculateCart>();
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:

                            JSONObject jObject = new JSONObject(response);
                            String value = jObject.getString("value");       //商品总价
                            String total_discount = jObject.getString("total_discount");
                            String total = jObject.getString("total");
                            String fee_discount = jObject.getString("fee_discount");
                            String freight_discount = jObject.getString("freight_discount");
                            Loger.i(fee_discount + freight_discount + "===============123");
                            // Example: value "12.5" is shown as "共计:¥12.50". The span starts at
                            // index 3, just after the three characters "共计:", so only the amount
                            // is coloured.
                            SpannableString sp = new SpannableString("共计:¥" + format.format(Double.valueOf(value)));
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 3, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            all_price.setText(sp);
                            // "手续费减免:" is six characters, so the span starting at 6 covers just
                            // the amount.
                            SpannableString mSL = new SpannableString("手续费减免:¥" + format.format(Double.valueOf(total_discount)));
                            mSL.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")), 6, mSL.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            all_discount.setText(mSL);
                            all_value.setText("¥" + format.format(Double.valueOf(total)));
                            commit_service_charge.setText("手续费" + format.format(Double.valueOf(fee_discount)) + "、");
                            commit_freight.setText("运费" + format.format(Double.valueOf(freight_discount)));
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
     * Always two decimals and at least one integer digit, for example 0.5 → "0.50". Field
     * initializers run at construction, so its place below httpGetCalCarts does not matter.
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Sends allcartId as-is, trailing comma included, appended to GetCheckCart. On ErrCode 1, the
     * Response string is passed on as the order numbers for httpGetOrders.
     */
    private void httpGetCheckCart() {

        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCheckCart + allcartId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:

                            toast.toast(errMsg);
                            break;
                        case 1:
                            httpGetOrders(response);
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
     * 获取订单
     */
    private void httpGetOrders(String ordernos) {


        // Looks up orders by the numbers from the check step. Response is read here as an object
        // holding paymoney and orderids, which go to the payment screen.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetOrders + "orderNos=" + ordernos, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:

                            toast.toast(errMsg);
                            break;
                        case 1:

                            JSONObject jObject = jsonObject.getJSONObject("Response");
                            String paymoney = jObject.getString("paymoney");
                            Loger.i(paymoney + "=========");
                            String orderids = jObject.getString("orderids");
                            Loger.i(orderids + "=========");
                            // 去掉末尾多余的逗号
                            String enCartId = allcartId.endsWith(",") ? allcartId.substring(0, allcartId.length() - 1) : allcartId;
                            // all_value's text, as set anywhere in this class, starts with "¥", so
                            // for example "¥12.50" splits to give "12.50" at index 1.
                            Log.i("ContentValues", "onClick: lallalala  cartid cartid  " + enCartId + "  " + all_value.getText().toString().split("¥")[1]);
                            // The payment screen receives a "carlist" marker, the comma-stripped
                            // cart ids, the server's paymoney and orderids.
                            Intent intentCals = new Intent(getContext(), PayWayActivity.class);
                            intentCals.putExtra("typess", "carlist");
                            intentCals.putExtra("cartid", enCartId);
                            intentCals.putExtra("money", paymoney);
                            intentCals.putExtra("orderids", orderids);
                            startActivity(intentCals);
                            // The id lists, newId, newDaiGouId and allcartId are cleared here. The
                            // rows' select flags stay as they were.
                            allcartId = "";
                            carIdList.clear();
                            carDaiGouIdList.clear();
                            newId.clear();
                            newDaiGouId.clear();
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

    /*
    *
    * 获取重要信息
    *
    * */
    private void httpGetCartNotice(final TextView tx, String id) {


        // Fetches one notice by id and writes its H_Name field into the given TextView, then
        // scrolls back to the top. ErrCode 0 shows the server message instead.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetImportantNote + "id=" + id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String result;

                result = responseInfo.result.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:

                            JSONObject jsonOb = jsonObject.getJSONObject("Response");
                            String h_name = jsonOb.getString("H_Name");
                            Loger.i(h_name + "======================ccc");
                            tx.setText(h_name);
                            car_scrollView.smoothScrollTo(0,0);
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
     * Read and flipped only by the cart_right tap. It starts false in each fragment instance and
     * is not reset by onStart, by events or by the checkbox.
     */
    private boolean allSelectFlag = false;
    /**
     * Matches the guarded registration in onCreateView; the check avoids an error when the
     * fragment was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
