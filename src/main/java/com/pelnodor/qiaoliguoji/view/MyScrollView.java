/*
 * A ScrollView that takes over a touch sequence from its children only when its own default
 * interception wants it and the gesture detector reports a mostly vertical scroll, so horizontal
 * drags stay with the child views.
 */
package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private android.view.GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGestureDetector = new android.view.GestureDetector(context, new YScrollDetector());
        // A zero length turns off the faded shading at the top and bottom edges while scrolling.
        setFadingEdgeLength(0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The gesture detector only sees the event when the ScrollView itself wants to intercept
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }



    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * For example, distanceX 3 and distanceY 10 return true and the drag is intercepted, while
         * equal magnitudes return false.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            // Only deal with vertical scrolling
            return Math.abs(distanceY) > Math.abs(distanceX);
        }

    }
}
