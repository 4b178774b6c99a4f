/*
 * Customizes the WebView settings that AgentWeb applies so pages are laid out to fit the screen
 * width.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.setting;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class AgentWebviewSettings extends AbsAgentWebSettings{
    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {

    }


    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The base settings are applied first, so the four values set below override any that it
        // sets.
        super.toSetting(webView);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getWebSettings().setLoadWithOverviewMode(true);
        // Scripts may not open new windows on their own through window.open.
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        // Returns the same object as IAgentWebSettings so AgentWeb can keep using it.
        return this;
    }
}
