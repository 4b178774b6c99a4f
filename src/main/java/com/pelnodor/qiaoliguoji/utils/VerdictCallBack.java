package com.pelnodor.qiaoliguoji.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback of a request whose answer is only a verdict: the server's ErrMsg is shown either
 * way, and onAccepted runs when ErrCode is 1. A failed request shows "获取数据失败,请检查网络".
 */
public abstract class VerdictCallBack extends RequestCallBack<String> {

    private final ToastUtils toast;

    protected VerdictCallBack(ToastUtils toast) {
        this.toast = toast;
    }

    /** The server accepted the request (ErrCode 1); its ErrMsg has been shown. */
    protected abstract void onAccepted();

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            toast.toast(object.getString("ErrMsg"));
            if (Integer.valueOf(object.getString("ErrCode")) == 1) {
                onAccepted();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        toast.toast("获取数据失败,请检查网络");
    }
}
