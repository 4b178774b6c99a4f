// Stand-in for the youth Banner library's Banner (not served by any registry): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelnodor.qiaoliguoji.stub.WrapAroundBanner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of images that wraps around and moves to the next image every delay time while
 * the banner is on screen and not being touched (WrapAroundBanner). Each page is an ImageView made
 * and filled by the ImageLoader. Set everything, then call start().
 */
public class Banner extends WrapAroundBanner {

    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private boolean mStarted;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The app sets style 0 (no indicator) last before start(), and that is what this banner
     * shows: images only.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** The images, each handed as it is to ImageLoader.displayImage (URLs here). */
    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            getViewPager().setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot make " + transformer.getName(), e);
        }
        return this;
    }

    /** Milliseconds between two automatic moves. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Shows the images set so far from the first one, and starts the automatic moves. */
    public Banner start() {
        if (mImageLoader == null) {
            throw new IllegalStateException("Banner needs an ImageLoader before start()");
        }
        resetPages();
        mStarted = true;
        startAutoPlay();
        return this;
    }

    @Override
    protected int getItemCount() {
        return mImages.size();
    }

    @Override
    protected int getAutoPlayInterval() {
        return mDelayTime;
    }

    @Override
    protected boolean canAutoPlay() {
        return mStarted;
    }

    @Override
    protected ImageView createPage(Context context, int index) {
        ImageView imageView = mImageLoader.createImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    protected void bindPage(ImageView page, int index) {
        mImageLoader.displayImage(getContext(), mImages.get(index), page);
    }
}
