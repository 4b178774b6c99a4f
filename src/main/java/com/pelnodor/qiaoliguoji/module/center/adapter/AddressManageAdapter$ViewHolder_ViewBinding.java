/*
 * Binds the six views of an address row holder (row container, default label, name, phone, detail
 * text and edit icon) to views found in the row, and clears them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AddressManageAdapter$ViewHolder_ViewBinding<T extends AddressManageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AddressManageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes construction throw
    // with the field name in the message.
    target.ll_address_item = Utils.findRequiredViewAsType(source, R.id.ll_address_item, "field 'll_address_item'", LinearLayout.class);
    target.defaut = Utils.findRequiredViewAsType(source, R.id.defaut, "field 'defaut'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_address_item = null;
    target.defaut = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressDetail = null;
    target.editAddress = null;
  }
}
