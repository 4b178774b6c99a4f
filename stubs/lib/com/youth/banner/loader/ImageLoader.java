// Stand-in for the youth Banner library's ImageLoader (not served by any registry): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the page view for one banner image and fills it. Subclasses say how an image (a URL, a
 * resource id, ...) reaches the ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
