/*
 * Binds ModifyPasswordActivity's three EditText fields for ButterKnife. The ids user_password,
 * new_password and repnew_password are mapped to userPassword, newPassword and repnewPassword. The
 * constructor throws if any view is missing or is not an EditText. unbind nulls all three fields
 * and throws if it is called a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  public ModifyPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repnewPassword = Utils.findRequiredViewAsType(source, R.id.repnew_password, "field 'repnewPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPassword = null;
    target.newPassword = null;
    target.repnewPassword = null;

    this.target = null;
  }
}
