/*
 * Fills each view field of a WarehouseManagementAdapter.ViewHolder from an inflated row by
 * resource id, and clears those fields again on unbind. The constructor keeps the holder as its
 * target. unbind nulls the nine fields and then the target, so it can succeed only once per
 * binding.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class WarehouseManagementAdapter$ViewHolder_ViewBinding<T extends WarehouseManagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of another class, makes
   * Utils.findRequiredViewAsType throw, and the error names the field from the description string.
   * The row layout must therefore hold all nine views.
   */
  public WarehouseManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.warehouse_logistics_no = Utils.findRequiredViewAsType(source, R.id.warehouse_logistics_no, "field 'warehouse_logistics_no'", TextView.class);
    target.warehouse_order_no = Utils.findRequiredViewAsType(source, R.id.warehouse_order_no, "field 'warehouse_order_no'", TextView.class);
    target.warehouse_addtime = Utils.findRequiredViewAsType(source, R.id.warehouse_addtime, "field 'warehouse_addtime'", TextView.class);
    target.warehouse_total_price = Utils.findRequiredViewAsType(source, R.id.warehouse_total_price, "field 'warehouse_total_price'", TextView.class);
    target.warehouse_tuikuan = Utils.findRequiredViewAsType(source, R.id.warehouse_tuikuan, "field 'warehouse_tuikuan'", TextView.class);
    target.warehouse_summit = Utils.findRequiredViewAsType(source, R.id.warehouse_summit, "field 'warehouse_summit'", TextView.class);
    // The field name cbHebing differs from the id cb_hebing, and the description string carries
    // the field name used in error messages.
    target.cbHebing = Utils.findRequiredViewAsType(source, R.id.cb_hebing, "field 'cbHebing'", CheckBox.class);
    target.liner_transportation = Utils.findRequiredViewAsType(source, R.id.liner_transportation, "field 'liner_transportation'", LinearLayout.class);
    target.warehouse_linear_container = Utils.findRequiredViewAsType(source, R.id.warehouse_linear_container, "field 'warehouse_linear_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the check and the clearing work on one reference. A second unbind
    // finds the target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.warehouse_logistics_no = null;
    target.warehouse_order_no = null;
    target.warehouse_addtime = null;
    target.warehouse_total_price = null;
    target.warehouse_tuikuan = null;
    target.warehouse_summit = null;
    target.cbHebing = null;
    target.liner_transportation = null;
    target.warehouse_linear_container = null;

    // Dropping the target last releases the holder and marks this binding as spent.
    this.target = null;
  }
}
