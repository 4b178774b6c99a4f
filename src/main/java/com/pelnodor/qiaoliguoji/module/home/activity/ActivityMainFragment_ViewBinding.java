/*
 * Assigns ActivityMainFragment's bound views from the inflated layout and routes both tab buttons
 * to target.onClick through a debouncing listener; unbind undoes all of it. Each findRequired call
 * throws if the id is absent from source, and the cast variants also throw if the view has the
 * wrong type. unbind must come after construction and only once.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ActivityMainFragment_ViewBinding<T extends ActivityMainFragment> implements Unbinder {
  protected T target;

  /**
   * Holds to_exclusive_btn so unbind can detach its listener; the next field does the same for
   * to_knowledgel_btn.
   */
  private View view2131297608;

  private View view2131297611;

  @UiThread
  public ActivityMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_exclusive_btn, "field 'to_exclusive_btn' and method 'onClick'");
    target.to_exclusive_btn = Utils.castView(view, R.id.to_exclusive_btn, "field 'to_exclusive_btn'", RadioButton.class);
    view2131297608 = view;
    // Both buttons share the fragment's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_knowledgel_btn, "field 'to_knowledgel_btn' and method 'onClick'");
    target.to_knowledgel_btn = Utils.castView(view, R.id.to_knowledgel_btn, "field 'to_knowledgel_btn'", RadioButton.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.exclusive_main_content = Utils.findRequiredViewAsType(source, R.id.exclusive_main_content, "field 'exclusive_main_content'", RelativeLayout.class);
    target.exclusive_status = Utils.findRequiredView(source, R.id.exclusive_status, "field 'exclusive_status'");
    target.choose_country = Utils.findRequiredViewAsType(source, R.id.choose_country, "field 'choose_country'", LinearLayout.class);
    target.country_name = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'country_name'", TextView.class);
    target.country_type = Utils.findRequiredViewAsType(source, R.id.country_type, "field 'country_type'", ImageView.class);
  }

  /**
   * Nulls every bound field, detaches both click listeners and clears target, so a second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.to_exclusive_btn = null;
    target.to_knowledgel_btn = null;
    target.exclusive_main_content = null;
    target.exclusive_status = null;
    target.choose_country = null;
    target.country_name = null;
    target.country_type = null;

    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;

    this.target = null;
  }
}
