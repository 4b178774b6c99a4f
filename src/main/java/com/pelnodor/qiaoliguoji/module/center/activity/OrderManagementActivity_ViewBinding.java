/*
 * Connects OrderManagementActivity's scrollView field to the PullToRefreshScrollView in its layout
 * and clears it on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class OrderManagementActivity_ViewBinding<T extends OrderManagementActivity> implements Unbinder {
  protected T target;

  public OrderManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;

    this.target = null;
  }
}
