/*
 * A ViewPager whose swipe paging is off until setScroll(true) is called, because isScroll starts
 * false; page changes made from code are not blocked here.
 */
package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);// 默认实现
        }
        // Never intercepting lets child views get every touch while paging is off.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
// 处理父类的onTouchEvent方法，使方法有滑动效果
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        // Consuming the event without passing it to ViewPager stops any page drag and keeps the
        // touch from reaching the parent.
        return true;
    }

    /**
     * The flag is read on each event, so a change applies from the next touch.
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;


    }
}
