/*
 * Assigns DispatchingExplainActivity's two row fields from a root view and nulls them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class DispatchingExplainActivity_ViewBinding<T extends DispatchingExplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DispatchingExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under that id and to be a RelativeLayout, otherwise
    // it fails naming the field.
    target.delivery_schedule = Utils.findRequiredViewAsType(source, R.id.delivery_schedule, "field 'delivery_schedule'", RelativeLayout.class);
    target.import_tax_declaration = Utils.findRequiredViewAsType(source, R.id.import_tax_declaration, "field 'import_tax_declaration'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delivery_schedule = null;
    target.import_tax_declaration = null;

    this.target = null;
  }
}
