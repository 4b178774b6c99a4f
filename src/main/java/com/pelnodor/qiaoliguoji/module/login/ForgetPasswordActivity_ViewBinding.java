/*
 * Wires ForgetPasswordActivity's five view fields to views found by id in source, and sends clicks
 * on the code button and the password field to the activity's onClick through
 * DebouncingOnClickListener. The two clickable views are kept so unbind can detach their
 * listeners.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131296672;

  private View view2131296673;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.forget_get_code, "field 'forgetGetCode' and method 'onClick'");
    target.forgetGetCode = Utils.castView(view, R.id.forget_get_code, "field 'forgetGetCode'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", EditText.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.forgetRepeatpassword = Utils.findRequiredViewAsType(source, R.id.forget_repeatpassword, "field 'forgetRepeatpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; target is nulled at the end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetPhone = null;
    target.forgetCode = null;
    target.forgetGetCode = null;
    target.forgetPassword = null;
    target.forgetRepeatpassword = null;

    // Detaching the listeners ensures later clicks no longer reach the released activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;

    this.target = null;
  }
}
