/*
 * Wires a HorizontalTypeHomeAdpter.ViewHolder's five fields to views found by id under a row view,
 * and clears them again. The constructor fails on the first id that is absent or has the wrong
 * view type. unbind nulls each field and the held target.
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

public class HorizontalTypeHomeAdpter$ViewHolder_ViewBinding<T extends HorizontalTypeHomeAdpter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HorizontalTypeHomeAdpter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text argument only names the field in the failure message.
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.liner_type = Utils.findRequiredViewAsType(source, R.id.liner_type, "field 'liner_type'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTitle = null;
    target.typeImg = null;
    target.iv_left = null;
    target.iv_right = null;
    target.liner_type = null;

    this.target = null;
  }
}
