/*
 * Loads the signed-in user's orders from the PostList3 endpoint and shows them in a vertical
 * RecyclerView through OutBoundItemAdapter, with each order flattened into a header row, one row
 * per goods item and a footer row. Loading starts in onCreate: a worker thread posts an empty
 * message, and the main-thread handler then calls initData, which calls httpPostList. Tapping a
 * goods image opens PhotoActivity. Tapping the return control asks for confirmation and then calls
 * the return endpoint. After a successful return, that order's rows are removed from
 * outBoundModelList and the adapter is told to redraw.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.OutBoundItemAdapter;
import com.pelnodor.qiaoliguoji.module.center.bean.AllOrderBean;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.module.center.model.NoAndStatue;
import com.pelnodor.qiaoliguoji.module.daigou.activity.PhotoActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutBoundActivity extends BaseActivity {

      /**
       * ButterKnife.bind in onCreate assigns this field, so it is null until that call.
       */
      @BindView(R.id.recycleview_out_bound)
      RecyclerView recycleview_out_bound;
      private ToastUtils toast;
      /**
       * Holds the flattened rows in display order and is rebuilt on each successful load. The
       * child-click handler and the return handler both index it by adapter position.
       */
      private List<ProductOrderItem> outBoundModelList;
      private List<NoAndStatue> noAndStatueList;
      OutBoundItemAdapter outBoundItemAdapter;

      /**
       * Sent as pageindex in the request body, together with a page size of 10.
       */
      private int page = 1;
      /**
       * Holds the goods count of the order being flattened. It is overwritten for each order
       * before being copied into that order's footer row.
       */
      private int productNum = 0;

      @Override
      protected void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            setContentView_V( R.layout.activity_out_bound );
            setLeftShow( 1, R.mipmap.back );
            setTitle_V( "待出库" );
            backLeft_V();
            ButterKnife.bind( this );
            toast = new ToastUtils( this );
            // The worker thread only posts an empty Message. The handler runs initData on the main
            // thread, after onCreate has returned and the RecyclerView is bound.
            new Thread( new Runnable() {
                  @Override
                  public void run() {
                        Message message = Message.obtain();
                        handler.sendMessage( message );
                  }
            } ).start();

      }

      /**
       * This handler is created during field initialisation on the main thread, so its no-argument
       * constructor ties it to the main looper. That is why initData, and all the view work that
       * follows from it, runs on the UI thread.
       */
      private Handler handler = new Handler() {
            @Override
            public void handleMessage( Message msg ) {
                  initData();
                  super.handleMessage( msg );
            }
      };

      private void initData() {


            httpPostList();
      }

      private void httpPostList() {

            List<NameValuePairSign> nameValuePairSignList = new ArrayList<>();
            nameValuePairSignList.add( new NameValuePairSign( "userid", PreferenceUtils.getPrefString( this, "user_id", "" ) ) );
            nameValuePairSignList.add( new NameValuePairSign( "pageindex", "1" ) );
            nameValuePairSignList.add( new NameValuePairSign( "pagesize", "10" ) );
            GetSign.genPackageSign( nameValuePairSignList );
            // The body carries the user id from preferences (an empty string when none is stored),
            // fixed is_return and flow values, the current page and a page size of 10.
            JSONObject jsonObject = new JSONObject();
            try {
                  jsonObject.put( "is_return", "2" );
                  jsonObject.put( "flow", "6" );
                  jsonObject.put( "userid", PreferenceUtils.getPrefString( this, "user_id", "" ) );
                  jsonObject.put( "pageindex", page + "" );
                  jsonObject.put( "pagesize", "10" );
            } catch ( JSONException e ) {
                  e.printStackTrace();
            }
            // The success body must be a JSON object with ErrCode, ErrMsg and Response keys. If
            // getString finds a key missing, it throws JSONException before any row is built, so
            // the screen keeps whatever it showed before.
            HttpUtilsSingle.doPost( this, true, Constant.PostList3, jsonObject, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess( ResponseInfo<String> responseInfo ) {
                        Gson gson = new Gson();
                        String result = responseInfo.result.toString();
                        try {
                              JSONObject jsonObject1 = new JSONObject( result );
                              String ErrCode = jsonObject1.getString( "ErrCode" );
                              String ErrMsg = jsonObject1.getString( "ErrMsg" );
                              String Response = jsonObject1.getString( "Response" );
                              // ErrCode 1 means success. Any other number shows ErrMsg as a toast
                              // and leaves the current rows alone.
                              if ( Integer.valueOf( ErrCode ) == 1 ) {
                                    AllOrderBean allOrderBean = gson.fromJson( Response, AllOrderBean.class );
                                    Loger.i( allOrderBean.toString() );
                                    // Each order becomes one header row, one row per goods item
                                    // and one footer row. An order with 2 goods gives 4 rows, so
                                    // row positions are not order indexes.
                                    outBoundModelList = new ArrayList<>();
                                    // Example: order A with 2 goods and order B with 1 give
                                    // A-head, A-good, A-good, A-footer, B-head, B-good, B-footer.
                                    // That is seven rows, with the footers at positions 3 and 6.
                                    for ( int i = 0; i < allOrderBean.getOrder().size(); i++ ) {
                                          ProductOrderItem productOrderItem = new ProductOrderItem();
                                          // Header rows get only the order number and the trade
                                          // status.
                                          productOrderItem.setItemType( ProductOrderItem.head );
                                          productOrderItem.setOrder_no( allOrderBean.getOrder().get( i ).getOrder().getOrder_no() );
                                          productOrderItem.setTrade_status( allOrderBean.getOrder().get( i ).getTrade_status() );
                                          outBoundModelList.add( productOrderItem );
                                          for ( int j = 0; j < allOrderBean.getOrder().get( i ).getOrder_goods().size(); j++ ) {
                                                ProductOrderItem productOrderItem1 = new ProductOrderItem();
                                                productOrderItem1.setItemType( ProductOrderItem.body );
                                                productOrderItem1.setName( allOrderBean.getOrder().get( i ).getOrder_goods().get( j ).getName() );
                                                productOrderItem1.setImg_url( allOrderBean.getOrder().get( i ).getOrder_goods().get( j ).getImg_url() );
                                                productOrderItem1.setQuantity( allOrderBean.getOrder().get( i ).getOrder_goods().get( j ).getQuantity() );
                                                productOrderItem1.setSpec( allOrderBean.getOrder().get( i ).getOrder_goods().get( j ).getSpec() );
                                                productOrderItem1.setReal_price( allOrderBean.getOrder().get( i ).getOrder_goods().get( j ).getReal_price() );
                                                Loger.i( productOrderItem1.toString() + "outbound" );
                                                outBoundModelList.add( productOrderItem1 );
                                          }
                                          // The footer is the only row type given the order id and
                                          // its goods count, and the return flow reads both from
                                          // the tapped position.
                                          ProductOrderItem productOrderItem2 = new ProductOrderItem();
                                          productOrderItem2.setItemType( ProductOrderItem.root );
                                          productOrderItem2.setCreate_time( allOrderBean.getOrder().get( i ).getCreate_time() );
                                          productOrderItem2.setPayed_value( allOrderBean.getOrder().get( i ).getPayed_value() );
                                          Loger.i( allOrderBean.getOrder().get( i ).getOrder().getTotal_value() + "outbound1111111111" );
                                          productOrderItem2.setIs_order_return( allOrderBean.getOrder().get( i ).getIs_order_return() );
                                          productNum = allOrderBean.getOrder().get( i ).getOrder_goods().size();
                                          productOrderItem2.setProductNum( productNum );
                                          productOrderItem2.setId( allOrderBean.getOrder().get( i ).getOrder().getId() );
                                          outBoundModelList.add( productOrderItem2 );
                                    }
                                    Loger.i( outBoundModelList.toString() + "outbound !!!!!!!!!!!!!" );
                                    // Every successful load installs a new layout manager and a
                                    // new adapter, replacing the previous ones rather than
                                    // updating them.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager( OutBoundActivity.this );
                                    linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
                                    recycleview_out_bound.setLayoutManager( linearLayoutManager );
                                    outBoundItemAdapter = new OutBoundItemAdapter( OutBoundActivity.this, outBoundModelList );
                                    recycleview_out_bound.setAdapter( outBoundItemAdapter );
                                    // The listener is replaced along with each new adapter. Its
                                    // position argument is the row index into outBoundModelList at
                                    // the time of the tap.
                                    outBoundItemAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
                                          @Override
                                          public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {

                                                switch ( view.getId() ) {
                                                      case R.id.product_image:
                                                            Intent intent = new Intent( OutBoundActivity.this, PhotoActivity.class );
                                                            // Only body rows are given an image URL, so
                                                            // PhotoActivity receives the URL of the good in the
                                                            // tapped row.
                                                            intent.putExtra( "url", outBoundModelList.get( position ).getImg_url() );
                                                            startActivity( intent );
                                                            break;
                                                      case R.id.order_return:
                                                            // Passes the tapped row's order id, position and
                                                            // goods count, which are set only on footer rows.
                                                            // The removal after a return counts backwards from
                                                            // this position.
                                                            showSaleReturnDialog( outBoundModelList.get( position ).getId(), position, outBoundModelList.get( position ).getProductNum() );
                                                            break;
                                                }
                                          }
                                    } );
                              } else {
                                    toast.toast( ErrMsg );
                              }

                        } catch ( JSONException e ) {
                              e.printStackTrace();
                        }

                  }

                  @Override
                  public void onFailure( HttpException e, String s ) {
                        // A failed request only shows a toast, and any rows already shown stay on
                        // screen.
                        toast.toast( "网络请求失败" );
                  }
            } );
      }

      /**
       * Shows a cancellable confirmation dialog. Only the positive button calls
       * httpGetOrderReturn, using the values captured from the tapped footer; the negative button
       * just logs.
       */
      private void showSaleReturnDialog( final String id, final int position, final int productNum ) {

            new IOSDialog( this ).builder().setCancelable( true ).setMsg( "确认退货吗？" )
                    .setPositiveButton( "退货", new View.OnClickListener() {
                          @Override
                          public void onClick( View view ) {
                                httpGetOrderReturn( id, position, productNum );
                          }
                    } ).setNegativeButton( "取消", new View.OnClickListener() {
                  @Override
                  public void onClick( View view ) {
                        Loger.i( "取消" );
                  }
            } ).show();
      }

      private void httpGetOrderReturn( String id, final int itemPosition, final int productNum ) {
            // The order id is appended straight onto the GetOrderReturn URL, with no parameter
            // name and no sign.
            HttpUtilsSingle.doGet( this, false, Constant.GetOrderReturn + id, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess( ResponseInfo<String> responseInfo ) {
                        Gson gson = new Gson();
                        String result = responseInfo.result.toString();
                        try {
                              JSONObject jsonObject = new JSONObject( result );
                              String ErrCode = jsonObject.getString( "ErrCode" );
                              String ErrMsg = jsonObject.getString( "ErrMsg" );
                              String Response = jsonObject.getString( "Response" );
                              if ( Integer.valueOf( ErrCode ) == 1 ) {
                                    toast.toast( "已申请退货" );
                                    // Rows are removed only when ErrCode is 1: goods rows plus the
                                    // header and the footer, walking back from the footer. With
                                    // B's footer at 6 and productNum 1, j runs 3, 2, 1 and removes
                                    // rows 6, 5 and 4, which leaves A's four rows untouched.
                                    int i = itemPosition;
                                    for ( int j = productNum + 2; j > 0; j-- ) {
                                          outBoundModelList.remove( i );
                                          i--;
                                    }
                                    // The whole list is redrawn, so later taps see the shifted
                                    // positions.
                                    outBoundItemAdapter.notifyDataSetChanged();
                              } else {
                                    toast.toast( ErrMsg );
                              }
                        } catch ( JSONException e ) {
                              e.printStackTrace();
                        }
                  }

                  @Override
                  public void onFailure( HttpException e, String s ) {
                        // On failure the list is unchanged, so the same footer can start the
                        // return again.
                        toast.toast( "网络请求失败" );
                  }
            } );
      }
}
