/*
 * Binds the payment-success screen's three TextViews by id to the activity's fields, and nulls
 * them on unbind. A second unbind throws because the target is cleared.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  public PaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSeeDaigouOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_daigou_order_detail, "field 'tvSeeDaigouOrderDetail'", TextView.class);
    target.tvBackIndex = Utils.findRequiredViewAsType(source, R.id.tv_back_index, "field 'tvBackIndex'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSeeDaigouOrderDetail = null;
    target.tvBackIndex = null;
    target.tvMoney = null;

    this.target = null;
  }
}
