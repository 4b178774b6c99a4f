/*
 * ButterKnife view binding for ExclusiveDetailActivity. The constructor finds the web view and the
 * two icon views in the given source view and assigns them to the target's fields; a view missing
 * from the layout makes findRequiredViewAsType throw. unbind clears those fields so the activity
 * no longer holds the views.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ExclusiveDetailActivity_ViewBinding<T extends ExclusiveDetailActivity> implements Unbinder {
  protected T target;

  public ExclusiveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.exclusive_webview = Utils.findRequiredViewAsType(source, R.id.exclusive_webview, "field 'exclusive_webview'", WebView.class);
    target.exclusive_detail_back = Utils.findRequiredViewAsType(source, R.id.exclusive_detail_back, "field 'exclusive_detail_back'", ImageView.class);
    target.exclusive_detail_menu = Utils.findRequiredViewAsType(source, R.id.exclusive_detail_menu, "field 'exclusive_detail_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exclusive_webview = null;
    target.exclusive_detail_back = null;
    target.exclusive_detail_menu = null;

    this.target = null;
  }
}
