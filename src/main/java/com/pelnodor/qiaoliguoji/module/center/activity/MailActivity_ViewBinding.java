/*
 * Binds and clears MailActivity's scrollView for ButterKnife. The constructor, reached through
 * ButterKnife.bind in onCreate, looks up R.id.scrollView in the source view and throws if the view
 * is absent or is not a PullToRefreshScrollView. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class MailActivity_ViewBinding<T extends MailActivity> implements Unbinder {
  protected T target;

  public MailActivity_ViewBinding(T target, View source) {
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
