/*
 * Binds OutBoundActivity's recycleview_out_bound to its RecyclerView in the constructor and undoes
 * that in unbind, which nulls the field before the target, so a repeated call finds null and
 * throws.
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
public class OutBoundActivity_ViewBinding<T extends OutBoundActivity> implements Unbinder {
  protected T target;

  public OutBoundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A layout without this id fails here, at construction, not on first use of the field.
    target.recycleview_out_bound = Utils.findRequiredViewAsType(source, R.id.recycleview_out_bound, "field 'recycleview_out_bound'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview_out_bound = null;

    this.target = null;
  }
}
