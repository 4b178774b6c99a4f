/*
 * Holds the base address, the timeout and the endpoint paths that RetrofitFactory and APIFunction
 * share through static imports. Interface fields are implicitly public static final.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.utils;

public interface BaseConstant {
    String baseUrl = com.pelnodor.qiaoliguoji.utils.Constant.SERVER;
    /**
     * In milliseconds. The same value is used for the connect, read and write timeouts, so each
     * one is 30 seconds.
     */
    int httpTime = 30000;

    // 订单类型和网站
    String GetOrderType = "/v1/api/SysSite/GetOrderType";

    String GetContent = "/v3/api/Content/Get?";

    String GetServiceInfo = "/v1/api/SysSite/Get";

    String GetFavoriteCheck = "/v3/api/Favorite/Check?";
    String GetDeleteFravorite = "/v3/api/Favorite/Delete?";

    String GetFlow="/v2/api/Order/GetFlow?";

    String PostFavorite = "/v1/api/Shopping/PostFavorite";

    String GetCartCount = "/v2/api/Order/GetCartCount?";

    String GetCatch = "/v1/api/Shopping/GetCatch";

    String PostCart = "/v2/api/Order/PostCart";

    String PostCalPrice = "/v2/api/Order/CalPrice";

    // 保存地址信息
    String PostSaveAddress = "/v1/api/Member/SaveAddress";

}
