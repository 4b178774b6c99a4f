/*
 * Binds and releases the view fields of ProductManagementDetailActivity. The constructor looks up
 * each view by id in the given source view, checks its type and stores it in the matching field of
 * the target. unbind sets those same fields and the target reference to null. ButterKnife.bind in
 * the activity's onCreate creates this binding, so the layout must already contain every id listed
 * here.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ProductManagementDetailActivity_ViewBinding<T extends ProductManagementDetailActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  public ProductManagementDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted field name appears in that message.
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvStatusMess = Utils.findRequiredViewAsType(source, R.id.tv_status_mess, "field 'tvStatusMess'", TextView.class);
    target.parcel = Utils.findRequiredViewAsType(source, R.id.parcel, "field 'parcel'", TextView.class);
    target.parcel_type = Utils.findRequiredViewAsType(source, R.id.parcel_type, "field 'parcel_type'", TextView.class);
    target.parcel_status = Utils.findRequiredViewAsType(source, R.id.parcel_status, "field 'parcel_status'", TextView.class);
    target.parcel_account = Utils.findRequiredViewAsType(source, R.id.parcel_account, "field 'parcel_account'", TextView.class);
    target.parcel_url = Utils.findRequiredViewAsType(source, R.id.parcel_url, "field 'parcel_url'", TextView.class);
    target.parcel_weight = Utils.findRequiredViewAsType(source, R.id.parcel_weight, "field 'parcel_weight'", TextView.class);
    target.product_fee = Utils.findRequiredViewAsType(source, R.id.product_fee, "field 'product_fee'", TextView.class);
    target.parcel_title = Utils.findRequiredViewAsType(source, R.id.parcel_title, "field 'parcel_title'", TextView.class);
    target.counter_fee = Utils.findRequiredViewAsType(source, R.id.counter_fee, "field 'counter_fee'", TextView.class);
    target.product_totalprice = Utils.findRequiredViewAsType(source, R.id.product_totalprice, "field 'product_totalprice'", TextView.class);
    target.general_application = Utils.findRequiredViewAsType(source, R.id.general_application, "field 'general_application'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.status_detail = Utils.findRequiredViewAsType(source, R.id.status_detail, "field 'status_detail'", LinearLayout.class);
    target.status_reason = Utils.findRequiredViewAsType(source, R.id.status_reason, "field 'status_reason'", LinearLayout.class);
    target.liner_detail2 = Utils.findRequiredViewAsType(source, R.id.liner_detail2, "field 'liner_detail2'", LinearLayout.class);
    target.pay_liner = Utils.findRequiredViewAsType(source, R.id.pay_liner, "field 'pay_liner'", LinearLayout.class);
    target.parcel_img = Utils.findRequiredViewAsType(source, R.id.parcel_img, "field 'parcel_img'", ImageView.class);
    // Here the field name differs from its id: counter_guoji binds to tvCounterGuoji.
    target.tvCounterGuoji = Utils.findRequiredViewAsType(source, R.id.counter_guoji, "field 'tvCounterGuoji'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_reason_mess = Utils.findRequiredViewAsType(source, R.id.tv_reason_mess, "field 'tv_reason_mess'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views while the activity object
    // may still live on.
    target.ivStatusIcon = null;
    target.tvStatusMess = null;
    target.parcel = null;
    target.parcel_type = null;
    target.parcel_status = null;
    target.parcel_account = null;
    target.parcel_url = null;
    target.parcel_weight = null;
    target.product_fee = null;
    target.parcel_title = null;
    target.counter_fee = null;
    target.product_totalprice = null;
    target.general_application = null;
    target.total_price = null;
    target.product_price = null;
    target.status_detail = null;
    target.status_reason = null;
    target.liner_detail2 = null;
    target.pay_liner = null;
    target.parcel_img = null;
    target.tvCounterGuoji = null;
    target.tv_remark = null;
    target.tv_reason_mess = null;

    // Nulling target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
