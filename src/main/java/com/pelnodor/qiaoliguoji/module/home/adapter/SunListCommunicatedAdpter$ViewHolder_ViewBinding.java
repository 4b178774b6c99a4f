/*
 * Binds the four views of SunListCommunicatedAdpter.ViewHolder in the form ButterKnife uses: the
 * constructor looks each id up in the row view and sets the matching holder field, and unbind sets
 * those fields back to null.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class SunListCommunicatedAdpter$ViewHolder_ViewBinding<T extends SunListCommunicatedAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public SunListCommunicatedAdpter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it puts
    // the quoted field name in that error message.
    target.backCount = Utils.findRequiredViewAsType(source, R.id.back_count, "field 'backCount'", TextView.class);
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.sun_img, "field 'sunImg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backCount = null;
    target.sunImg = null;
    target.ivAvatar = null;
    target.tvName = null;

    this.target = null;
  }
}
