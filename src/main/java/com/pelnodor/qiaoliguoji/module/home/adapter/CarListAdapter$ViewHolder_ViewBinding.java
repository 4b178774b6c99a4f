/*
 * Fills the eight view fields of a CarListAdapter ViewHolder from an inflated cart row, and clears
 * them again in unbind. The constructor keeps the target and then resolves each id under the
 * source view. unbind nulls the same eight fields and then the target, so a second call throws.
 * The holder's checkbox, plus, minus and other annotated fields are not set here; xUtils injection
 * fills those.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CarListAdapter$ViewHolder_ViewBinding<T extends CarListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field text if the id is absent under
    // the source view or the view is not of the stated class.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carTitle = Utils.findRequiredViewAsType(source, R.id.car_title, "field 'carTitle'", TextView.class);
    target.car_count = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'car_count'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.carServerCharge = Utils.findRequiredViewAsType(source, R.id.car_server_charge, "field 'carServerCharge'", TextView.class);
    target.car_server_guoji = Utils.findRequiredViewAsType(source, R.id.car_server_guoji, "field 'car_server_guoji'", TextView.class);
    target.carValue = Utils.findRequiredViewAsType(source, R.id.car_value, "field 'carValue'", TextView.class);
    target.delete_car = Utils.findRequiredViewAsType(source, R.id.delete_car, "field 'delete_car'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carImg = null;
    target.carTitle = null;
    target.car_count = null;
    target.carPrice = null;
    target.carServerCharge = null;
    target.car_server_guoji = null;
    target.carValue = null;
    target.delete_car = null;

    // The target is cleared last, so the null check above catches any later unbind call.
    this.target = null;
  }
}
