/*
 * Sets MyGroupActivity's recycleview_my_group from the layout when constructed and nulls it on
 * unbind, which also releases the activity; no listeners are bound, so unbind has only fields to
 * clear.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds the list of the screen.
 */
public class MyGroupActivity_ViewBinding<T extends MyGroupActivity> implements Unbinder {
  protected T target;

  public MyGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview_my_group = Utils.findRequiredViewAsType(source, R.id.recycleview_my_group, "field 'recycleview_my_group'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is detected by target being null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview_my_group = null;

    this.target = null;
  }
}
