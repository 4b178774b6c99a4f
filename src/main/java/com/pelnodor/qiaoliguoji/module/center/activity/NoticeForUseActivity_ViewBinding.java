/*
 * Connects NoticeForUseActivity's six row fields to the views in its layout and clears them again
 * on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class NoticeForUseActivity_ViewBinding<T extends NoticeForUseActivity> implements Unbinder {
  protected T target;

  public NoticeForUseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view found is
    // not a RelativeLayout, so a layout lacking any of these rows fails at bind time rather than
    // at the first click.
    target.order_cancellation_or_change = Utils.findRequiredViewAsType(source, R.id.order_cancellation_or_change, "field 'order_cancellation_or_change'", RelativeLayout.class);
    target.break_goods = Utils.findRequiredViewAsType(source, R.id.break_goods, "field 'break_goods'", RelativeLayout.class);
    target.storage_of_goods = Utils.findRequiredViewAsType(source, R.id.storage_of_goods, "field 'storage_of_goods'", RelativeLayout.class);
    target.return_and_compensation_system = Utils.findRequiredViewAsType(source, R.id.return_and_compensation_system, "field 'return_and_compensation_system'", RelativeLayout.class);
    target.after_sales_service = Utils.findRequiredViewAsType(source, R.id.after_sales_service, "field 'after_sales_service'", RelativeLayout.class);
    target.user_faqs = Utils.findRequiredViewAsType(source, R.id.user_faqs, "field 'user_faqs'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, because the last step below
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_cancellation_or_change = null;
    target.break_goods = null;
    target.storage_of_goods = null;
    target.return_and_compensation_system = null;
    target.after_sales_service = null;
    target.user_faqs = null;

    this.target = null;
  }
}
