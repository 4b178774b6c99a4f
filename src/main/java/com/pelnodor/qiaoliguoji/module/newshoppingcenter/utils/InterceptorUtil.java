/*
 * Builds the two OkHttp interceptors for the client. One rewrites each request to ask for JSON,
 * and the other logs the method, URL and status code around the call.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils;

import com.pelnodor.qiaoliguoji.utils.Loger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptors of RetrofitFactory's client.
 */
public class InterceptorUtil {

    /** Asks for JSON answers. */
    public static Interceptor HeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any Accept value the request already had instead of adding a
                // second one.
                Request request = chain.request().newBuilder().header("Accept", "application/json").build();
                return chain.proceed(request);
            }
        };
    }

    /** Logs each request and the status of its answer. */
    public static Interceptor LogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Loger.i(request.method() + " " + request.url());
                // The request is logged before proceed and the status after it. If proceed throws
                // an IOException, only the first line is logged and the exception passes on.
                Response response = chain.proceed(request);
                Loger.i(response.code() + " " + request.url());
                return response;
            }
        };
    }
}
