/*
 * Connects BindActivity's three annotated fields to views found by id under a given root view, and
 * clears them again in unbind. Each lookup throws if the id is missing or the view has another
 * type. A second unbind call throws because target is already null.
 */
package com.pelnodor.qiaoliguoji.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  protected T target;

  public BindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bind_user_name = Utils.findRequiredViewAsType(source, R.id.bind_user_name, "field 'bind_user_name'", EditText.class);
    target.bind_user_password = Utils.findRequiredViewAsType(source, R.id.bind_user_password, "field 'bind_user_password'", EditText.class);
    target.toBind = Utils.findRequiredViewAsType(source, R.id.toBind, "field 'toBind'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bind_user_name = null;
    target.bind_user_password = null;
    target.toBind = null;

    this.target = null;
  }
}
