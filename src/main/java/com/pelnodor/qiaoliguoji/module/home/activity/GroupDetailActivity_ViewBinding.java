/*
 * Binds GroupDetailActivity's annotated view fields: the constructor looks up each view by id in
 * the source view and casts it to the field's type, and unbind clears them all.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * the message, so the layout must contain every listed id. The binding keeps the activity until
 * unbind, which can succeed only once.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.stx.xhb.xbanner.XBanner;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  protected T target;

  public GroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup writes straight into the activity's package-visible field, so those fields
    // cannot be private.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.min, "field 'tv_min'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.second, "field 'tv_second'", TextView.class);
    target.group_detail_name = Utils.findRequiredViewAsType(source, R.id.group_detail_name, "field 'group_detail_name'", TextView.class);
    target.group_detail_current_price = Utils.findRequiredViewAsType(source, R.id.group_detail_current_price, "field 'group_detail_current_price'", TextView.class);
    target.group_detail_original_price = Utils.findRequiredViewAsType(source, R.id.group_detail_original_price, "field 'group_detail_original_price'", TextView.class);
    target.group_detail_stock = Utils.findRequiredViewAsType(source, R.id.group_detail_stock, "field 'group_detail_stock'", TextView.class);
    target.goup_num = Utils.findRequiredViewAsType(source, R.id.goup_num, "field 'goup_num'", TextView.class);
    target.group_add = Utils.findRequiredViewAsType(source, R.id.group_add, "field 'group_add'", TextView.class);
    target.group_subtract = Utils.findRequiredViewAsType(source, R.id.group_subtract, "field 'group_subtract'", TextView.class);
    target.group_detail_image = Utils.findRequiredViewAsType(source, R.id.group_detail_image, "field 'group_detail_image'", ImageView.class);
    target.group_add_cart = Utils.findRequiredViewAsType(source, R.id.group_add_cart, "field 'group_add_cart'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.xBanner = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_second = null;
    target.group_detail_name = null;
    target.group_detail_current_price = null;
    target.group_detail_original_price = null;
    target.group_detail_stock = null;
    target.goup_num = null;
    target.group_add = null;
    target.group_subtract = null;
    target.group_detail_image = null;
    target.group_add_cart = null;

    this.target = null;
  }
}
