/*
 * Binds MySunListActivity's scrollView field to the R.id.scrollView view, failing if that view is
 * missing or of another type, and clears the field on unbind; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class MySunListActivity_ViewBinding<T extends MySunListActivity> implements Unbinder {
  protected T target;

  public MySunListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;

    this.target = null;
  }
}
