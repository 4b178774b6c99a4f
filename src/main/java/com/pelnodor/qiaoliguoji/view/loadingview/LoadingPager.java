package com.pelnodor.qiaoliguoji.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading area of the Korea home tab: a frame that holds whatever is put into it.
 */
public class LoadingPager extends FrameLayout {

    public LoadingPager(Context context) {
        super(context);
    }

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
