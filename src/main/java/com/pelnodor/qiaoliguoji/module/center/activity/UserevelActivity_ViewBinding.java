/*
 * Assigns UserevelActivity's four view fields from views found by id under a given root view, and
 * clears them again on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

public class UserevelActivity_ViewBinding<T extends UserevelActivity> implements Unbinder {
  protected T target;

  public UserevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.personalAvter = Utils.findRequiredViewAsType(source, R.id.personal_avter, "field 'personalAvter'", CircleImageView.class);
    target.user_level_grid = Utils.findRequiredViewAsType(source, R.id.user_level_grid, "field 'user_level_grid'", GridView.class);
    target.activityUserevel = Utils.findRequiredViewAsType(source, R.id.activity_userevel, "field 'activityUserevel'", LinearLayout.class);
    target.tvZheKou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZheKou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalAvter = null;
    target.user_level_grid = null;
    target.activityUserevel = null;
    target.tvZheKou = null;

    // Dropping the reference marks the bindings as cleared for the check above.
    this.target = null;
  }
}
