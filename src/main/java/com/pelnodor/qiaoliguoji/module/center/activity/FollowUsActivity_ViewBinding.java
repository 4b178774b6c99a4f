/*
 * Assigns FollowUsActivity's four view fields from a root view and clears them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class FollowUsActivity_ViewBinding<T extends FollowUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and the stated class, TextView or ImageView. If one
    // is absent or of the wrong type, the call fails and names the field.
    target.wechat_id = Utils.findRequiredViewAsType(source, R.id.wechat_id, "field 'wechat_id'", TextView.class);
    target.wechat_pic = Utils.findRequiredViewAsType(source, R.id.wechat_pic, "field 'wechat_pic'", ImageView.class);
    target.weibo_pic = Utils.findRequiredViewAsType(source, R.id.weibo_pic, "field 'weibo_pic'", ImageView.class);
    target.botton_text = Utils.findRequiredViewAsType(source, R.id.botton_text, "field 'botton_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wechat_id = null;
    target.wechat_pic = null;
    target.weibo_pic = null;
    target.botton_text = null;

    this.target = null;
  }
}
