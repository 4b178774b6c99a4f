// Stand-in for the AgentWeb library's WebLifeCycle (not served by any registry): only the members this app calls.
package com.just.agentweb;

/** Passes the screen's life cycle on to the WebView of an AgentWeb. */
public interface WebLifeCycle {

    /** Stops the page's work and frees the WebView. */
    void onDestroy();
}
