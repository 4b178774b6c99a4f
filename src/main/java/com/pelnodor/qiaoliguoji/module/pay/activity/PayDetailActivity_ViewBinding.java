/*
 * Binds PayDetailActivity's view fields from its layout and clears them again. The constructor
 * looks up each id in source with findRequiredViewAsType, which throws when an id is absent or of
 * another type, and names the field in the message. unbind nulls every field and the stored
 * target. A second call throws IllegalStateException.
 */
package com.pelnodor.qiaoliguoji.module.pay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
  /**
   * Stays non-null between construction and unbind. unbind uses a null value here to detect a
   * repeated call.
   */
  protected T target;

  public PayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each of these ids must exist in the layout with the listed type. Dropping or retyping one
    // fails here at bind time, not later when the field is used.
    target.recycleview_pay = Utils.findRequiredViewAsType(source, R.id.recycleview_pay, "field 'recycleview_pay'", RecyclerView.class);
    target.tv_group_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_group_info_1, "field 'tv_group_info_1'", TextView.class);
    target.tv_group_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_group_info_2, "field 'tv_group_info_2'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_all_pay = Utils.findRequiredViewAsType(source, R.id.tv_all_pay, "field 'tv_all_pay'", TextView.class);
    target.tv_pay_wechatpay = Utils.findRequiredViewAsType(source, R.id.tv_pay_wechatpay, "field 'tv_pay_wechatpay'", TextView.class);
    target.tv_pay_alipay = Utils.findRequiredViewAsType(source, R.id.tv_pay_alipay, "field 'tv_pay_alipay'", TextView.class);
    target.tv_pay_remind = Utils.findRequiredViewAsType(source, R.id.tv_pay_remind, "field 'tv_pay_remind'", TextView.class);
    target.pay_image = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'pay_image'", ImageView.class);
    target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
    target.pay_spc = Utils.findRequiredViewAsType(source, R.id.pay_spc, "field 'pay_spc'", TextView.class);
    target.pay_single_price = Utils.findRequiredViewAsType(source, R.id.pay_single_price, "field 'pay_single_price'", TextView.class);
    target.pay_quantity = Utils.findRequiredViewAsType(source, R.id.pay_quantity, "field 'pay_quantity'", TextView.class);
    // pay_group must be a LinearLayout in the layout. Changing the container type there needs the
    // same change here.
    target.pay_group = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'pay_group'", LinearLayout.class);
    target.address_icon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'address_icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.deatil_address = Utils.findRequiredViewAsType(source, R.id.deatil_address, "field 'deatil_address'", TextView.class);
    // pay_select_address must be a RelativeLayout. The cast type here has to follow the layout.
    target.pay_select_address = Utils.findRequiredViewAsType(source, R.id.pay_select_address, "field 'pay_select_address'", RelativeLayout.class);
    target.pay_remark = Utils.findRequiredViewAsType(source, R.id.pay_remark, "field 'pay_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling releases the views, so the activity holds none of them after unbind.
    target.recycleview_pay = null;
    target.tv_group_info_1 = null;
    target.tv_group_info_2 = null;
    target.tv_all_num = null;
    target.tv_all_pay = null;
    target.tv_pay_wechatpay = null;
    target.tv_pay_alipay = null;
    target.tv_pay_remind = null;
    target.pay_image = null;
    target.pay_title = null;
    target.pay_spc = null;
    target.pay_single_price = null;
    target.pay_quantity = null;
    target.pay_group = null;
    target.address_icon = null;
    target.name = null;
    target.phone = null;
    target.deatil_address = null;
    target.pay_select_address = null;
    target.pay_remark = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
