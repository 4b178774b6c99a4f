/*
 * Assigns GuideCostActivity's three row fields from a root view and nulls them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class GuideCostActivity_ViewBinding<T extends GuideCostActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideCostActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view is not a
    // RelativeLayout.
    target.service_charge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'service_charge'", RelativeLayout.class);
    target.delivery_cost = Utils.findRequiredViewAsType(source, R.id.delivery_cost, "field 'delivery_cost'", RelativeLayout.class);
    target.additional_charge = Utils.findRequiredViewAsType(source, R.id.additional_charge, "field 'additional_charge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.service_charge = null;
    target.delivery_cost = null;
    target.additional_charge = null;

    this.target = null;
  }
}
