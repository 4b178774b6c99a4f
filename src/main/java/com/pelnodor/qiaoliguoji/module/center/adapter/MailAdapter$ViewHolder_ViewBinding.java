/*
 * Binds the title, time, content, delete and read-mark views of a mail row into a
 * MailAdapter.ViewHolder, and nulls them on unbind. Each view is required, so a mail layout that
 * lacks one of these ids fails as soon as the holder is built.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class MailAdapter$ViewHolder_ViewBinding<T extends MailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mailTitle = Utils.findRequiredViewAsType(source, R.id.mail_title, "field 'mailTitle'", TextView.class);
    target.mailTime = Utils.findRequiredViewAsType(source, R.id.mail_time, "field 'mailTime'", TextView.class);
    target.mailContent = Utils.findRequiredViewAsType(source, R.id.mail_content, "field 'mailContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mailTitle = null;
    target.mailTime = null;
    target.mailContent = null;
    target.tvDelete = null;
    target.tvRead = null;

    this.target = null;
  }
}
