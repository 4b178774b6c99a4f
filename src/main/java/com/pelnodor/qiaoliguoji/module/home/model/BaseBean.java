package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

/**
 * Carries an error code and message, both held as text, plus a list of T. The getters return the
 * stored list, not a copy.
 */
public class BaseBean<T> {
    private String ErrCode;
    private String ErrMsg;
    private List<T> Response;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {

        return ErrMsg;
    }

    public List<T> getResponse() {
        return Response;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setResponse(List<T> response) {
        Response = response;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "ErrCode='" + ErrCode + '\'' +
                ", ErrMsg='" + ErrMsg + '\'' +
                ", Response=" + Response +
                '}';
    }
}
