// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A 60dp row with a status text, and a spinner while refreshing. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private static final String REFRESH_HEADER_PULLING = "下拉可以刷新";
    private static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    private static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    private static final String REFRESH_HEADER_FINISH = "刷新完成";

    private final TextView mTitleText;
    private final ProgressBar mProgress;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * The row holds only a small spinner and one line of status text. The library's ClassicsHeader
     * also shows an arrow and, by default, a last-update time line.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = dp(60);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setMinimumHeight(height);

        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(10);
        addView(mProgress, progressParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText(REFRESH_HEADER_PULLING);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onPulling(boolean releaseToRefresh) {
        mProgress.setVisibility(GONE);
        mTitleText.setText(releaseToRefresh ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
    }

    @Override
    public void onRefreshing() {
        mProgress.setVisibility(VISIBLE);
        mTitleText.setText(REFRESH_HEADER_REFRESHING);
    }

    @Override
    public void onFinish() {
        mProgress.setVisibility(GONE);
        mTitleText.setText(REFRESH_HEADER_FINISH);
    }
}
