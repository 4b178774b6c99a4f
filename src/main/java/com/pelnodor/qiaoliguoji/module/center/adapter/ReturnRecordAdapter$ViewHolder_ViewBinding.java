/*
 * Binding class for ReturnRecordAdapter's row holder: the constructor finds nine views in the
 * inflated row and assigns them to the holder, and unbind sets each back to null and then drops
 * the holder. Several field names differ from their ids (parcelStatus from parcel_status,
 * linerParcel from liner_parcel, and so on), so renaming either side means changing the matching
 * line here. Each lookup is required and throws an IllegalStateException naming the field if the
 * id is missing or holds the wrong view type.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ReturnRecordAdapter$ViewHolder_ViewBinding<T extends ReturnRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReturnRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.parcel = Utils.findRequiredViewAsType(source, R.id.parcel, "field 'parcel'", TextView.class);
    target.parcelStatus = Utils.findRequiredViewAsType(source, R.id.parcel_status, "field 'parcelStatus'", TextView.class);
    target.alreadyStorage = Utils.findRequiredViewAsType(source, R.id.already_storage, "field 'alreadyStorage'", TextView.class);
    target.linerParcel = Utils.findRequiredViewAsType(source, R.id.liner_parcel, "field 'linerParcel'", LinearLayout.class);
    target.parcelImg = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcelImg'", ImageView.class);
    target.parcelTitle = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcelTitle'", TextView.class);
    target.parcelType = Utils.findRequiredViewAsType(source, R.id.parcel_type, "field 'parcelType'", TextView.class);
    target.parcelWeight = Utils.findRequiredViewAsType(source, R.id.parcel_weight, "field 'parcelWeight'", TextView.class);
    target.parcelPrice = Utils.findRequiredViewAsType(source, R.id.parcel_price, "field 'parcelPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parcel = null;
    target.parcelStatus = null;
    target.alreadyStorage = null;
    target.linerParcel = null;
    target.parcelImg = null;
    target.parcelTitle = null;
    target.parcelType = null;
    target.parcelWeight = null;
    target.parcelPrice = null;

    this.target = null;
  }
}
