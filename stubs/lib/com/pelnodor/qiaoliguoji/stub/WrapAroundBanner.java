// What the banner stand-ins (com.youth.banner.Banner, com.stx.xhb.xbanner.XBanner) have in common; not part of either library.
package com.pelnodor.qiaoliguoji.stub;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A ViewPager of ImageViews, one per item, that wraps around: a long run of pages over the same
 * items, shown from the middle. While auto-play may run, the banner is attached and visible, and
 * it is not being touched, it moves to the next page every auto-play interval. Each page lies on a
 * plain grey placeholder, which shows until its picture loads and where none does. The subclass holds
 * the items and says how a page is made and filled.
 */
public abstract class WrapAroundBanner extends FrameLayout {

    private static final int LOOP_ROUNDS = 10000;
    /** Each page's background, a plain grey under its picture. */
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    private final ViewPager mViewPager;
    private boolean mPlaying;

    protected WrapAroundBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** How many items there are now. */
    protected abstract int getItemCount();

    /** Milliseconds between two automatic moves. */
    protected abstract int getAutoPlayInterval();

    /** Whether the automatic moves may run at all (besides there being more than one item). */
    protected boolean canAutoPlay() {
        return true;
    }

    /** A new, empty page for the item at this index. */
    protected abstract ImageView createPage(Context context, int index);

    /** Fills a page made by createPage, once it is in the pager. */
    protected abstract void bindPage(ImageView page, int index);

    /** Called before a page leaves the pager. */
    protected void onPageDestroyed(View page) {
    }

    protected final ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Stops the automatic moves and shows the items from a fresh set of pages, from the first item.
     * Call startAutoPlay() afterwards.
     */
    protected final void resetPages() {
        stopAutoPlay();
        mViewPager.setAdapter(new WrapAroundPagerAdapter());
        int count = getItemCount();
        if (count > 1) {
            mViewPager.setCurrentItem(count * (LOOP_ROUNDS / 2), false);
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
            postDelayed(this, getAutoPlayInterval());
        }
    };

    protected final void startAutoPlay() {
        if (!canAutoPlay() || mPlaying || getItemCount() <= 1 || !isAttachedToWindow()) {
            return;
        }
        mPlaying = true;
        postDelayed(mAutoPlayTask, getAutoPlayInterval());
    }

    protected final void stopAutoPlay() {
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

    private class WrapAroundPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = getItemCount();
            return count > 1 ? count * LOOP_ROUNDS : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % getItemCount();
            ImageView page = createPage(container.getContext(), index);
            // The placeholder that shows wherever the page's picture doesn't load.
            page.setBackgroundColor(PLACEHOLDER_COLOR);
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bindPage(page, index);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            onPageDestroyed((View) object);
            container.removeView((View) object);
        }
    }
}
