/*
 * Binds the avatar, name, content and time views of SunReplyAdapter.ViewHolder from a reply row in
 * ButterKnife's form, and clears them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

public class SunReplyAdapter$ViewHolder_ViewBinding<T extends SunReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SunReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and names the
    // field in the message; the avatar must be a CircleImageView.
    target.itemCenterImg = Utils.findRequiredViewAsType(source, R.id.item_center_img, "field 'itemCenterImg'", CircleImageView.class);
    target.itemCommentsName = Utils.findRequiredViewAsType(source, R.id.item_comments_name, "field 'itemCommentsName'", TextView.class);
    target.itemCommentsContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content, "field 'itemCommentsContent'", TextView.class);
    target.itemCommentsTime = Utils.findRequiredViewAsType(source, R.id.item_comments_time, "field 'itemCommentsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; after it, target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCenterImg = null;
    target.itemCommentsName = null;
    target.itemCommentsContent = null;
    target.itemCommentsTime = null;

    this.target = null;
  }
}
