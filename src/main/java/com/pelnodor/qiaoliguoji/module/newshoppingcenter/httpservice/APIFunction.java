/*
 * Declares the REST endpoints that Retrofit turns into calls. Each method returns an Observable
 * that, once subscribed, performs one request and emits the Gson-parsed envelope. List replies use
 * BaseBeanList and pair with BaseObserverList, and single replies use BaseBean and pair with
 * BaseObserver. Every path comes from BaseConstant and starts with a slash, so it resolves from
 * the host root of baseUrl and drops any path part of that URL.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.httpservice;

import com.pelnodor.qiaoliguoji.module.center.bean.FlowBean;
import com.pelnodor.qiaoliguoji.module.center.model.GetCatchModel;
import com.pelnodor.qiaoliguoji.module.home.model.CalCostModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBeanList;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.CheckFavoriteBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.ContentBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.ServiceInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils.BaseConstant.*;

public interface APIFunction {
    @GET(GetOrderType)
    Observable<BaseBeanList<OrderTypeModel>> getOrderType();

    @GET(GetContent)
    Observable<BaseBean<ContentBean>> getContent(@Query("id") int id);

    @GET(GetServiceInfo)
    Observable<BaseBean<ServiceInfoBean>> getServiceInfo();

    @GET(GetFavoriteCheck)
    Observable<BaseBean<CheckFavoriteBean>> getFavoriteCheck(@Query("userid") String userid, @Query("url") String url);

    @GET(GetDeleteFravorite)
    Observable<BaseBean> getDeleteFravorite(@Query("id") String id);

    @GET(GetFlow)
    Observable<BaseBeanList<FlowBean>> getFlow(@Query("userid") String userid);

    /**
     * The caller must build requestBody as JSON to match the fixed Content-type header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PostFavorite)
    Observable<BaseBean> postFavorite(@Body RequestBody requestBody);

    /**
     * The raw BaseBean leaves Response typed as Object, so Gson parses it generically into maps,
     * lists, strings or Double values; a cart count of 3 arrives as 3.0.
     */
    @GET(GetCartCount)
    Observable<BaseBean> getCartCount(@Query("userid") String userid);

    @GET(GetCatch)
    Observable<BaseBean<GetCatchModel>> getCatch(@Query("userid") String userId, @Query("url") String url);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PostCart)
    Observable<BaseBean> postCart(@Body RequestBody requestBody);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PostCalPrice)
    Observable<BaseBean<CalCostModel>> postCalPrice(@Body RequestBody requestBody);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PostSaveAddress)
    Observable<BaseBean> postSaveAddress(@Body RequestBody requestBody);
}
