/*
 * Single-method callback that hands a result string to whoever implements onTranslateDone.
 */
package com.pelnodor.qiaoliguoji.module.search.callback;

/**
 * Description:回调接口
 */

public interface TranslateCallback {

    void onTranslateDone(String result);
}
