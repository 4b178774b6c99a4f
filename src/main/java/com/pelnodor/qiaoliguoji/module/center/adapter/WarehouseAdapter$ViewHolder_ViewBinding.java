/*
 * Attaches the six parcel row views of a WarehouseAdapter.ViewHolder (image, title, category,
 * weight, number and price) by id, and releases them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class WarehouseAdapter$ViewHolder_ViewBinding<T extends WarehouseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WarehouseAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups throw when an id is missing from source or the view has another class, so the
        // layout and the holder must change together.
        target.parcelImg = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcelImg'", ImageView.class);
        target.parcelTitle = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcelTitle'", TextView.class);
        target.parcelType = Utils.findRequiredViewAsType(source, R.id.parcel_type, "field 'parcelType'", TextView.class);
        target.parcelWeight = Utils.findRequiredViewAsType(source, R.id.parcel_weight, "field 'parcelWeight'", TextView.class);
        target.parcelNumber = Utils.findRequiredViewAsType(source, R.id.parcel_number, "field 'parcelNumber'", TextView.class);
        target.parcelPrice = Utils.findRequiredViewAsType(source, R.id.parcel_price, "field 'parcelPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding refuses a second unbind with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each field to null drops the holder's references to the row views.
        target.parcelImg = null;
        target.parcelTitle = null;
        target.parcelType = null;
        target.parcelWeight = null;
        target.parcelNumber = null;
        target.parcelPrice = null;

        this.target = null;
    }
}
