// Stand-in for the Umeng share SDK's UMWeb (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** A web link to share: its URL, title, description and thumbnail. */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + mUrl + ", title=" + mTitle + ", description=" + mDescription
                + ", thumb=" + (mThumb == null ? "none" : mThumb.getResourceId()) + "}";
    }
}
