// Stand-in for the AgentWeb library's IAgentWebSettings (not served by any registry): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets up the WebSettings of the WebView that AgentWeb makes. */
public interface IAgentWebSettings {

    /** Applies the settings to this WebView. */
    IAgentWebSettings toSetting(WebView webView);

    /** The settings of the WebView last given to toSetting. */
    WebSettings getWebSettings();
}
