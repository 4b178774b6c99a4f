/*
 * Connects AccountActivity's view fields to the views in its layout and forwards clicks from six
 * of those views to the activity's onClick. ButterKnife.bind(this) in AccountActivity.onCreate
 * leads to this constructor. It looks each view up in source, casts it to the field's type and
 * writes it into the target; for each clickable view it also keeps a reference in a private field.
 * unbind reverses this: it clears the target's fields, detaches each stored listener and drops the
 * target, so a second call throws.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks for null to catch a repeated call.
   */
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131296305;

  private View view2131297815;

  private View view2131296307;

  private View view2131297817;

  private View view2131296306;

  private View view2131296979;

  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // field in that error.
    target.personalAvter = Utils.findRequiredViewAsType(source, R.id.personal_avter, "field 'personalAvter'", ImageView.class);
    target.currentMoney = Utils.findRequiredViewAsType(source, R.id.current_money, "field 'currentMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_details, "field 'accountDetails' and method 'onClick'");
    target.accountDetails = Utils.castView(view, R.id.account_details, "field 'accountDetails'", RadioButton.class);
    view2131296305 = view;
    // DebouncingOnClickListener suppresses a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_left and view_right are also routed to onClick, whose switch has no case for them, so
    // clicking them changes nothing.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
    target.viewLeft = view;
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_gains, "field 'accountGains' and method 'onClick'");
    target.accountGains = Utils.castView(view, R.id.account_gains, "field 'accountGains'", RadioButton.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'onClick'");
    target.viewRight = view;
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_expenditure, "field 'accountExpenditure' and method 'onClick'");
    target.accountExpenditure = Utils.castView(view, R.id.account_expenditure, "field 'accountExpenditure'", RadioButton.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are only looked up and cast; nothing besides the target field
    // is stored for them.
    target.recycle_account = Utils.findRequiredViewAsType(source, R.id.recycle_account, "field 'recycle_account'", RecyclerView.class);
    target.account_time = Utils.findRequiredViewAsType(source, R.id.account_time, "field 'account_time'", TextView.class);
    target.layout_account_bottom = Utils.findRequiredViewAsType(source, R.id.layout_account_bottom, "field 'layout_account_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_time_picker, "field 'layout_time_picker' and method 'onClick'");
    target.layout_time_picker = Utils.castView(view, R.id.layout_time_picker, "field 'layout_time_picker'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.black_triangle = Utils.findRequiredViewAsType(source, R.id.black_triangle, "field 'black_triangle'", ImageView.class);
    target.account_all_choose = Utils.findRequiredViewAsType(source, R.id.account_all_choose, "field 'account_all_choose'", ImageView.class);
    target.account_delete = Utils.findRequiredViewAsType(source, R.id.account_delete, "field 'account_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalAvter = null;
    target.currentMoney = null;
    target.accountDetails = null;
    target.viewLeft = null;
    target.accountGains = null;
    target.viewRight = null;
    target.accountExpenditure = null;
    target.recycle_account = null;
    target.account_time = null;
    target.layout_account_bottom = null;
    target.layout_time_picker = null;
    target.black_triangle = null;
    target.account_all_choose = null;
    target.account_delete = null;

    // Listeners are detached so the views no longer refer back to the activity through them.
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;

    this.target = null;
  }
}
