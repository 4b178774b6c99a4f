package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xyz.zpayh.hdimage.ImageSource;

/**
 * Shows a (possibly very large) picture loaded from an ImageSource's address. The picture is laid
 * out by the scale type given with setScaleType(int) and can be dragged around when it is larger
 * than the view; with quick scale enabled, a double tap zooms in at the tapped point and another
 * double tap zooms back out.
 */
public class HDImageView extends ImageView {

    /** The whole picture fits in the view, centred. */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    /** The picture is as wide as the view, starting at its top; drag to see the rest. */
    public static final int SCALE_TYPE_FIT_WIDTH = 2;

    /** Zoom of a quick-scale double tap, over the laid-out size. */
    private static final float QUICK_SCALE_ZOOM = 2f;

    private int pictureScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean quickScaleEnabled;
    private float baseScale = 1f;
    private float zoom = 1f;
    private float transX;
    private float transY;
    private GestureDetector gestures;

    public HDImageView(Context context) {
        this(context, null);
    }

    public HDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                transX -= distanceX;
                transY -= distanceY;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!quickScaleEnabled) {
                    return false;
                }
                zoomAt(zoom > 1f ? 1f : QUICK_SCALE_ZOOM, e.getX() - getPaddingLeft(), e.getY() - getPaddingTop());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** SCALE_TYPE_CENTER_INSIDE or SCALE_TYPE_FIT_WIDTH; any other value lays out as center-inside. */
    public void setScaleType(int scaleType) {
        this.pictureScaleType = scaleType;
        layoutPicture();
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    /** Loads the picture at the source's address and shows it. */
    public void setImageSource(ImageSource imageSource) {
        if (imageSource == null || imageSource.getUri() == null) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(imageSource.getUri()).dontAnimate().into(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called by ImageView's constructor, before this class is set up.
        if (gestures != null) {
            layoutPicture();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPicture();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (zoom > 1f || !fitsInView()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestures.onTouchEvent(event);
    }

    private int viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private boolean fitsInView() {
        Drawable d = getDrawable();
        float scale = baseScale * zoom;
        return d.getIntrinsicWidth() * scale <= viewWidth() && d.getIntrinsicHeight() * scale <= viewHeight();
    }

    /** Puts the picture at its laid-out size and place, without zoom. */
    private void layoutPicture() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth() <= 0 || viewHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        if (pictureScaleType == SCALE_TYPE_FIT_WIDTH) {
            baseScale = viewWidth() / dw;
        } else {
            baseScale = Math.min(viewWidth() / dw, viewHeight() / dh);
        }
        zoom = 1f;
        transX = (viewWidth() - dw * baseScale) / 2f;
        transY = pictureScaleType == SCALE_TYPE_FIT_WIDTH ? 0 : (viewHeight() - dh * baseScale) / 2f;
        applyMatrix();
    }

    /** Zooms to newZoom keeping the picture point under (x, y) where it is. */
    private void zoomAt(float newZoom, float x, float y) {
        float oldScale = baseScale * zoom;
        float newScale = baseScale * newZoom;
        transX = x - (x - transX) * newScale / oldScale;
        transY = y - (y - transY) * newScale / oldScale;
        zoom = newZoom;
        applyMatrix();
    }

    /** Keeps the picture covering the view where it can (centred where it is smaller), then draws it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float scale = baseScale * zoom;
        float w = d.getIntrinsicWidth() * scale;
        float h = d.getIntrinsicHeight() * scale;
        transX = w <= viewWidth() ? (viewWidth() - w) / 2f : Math.max(viewWidth() - w, Math.min(0, transX));
        transY = h <= viewHeight() ? (viewHeight() - h) / 2f : Math.max(viewHeight() - h, Math.min(0, transY));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
    }
}
