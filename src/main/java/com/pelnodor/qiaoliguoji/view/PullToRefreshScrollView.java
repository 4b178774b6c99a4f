package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView: pull down at the top to refresh, pull up at the bottom to
 * load more. The page content is added to getRefreshableView() (or declared inside it in a layout).
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        ScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        if (content == null) {
            return true;
        }
        return scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
    }

    @Override
    protected void keepBottomInView() {
        final ScrollView scrollView = getRefreshableView();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View content = scrollView.getChildAt(0);
                if (content != null) {
                    scrollView.scrollTo(0, Math.max(0, content.getHeight() - scrollView.getHeight()));
                }
            }
        });
    }
}
