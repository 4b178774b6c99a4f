/*
 * Binds each view field of a MySunListAdapter row holder to its child in the row layout, and
 * clears those fields again on unbind. The constructor looks up seven ids inside the source view
 * and casts each one to the field's widget type. unbind nulls the same seven fields and drops the
 * target, so it can run only once.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class MySunListAdapter$ViewHolder_ViewBinding<T extends MySunListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySunListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is a different widget type, so the row
    // layout must hold every one of these ids.
    target.mattersAttention = Utils.findRequiredViewAsType(source, R.id.matters_attention, "field 'mattersAttention'", TextView.class);
    target.mysun_title = Utils.findRequiredViewAsType(source, R.id.mysun_title, "field 'mysun_title'", TextView.class);
    target.communicate = Utils.findRequiredViewAsType(source, R.id.communicate, "field 'communicate'", TextView.class);
    target.liner_sunlist = Utils.findRequiredViewAsType(source, R.id.liner_sunlist, "field 'liner_sunlist'", LinearLayout.class);
    target.my_sun_img = Utils.findRequiredViewAsType(source, R.id.my_sun_img, "field 'my_sun_img'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mattersAttention = null;
    target.mysun_title = null;
    target.communicate = null;
    target.liner_sunlist = null;
    target.my_sun_img = null;
    target.ivAvatar = null;
    target.tvName = null;

    this.target = null;
  }
}
