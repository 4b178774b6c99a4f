/*
 * Looks up website_intro once, in the constructor, and hands it to the activity; unbind then drops
 * that reference and the held activity, and a repeated unbind throws.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds website_intro of GuideAboutActivity. A missing id or a wrong view type throws when the activity binds.
 */
public class GuideAboutActivity_ViewBinding<T extends GuideAboutActivity> implements Unbinder {
  protected T target;

  /**
   * UiThread lets lint flag construction off the main thread, where the views are touched.
   */
  @UiThread
  public GuideAboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.website_intro = Utils.findRequiredViewAsType(source, R.id.website_intro, "field 'website_intro'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.website_intro = null;

    this.target = null;
  }
}
