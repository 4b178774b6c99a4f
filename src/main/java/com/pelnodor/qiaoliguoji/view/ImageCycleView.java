/*
 * Shows a list of pictures as pages of a ViewPager, with a row of dots marking the current page.
 * setImageResources copies the list, installs a fresh adapter, rebuilds the dots and restarts the
 * timer; the adapter builds each page on demand and asks the listener to load its picture. One
 * self-reposting Runnable on a main-looper Handler turns the pages; it is only started by
 * restartCycle while the view is attached and holds at least two pictures. A touch down cancels
 * it, and lifting or cancelling the touch starts it again with a full delay.
 */
package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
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
import java.util.List;

/**
 * Banner of pictures: a ViewPager with one ImageView per Img and a row of dots. The listener loads
 * each picture (displayImage), hears taps (onImageClick with the picture's index) and page changes
 * (onImageChange). While the view is attached the pages advance by themselves every few seconds,
 * wrapping to the first after the last; a finger on the banner holds it still.
 */
public class ImageCycleView extends FrameLayout {

    /** Time each picture stays before the banner moves on. */
    private static final long CYCLE_DELAY = 3000;

    /**
     * displayImage runs each time the adapter creates a page, so the same picture can be loaded
     * again when a page is rebuilt.
     */
    public interface ImageCycleViewListener {
        void displayImage(Img img, ImageView imageView);

        /**
         * position is the picture's index in the list.
         */
        void onImageClick(int position, View imageView);

        /**
         * The list passed is the banner's own list object, not a copy.
         */
        void onImageChange(int position, List<Img> list);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Copy of the caller's list; the adapter, the dots and the timer all read from it.
     */
    private final List<Img> images = new ArrayList<>();
    private ImageCycleViewListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set between attach and detach; restartCycle only schedules the timer while it is true.
     */
    private boolean attached;

    /**
     * One post keeps the cycle going, since each run posts itself again until removeCallbacks. The
     * modulo wraps: with 3 pictures, page 2 moves to (2 + 1) % 3 = 0.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
            }
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        // Fires for both swipes and timer steps, so dots and listener follow either.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (listener != null) {
                    listener.onImageChange(position, images);
                }
            }
        });
    }

    /**
     * Shows these pictures from the first one on, replacing what the banner showed before.
     */
    public void setImageResources(List<Img> imgs, ImageCycleViewListener listener) {
        this.listener = listener;
        // Copying means later changes to the caller's list do not reach the banner.
        images.clear();
        if (imgs != null) {
            images.addAll(imgs);
        }
        // A new adapter makes the pager build its pages from the new list.
        pager.setAdapter(new CycleAdapter());
        dots.removeAllViews();
        // A single picture gets no dots, so markDot then has nothing to colour.
        if (images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                dots.addView(dot, params);
            }
        }
        // The first dot is marked here directly, not left to the page listener.
        markDot(0);
        // Also drops a pending step left from the previous list.
        restartCycle();
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each call gives every dot a new oval background: white for the current page,
            // translucent white for the rest.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dots.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    private void restartCycle() {
        // Removing first keeps at most one pending step, so repeated calls never speed the banner
        // up.
        handler.removeCallbacks(cycle);
        if (attached && images.size() > 1) {
            handler.postDelayed(cycle, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending step is cleared so no page turn runs while the view is out of its window.
        attached = false;
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(cycle);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restartCycle();
                break;
        }
        // The event still goes on to the pager, so swipes and taps work while the timer is held.
        return super.dispatchTouchEvent(ev);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, 6 dp is 16.5 + 0.5, giving 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The captured position makes the tap report this page's index.
                        listener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.displayImage(images.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A page shown again later is built anew, so displayImage runs for it again.
            container.removeView((View) object);
        }
    }
}
