/*
 * Binds the scroll view and tab layout fields of ProductManagementActivity for ButterKnife: the
 * constructor looks both up by id in the source view and assigns them, and unbind sets them back
 * to null.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

public class ProductManagementActivity_ViewBinding<T extends ProductManagementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.tabLayout = null;

    this.target = null;
  }
}
