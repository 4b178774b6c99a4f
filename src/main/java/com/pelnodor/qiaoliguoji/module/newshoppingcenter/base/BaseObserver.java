/*
 * Adapts an RxJava Observer to replies wrapped in BaseBean. Each emitted item is checked with
 * isSucess and then sent to onSucess or to onCodeError. Stream errors and exceptions thrown by
 * those handlers all end in onFailure, with a flag that marks connection-level failures.
 * Subclasses implement onSucess and onFailure and may override onCodeError.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    private Context mContext;
    private ProgressBar mProgressBar;
    private String TAG = BaseObserver.class.getSimpleName();

    public BaseObserver(Context context, ProgressBar progressBar) {
        this.mContext = context;
        this.mProgressBar = progressBar;
    }

    protected BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        onRequestEnd();
        // BaseBean.isSucess as shown returns true whatever ErrCode holds, so a plain BaseBean
        // always takes this branch.
        if (tBaseBean.isSucess()) {
            try {
                onSucess(tBaseBean);
            } catch (Exception e) {
                // Handler exceptions go through onError, so a failure inside onSucess, such as
                // reading a null Response, reaches onFailure(e, false) like any other non-network
                // error.
                onError(e);
            }
        } else {
            try {
                onCodeError(tBaseBean);
            } catch (Exception e) {
                onError(e);
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "onError: " + e);
        onRequestEnd();
        try {
            // The instanceof checks also match subclasses. An UnknownHostException from a failed
            // DNS lookup gives onFailure(e, true), while a Gson parse error or Retrofit's
            // HttpException for a 500 reply gives false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
    }


    protected abstract void onSucess(BaseBean<T> tBaseBean) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    private void onRequestStart() {
    }

    private void onRequestEnd() {
    }

    protected void onCodeError(BaseBean<T> tBaseBean) throws Exception {
    }
}
