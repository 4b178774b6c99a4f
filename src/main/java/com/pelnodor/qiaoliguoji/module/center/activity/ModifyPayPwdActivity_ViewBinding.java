/*
 * Connects the pay-password screen's views to the activity's package-private fields and routes
 * clicks on tv_get_code to onViewClicked through a debouncing listener. The constructor fails with
 * an exception if any required view is missing from the layout, and unbind clears every field and
 * the listener so the activity's views are released.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ModifyPayPwdActivity_ViewBinding<T extends ModifyPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * This keeps the clickable view so that unbind can remove its listener later.
   */
  private View view2131297664;

  public ModifyPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGetCode = null;
    target.edCode = null;
    target.edNewPwd = null;
    target.edPhone = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131297664.setOnClickListener(null);
    view2131297664 = null;

    this.target = null;
  }
}
