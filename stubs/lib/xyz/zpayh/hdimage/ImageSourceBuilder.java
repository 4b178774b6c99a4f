// Stand-in for the hdimage library's ImageSourceBuilder (not served by any registry): only the members this app calls.
package xyz.zpayh.hdimage;

import android.net.Uri;

/** Builds an ImageSource: {@code ImageSourceBuilder.newBuilder().setUri(path).build()}. */
public class ImageSourceBuilder {

    private Uri mUri;

    private ImageSourceBuilder() {
    }

    public static ImageSourceBuilder newBuilder() {
        return new ImageSourceBuilder();
    }

    public ImageSourceBuilder setUri(String uri) {
        mUri = uri == null ? null : Uri.parse(uri);
        return this;
    }

    public ImageSource build() {
        return new ImageSource(mUri);
    }
}
