// Stand-in for the XBanner library's XBanner (not served by any registry): only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wrap-around ViewPager with one ImageView page per data item and a row of dots at the bottom
 * marking the current one. The pages move on every 5 s while the banner is on screen and not
 * being touched. What a page shows is up to the XBannerAdapter given to loadImage.
 */
public class XBanner extends FrameLayout {

    /** Fills the page view of the item at this position. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final int LOOP_ROUNDS = 10000;
    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private List<?> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    /** Item index of each page now in the pager (not the view tag, which image loaders use). */
    private final Map<View, Integer> mPageIndex = new HashMap<>();
    private boolean mPlaying;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        mPointLayout.setGravity(Gravity.CENTER);
        int padding = dp(6);
        mPointLayout.setPadding(padding, padding, padding, padding);
        addView(mPointLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One page per item; the items go back to the XBannerAdapter as the model. */
    public void setBannerData(List<?> models) {
        stopAutoPlay();
        mData = models == null ? new ArrayList<>() : models;
        mPointLayout.removeAllViews();
        if (mData.size() > 1) {
            for (int i = 0; i < mData.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mPointLayout.addView(point, params);
            }
        }
        mPageIndex.clear();
        mViewPager.setAdapter(new XBannerPageAdapter());
        if (mData.size() > 1) {
            mViewPager.setCurrentItem(mData.size() * (LOOP_ROUNDS / 2), false);
        }
        showPoint(mViewPager.getCurrentItem());
        startAutoPlay();
    }

    /** Sets how pages are filled; pages already made are filled again. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (Map.Entry<View, Integer> page : mPageIndex.entrySet()) {
            int index = page.getValue();
            adapter.loadBanner(this, mData.get(index), page.getKey(), index);
        }
    }

    private void showPoint(int pagerPosition) {
        int count = mPointLayout.getChildCount();
        if (count == 0) {
            return;
        }
        int current = pagerPosition % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && mViewPager.getCurrentItem() + 1 < adapter.getCount()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    private void startAutoPlay() {
        if (mPlaying || mData.size() <= 1 || !isAttachedToWindow()) {
            return;
        }
        mPlaying = true;
        postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
    }

    private void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private class XBannerPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = mData.size();
            return count > 1 ? count * LOOP_ROUNDS : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % mData.size();
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            mPageIndex.put(page, index);
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mData.get(index), page, index);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mPageIndex.remove(object);
            container.removeView((View) object);
        }
    }
}
