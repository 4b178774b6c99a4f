/*
 * Connects a ProductManagementAdapter.ViewHolder to its row. The constructor resolves seventeen
 * views by id within the row and stores each in its holder field, and unbind clears them all and
 * forgets the holder. Several field names differ from their ids: parcelStatus from parcel_status,
 * alreadyStorage from already_storage, linerParcel from liner_parcel, storageNumber from
 * storage_number, totalPrice from total_price, counterFee from counter_fee, generalApplication
 * from general_application and oneStopTransfer from one_stop_transfer. Search by id when tracing a
 * view.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ProductManagementAdapter$ViewHolder_ViewBinding<T extends ProductManagementAdapter.ViewHolder> implements Unbinder {
  /**
   * Null once unbound, and that is the flag unbind checks.
   */
  protected T target;

  public ProductManagementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong class throws with the quoted field text, so
    // a layout that drops any of these ids breaks the whole row.
    target.parcel = Utils.findRequiredViewAsType(source, R.id.parcel, "field 'parcel'", TextView.class);
    target.parcel_type = Utils.findRequiredViewAsType(source, R.id.parcel_type, "field 'parcel_type'", TextView.class);
    target.parcelStatus = Utils.findRequiredViewAsType(source, R.id.parcel_status, "field 'parcelStatus'", TextView.class);
    target.parcel_account = Utils.findRequiredViewAsType(source, R.id.parcel_account, "field 'parcel_account'", TextView.class);
    target.parcel_title = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcel_title'", TextView.class);
    target.parcel_price = Utils.findRequiredViewAsType(source, R.id.parcel_price, "field 'parcel_price'", TextView.class);
    target.alreadyStorage = Utils.findRequiredViewAsType(source, R.id.already_storage, "field 'alreadyStorage'", TextView.class);
    target.linerParcel = Utils.findRequiredViewAsType(source, R.id.liner_parcel, "field 'linerParcel'", LinearLayout.class);
    target.storageNumber = Utils.findRequiredViewAsType(source, R.id.storage_number, "field 'storageNumber'", TextView.class);
    // The class argument fixes each cast: two LinearLayouts, one ImageView, and TextViews for the
    // rest.
    target.parcel_img = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcel_img'", ImageView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.counterFee = Utils.findRequiredViewAsType(source, R.id.counter_fee, "field 'counterFee'", TextView.class);
    target.generalApplication = Utils.findRequiredViewAsType(source, R.id.general_application, "field 'generalApplication'", TextView.class);
    target.oneStopTransfer = Utils.findRequiredViewAsType(source, R.id.one_stop_transfer, "field 'oneStopTransfer'", TextView.class);
    target.liner_detail = Utils.findRequiredViewAsType(source, R.id.liner_detail, "field 'liner_detail'", LinearLayout.class);
    target.parcel_weight = Utils.findRequiredViewAsType(source, R.id.parcel_weight, "field 'parcel_weight'", TextView.class);
    target.counter_guowai_fee = Utils.findRequiredViewAsType(source, R.id.counter_guowai_fee, "field 'counter_guowai_fee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parcel = null;
    target.parcel_type = null;
    target.parcelStatus = null;
    target.parcel_account = null;
    target.parcel_title = null;
    target.parcel_price = null;
    target.alreadyStorage = null;
    target.linerParcel = null;
    target.storageNumber = null;
    target.parcel_img = null;
    target.totalPrice = null;
    target.counterFee = null;
    target.generalApplication = null;
    target.oneStopTransfer = null;
    target.liner_detail = null;
    target.parcel_weight = null;
    target.counter_guowai_fee = null;

    // The holder is dropped last, so the null check above catches repeat calls.
    this.target = null;
  }
}
