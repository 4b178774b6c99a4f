package com.pelnodor.qiaoliguoji.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时: the view shows the seconds left and cannot be tapped until the end, then shows endText.
 */
public class TimeUtils {

    public static void countDown(final TextView textView, long millisInFuture, long countDownInterval,
                                 final String endText) {
        textView.setClickable(false);
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s后获取");
            }

            @Override
            public void onFinish() {
                textView.setText(endText);
                textView.setClickable(true);
            }
        }.start();
    }
}
