/*
 * Binds the order-detail activity's views with ButterKnife. The constructor looks up each required
 * view in the source layout by resource id, casts it to the expected widget type and stores it in
 * the matching field of the target. It also attaches a debounced click listener to the
 * transport-state row that forwards clicks to the target's onClick. unbind reverses all of this
 * and clears the target, so each binding must be unbound exactly once.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyListView;

public class OrderManagementDeatilActivity_ViewBinding<T extends OrderManagementDeatilActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's
   * transportState field has been nulled.
   */
  private View transportStateView;

  public OrderManagementDeatilActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description names both the
    // field and the method so the error message points at both uses.
    view = Utils.findRequiredView(source, R.id.transport_state, "field 'transportState' and method 'onClick'");
    // Throws if the view found is not a RelativeLayout.
    target.transportState = Utils.castView(view, R.id.transport_state, "field 'transportState'", RelativeLayout.class);
    transportStateView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onClick is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so onClick can branch on its id if it handles
        // several views.
        target.onClick(clicked);
      }
    });
    // Lookup and cast happen in one call; it fails if the view is missing or is not a MyListView.
    target.order_detail_list = Utils.findRequiredViewAsType(source, R.id.order_detail_list, "field 'order_detail_list'", MyListView.class);
    target.parcel = Utils.findRequiredViewAsType(source, R.id.parcel, "field 'parcel'", TextView.class);
    target.parcel_status = Utils.findRequiredViewAsType(source, R.id.parcel_status, "field 'parcel_status'", TextView.class);
    target.use_coupy = Utils.findRequiredViewAsType(source, R.id.use_coupy, "field 'use_coupy'", TextView.class);
    target.wuliu_num = Utils.findRequiredViewAsType(source, R.id.wuliu_num, "field 'wuliu_num'", TextView.class);
    target.wuliu_no = Utils.findRequiredViewAsType(source, R.id.wuliu_no, "field 'wuliu_no'", TextView.class);
    target.reivece_name = Utils.findRequiredViewAsType(source, R.id.reivece_name, "field 'reivece_name'", TextView.class);
    target.reivece_address = Utils.findRequiredViewAsType(source, R.id.reivece_address, "field 'reivece_address'", TextView.class);
    target.reivece_num = Utils.findRequiredViewAsType(source, R.id.reivece_num, "field 'reivece_num'", TextView.class);
    target.reiceve_time = Utils.findRequiredViewAsType(source, R.id.reiceve_time, "field 'reiceve_time'", TextView.class);
    target.reivece_toatle_price = Utils.findRequiredViewAsType(source, R.id.reivece_toatle_price, "field 'reivece_toatle_price'", TextView.class);
    target.reivece_express_fee_price = Utils.findRequiredViewAsType(source, R.id.reivece_express_fee_price, "field 'reivece_express_fee_price'", TextView.class);
    target.point_price = Utils.findRequiredViewAsType(source, R.id.point_price, "field 'point_price'", TextView.class);
    target.reivece_service_fee_price = Utils.findRequiredViewAsType(source, R.id.reivece_service_fee_price, "field 'reivece_service_fee_price'", TextView.class);
    target.reivece_increment_fee_price = Utils.findRequiredViewAsType(source, R.id.reivece_increment_fee_price, "field 'reivece_increment_fee_price'", TextView.class);
    target.reivece_storage_fee_price = Utils.findRequiredViewAsType(source, R.id.reivece_storage_fee_price, "field 'reivece_storage_fee_price'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.zonghe_fee_price = Utils.findRequiredViewAsType(source, R.id.zonghe_fee_price, "field 'zonghe_fee_price'", TextView.class);
    target.reivece_service_fee_price_guowai = Utils.findRequiredViewAsType(source, R.id.reivece_service_fee_price_guowai, "field 'reivece_service_fee_price_guowai'", TextView.class);
    target.tv_shops_money = Utils.findRequiredViewAsType(source, R.id.tv_shops_money, "field 'tv_shops_money'", TextView.class);
    target.tv_guoji_money = Utils.findRequiredViewAsType(source, R.id.tv_guoji_money, "field 'tv_guoji_money'", TextView.class);
    target.layout_save_shops = Utils.findRequiredViewAsType(source, R.id.layout_save_shops, "field 'layout_save_shops'", LinearLayout.class);
    // The layout id tv_save_shops is bound to the camel-case field tvSaveShops, which the
    // description string names for error messages.
    target.tvSaveShops = Utils.findRequiredViewAsType(source, R.id.tv_save_shops, "field 'tvSaveShops'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the target holding no views after unbind.
    target.transportState = null;
    target.order_detail_list = null;
    target.parcel = null;
    target.parcel_status = null;
    target.use_coupy = null;
    target.wuliu_num = null;
    target.wuliu_no = null;
    target.reivece_name = null;
    target.reivece_address = null;
    target.reivece_num = null;
    target.reiceve_time = null;
    target.reivece_toatle_price = null;
    target.reivece_express_fee_price = null;
    target.point_price = null;
    target.reivece_service_fee_price = null;
    target.reivece_increment_fee_price = null;
    target.reivece_storage_fee_price = null;
    target.total_money = null;
    target.zonghe_fee_price = null;
    target.reivece_service_fee_price_guowai = null;
    target.tv_shops_money = null;
    target.tv_guoji_money = null;
    target.layout_save_shops = null;
    target.tvSaveShops = null;

    // The anonymous listener captures the target, so removing it breaks that reference from the
    // view.
    transportStateView.setOnClickListener(null);
    transportStateView = null;

    // Done last, after all fields are cleared; later unbind calls then fail at the null check.
    this.target = null;
  }
}
