/*
 * Binds a second-level shop row's title, indicator image and container layout by id from the
 * source view into the holder, failing at once on a missing id or wrong type. unbind nulls the
 * three fields and then the target, so the holder no longer keeps the row's views.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class HorizontalTypeShopSecondAdpter$ViewHolder_ViewBinding<T extends HorizontalTypeShopSecondAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public HorizontalTypeShopSecondAdpter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.liner_type = Utils.findRequiredViewAsType(source, R.id.liner_type, "field 'liner_type'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTitle = null;
    target.typeImg = null;
    target.liner_type = null;

    this.target = null;
  }
}
