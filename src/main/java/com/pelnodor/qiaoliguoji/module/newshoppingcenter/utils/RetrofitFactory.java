/*
 * Builds one Retrofit client for APIFunction on first use and returns the same generated proxy
 * after that. getInstence creates the factory lazily, the constructor sets up OkHttp and Retrofit,
 * and API returns the proxy kept in a static field.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils;

import com.pelnodor.qiaoliguoji.module.newshoppingcenter.httpservice.APIFunction;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils.BaseConstant.baseUrl;
import static com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils.BaseConstant.httpTime;

public class RetrofitFactory {
    private static volatile RetrofitFactory sRetrofitFactory;
    private static APIFunction sAPIFunction;

    private RetrofitFactory() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(httpTime, TimeUnit.MILLISECONDS)
                .readTimeout(httpTime, TimeUnit.MILLISECONDS)
                .writeTimeout(httpTime, TimeUnit.MILLISECONDS)
                .addInterceptor(InterceptorUtil.HeaderInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build();
        sAPIFunction = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build().create(APIFunction.class);
    }

    public static RetrofitFactory getInstence() {
        // Double-checked locking: because the field is volatile, the second check inside the lock
        // sees a factory that another thread built, so only one is ever constructed.
        if (sRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (sRetrofitFactory == null) {
                    sRetrofitFactory = new RetrofitFactory();
                }
            }
        }
        return sRetrofitFactory;
    }

    public APIFunction API() {
        return sAPIFunction;
    }
}
