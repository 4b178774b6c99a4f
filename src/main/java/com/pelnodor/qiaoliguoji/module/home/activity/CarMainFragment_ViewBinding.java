/*
 * Assigns CarMainFragment's five bound views from the inflated layout, throwing if an id is
 * missing or a view has the wrong type, and nulls them again in unbind. No listeners are attached
 * here; the fragment wires its own clicks in initView.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CarMainFragment_ViewBinding<T extends CarMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.daijiesuan_btn = Utils.findRequiredViewAsType(source, R.id.daijiesuan_btn, "field 'daijiesuan_btn'", RadioButton.class);
    target.dingdanshenghe_btn = Utils.findRequiredViewAsType(source, R.id.dingdanshenghe_btn, "field 'dingdanshenghe_btn'", RadioButton.class);
    target.car_radiogroup = Utils.findRequiredViewAsType(source, R.id.car_radiogroup, "field 'car_radiogroup'", RadioGroup.class);
    target.car_viewpager = Utils.findRequiredViewAsType(source, R.id.car_viewpager, "field 'car_viewpager'", ViewPager.class);
    target.car_status_high = Utils.findRequiredView(source, R.id.car_status_high, "field 'car_status_high'");
  }

  /**
   * Clears the fields and then target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.daijiesuan_btn = null;
    target.dingdanshenghe_btn = null;
    target.car_radiogroup = null;
    target.car_viewpager = null;
    target.car_status_high = null;

    this.target = null;
  }
}
