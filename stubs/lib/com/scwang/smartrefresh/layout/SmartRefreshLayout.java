// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its first child from the layout) with a header above it. Pulling the
 * content down while it is scrolled to its top drags content and header down; letting go once the
 * header is fully shown starts a refresh: the header stays open and OnRefreshListener.onRefresh is
 * called, until finishRefresh closes it again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator = new DefaultRefreshHeaderCreator() {
        @Override
        public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
            return new ClassicsHeader(context);
        }
    };

    /** How much the content moves per pixel of finger movement. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    /** How long the finished header stays open before it closes. */
    private static final int FINISH_DURATION = 500;

    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mHeader;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;

    private int mSpinner;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mDragStartY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets how every SmartRefreshLayout made after this call gets its header. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mContent == null && getChildCount() > 0) {
            // Only the first child is taken, as the content. The library's SmartRefreshLayout also
            // accepts a header or footer placed among its children in the layout file. Here any
            // further child is added but never measured or laid out.
            mContent = getChildAt(0);
        }
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        ensureHeader();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        removeCallbacks(mFinishRunnable);
        removeCallbacks(mCloseRunnable);
    }

    private void ensureHeader() {
        if (mHeader != null) {
            return;
        }
        mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        View headerView = mHeader.getView();
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(headerView, params);
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        moveSpinner(mSpinner);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRunnable);
        postDelayed(mFinishRunnable, Math.max(0, delayed));
        return this;
    }

    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRefreshing) {
                return;
            }
            mRefreshing = false;
            if (mHeader != null) {
                mHeader.onFinish();
            }
            postDelayed(mCloseRunnable, FINISH_DURATION);
        }
    };

    private final Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDragging && !mRefreshing) {
                animateSpinner(0);
            }
        }
    };

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    /**
     * Pulls are read only from raw touches. The library's SmartRefreshLayout also takes part in
     * nested scrolling, and it offers pull-up loading with a footer; this stub has neither.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mContent == null || mHeader == null || !isEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mRefreshing && mSpinner == 0
                        && event.getY() - mDownY > mTouchSlop
                        && !mContent.canScrollVertically(-1)) {
                    mDragging = true;
                    mDragStartY = event.getY();
                    removeCallbacks(mCloseRunnable);
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // The content stops seeing this gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    int spinner = (int) Math.max(0, (event.getY() - mDragStartY) * DRAG_RATE);
                    moveSpinner(spinner);
                    mHeader.onPulling(spinner >= headerHeight());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void release() {
        int height = headerHeight();
        if (height > 0 && mSpinner >= height) {
            mRefreshing = true;
            mHeader.onRefreshing();
            animateSpinner(height);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else {
            animateSpinner(0);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mSpinner == 0 && !mRefreshing && mHeader != null) {
                    mHeader.onPulling(false);
                }
            }
        });
        mAnimator.start();
    }

    /** Moves content and header down by this many pixels. */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (mHeader != null) {
            View header = mHeader.getView();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int headerWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
            int headerHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(headerWidthSpec, headerHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContent.layout(contentLeft, contentTop,
                    contentLeft + mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int headerHeight = header.getMeasuredHeight();
            // Above the top edge, out of sight until the content is pulled down.
            header.layout(left, top - headerHeight, left + header.getMeasuredWidth(), top);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
