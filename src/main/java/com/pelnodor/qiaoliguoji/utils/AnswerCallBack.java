package com.pelnodor.qiaoliguoji.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback of a request that answers with data: when ErrCode is 1 onAnswer gets the whole
 * answer ({"ErrCode", "ErrMsg", "Response"}), otherwise the server's ErrMsg is shown. A failed
 * request shows "获取数据失败,请检查网络". A JSONException is printed and ends the handling.
 */
public abstract class AnswerCallBack extends RequestCallBack<String> {

    private final ToastUtils toast;

    protected AnswerCallBack(ToastUtils toast) {
        this.toast = toast;
    }

    /** The server's answer with ErrCode 1. */
    protected abstract void onAnswer(JSONObject object) throws JSONException;

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (Integer.valueOf(object.getString("ErrCode")) != 1) {
                toast.toast(object.getString("ErrMsg"));
                return;
            }
            onAnswer(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        toast.toast("获取数据失败,请检查网络");
    }
}
