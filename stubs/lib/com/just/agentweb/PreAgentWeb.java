// Stand-in for the AgentWeb library's PreAgentWeb (not served by any registry): only the members this app calls.
package com.just.agentweb;

/** A built AgentWeb whose page has not been loaded yet. */
public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private boolean mReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /** Applies the settings to the WebView. */
    public PreAgentWeb ready() {
        if (!mReady) {
            mAgentWeb.ready();
            mReady = true;
        }
        return this;
    }

    /** Loads this URL and hands over the AgentWeb. */
    public AgentWeb go(String url) {
        ready();
        mAgentWeb.loadUrl(url);
        return mAgentWeb;
    }
}
