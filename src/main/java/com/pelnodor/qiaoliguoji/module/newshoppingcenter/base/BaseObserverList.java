/*
 * Works like BaseObserver but for list replies wrapped in BaseBeanList, whose isSucess requires
 * ErrCode 1. Its error routing differs. Exceptions from onSucess go straight to onFailure(e,
 * false) without passing through onError. Exceptions from onCodeError are only printed.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean.BaseBeanList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserverList<T> implements Observer<BaseBeanList<T>> {

    private Context mContext;
    private ProgressBar mProgressBar;
    private String TAG = BaseObserverList.class.getSimpleName();

    public BaseObserverList(Context context, ProgressBar progressBar) {
        this.mContext = context;
        this.mProgressBar = progressBar;
    }

    protected BaseObserverList() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseBeanList<T> tBaseBean) {
        onRequestEnd();
        // Only ErrCode decides the branch. A body with ErrCode 1 goes to onSucess. A body with
        // ErrCode 0, or with no ErrCode key at all, goes to onCodeError, whose default does
        // nothing.
        if (tBaseBean.isSucess()) {
            try {
                onSucess(tBaseBean);
            } catch (Exception e) {
                // Calling onFailure directly skips onError's log line and its network check, so a
                // handler failure is always reported with isNetWorkError false.
                e.printStackTrace();
                try {
                    onFailure(e, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            try {
                onCodeError(tBaseBean);
            } catch (Exception e) {
                // Nothing from this branch reaches onFailure: an exception in onCodeError is
                // printed and dropped.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "onError: " + e);
        onRequestEnd();
        try {
            // Uses the same test as BaseObserver. Connection, DNS and timeout exceptions give
            // true. Anything else, including HTTP error replies and parse errors, gives false.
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


    protected abstract void onSucess(BaseBeanList<T> tBaseBean) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

    private void onRequestStart() {
    }

    private void onRequestEnd() {
    }

    protected void onCodeError(BaseBeanList<T> tBaseBean) throws Exception {
    }
}
