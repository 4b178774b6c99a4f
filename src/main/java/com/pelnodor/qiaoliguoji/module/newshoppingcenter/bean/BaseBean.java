/*
 * Generic envelope for single-object replies. Gson fills ErrCode, ErrMsg and Response by matching
 * these capitalized field names to the JSON keys, and BaseObserver reads isSucess to choose its
 * handler.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean;

public class BaseBean<T> {
    private int ErrCode;
    private String ErrMsg;

    @Override
    public String toString() {
        return "BaseBean{" +
                "ErrCode=" + ErrCode +
                ", ErrMsg='" + ErrMsg + '\'' +
                ", Response=" + Response +
                '}';
    }

    private T Response;

    /**
     * Returns true without looking at ErrCode.
     */
    public boolean isSucess() {
        return true;
    }

    public int getErrCode() {
        return ErrCode;
    }

    public void setErrCode(int errCode) {
        ErrCode = errCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public T getResponse() {
        return Response;
    }

    public void setResponse(T response) {
        Response = response;
    }
}
