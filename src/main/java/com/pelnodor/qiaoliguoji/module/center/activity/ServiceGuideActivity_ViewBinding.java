/*
 * Finds service_guide_web in the given root view and assigns it to the activity's serviceGuideWeb
 * field, failing if the id is absent or the type differs. unbind clears the field and throws if
 * called a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyWebView;

public class ServiceGuideActivity_ViewBinding<T extends ServiceGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceGuideWeb = Utils.findRequiredViewAsType(source, R.id.service_guide_web, "field 'serviceGuideWeb'", MyWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceGuideWeb = null;

    this.target = null;
  }
}
