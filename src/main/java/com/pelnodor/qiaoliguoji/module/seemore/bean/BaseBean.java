/*
 * Envelope for a reply: an error code and an error message, both held as strings, next to a
 * Response payload. It has only plain accessors and a toString, which prints the nested Response
 * through that object's own toString.
 */
package com.pelnodor.qiaoliguoji.module.seemore.bean;

import com.pelnodor.qiaoliguoji.module.seemore.Response;

public class BaseBean {

    private String ErrCode;
    private String ErrMsg;
    /**
     * The field has the same name as its type. Where the name Response appears in an expression in
     * this class, it means this field, and the accessors below spell the type out fully qualified.
     */
    private Response Response;

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public com.pelnodor.qiaoliguoji.module.seemore.Response getResponse() {
        return Response;
    }

    public void setResponse(com.pelnodor.qiaoliguoji.module.seemore.Response response) {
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
