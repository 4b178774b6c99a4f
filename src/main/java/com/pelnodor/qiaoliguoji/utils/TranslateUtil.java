package com.pelnodor.qiaoliguoji.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnodor.qiaoliguoji.module.search.callback.TranslateCallback;
import com.pelnodor.qiaoliguoji.stub.TranslationService;

/**
 * 翻译: asks the translation service off the main thread and hands the result to the callback on the
 * main thread.
 */
public class TranslateUtil {

    public void translate(Context context, final String from, final String to, final String text,
                          final TranslateCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = TranslationService.translate(from, to, text);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTranslateDone(result);
                    }
                });
            }
        }).start();
    }
}
