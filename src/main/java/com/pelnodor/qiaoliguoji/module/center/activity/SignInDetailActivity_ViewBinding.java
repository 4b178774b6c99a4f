/*
 * ButterKnife binding that looks up the sign-in screen's seven views in the given source view and
 * stores them in the target activity's fields. The constructor does every lookup at once; unbind
 * clears the same fields and the stored target, and may be called only once per binding.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.InnerGridView;

public class SignInDetailActivity_ViewBinding<T extends SignInDetailActivity> implements Unbinder {
  protected T target;

  public SignInDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type, naming the field in its message.
    target.gv_week = Utils.findRequiredViewAsType(source, R.id.gv_week, "field 'gv_week'", InnerGridView.class);
    target.gv_day = Utils.findRequiredViewAsType(source, R.id.gv_day, "field 'gv_day'", InnerGridView.class);
    target.continuous_sign_in = Utils.findRequiredViewAsType(source, R.id.continuous_sign_in, "field 'continuous_sign_in'", TextView.class);
    target.tv_sign_in_today = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_today, "field 'tv_sign_in_today'", TextView.class);
    target.substract_month = Utils.findRequiredViewAsType(source, R.id.substract_month, "field 'substract_month'", ImageView.class);
    target.add_month = Utils.findRequiredViewAsType(source, R.id.add_month, "field 'add_month'", ImageView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_week = null;
    target.gv_day = null;
    target.continuous_sign_in = null;
    target.tv_sign_in_today = null;
    target.substract_month = null;
    target.add_month = null;
    target.tv_today = null;

    this.target = null;
  }
}
