/*
 * Wires RegisterActivity's views from the inflated layout and routes taps on the get-code and
 * register buttons to its onClick. The constructor fills the activity's fields by id and keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears every field and
 * works only once, since a second call finds target null and throws.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View loginRegisterView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and checks the type, so a missing id or a different widget class
    // fails here, with the quoted field name in the message.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.invitation_code  = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPhone = null;
    target.userCode = null;
    target.getCode = null;
    target.userPassword = null;
    target.repeatPassword = null;
    target.invitation_code = null;
    target.loginRegister = null;

    // The listeners are removed before the references are dropped, so the views stop calling back
    // into the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;

    this.target = null;
  }
}
