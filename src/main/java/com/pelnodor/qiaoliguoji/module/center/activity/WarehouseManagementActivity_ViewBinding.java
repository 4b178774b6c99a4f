/*
 * Connects the activity's two view fields to its layout: the constructor finds each required view
 * by id in source and stores it on the target, and unbind sets both fields and the stored target
 * back to null.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class WarehouseManagementActivity_ViewBinding<T extends WarehouseManagementActivity> implements Unbinder {
  protected T target;

  public WarehouseManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_hebing_chai = Utils.findRequiredViewAsType(source, R.id.tv_hebing_chai, "field 'tv_hebing_chai'", TextView.class);
    target.recycleview_warehouse_management = Utils.findRequiredViewAsType(source, R.id.recycleview_warehouse_management, "field 'recycleview_warehouse_management'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hebing_chai = null;
    target.recycleview_warehouse_management = null;

    this.target = null;
  }
}
