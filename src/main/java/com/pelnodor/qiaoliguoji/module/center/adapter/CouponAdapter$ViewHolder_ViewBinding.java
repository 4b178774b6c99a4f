/*
 * Binds the six views of a coupon row into a CouponAdapter.ViewHolder when the holder is built,
 * and clears them again on unbind. Every lookup is required, so a coupon layout that lacks one of
 * these ids fails at bind time with a message naming the field, rather than later with a null
 * view.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CouponAdapter$ViewHolder_ViewBinding<T extends CouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CouponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be undone only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponNum = null;
    target.title = null;
    target.endTime = null;
    target.start_time = null;
    target.couponLl = null;
    target.used = null;

    // Dropping the target reference marks the binding as spent and releases the holder.
    this.target = null;
  }
}
