/*
 * Binds ten of the CartDaiGouAdapter ViewHolder's fields to views of an inflated cart row, and
 * clears them in unbind. The constructor keeps the target and resolves each id under the source
 * view; unbind nulls the same ten fields and then the target, so a second call throws. Field names
 * differ from the ids they read, e.g. carImg comes from car_daigou_img. The spec and category
 * fields are left to xUtils injection.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CartDaiGouAdapter$ViewHolder_ViewBinding<T extends CartDaiGouAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CartDaiGouAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_daigou_img, "field 'carImg'", ImageView.class);
    target.order_cb = Utils.findRequiredViewAsType(source, R.id.daigou_order_cb, "field 'order_cb'", CheckBox.class);
    target.carTitle = Utils.findRequiredViewAsType(source, R.id.car_daigou_title, "field 'carTitle'", TextView.class);
    target.car_count = Utils.findRequiredViewAsType(source, R.id.car_daigou_count, "field 'car_count'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_daigou_price, "field 'carPrice'", TextView.class);
    target.carServerCharge = Utils.findRequiredViewAsType(source, R.id.car_daigou_server_charge, "field 'carServerCharge'", TextView.class);
    target.car_server_guoji = Utils.findRequiredViewAsType(source, R.id.car_daigou_server_guoji, "field 'car_server_guoji'", TextView.class);
    target.carValue = Utils.findRequiredViewAsType(source, R.id.car_daigou_value, "field 'carValue'", TextView.class);
    target.cat_tax = Utils.findRequiredViewAsType(source, R.id.car_daigou_tax, "field 'cat_tax'", TextView.class);
    // delete_car must be a Button in this layout, unlike the TextView of the same name in the
    // other cart adapter.
    target.delete_car = Utils.findRequiredViewAsType(source, R.id.delete_car_daigou, "field 'delete_car'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check relies on target being nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carImg = null;
    target.order_cb = null;
    target.carTitle = null;
    target.car_count = null;
    target.carPrice = null;
    target.carServerCharge = null;
    target.car_server_guoji = null;
    target.carValue = null;
    target.cat_tax = null;
    target.delete_car = null;

    this.target = null;
  }
}
