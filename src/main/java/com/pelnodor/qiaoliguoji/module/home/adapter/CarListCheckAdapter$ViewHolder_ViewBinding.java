/*
 * Binds all twelve view fields of a CarListCheckAdapter ViewHolder to the views of an inflated
 * row, and releases them in unbind. The holder declares no other fields, so this binding alone
 * fills it. The constructor stores the target and then resolves each id under the source view in
 * field order. unbind nulls the same twelve fields and then the target, so each binding object can
 * be unbound only once.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CarListCheckAdapter$ViewHolder_ViewBinding<T extends CarListCheckAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarListCheckAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, and the first id that is missing under the source view, or whose view
    // is of the wrong class, stops binding with an exception naming that field.
    target.carcheck_img = Utils.findRequiredViewAsType(source, R.id.carcheck_img, "field 'carcheck_img'", ImageView.class);
    target.check_order_no = Utils.findRequiredViewAsType(source, R.id.check_order_no, "field 'check_order_no'", TextView.class);
    target.check_flow = Utils.findRequiredViewAsType(source, R.id.check_flow, "field 'check_flow'", TextView.class);
    target.check_title = Utils.findRequiredViewAsType(source, R.id.check_title, "field 'check_title'", TextView.class);
    target.check_colour = Utils.findRequiredViewAsType(source, R.id.check_colour, "field 'check_colour'", TextView.class);
    target.check_price = Utils.findRequiredViewAsType(source, R.id.check_price, "field 'check_price'", TextView.class);
    target.check_server_charge = Utils.findRequiredViewAsType(source, R.id.check_server_charge, "field 'check_server_charge'", TextView.class);
    target.check_quality = Utils.findRequiredViewAsType(source, R.id.check_quality, "field 'check_quality'", TextView.class);
    target.check_tariff_fee = Utils.findRequiredViewAsType(source, R.id.check_tariff_fee, "field 'check_tariff_fee'", TextView.class);
    target.check_addtime = Utils.findRequiredViewAsType(source, R.id.check_addtime, "field 'check_addtime'", TextView.class);
    target.check_total_price = Utils.findRequiredViewAsType(source, R.id.check_total_price, "field 'check_total_price'", TextView.class);
    target.check_reason = Utils.findRequiredViewAsType(source, R.id.check_reason, "field 'check_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently, because the target was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carcheck_img = null;
    target.check_order_no = null;
    target.check_flow = null;
    target.check_title = null;
    target.check_colour = null;
    target.check_price = null;
    target.check_server_charge = null;
    target.check_quality = null;
    target.check_tariff_fee = null;
    target.check_addtime = null;
    target.check_total_price = null;
    target.check_reason = null;

    // The target is dropped last, so the null check above can detect any reuse.
    this.target = null;
  }
}
