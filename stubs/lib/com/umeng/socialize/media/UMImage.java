// Stand-in for the Umeng share SDK's UMImage (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, here always a drawable resource of the app. */
public class UMImage {

    private final int mResourceId;

    public UMImage(Context context, int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
