/*
 * Binds six view fields of an OrderManagementAdapter row holder to their ids in the row, and
 * clears them on unbind. A lookup throws if its id is absent or has another widget type. unbind
 * nulls the fields and the target, so a second call throws.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class OrderManagementAdapter$ViewHolder_ViewBinding<T extends OrderManagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.parcel = Utils.findRequiredViewAsType(source, R.id.parcel, "field 'parcel'", TextView.class);
    target.parcel_status = Utils.findRequiredViewAsType(source, R.id.parcel_status, "field 'parcel_status'", TextView.class);
    target.parcel_img = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcel_img'", ImageView.class);
    target.parcel_title = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcel_title'", TextView.class);
    target.parcel_price = Utils.findRequiredViewAsType(source, R.id.parcel_price, "field 'parcel_price'", TextView.class);
    // This field needs the order_management_second_time id in the row layout, like every other
    // lookup here.
    target.order_management_second_time = Utils.findRequiredViewAsType(source, R.id.order_management_second_time, "field 'order_management_second_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parcel = null;
    target.parcel_status = null;
    target.parcel_img = null;
    target.parcel_title = null;
    target.parcel_price = null;
    target.order_management_second_time = null;

    this.target = null;
  }
}
