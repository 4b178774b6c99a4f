/*
 * Binds MailDetailActivity's two TextViews for ButterKnife. title_mail and mail_content are looked
 * up by id in the source view, and the constructor throws if either is missing or is not a
 * TextView. unbind nulls both fields and throws if it is called a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class MailDetailActivity_ViewBinding<T extends MailDetailActivity> implements Unbinder {
  protected T target;

  public MailDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_mail = Utils.findRequiredViewAsType(source, R.id.title_mail, "field 'title_mail'", TextView.class);
    target.mail_content = Utils.findRequiredViewAsType(source, R.id.mail_content, "field 'mail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_mail = null;
    target.mail_content = null;

    this.target = null;
  }
}
