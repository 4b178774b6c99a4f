package com.pelnodor.qiaoliguoji.module.newshoppingcenter.base;

import android.support.v7.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens that call the server through RetrofitFactory.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Runs a request on an I/O thread and hands its answer to the main thread. The transformer is
     * raw so that it also fits the requests typed with a raw BaseBean.
     */
    public <T> ObservableTransformer setThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
