/*
 * Assigns ServiceIntroductionActivity's four guide rows from the root view by id, checking each is
 * a RelativeLayout and failing with the field's name if it is missing. unbind sets all four back
 * to null and rejects a second call by throwing IllegalStateException.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ServiceIntroductionActivity_ViewBinding<T extends ServiceIntroductionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceIntroductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.self_shopping_guide = Utils.findRequiredViewAsType(source, R.id.self_shopping_guide, "field 'self_shopping_guide'", RelativeLayout.class);
    target.transport_logistics_guide = Utils.findRequiredViewAsType(source, R.id.transport_logistics_guide, "field 'transport_logistics_guide'", RelativeLayout.class);
    target.overseas_purchasing_guide = Utils.findRequiredViewAsType(source, R.id.overseas_purchasing_guide, "field 'overseas_purchasing_guide'", RelativeLayout.class);
    target.user_registration_guide = Utils.findRequiredViewAsType(source, R.id.user_registration_guide, "field 'user_registration_guide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.self_shopping_guide = null;
    target.transport_logistics_guide = null;
    target.overseas_purchasing_guide = null;
    target.user_registration_guide = null;

    this.target = null;
  }
}
