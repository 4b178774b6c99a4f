/*
 * Attaches the three views of a horizontal menu cell to a HorizontalAdapter.ViewHolder and
 * detaches them on unbind. Required lookups make a missing id fail at once, with the field named
 * in the message.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class HorizontalAdapter$ViewHolder_ViewBinding<T extends HorizontalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HorizontalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_center = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'img_center'", ImageView.class);
    target.text_center = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'text_center'", TextView.class);
    target.liner_order = Utils.findRequiredViewAsType(source, R.id.liner_order, "field 'liner_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_center = null;
    target.text_center = null;
    target.liner_order = null;

    this.target = null;
  }
}
