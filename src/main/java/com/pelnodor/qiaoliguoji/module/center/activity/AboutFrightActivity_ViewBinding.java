package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds webView of AboutFrightActivity. A missing id or a wrong view type throws when the activity binds.
 */
public class AboutFrightActivity_ViewBinding<T extends AboutFrightActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutFrightActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
