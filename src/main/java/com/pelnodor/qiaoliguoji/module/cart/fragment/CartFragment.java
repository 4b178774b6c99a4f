/*
 * Shows the signed-in user's shopping cart with a selection bar, totals and a grid of recently
 * visited items, and turns the selection into a checkout request. All network work goes through
 * HttpUtilsSingle callbacks, and every reload or total refresh is routed through the handler by
 * message code: 0 reloads the cart and the visit log, 1 recomputes the total, 3 deletes the
 * selection and 4 reloads only the cart. Selection lives in three places that must agree: the
 * adapter's map, orderIdList (cart ids) and positionList (row indices into cartBeanList). An
 * EventBus MessageEvent, including a sticky one delivered on registration, re-reads the user id
 * and triggers a full reload.
 */
package com.pelnodor.qiaoliguoji.module.cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.adapter.CartAdapter;
import com.pelnodor.qiaoliguoji.module.cart.bean.CartBean;
import com.pelnodor.qiaoliguoji.module.center.adapter.CartRecordAdapter;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.module.home.model.CartVisitLogModel;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.pay.activity.PayDetailActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */


/**
 * A simple {@link Fragment} subclass.
 */
public class CartFragment extends Fragment {


    private String url = "";

    /**
     * View fields used by initClick and the HTTP callbacks; they are only dereferenced from
     * onCreateView onward, so no listener or callback touches them before the layout exists.
     */
    TextView cart_settle_accounts;
    RecyclerView recycleview_cart;
    TextView tv_cart_all;
    TextView cart_total_vaule;
    ImageView cart_back;
    ImageView all_choose_cart;
    TextView cart_add_favorite;
    TextView cart_delete;
    TextView cart_manager;
    View cart_status;
    RecyclerView recycleview_cart_record;
    private CartRecordAdapter cartRecordAdapter;
    private CartAdapter cartAdapter;
    /**
     * Rows of the current cart, in adapter order. Each load assigns a new list instead of mutating
     * the old one, so positionList indices are only valid against the list that was current when
     * they were recorded.
     */
    private List<CartBean> cartBeanList = new ArrayList<>();
    /**
     * Holds the last parsed change-quantity response; only its value, service charge and freight
     * are copied into the matching row.
     */
    private CartBean cartBean;
    /**
     * Cart ids of the selected rows, kept parallel to positionList: every place that adds to one
     * adds to the other in the same loop, and every reset clears both.
     */
    private List<Integer> orderIdList = new ArrayList<>();
    /**
     * Row indices of the selection, used at checkout to pick CartBean objects out of cartBeanList.
     */
    private List<Integer> positionList = new ArrayList<>();


    private ToastUtils toast;
    private View rootView;
    /**
     * Read from preferences in onCreateView and on each MessageEvent; an empty value means no saved
     * login.
     */
    String userid;
    /**
     * Total string from the last successful httpGetCalCarts call; it stays null until one succeeds
     * and is passed unchanged to the payment screen.
     */
    private String allValue;


