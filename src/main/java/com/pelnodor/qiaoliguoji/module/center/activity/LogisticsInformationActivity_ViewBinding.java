/*
 * Connects each view field of LogisticsInformationActivity to the view with the matching id under
 * a source view, and clears those fields again. The constructor looks up all eighteen views with
 * Utils.findRequiredViewAsType, which also checks each view's type. The quoted field text names
 * the field in the error raised when a view is missing or has another type. unbind sets every
 * field and the stored target to null, so it can succeed only once.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyListView;

public class LogisticsInformationActivity_ViewBinding<T extends LogisticsInformationActivity> implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Assigns the activity's fields directly, so those fields must not be private; source is the
   * view tree the ids are searched in.
   */
  public LogisticsInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.logistics_information_listview = Utils.findRequiredViewAsType(source, R.id.logistics_information_listview, "field 'logistics_information_listview'", MyListView.class);
    target.express_no_list = Utils.findRequiredViewAsType(source, R.id.express_no_list, "field 'express_no_list'", MyListView.class);
    target.transport_sc = Utils.findRequiredViewAsType(source, R.id.transport_sc, "field 'transport_sc'", ScrollView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.trade_status = Utils.findRequiredViewAsType(source, R.id.trade_status, "field 'trade_status'", TextView.class);
    target.pay_image = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'pay_image'", ImageView.class);
    target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    target.current_price = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'current_price'", TextView.class);
    target.add_time = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'add_time'", TextView.class);
    target.sign_group = Utils.findRequiredViewAsType(source, R.id.sign_group, "field 'sign_group'", TextView.class);
    target.pay_group = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'pay_group'", LinearLayout.class);
    target.reivece_name = Utils.findRequiredViewAsType(source, R.id.reivece_name, "field 'reivece_name'", TextView.class);
    target.reivece_address = Utils.findRequiredViewAsType(source, R.id.reivece_address, "field 'reivece_address'", TextView.class);
    target.reivece_num = Utils.findRequiredViewAsType(source, R.id.reivece_num, "field 'reivece_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree; code that touches them
    // afterwards sees null.
    target.logistics_information_listview = null;
    target.express_no_list = null;
    target.transport_sc = null;
    target.tv_order_no = null;
    target.tv_order_status = null;
    target.tv_express_name = null;
    target.order_no = null;
    target.trade_status = null;
    target.pay_image = null;
    target.pay_title = null;
    target.original_price = null;
    target.current_price = null;
    target.add_time = null;
    target.sign_group = null;
    target.pay_group = null;
    target.reivece_name = null;
    target.reivece_address = null;
    target.reivece_num = null;

    // Clearing target is what makes the check above reject a repeated call.
    this.target = null;
  }
}
