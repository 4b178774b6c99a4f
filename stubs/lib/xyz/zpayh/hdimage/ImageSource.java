// Stand-in for the hdimage library's ImageSource (not served by any registry): only the members this app calls.
package xyz.zpayh.hdimage;

import android.net.Uri;

/** Where an HDImageView takes its picture from; made by ImageSourceBuilder. */
public class ImageSource {

    private final Uri mUri;

    ImageSource(Uri uri) {
        mUri = uri;
    }

    /** The picture's address (for example an http URL). */
    public Uri getUri() {
        return mUri;
    }
}
