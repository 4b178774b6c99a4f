/*
 * Assigns CouponActivity's coupon_list and empty_coupon fields from a root view, and clears them
 * again on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.coupon_list = Utils.findRequiredViewAsType(source, R.id.my_coupon_list, "field 'coupon_list'", ListView.class);
    target.empty_coupon = Utils.findRequiredViewAsType(source, R.id.empty_coupon, "field 'empty_coupon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind after the target was cleared throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coupon_list = null;
    target.empty_coupon = null;

    this.target = null;
  }
}