    /**
     * Created with no Looper argument, so it delivers on the Looper of the thread that built the
     * fragment. The worker threads below only post a code here, which moves each request and the
     * UI changes in its callback back onto that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //更新界面
                case 0:
                    httpGetAllCart();
                    httpGetCartRecord();
                    break;
                case 1:
                    // StringUtils.join turns a selection of ids 7, 9 and 11 into "7,9,11"; an
                    // empty selection joins to an empty string, which still sends the total
                    // request with nothing after "ids=".
                    String ids1 = StringUtils.join(orderIdList, ",");
                    Loger.i(ids1 + "dis");
                    httpGetCalCarts(ids1);

                    break;
                case 3:
                    String ids3 = StringUtils.join(orderIdList, ",");
                    // Deletes whatever orderIdList holds when this message arrives, not when the
                    // button was tapped.
                    httpGetDeleteCart(ids3);
                    break;
                case 4:
                    // Unlike code 0, this skips the visit-log request; it follows a successful
                    // delete, where only the cart list changes.
                    httpGetAllCart();
                    break;
                default:
                    break;

            }
        }
    };


    public CartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so no container layout params are applied to the root view.
        rootView = inflater.inflate(R.layout.fragment_cart, null);
        // Posts code 0 from a worker thread. When the fragment lives on the main thread, the
        // handler runs it only after onCreateView returns, so userid below is already read when
        // httpGetAllCart checks it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
        // The subscriber is sticky, so registering here can deliver the latest MessageEvent at
        // once and trigger a second full reload alongside the one posted above.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);

        toast = new ToastUtils(getContext());
        userid = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        // Sizes the cart_status spacer to the status bar height; the cast needs the view's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cart_status.getLayoutParams();
        linearParams.height = ScreenUtils.getStatusHeight(getContext());
        cart_status.setLayoutParams(linearParams);
        // Any arguments bundle, even an empty one, hides the back button; only a fragment created
        // with no arguments shows it.
        if (getArguments() != null) {
            cart_back.setVisibility(View.GONE);
        }
        initClick();
        Loger.i("creat view");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so that each created view registers exactly
        // once and a recreated view does not collect duplicate subscriptions.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 接收EventBus类型为MessageEvent的发送消息
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        Loger.i(event.getMessage()+"=========================cart123");
        // Re-reads the id because the event may follow a login or logout; the message content
        // itself is only logged.
        userid = PreferenceUtils.getPrefString(getContext(), "user_id", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);

            }
        }).start();

    }


    /**
     * Wires the bottom bar. The select-all and row checkbox paths both rebuild orderIdList and
     * positionList and then post code 1, so the displayed total always follows the latest
     * selection change.
     */
    private void initClick() {
        //全选
        all_choose_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the only record of whether everything is chosen;
                // tapping it while set clears the adapter map and both lists.
                if (all_choose_cart.isSelected()) {
                    cartAdapter.getMap().clear();
                    orderIdList.clear();
                    positionList.clear();
                    cartAdapter.notifyDataSetChanged();
                    all_choose_cart.setSelected(false);
                    cart_settle_accounts.setText("结算");

                } else {
                    orderIdList.clear();
                    positionList.clear();
                    // Marks every row true in the adapter map and records its id and index in list
                    // order. With three rows of ids 7, 9 and 11, orderIdList becomes [7, 9, 11],
                    // positionList [0, 1, 2] and the label reads 结算(3). An empty cart leaves the
                    // button unselected because the loop body never runs.
                    for (int i = 0; i < cartBeanList.size(); i++) {
                        cartAdapter.getMap().put(i, true);
                        orderIdList.add(cartBeanList.get(i).getId());
                        cartAdapter.notifyDataSetChanged();
                        all_choose_cart.setSelected(true);
                        cart_settle_accounts.setText("结算" + "(" + orderIdList.size() + ")");
                        positionList.add(i);
                    }
                }
                // Runs after either branch, so deselecting everything also requests a total, with
                // an empty id string.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }).start();

            }
        });


        //结算
        cart_settle_accounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection only a toast is shown and nothing is opened.
                if (orderIdList.size() != 0) {
                    List<CartBean> payList = new ArrayList<>();
                    Loger.i("positionList 213  " + String.valueOf(positionList));
                    // Sorting puts payList in cart display order whatever order the rows were
                    // selected in; positions [2, 0] give rows 0 then 2.
                    Collections.sort(positionList);
                    for (int i : positionList) {
                        payList.add(cartBeanList.get(i));
                    }
                    boolean isZero = true;
                    for (CartBean model : payList) {
                        // A selected row whose is_status is "0" blocks checkout with a toast and
                        // stops the scan; the comparison throws if is_status is null.
                        if (model.getIs_status().equals("0")) {
                            isZero = false;
                            toast.toast("购物车中有已过期商品请删除后重新结算");
                            break;

                        }
                    }

                    if (isZero == true) {

                        Intent intent = new Intent(getContext(), PayDetailActivity.class);
                        // The cast holds because ArrayList implements Serializable; orderIdList
                        // can be cast the same way because the field is always created as an
                        // ArrayList.
                        intent.putExtra("payList", (Serializable) payList);
                        intent.putIntegerArrayListExtra("orderIdList", (ArrayList<Integer>) orderIdList);
                        intent.putExtra("type", "cart");
                        // Sends whatever total was last computed, which may be null if no total
                        // request has succeeded yet.
                        intent.putExtra("total_vaule", allValue);
                        startActivity(intent);
                    }


                } else {
                    Toast.makeText(getContext(), "请先添加商品在结算", Toast.LENGTH_LONG).show();
                }
            }
        });

        //管理
        cart_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the mode flag: 管理 shows the total and settle controls,
                // 完成 shows the favorite and delete controls. Text matching neither does nothing.
                if (cart_manager.getText().toString().equals("管理")) {
                    cart_manager.setText("完成");
                    cart_total_vaule.setVisibility(View.GONE);
                    tv_cart_all.setVisibility(View.GONE);
                    cart_settle_accounts.setVisibility(View.GONE);
                    cart_add_favorite.setVisibility(View.VISIBLE);
                    cart_delete.setVisibility(View.VISIBLE);

                } else if (cart_manager.getText().toString().equals("完成")) {
                    cart_manager.setText("管理");
                    cart_total_vaule.setVisibility(View.VISIBLE);
                    tv_cart_all.setVisibility(View.VISIBLE);
                    cart_settle_accounts.setVisibility(View.VISIBLE);
                    cart_add_favorite.setVisibility(View.GONE);
                    cart_delete.setVisibility(View.GONE);
                }


            }
        });


        //删除
        cart_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through handler code 3, which joins orderIdList at delivery time;
                // no confirmation is asked first.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                }).start();

            }
        });

        //移入收藏夹
        cart_add_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast.toast("准备中。。。");
            }
        });

        cart_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MessageEvent is also what this fragment subscribes to, so besides whoever
                // handles code 2, this post calls Event here and reloads the cart.
                EventBus.getDefault().post(new MessageEvent(2));
            }
        });
    }


    /**
     * Loads the full cart for userid. An empty id only toasts and leaves the existing list,
     * selection and total untouched.
     */
    private void httpGetAllCart() {
        if (userid.equals("")) {
            Toast.makeText(getContext(), "请您先登录账号", Toast.LENGTH_LONG).show();
        } else {


            RequestParams params = new RequestParams();
            // The user id goes in the query string of a GET request.
            params.addQueryStringParameter("userid", userid);
            HttpUtilsSingle.doGet(getContext(), false, Constant.GetAllCart, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    String result = responseInfo.result.toString();
                    try {
                        // getString throws JSONException if any of the three keys is missing; that
                        // happens before the reset below, so a malformed body leaves the screen as
                        // it was.
                        JSONObject jsonObject = new JSONObject(result);
                        String ErrCode = jsonObject.getString("ErrCode");
                        String ErrMsg = jsonObject.getString("ErrMsg");
                        String responses = jsonObject.getString("Response");
                        // Clears the list, the selection and the total before ErrCode is checked,
                        // so an error response still leaves an empty cart on screen. The old
                        // adapter is pointed at the new empty list so it never indexes into stale
                        // rows.
                        cartBeanList = new ArrayList<>();
                        orderIdList.clear();
                        positionList.clear();
                        all_choose_cart.setSelected(false);
                        cart_settle_accounts.setText("结算");
                        cart_total_vaule.setText("¥ 0.00");
                        if (cartAdapter != null) {
                            cartAdapter.getMap().clear();
                            cartAdapter.setNewData(cartBeanList);
                        }
                        switch (Integer.valueOf(ErrCode)) {
                            case 0:
                                toast.toast(ErrMsg);
                                break;
                            case 1:
                                // Gson fills a fresh list, and a new CartAdapter is built on each
                                // successful load; its map starts empty, matching the selection
                                // cleared above.
                                cartBeanList = gson.fromJson(responses, new TypeToken<ArrayList<CartBean>>() {
                                }.getType());
                                Loger.i("cartBeanList "+String.valueOf(cartBeanList));
                                cartAdapter = new CartAdapter(R.layout.item_cart, cartBeanList, getContext());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recycleview_cart.setLayoutManager(linearLayoutManager);
                                recycleview_cart.setAdapter(cartAdapter);

                                // Nested scrolling is turned off, leaving scrolling to the
                                // enclosing container.
                                recycleview_cart.setNestedScrollingEnabled(false);
                                recycleview_cart.setHasFixedSize(true);
                                recycleview_cart.setFocusable(false);
                                cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                        switch (view.getId()) {
                                            case R.id.cart_plus:
                                                // The quantity is raised locally as soon as the
                                                // request is sent, without waiting for its result;
                                                // the response only supplies the recalculated value,
                                                // charge and freight.
                                                int i = cartBeanList.get(position).getQuantity();
                                                i = i + 1;
                                                httpChangeCartNum(cartBeanList.get(position).getId(), i, position);
                                                cartBeanList.get(position).setQuantity(i);
                                                break;
                                            case R.id.cart_subtract:
                                                int j = cartBeanList.get(position).getQuantity();
                                                // A quantity of 1 is the floor: tapping minus at 1
                                                // sends nothing.
                                                if (j > 1) {
                                                    j = j - 1;
                                                    httpChangeCartNum(cartBeanList.get(position).getId(), j, position);
                                                    cartBeanList.get(position).setQuantity(j);
                                                }
                                                break;

                                            case R.id.choose_cart:
                                                // Rebuilds the selection from scratch out of the
                                                // adapter map's keys, counting each key as selected
                                                // whatever value it maps to. The key order depends
                                                // on the map type, which is why checkout sorts
                                                // positionList before use.
                                                orderIdList.clear();
                                                positionList.clear();
                                                for (Integer jj : cartAdapter.getMap().keySet()) {
                                                    orderIdList.add(cartBeanList.get(jj).getId());
                                                    positionList.add(jj);

                                                }
                                                Loger.i(orderIdList.toString() + "orderIdList---");
                                                Loger.i(positionList + "positionList ++ ");

                                                // Selection counts are compared rather than
                                                // contents; picking two of two rows lights
                                                // select-all, and picking one of two clears it.
                                                if (orderIdList.size() == cartBeanList.size()) {
                                                    all_choose_cart.setSelected(true);
                                                } else {
                                                    all_choose_cart.setSelected(false);
                                                }
                                                cart_settle_accounts.setText("结算" + "(" + orderIdList.size() + ")");
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler.sendMessage(message);
                                                    }
                                                }).start();
                                                break;

                                            case R.id.cart_reaudit:

                                                // Opens the purchase-request form prefilled from
                                                // this row, with an empty introduction.
                                                Intent intent = new Intent(getActivity(), DaigouApplyAddActivity.class);
                                                intent.putExtra("order_id", cartBeanList.get(position).getId());
                                                intent.putExtra("myUrl", cartBeanList.get(position).getLink_url());
                                                intent.putExtra("product_name", cartBeanList.get(position).getTitle());
                                                intent.putExtra("product_type", cartBeanList.get(position).getCategory());
                                                intent.putExtra("money_type", cartBeanList.get(position).getOriginal_unit());
                                                intent.putExtra("product_price", cartBeanList.get(position).getOriginal_price());
                                                intent.putExtra("china_money", cartBeanList.get(position).getTotal_price());
                                                intent.putExtra("product_fee", cartBeanList.get(position).getServer_charge());
                                                intent.putExtra("product_freight", cartBeanList.get(position).getFreight());
                                                intent.putExtra("product_account", cartBeanList.get(position).getQuantity());
                                                intent.putExtra("product_indroduce", "");
                                                startActivity(intent);

                                                break;

                                            case R.id.cart_image:
                                                // Only rows whose source is 1 open the in-app
                                                // shopping page; a tap on the image of any other row
                                                // does nothing.
                                                if (cartBeanList.get(position).getSource() == 1) {
                                                    Intent intent2 = new Intent();
                                                    intent2.putExtra("url", cartBeanList.get(position).getLink_url());
                                                    intent2.setClass(getContext(), NewShoppingCenter.class);
                                                    getContext().startActivity(intent2);
                                                }

                                                break;
                                            default:
                                                break;


                                        }
                                    }
                                });
                                break;

                            default:
                                break;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // A network failure changes nothing on screen apart from the toast.
                    toast.toast("获取数据失败,请检查网络");

                }
            });
        }


    }


    /**
     * 修改购物车数量
     *
     * @param cartid
     * @param num
     * @param position
     */
    private void httpChangeCartNum(int cartid, int num, int position) {
        // Builds the path by concatenation: cart id 42 with quantity 3 becomes GetChangeCartNum +
        // "42?num=3".
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetChangeCartNum + cartid + "?num=" + num, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:

                            cartBean = gson.fromJson(responses, CartBean.class);
                            // Copies only the price fields from the response; the quantity set by
                            // the click handler stays as it is.
                            cartBeanList.get(position).setValue(cartBean.getValue());
                            cartBeanList.get(position).setServer_charge(cartBean.getServer_charge());
                            cartBeanList.get(position).setFreight(cartBean.getFreight());
                            // Redraws only this row, then posts code 1 so the total is recomputed
                            // with the current selection's new prices.
                            cartAdapter.notifyItemChanged(position);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            }).start();
                            break;

                        default:
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络1");

            }
        });
    }


    /***
     * 计算购物车商品的总价
     * @param ids
     */

    private void httpGetCalCarts(String ids) {
        // The ids are appended directly after the constant, e.g. GetCalCarts + "ids=7,9".
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCalCarts + "ids=" + ids, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response arrives as a string holding a JSON object and is parsed a
                            // second time to read total.
                            JSONObject obj = new JSONObject(responses);
                            allValue = obj.getString("total");
                            // Writes the amount without the space used by the "¥ 0.00" reset text
                            // elsewhere.
                            cart_total_vaule.setText("¥" + allValue);

                            break;

                        default:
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
     * Validates the given cart ids; on success it hands the returned Response string, unparsed, to
     * httpGetOrders together with the same ids.
     */
    private void httpGetCheckCart(final String ids) {
        // The ids are appended to the path with no separator or parameter name.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetCheckCart + ids, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:

                            httpGetOrders(responses, ids);

                            break;

                        default:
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
     * 选择购物车商品以后确认订单
     *
     * @param responses
     */
    private void httpGetOrders(String responses, final String ids) {
        // Places the check step's Response straight into the orderNos query parameter.
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetOrders + "orderNos=" + responses, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response is read once as a string and once as an object; this branch
                            // uses the object for paymoney and orderids.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("Response");
                            String paymoney = jsonObject2.getString("paymoney");
                            Loger.i(paymoney + "=========");
                            String orderids = jsonObject2.getString("orderids");
                            Loger.i(orderids + "=========");
                            Loger.i(ids + "===================");
                            // Keeps the first ids.length() - 1 characters of orderids; with ids
                            // "7,9" (length 3) that is orderids.substring(0, 2), and the call
                            // throws if orderids is shorter than that.
                            String cartId = orderids.substring(0, ids.length() - 1);

                            Log.i("ContentValues", "onClick: lallalala  cartid cartid  " + cartId);


                            // typess "carlist" tells PayWayActivity the payment starts from the
                            // cart; the amount and both id strings travel with it.
                            Intent intent = new Intent(getContext(), PayWayActivity.class);
                            intent.putExtra("typess", "carlist");
                            intent.putExtra("cartid", cartId);
                            intent.putExtra("money", paymoney);
                            intent.putExtra("orderids", orderids);
                            startActivity(intent);


                            break;

                        default:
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


    /***
     * 删除购物车
     */

    private void httpGetDeleteCart(String ids) {

        // Builds and signs a cartid parameter list; the request below carries the ids in its URL,
        // not in this list.
        List<NameValuePairSign> postParametersSign = new ArrayList<>();
        postParametersSign.add(new NameValuePairSign("cartid", ids));
        GetSign.genPackageSign(postParametersSign);


        // A POST with the ids in the query string, e.g. DeleteCart + "ids=7,9"; an empty selection
        // sends "ids=" with nothing after it.
        HttpUtilsSingle.doPost(getContext(), false, Constant.DeleteCart + "ids=" + ids, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:

                            // Clears the selection and resets the total before the reload; the
                            // adapter map is cleared later, when httpGetAllCart succeeds.
                            orderIdList.clear();
                            cart_total_vaule.setText("¥ 0.00");
                            cart_settle_accounts.setText("结算");
                            all_choose_cart.setSelected(false);
                            positionList.clear();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    // Code 4 reloads only the cart, so the visit log is not
                                    // fetched again after a delete.
                                    message.what = 4;
                                    handler.sendMessage(message);
                                }
                            }).start();


                            break;

                        default:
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


    /***
     * 获取购物车商品的最近浏览数据
     */
    private void httpGetCartRecord() {
        // Unlike httpGetAllCart, this sends the request even when userid is empty.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", userid);
        HttpUtilsSingle.doGet(getContext(), false, Constant.GetVisitLog, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String responses = jsonObject.getString("Response");
                    Loger.i(responses + "==================123");
                    List<CartVisitLogModel> cartVisitLogModelList = new ArrayList<>();
                    switch (Integer.valueOf(ErrCode)) {
                        case 0:
                            toast.toast(ErrMsg);

                            break;
                        case 1:
                            final List<CartVisitLogModel> finalCartVisitLogModelList = gson.fromJson(responses, new TypeToken<ArrayList<CartVisitLogModel>>() {
                            }.getType());
                            // An empty result keeps whatever adapter and items the grid already
                            // show; a non-empty one replaces them with a new two-column adapter.
                            if (finalCartVisitLogModelList.size() != 0) {
                                cartRecordAdapter = new CartRecordAdapter(R.layout.layout_new_home_item, finalCartVisitLogModelList, getContext());
                                GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
                                recycleview_cart_record.setLayoutManager(linearLayoutManager);
                                recycleview_cart_record.setAdapter(cartRecordAdapter);
                                recycleview_cart_record.setNestedScrollingEnabled(false);
                                recycleview_cart_record.setHasFixedSize(true);
                                recycleview_cart_record.setFocusable(false);
                                cartRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        Intent intent = new Intent(getContext(), NewShoppingCenter.class);
                                        // The click uses the list captured for this adapter, so
                                        // positions refer to the data shown in the grid, not to
                                        // the cart rows.
                                        intent.putExtra("url", finalCartVisitLogModelList.get(position).getUrl());
                                        getContext().startActivity(intent);

                                    }
                                });
                            }
                            break;

                        default:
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
