// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What callers see of a SmartRefreshLayout. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the current refresh after this many milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Colours (resource ids) for the header: background, then text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
