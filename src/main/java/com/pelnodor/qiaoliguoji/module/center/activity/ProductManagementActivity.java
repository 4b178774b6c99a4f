/*
 * Shows the signed-in user's orders in a pull-to-refresh scroll view that hosts a MyListView,
 * filtered by four tabs whose index plus one is sent as the flow value. Every list load goes
 * through httpPostOrderList, which signs the user id, flow, page and page size and posts them. The
 * isFrist flag and page decide whether the response replaces the rows (tab change, onResume,
 * pull-down) or is appended to them (pull-up). onCreate builds the content view and the adapter
 * before onResume triggers the first load, and that order matters because the response handler
 * uses productManagementAdapter and the refresh view. Tapping an order through the adapter's
 * callback opens either the warehouse screen or the order detail screen.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.base.TabEntity;
import com.pelnodor.qiaoliguoji.module.center.adapter.ProductManagementAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.OrderModel;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManagementActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {


      //产品管理
      private MyListView product_management_list;
      /**
       * Read only by setContent, which runs in onCreate after the inflater is assigned.
       */
      private LayoutInflater layoutInflater;

      @BindView(R.id.scrollView)
      PullToRefreshScrollView scrollView;
      @BindView(R.id.tablayout)
      CommonTabLayout tabLayout;
      private ToastUtils toast;

      /**
       * Shown in place of the list whenever isNullDate finds no rows.
       */
      private LinearLayout null_information_layout;
      /**
       * Pull-up sets this true and every other load trigger sets it false. While it is true, the
       * next response is appended to the current rows and a failure rolls page back.
       */
      private boolean isFrist = false;
      /**
       * The 1-based page index sent as pageindex. Pull-up increments it, and tab selection,
       * onResume and pull-down reset it to 1.
       */
      private int page = 1;
      private String cancelMess = "确定取消此订单？";
      private String deleteMess = "确定删除此订单？";
      private TextView textid;
      /**
       * Read from the launching Intent and false when the extra is absent. initTablayout selects
       * tab 2 for it, and onTabSelect clears it.
       */
      private boolean goto_yipay;
      /**
       * Tab order fixes the flow value sent to the server: index 0 sends "1" and index 3 sends
       * "4".
       */
      private String[] tabTitles = new String[]{"待审核", "待支付", "已支付", "审核失败"};
      private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
      /**
       * The flow value of the selected tab, sent with every list request and passed on to the next
       * screen. It starts at "1" to match tab 0.
       */
      private String flowStr = "1";

      @Override
      protected void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            setContentView_V( R.layout.activity_product_management );
            setTitle_V( "产品管理" );
            setLeftShow( 1, R.mipmap.left );
            ButterKnife.bind( this );
            goto_yipay = getIntent().getBooleanExtra( "goto_yipay", false );
            backLeft_V();
            LogUtils.d( getIntent().getStringExtra( "position" ) + "可靠" );
            toast = new ToastUtils( this );
            layoutInflater = LayoutInflater.from( ProductManagementActivity.this );
            // Both pull directions are enabled. Pull-down reloads page 1 and pull-up fetches the
            // next page, through this activity's onPullDownToRefresh and onPullUpToRefresh.
            scrollView.setPullLoadEnabled( true );
            scrollView.setPullRefreshEnabled( true );
            scrollView.setOnRefreshListener( this );
            scrollView.setLastUpdatedLabel( DateTimeUtil.getFormatDateTime( DateTimeUtil.getCurrTimestamp() ) );
            ScrollView refreshableView = scrollView.getRefreshableView();
            refreshableView.setFillViewport( true );
            refreshableView.setVerticalScrollBarEnabled( false );
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            // setContent inflates the list and creates the adapter here, before onResume's first
            // request needs them.
            refreshableView.addView( setContent(), params );
            initTablayout();
      }

      private void initTablayout() {
            for ( int i = 0; i < tabTitles.length; i++ ) {
                  tabEntities.add( new TabEntity( tabTitles[i], 0, 0 ) );
            }
            tabLayout.setTabData( tabEntities );
            // The listener is attached after this call, so selecting tab 2 here sends no request.
            // The paid orders load in onResume, because httpPostOrderList forces flow "3" while
            // goto_yipay is set.
            if ( goto_yipay ) {
                  tabLayout.setCurrentTab( 2 );
            }
            tabLayout.setOnTabSelectListener( new OnTabSelectListener() {
                  @Override
                  public void onTabSelect( int position ) {
                        // A tab change always starts over on page 1 and replaces the rows. For
                        // example, tapping the fourth tab (position 3) sends flow "4".
                        isFrist = false;
                        page = 1;
                        goto_yipay = false;
                        flowStr = "" + (position + 1);
                        httpPostOrderList();
                  }

                  // Reselecting the current tab does nothing, so it does not reload.
                  @Override
                  public void onTabReselect( int position ) {
                  }
            } );

      }


      /**
       * 删除订单
       */
      private void httpGetRemoveOrder( String id ) {
            // The sign covers only orderid, and both values go as query parameters of a GET to
            // GetRemoveOrder.
            List<NameValuePairSign> list = new ArrayList<>();
            list.add( new NameValuePairSign( "orderid", id ) );
            String sign = GetSign.genPackageSign( list );
            RequestParams params = new RequestParams();


            params.addQueryStringParameter( "orderid", id );

            params.addQueryStringParameter( "sign", sign );
            HttpUtilsSingle.doGet( this, false, Constant.GetRemoveOrder, params, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess( ResponseInfo<String> responseInfo ) {
                        Gson gson = new Gson();
                        String result = responseInfo.result.toString();
                        try {
                              JSONObject jsonObject = new JSONObject( result );
                              String ErrCode = jsonObject.getString( "ErrCode" );
                              String ErrMsg = jsonObject.getString( "ErrMsg" );
                              String Response = jsonObject.getString( "Response" );
                              int code = Integer.valueOf( ErrCode );
                              // ErrCode 1 reloads the current tab and page and then shows the
                              // server message. 0 only shows the message, and any other code does
                              // nothing.
                              switch ( code ) {

                                    case 0:
                                          toast.toast( ErrMsg );

                                          break;

                                    case 1:
                                          // 重新请求接口

                                          httpPostOrderList();
                                          toast.toast( ErrMsg );
                              }
                        } catch ( JSONException e ) {
                              e.printStackTrace();
                        }
                  }

                  @Override
                  public void onFailure( HttpException e, String s ) {


                        toast.toast( "获取数据失败,请检查网络" );
                  }
            } );
      }


      private View setContent() {
            View view = null;
            // Inflating with no parent means the root's layout params are not applied, which is
            // why onCreate adds the view with MATCH_PARENT params.
            view = layoutInflater.inflate( R.layout.product_management_list,
                    null );

            product_management_list = (MyListView) view.findViewById( R.id.product_management_list );
            null_information_layout = (LinearLayout) view.findViewById( R.id.null_information_layout );
            textid = (TextView) view.findViewById( R.id.textid );
            // The adapter starts without a list, so code that reads getList() before the first
            // successful load checks it for null.
            productManagementAdapter = new ProductManagementAdapter( ProductManagementActivity.this );
            product_management_list.setAdapter( productManagementAdapter );
            // id is the clicked view's id, and args[0] must be an Integer row index into the
            // adapter's current list.
            productManagementAdapter.setBackCall( new BackCall() {
                  @Override
                  public void deal( int id, Object... args ) {
                        // "查看仓库" opens the warehouse; any other tap opens the order, whose detail pays it.
                        OrderModel order = productManagementAdapter.getList().get( (Integer) args[0] );
                        Intent intent = new Intent( ProductManagementActivity.this, id == R.id.one_stop_transfer && "已支付".equals( order.getFlow() )
                                ? WarehouseManagementActivity.class : ProductManagementDetailActivity.class );
                        // The chosen order and the current flow go to either screen as the extras
                        // "list" and "flow".
                        intent.putExtra( "list", order );
                        intent.putExtra( "flow", flowStr );
                        startActivity( intent );
                  }
            } );
            product_management_list.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {

                  }
            } );
            return view;
      }


      @Override
      protected void onResume() {
            // Runs on first display and on every return to this screen, for example back from the
            // detail screen. The list therefore always restarts from page 1 of the current flow.
            isFrist = false;
            page = 1;
            httpPostOrderList();
            super.onResume();
      }

      /**
       * Holds the last parsed page of orders and is replaced on every response with ErrCode 1.
       */
      private List<OrderModel> orderModel;
      private ProductManagementAdapter productManagementAdapter;

      private void httpPostOrderList() {

            // Coming from a payment, the paid tab loads until another tab is chosen.
            if ( goto_yipay ) {
                  flowStr = "3";
            }
            // The sign is computed over these four pairs, so the JSON body below must carry
            // exactly the same user id, flow, page and page size values.
            List<NameValuePairSign> paramsList = new ArrayList<>();
            paramsList.add( new NameValuePairSign( "userid", PreferenceUtils.getPrefString( ProductManagementActivity.this, "user_id", "" ) ) );
            Logger.e( "获取数据Ordermodel" + "  position  " + getIntent().getStringExtra( "position" ) );
            paramsList.add( new NameValuePairSign( "flow", flowStr ) );
            paramsList.add( new NameValuePairSign( "pageindex", page + "" ) );
            paramsList.add( new NameValuePairSign( "pagesize", "10" ) );
            String sign = GetSign.genPackageSign( paramsList );
            JSONObject jsonObject = new JSONObject();
            try {
                  jsonObject.put( "userid", PreferenceUtils.getPrefString( ProductManagementActivity.this, "user_id", "" ) );
                  jsonObject.put( "flow", flowStr );
                  jsonObject.put( "pageindex", page + "" );
                  jsonObject.put( "pagesize", "10" );
                  jsonObject.put( "sign", sign );
            } catch ( JSONException e ) {
                  e.printStackTrace();
            }
            HttpUtilsSingle.doPost( this, true, Constant.PostOrderList, jsonObject, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess( ResponseInfo<String> responseInfo ) {
                        Gson gson = new Gson();
                        String result = responseInfo.result.toString();
                        try {
                              JSONObject jsonObject1 = new JSONObject( result );
                              String errcode = jsonObject1.getString( "ErrCode" );
                              String errmsg = jsonObject1.getString( "ErrMsg" );
                              String response = jsonObject1.getString( "Response" );

                              int code = Integer.valueOf( errcode );
                              // ErrCode 0 clears the rows, ends both refresh animations and shows
                              // the empty layout. Other codes besides 0 and 1 leave everything as
                              // it is.
                              switch ( code ) {
                                    case 0:
                                          toast.toast( errmsg );
                                          if ( productManagementAdapter.getList() != null ) {
                                                productManagementAdapter.getList().clear();
                                          }
                                          productManagementAdapter.notifyDataSetChanged();
                                          scrollView.onPullDownRefreshComplete();
                                          scrollView.onPullUpRefreshComplete();
                                          isNullDate( productManagementAdapter.getList() );
                                          break;

                                    case 1:
                                          // The Response string is parsed as a JSON array of
                                          // OrderModel.
                                          orderModel = new ArrayList<>();
                                          if ( Integer.valueOf( errcode ) == 1 ) {
                                                orderModel = gson.fromJson( response, new TypeToken<ArrayList<OrderModel>>() {
                                                }.getType() );

                                          } else {
                                                toast.toast( errmsg );
                                          }

                                          // In append mode the new page is added to the rows
                                          // already shown. For example, 10 rows plus a page of 3
                                          // give 13. An empty next page still leaves the earlier
                                          // rows, so isNullDate returns true and nothing is
                                          // cleared.
                                          if ( isFrist ) {
                                                List<OrderModel> ordermodels = productManagementAdapter.getList();
                                                // If no rows have loaded yet, a fresh list receives
                                                // the page.
                                                if ( ordermodels == null ) {
                                                      ordermodels = new ArrayList<>();
                                                }
                                                ordermodels.addAll( orderModel );
                                                scrollView.onPullUpRefreshComplete();
                                                if ( isNullDate( ordermodels ) ) {

                                                      productManagementAdapter.setList( ordermodels );
                                                      productManagementAdapter.notifyDataSetChanged();
                                                }


                                          } else {
                                                // In replace mode the page becomes the whole list.
                                                // An empty page clears the rows and shows the empty
                                                // layout.
                                                scrollView.onPullDownRefreshComplete();
                                                Logger.e( "获取数据" + "   orderModel 000 " + orderModel.size() );

                                                if ( isNullDate( orderModel ) ) {

                                                      productManagementAdapter.setList( orderModel );
                                                      productManagementAdapter.notifyDataSetChanged();
                                                } else {

                                                      if ( productManagementAdapter.getList() != null ) {
                                                            productManagementAdapter.getList().clear();
                                                      }

                                                      productManagementAdapter.notifyDataSetChanged();
                                                }

                                          }
                              }


                        } catch ( JSONException e ) {
                              // A body that is not the expected JSON goes through the same
                              // rollback as a network failure.
                              e.printStackTrace();
                              onOrderListFailed();
                              toast.toast( "获取数据失败" );
                        }
                  }

                  @Override
                  public void onFailure( HttpException e, String s ) {
                        // A network failure keeps the current rows and undoes a pull-up's page
                        // increment.
                        onOrderListFailed();
                        toast.toast( "获取数据失败,请检查网络" );
                  }
            } );
      }


      /**
       * The label records the time of this refresh. Page resets to 1, so the response replaces the
       * rows.
       */
      @Override
      public void onPullDownToRefresh( PullToRefreshBase<ScrollView> refreshView ) {
            scrollView.setLastUpdatedLabel( DateTimeUtil.getFormatDateTime( DateTimeUtil.getCurrTimestamp() ) );
            isFrist = false;
            page = 1;
            httpPostOrderList();
      }

      /**
       * page goes up before the request, so after two pull-ups it is 3. It is set back if the
       * request fails.
       */
      @Override
      public void onPullUpToRefresh( PullToRefreshBase<ScrollView> refreshView ) {
            scrollView.setLastUpdatedLabel( DateTimeUtil.getFormatDateTime( DateTimeUtil.getCurrTimestamp() ) );
            // Append mode is set before the request, so the response adds rows instead of
            // replacing them.
            isFrist = true;
            page++;
            httpPostOrderList();
      }

      /**
       * Only a pull-up's increment is undone, and page never drops below 1. For example, page 3
       * fails and drops back to 2, so the next pull-up asks for page 3 again.
       */
      private void onOrderListFailed() {
            if ( isFrist && page > 1 ) {
                  page--;
            }
            // Both indicators are ended because the failed request may have come from either pull
            // direction.
            scrollView.onPullDownRefreshComplete();
            scrollView.onPullUpRefreshComplete();
      }

      /**
       * Returns true when the list has rows and false for null or empty. As a side effect it
       * switches visibility between the list and the empty layout.
       */
      private boolean isNullDate( List dataList ) {

            if ( null == dataList || dataList.size() == 0 ) {
                  null_information_layout.setVisibility( View.VISIBLE );
                  product_management_list.setVisibility( View.GONE );
                  return false;
            } else {
                  null_information_layout.setVisibility( View.GONE );
                  product_management_list.setVisibility( View.VISIBLE );
                  return true;
            }
      }
}
