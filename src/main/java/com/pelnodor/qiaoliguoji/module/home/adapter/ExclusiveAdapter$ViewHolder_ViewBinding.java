/*
 * Wires an ExclusiveAdapter.ViewHolder's four fields to views found by id under a row view, and
 * clears them again. The constructor fails if any id is absent or has the wrong view type. unbind
 * nulls the fields and the held target, so the holder no longer refers to the row.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ExclusiveAdapter$ViewHolder_ViewBinding<T extends ExclusiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExclusiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text argument is used only in the failure message, to name the field whose view
    // was missing.
    target.exclusive_title = Utils.findRequiredViewAsType(source, R.id.exclusive_title, "field 'exclusive_title'", TextView.class);
    target.exclusive_content = Utils.findRequiredViewAsType(source, R.id.exclusive_content, "field 'exclusive_content'", TextView.class);
    target.exclusive_image = Utils.findRequiredViewAsType(source, R.id.exclusive_image, "field 'exclusive_image'", ImageView.class);
    target.exclusive_detail = Utils.findRequiredViewAsType(source, R.id.exclusive_detail, "field 'exclusive_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exclusive_title = null;
    target.exclusive_content = null;
    target.exclusive_image = null;
    target.exclusive_detail = null;

    this.target = null;
  }
}
