/*
 * Envelope for list replies, filled by Gson from the keys ErrCode, ErrMsg and Response, where
 * Response is a JSON array of T.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean;

import java.util.List;

public class BaseBeanList<T> {
    private int ErrCode;
    private String ErrMsg;
    private List<T> Response;
    private static int sucessCode=1;

    /**
     * Success means ErrCode equals 1. When the key is absent, ErrCode stays at its default 0,
     * which counts as failure.
     */
    public boolean isSucess() {
        return getErrCode() == sucessCode;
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

    public List<T> getResponse() {
        return Response;
    }

    public void setResponse(List<T> response) {
        Response = response;
    }

}
