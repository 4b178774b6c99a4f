/*
 * Binds the activity's scrollView field to the view with id scrollView at construction, and clears
 * that field again on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class SunListDetailActivity_ViewBinding<T extends SunListDetailActivity> implements Unbinder {
  protected T target;

  public SunListDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;

    this.target = null;
  }
}
