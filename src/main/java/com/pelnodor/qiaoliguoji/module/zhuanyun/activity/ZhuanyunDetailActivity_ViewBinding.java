/*
 * Connects the views of a loaded layout to the fields of a ZhuanyunDetailActivity and routes
 * clicks on eight views to its onClick method. The constructor does all the lookups and must run
 * first, with the root view of the activity's layout as source. unbind reverses that work and may
 * run only once, because a second call finds target cleared and throws. The eight private view
 * fields exist only so unbind can reach the clickable views again, since six of them have no field
 * in the activity.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyListView;

public class ZhuanyunDetailActivity_ViewBinding<T extends ZhuanyunDetailActivity> implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; it stays non-null from the constructor
   * until unbind sets it to null.
   */
  protected T target;

  /**
   * Each of the eight numbered fields keeps one clickable view so unbind can remove its listener
   * later.
   */
  private View view2131296559;

  private View view2131296882;

  private View view2131296600;

  private View view2131297475;

  private View view2131296344;

  private View view2131297217;

  private View view2131297639;

  private View view2131297729;

  /**
   * Each lookup searches source for a view id and fails with an exception if the view is absent or
   * has the wrong class. The quoted text only describes the binding in that error message.
   */
  public ZhuanyunDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the value is copied into its numbered field before
    // the next lookup overwrites it.
    View view;
    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", MyListView.class);
    target.zhuanyun_scroll = Utils.findRequiredViewAsType(source, R.id.zhuanyun_scroll, "field 'zhuanyun_scroll'", ScrollView.class);
    target.add_service_content = Utils.findRequiredViewAsType(source, R.id.add_service_content, "field 'add_service_content'", TextView.class);
    target.coupon_text = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'coupon_text'", TextView.class);
    target.confirm_order_service_price = Utils.findRequiredViewAsType(source, R.id.confirm_order_service_price, "field 'confirm_order_service_price'", TextView.class);
    target.address_icon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'address_icon'", ImageView.class);
    target.confirm_order_price = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'confirm_order_price'", TextView.class);
    target.confirm_order_time = Utils.findRequiredViewAsType(source, R.id.confirm_order_time, "field 'confirm_order_time'", TextView.class);
    target.deatil_address = Utils.findRequiredViewAsType(source, R.id.deatil_address, "field 'deatil_address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.integral_details = Utils.findRequiredViewAsType(source, R.id.integral_details, "field 'integral_details'", TextView.class);
    target.deduction_money = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deduction_money'", TextView.class);
    target.layout_price_difference = Utils.findRequiredViewAsType(source, R.id.layout_price_difference, "field 'layout_price_difference'", LinearLayout.class);
    target.international_freight = Utils.findRequiredViewAsType(source, R.id.international_freight, "field 'international_freight'", TextView.class);
    target.storage_charge = Utils.findRequiredViewAsType(source, R.id.storage_charge, "field 'storage_charge'", TextView.class);
    target.packing_expense = Utils.findRequiredViewAsType(source, R.id.packing_expense, "field 'packing_expense'", TextView.class);
    target.coupon_reduction = Utils.findRequiredViewAsType(source, R.id.coupon_reduction, "field 'coupon_reduction'", TextView.class);
    target.tariff_fee = Utils.findRequiredViewAsType(source, R.id.tariff_fee, "field 'tariff_fee'", TextView.class);
    target.waybill_information = Utils.findRequiredViewAsType(source, R.id.waybill_information, "field 'waybill_information'", TextView.class);
    // This view is looked up once and then used twice: cast into the activity's field and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.coupon_liner, "field 'coupon_liner' and method 'onClick'");
    target.coupon_liner = Utils.castView(view, R.id.coupon_liner, "field 'coupon_liner'", LinearLayout.class);
    view2131296559 = view;
    // The debouncing base class suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so target.onClick has to tell the eight
        // sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_layout, "field 'jifen_layout' and method 'onClick'");
    target.jifen_layout = Utils.castView(view, R.id.jifen_layout, "field 'jifen_layout'", LinearLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // detail_to, select_address, add_service, pay_liner and both payment labels are wired for
    // clicks only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.detail_to, "method 'onClick'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_service, "method 'onClick'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_liner, "method 'onClick'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both payment-method labels go to the same onClick as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onClick'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechatpay, "method 'onClick'");
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and every later write use the same reference.
    T target = this.target;
    // Guards against a second unbind, after which this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these view references releases the activity's hold on the layout's views.
    target.order_list = null;
    target.zhuanyun_scroll = null;
    target.add_service_content = null;
    target.coupon_text = null;
    target.confirm_order_service_price = null;
    target.address_icon = null;
    target.confirm_order_price = null;
    target.confirm_order_time = null;
    target.deatil_address = null;
    target.phone = null;
    target.name = null;
    target.integral_details = null;
    target.deduction_money = null;
    target.layout_price_difference = null;
    target.international_freight = null;
    target.storage_charge = null;
    target.packing_expense = null;
    target.coupon_reduction = null;
    target.tariff_fee = null;
    target.waybill_information = null;
    target.coupon_liner = null;
    target.jifen_layout = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
