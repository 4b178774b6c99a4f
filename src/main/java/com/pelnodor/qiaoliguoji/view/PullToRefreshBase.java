package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container of a header, a scrolling view (made by the subclass) and a footer. Dragging
 * down while the scrolling view is at its top pulls the header open; let go past the threshold and
 * the listener's onPullDownToRefresh runs while the header says it is refreshing, until
 * onPullDownRefreshComplete closes it. Dragging up at the bottom does the same with the footer and
 * onPullUpToRefresh / onPullUpRefreshComplete, when pull-load is enabled. Views declared inside it
 * in a layout go into the scrolling view.
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far (dp) the header or footer must be pulled out before letting go refreshes. */
    private static final int THRESHOLD_DP = 60;
    /** The header follows the finger at half its speed. */
    private static final float FRICTION = 2.0f;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING_DOWN = 1;
    private static final int STATE_PULLING_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final LinearLayout headerLayout;
    private final TextView headerHint;
    private final TextView headerTime;
    private final TextView footerHint;
    private final V refreshableView;
    private final int threshold;
    private final int touchSlop;
    private boolean inflated;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private OnRefreshListener<V> refreshListener;
    private int state = STATE_IDLE;
    private float downY;
    private boolean beingPulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THRESHOLD_DP,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerHint = makeHint(context);
        headerTime = makeHint(context);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTime.setVisibility(GONE);
        headerLayout.addView(headerHint);
        headerLayout.addView(headerTime);
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerHint = makeHint(context);
        super.addView(footerHint, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        resetHeader();
        resetFooter();
        inflated = true;
    }

    private TextView makeHint(Context context) {
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.parseColor("#666666"));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return hint;
    }

    /** Makes the view that scrolls between header and footer. */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very top, so a drag down pulls the header. */
    protected abstract boolean isReadyForPullDown();

    /** True when the refreshable view shows its very bottom, so a drag up pulls the footer. */
    protected abstract boolean isReadyForPullUp();

    public V getRefreshableView() {
        return refreshableView;
    }

    /** Children declared in a layout, or added later, go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!inflated) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            throw new UnsupportedOperationException("The refreshable view cannot hold children");
        }
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public void setOnRefreshListener(OnRefreshListener<V> refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Shows this text (e.g. the time of the last refresh) under the header's hint. */
    public void setLastUpdatedLabel(CharSequence label) {
        headerTime.setText(TextUtils.isEmpty(label) ? "" : "最后更新时间：" + label);
        headerTime.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    /** Ends a pull-down refresh: the header closes. */
    public void onPullDownRefreshComplete() {
        if (state == STATE_REFRESHING || state == STATE_PULLING_DOWN) {
            state = STATE_IDLE;
        }
        resetHeader();
    }

    /** Ends a pull-up load: the footer closes. */
    public void onPullUpRefreshComplete() {
        if (state == STATE_LOADING || state == STATE_PULLING_UP) {
            state = STATE_IDLE;
        }
        resetFooter();
    }

    private void resetHeader() {
        setHeight(headerLayout, 0);
        headerHint.setText("下拉可以刷新");
    }

    private void resetFooter() {
        setHeight(footerHint, 0);
        footerHint.setText("上拉加载更多");
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingPulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullRefreshEnabled && isReadyForPullDown()) {
                    beingPulled = true;
                    state = STATE_PULLING_DOWN;
                    downY = ev.getY();
                } else if (dy < -touchSlop && pullLoadEnabled && isReadyForPullUp()) {
                    beingPulled = true;
                    state = STATE_PULLING_UP;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingPulled = false;
                break;
        }
        return beingPulled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingPulled) {
            return super.onTouchEvent(ev);
        }
        float pulled = (ev.getY() - downY) / FRICTION;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_PULLING_DOWN) {
                    setHeight(headerLayout, (int) Math.max(0, pulled));
                    headerHint.setText(pulled >= threshold ? "松开立即刷新" : "下拉可以刷新");
                } else if (state == STATE_PULLING_UP) {
                    setHeight(footerHint, (int) Math.max(0, -pulled));
                    footerHint.setText(-pulled >= threshold ? "松开立即加载" : "上拉加载更多");
                    keepBottomInView();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingPulled = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == STATE_PULLING_DOWN) {
                    if (released && pulled >= threshold) {
                        state = STATE_REFRESHING;
                        setHeight(headerLayout, threshold);
                        headerHint.setText("正在刷新...");
                        if (refreshListener != null) {
                            refreshListener.onPullDownToRefresh(this);
                        }
                    } else {
                        state = STATE_IDLE;
                        resetHeader();
                    }
                } else if (state == STATE_PULLING_UP) {
                    if (released && -pulled >= threshold) {
                        state = STATE_LOADING;
                        setHeight(footerHint, threshold);
                        footerHint.setText("正在加载...");
                        keepBottomInView();
                        if (refreshListener != null) {
                            refreshListener.onPullUpToRefresh(this);
                        }
                    } else {
                        state = STATE_IDLE;
                        resetFooter();
                    }
                }
                return true;
        }
        return true;
    }

    /** While the footer grows, the refreshable view must stay scrolled to its end. */
    protected abstract void keepBottomInView();
}
