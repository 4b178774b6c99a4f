// Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down. SmartRefreshLayout tells it what the
 * pull is doing.
 */
public interface RefreshHeader {

    View getView();

    /** Colours (not ids): background, then text. */
    void setPrimaryColors(int... colors);

    /** The content is being pulled; releaseToRefresh says whether letting go now refreshes. */
    void onPulling(boolean releaseToRefresh);

    void onRefreshing();

    /** The refresh has ended and the header is about to close. */
    void onFinish();
}
