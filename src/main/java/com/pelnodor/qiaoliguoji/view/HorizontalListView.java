/*
 * Builds one child per adapter item and places them side by side, then scrolls the row by shifting
 * those children by a single horizontal offset, offsetX. Each layout pass throws away all children
 * and asks the adapter for new ones, placing the first at the left padding minus offsetX, so a
 * relayout keeps the current scroll position. scrollToOffset clamps the offset to the content that
 * overflows the view and moves the existing children without a new layout. onInterceptTouchEvent
 * takes over a gesture once it moves sideways past the touch slop, and onTouchEvent turns each
 * move into an offset change.
 */
package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out left to right: one child per adapter item, each as wide as it wants, the row
 * scrolled sideways by dragging.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels scrolled: 0 shows the first item at the left padding, and larger values move the row
     * left.
     */
    private int offsetX;
    /**
     * X of the last handled event, so each move scrolls by only the distance since then.
     */
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    /**
     * Any data change just asks for a layout, because onLayout rebuilds every child from the
     * adapter anyway.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its changes no longer relayout this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts unscrolled, at its first item.
        offsetX = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Children match adapter items only after a layout; before the first layout there are none
        // and nothing happens. Adding offsetX to the child's left undoes the current shift, giving
        // its place in the unscrolled row.
        if (position >= 0 && position < getChildCount()) {
            scrollToOffset(getChildAt(position).getLeft() + offsetX);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is used as given; otherwise the row is as tall as the first item plus
        // padding, capped by an AT_MOST limit.
        if (heightMode != MeasureSpec.EXACTLY) {
            // As tall as the first item (all items share the row's height).
            int wanted = getPaddingTop() + getPaddingBottom();
            if (adapter != null && adapter.getCount() > 0) {
                // This item is built only to be measured and is never added as a child.
                View first = adapter.getView(0, null, this);
                if (first.getLayoutParams() == null) {
                    first.setLayoutParams(generateDefaultLayoutParams());
                }
                first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                wanted += first.getMeasuredHeight();
            }
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Items are as wide as their content; onLayout forces every item to the row's height
        // regardless.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Views are not reused: each layout pass makes one getView call per item.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int childHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        // E.g. padding 10 and offsetX 150 put the first child at -140, partly off the left edge.
        int x = getPaddingLeft() - offsetX;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            addViewInLayout(child, -1, params, true);
            // Only a positive width is exact; WRAP_CONTENT and MATCH_PARENT are negative
            // constants, so both let the child choose its own width.
            int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + childHeight);
            x += child.getMeasuredWidth();
        }
    }

    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    private void scrollToOffset(int newOffset) {
        // E.g. children 900 wide in a 400-wide inner area give a maximum of 500; a shorter row
        // gives 0 and cannot scroll.
        int max = Math.max(0, contentWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
        newOffset = Math.max(0, Math.min(max, newOffset));
        int delta = offsetX - newOffset;
        if (delta != 0) {
            offsetX = newOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Children are moved in place, and offsetX is updated with them so the next
                // onLayout puts them in the same spots.
                getChildAt(i).offsetLeftAndRight(delta);
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only sideways distance counts. lastX is reset here so the first scroll step does
                // not include the slop.
                if (Math.abs(ev.getX() - lastX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent and cancels it for the
        // touched child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                // Claiming the down event is what lets later move events reach this view when no
                // child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the offset: lastX 300 and x 280 scroll 20 pixels
                // further right into the row.
                scrollToOffset(offsetX + (int) (lastX - ev.getX()));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
