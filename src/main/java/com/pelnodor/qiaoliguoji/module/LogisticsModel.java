package com.pelnodor.qiaoliguoji.module;

/**
 * One logistics trace line: what happened (acceptstation) and when (acceptime), both as sent.
 * Parsed from the GetExpressInfo Response and from the traces of GetGroupOrderDetail.
 */
public class LogisticsModel {

    private String acceptstation;
    private String acceptime;

    public String getAcceptstation() {
        return acceptstation;
    }

    public String getAcceptime() {
        return acceptime;
    }

    @Override
    public String toString() {
        return "LogisticsModel{" +
                "acceptstation='" + acceptstation + '\'' +
                ", acceptime='" + acceptime + '\'' +
                '}';
    }
}
