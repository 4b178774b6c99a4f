/*
 * Binds the four view fields of an OrderDetailAdapter row holder to their ids in the row, and
 * clears them on unbind. Each lookup throws if its id is missing or has another widget type.
 * unbind empties the fields and the target, so a second call throws.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding<T extends OrderDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.parcel_img = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcel_img'", ImageView.class);
    target.parcel_title = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcel_title'", TextView.class);
    target.parcel_price = Utils.findRequiredViewAsType(source, R.id.parcel_price, "field 'parcel_price'", TextView.class);
    // The storage_fee field is bound to the tv_storage_fee id, not to an id matching its own name.
    target.storage_fee = Utils.findRequiredViewAsType(source, R.id.tv_storage_fee, "field 'storage_fee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parcel_img = null;
    target.parcel_title = null;
    target.parcel_price = null;
    target.storage_fee = null;

    this.target = null;
  }
}
