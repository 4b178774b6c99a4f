/*
 * Fills the profile fragment's view fields from its inflated layout. That covers the avatar, name,
 * level, counters, storage and waybill rows, and the menu entries. Each lookup is required and,
 * except one plain View, type-checked, so the layout must contain every id with a compatible
 * class. unbind reverses this field by field and releases the target. It must be called at most
 * once per binding object.
 */
package com.pelnodor.qiaoliguoji.module.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

public class CenterFragment_ViewBinding<T extends CenterFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  protected T target;

  public CenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar field expects the app's own CircleImageView, so the layout element under this id
    // must be that class or a subclass.
    target.personalAvter = Utils.findRequiredViewAsType(source, R.id.personal_avter, "field 'personalAvter'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    // Fetched untyped as a View, so any element kind is accepted for this id.
    target.center_status = Utils.findRequiredView(source, R.id.center_status, "field 'center_status'");
    target.in_storage = Utils.findRequiredViewAsType(source, R.id.in_storage, "field 'in_storage'", RelativeLayout.class);
    target.out_bound = Utils.findRequiredViewAsType(source, R.id.out_bound, "field 'out_bound'", RelativeLayout.class);
    target.waybill_management = Utils.findRequiredViewAsType(source, R.id.waybill_management, "field 'waybill_management'", RelativeLayout.class);
    target.product_return = Utils.findRequiredViewAsType(source, R.id.product_return, "field 'product_return'", RelativeLayout.class);
    // Several fields here draw on ids with other names, such as layout_duizhang, layout_youhuiquan
    // and layout_jifen. A layout rename must update the id, not the field.
    target.duizhang = Utils.findRequiredViewAsType(source, R.id.layout_duizhang, "field 'duizhang'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.layout_youhuiquan, "field 'coupon'", TextView.class);
    target.adressmanage = Utils.findRequiredViewAsType(source, R.id.adressmanage, "field 'adressmanage'", TextView.class);
    target.about_us = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'about_us'", TextView.class);
    target.follow_us = Utils.findRequiredViewAsType(source, R.id.follow_us, "field 'follow_us'", TextView.class);
    target.ji_fen = Utils.findRequiredViewAsType(source, R.id.layout_jifen, "field 'ji_fen'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    target.collect_count = Utils.findRequiredViewAsType(source, R.id.collect_count, "field 'collect_count'", TextView.class);
    target.insert_order_status = Utils.findRequiredViewAsType(source, R.id.insert_order_status, "field 'insert_order_status'", TextView.class);
    target.tv_referral_code = Utils.findRequiredViewAsType(source, R.id.tv_referral_code, "field 'tv_referral_code'", TextView.class);
    target.in_storage_num = Utils.findRequiredViewAsType(source, R.id.in_storage_num, "field 'in_storage_num'", TextView.class);
    target.out_bound_num = Utils.findRequiredViewAsType(source, R.id.out_bound_num, "field 'out_bound_num'", TextView.class);
    target.waybill_management_num = Utils.findRequiredViewAsType(source, R.id.waybill_management_num, "field 'waybill_management_num'", TextView.class);
    target.img_card_bg = Utils.findRequiredViewAsType(source, R.id.img_card_bg, "field 'img_card_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails loudly rather than silently touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, 22 in all; a field added above must also
    // be cleared here.
    target.personalAvter = null;
    target.user_name = null;
    target.left = null;
    target.center_status = null;
    target.in_storage = null;
    target.out_bound = null;
    target.waybill_management = null;
    target.product_return = null;
    target.duizhang = null;
    target.coupon = null;
    target.adressmanage = null;
    target.about_us = null;
    target.follow_us = null;
    target.ji_fen = null;
    target.user_level = null;
    target.collect_count = null;
    target.insert_order_status = null;
    target.tv_referral_code = null;
    target.in_storage_num = null;
    target.out_bound_num = null;
    target.waybill_management_num = null;
    target.img_card_bg = null;

    // Dropping the target last lets the guard above catch any further unbind call.
    this.target = null;
  }
}
