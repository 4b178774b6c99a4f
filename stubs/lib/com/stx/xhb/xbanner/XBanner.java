// Stand-in for the XBanner library's XBanner (not served by any registry): only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnodor.qiaoliguoji.stub.WrapAroundBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wrap-around ViewPager with one ImageView page per data item and a row of dots at the bottom
 * marking the current one. The pages move on every 5 s while the banner is on screen and not
 * being touched. What a page shows is up to the XBannerAdapter given to loadImage.
 */
public class XBanner extends WrapAroundBanner {

    /** Fills the page view of the item at this position. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final LinearLayout mPointLayout;
    private List<?> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    /** Item index of each page now in the pager (not the view tag, which image loaders use). */
    private final Map<View, Integer> mPageIndex = new HashMap<>();

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        mPointLayout.setGravity(Gravity.CENTER);
        int padding = dp(6);
        mPointLayout.setPadding(padding, padding, padding, padding);
        addView(mPointLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
        resetPages();
        showPoint(getViewPager().getCurrentItem());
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

    @Override
    protected int getItemCount() {
        return mData.size();
    }

    @Override
    protected int getAutoPlayInterval() {
        return AUTO_PLAY_INTERVAL;
    }

    @Override
    protected ImageView createPage(Context context, int index) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        return page;
    }

    @Override
    protected void bindPage(ImageView page, int index) {
        mPageIndex.put(page, index);
        if (mAdapter != null) {
            mAdapter.loadBanner(this, mData.get(index), page, index);
        }
    }

    @Override
    protected void onPageDestroyed(View page) {
        mPageIndex.remove(page);
    }
}
