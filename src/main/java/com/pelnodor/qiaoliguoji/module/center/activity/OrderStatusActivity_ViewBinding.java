/*
 * Connects OrderStatusActivity to its layout by finding the RecyclerView into the activity's field
 * and routing clicks on the two radio buttons and the back button to its onClick through debounced
 * listeners. Each clicked view is kept in a field, so unbind can detach its listener and clear its
 * references.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * 这是一个自动生成的源码。
 */

public class OrderStatusActivity_ViewBinding<T extends OrderStatusActivity> implements Unbinder {
  protected T target;

  private View view2131297336;

  private View view2131297337;

  private View view2131296995;

  /**
   * Each required lookup fails with the quoted description when the id is absent from source; all
   * three click listeners call the same target.onClick.
   */
  public OrderStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview_order_status = Utils.findRequiredViewAsType(source, R.id.recycleview_order_status, "field 'recycleview_order_status'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.radiobtn_check_daigou, "method 'onClick'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobtn_order_status, "method 'onClick'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back, "method 'onClick'");
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once, since a cleared target makes a second call throw. It nulls the activity's
   * list field and removes all three listeners, so the views stop calling the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview_order_status = null;

    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;

    this.target = null;
  }
}
