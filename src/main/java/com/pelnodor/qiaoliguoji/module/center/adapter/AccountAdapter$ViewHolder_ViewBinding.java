/*
 * Binds the four text views of an account row holder to views found in a row, and clears those
 * fields again on unbind. The constructor must run before the holder's fields are read.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AccountAdapter$ViewHolder_ViewBinding<T extends AccountAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.payOut = Utils.findRequiredViewAsType(source, R.id.pay_out, "field 'payOut'", TextView.class);
    target.restMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'restMoney'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOut = null;
    target.restMoney = null;
    target.payTime = null;
    target.payWay = null;
  }
}
