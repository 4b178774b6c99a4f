/*
 * Binds the six views of UserLevelActivity and releases them again. The constructor looks up each
 * id under the given root view and assigns it to the matching field, and unbind sets those fields
 * back to null.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

public class UserLevelActivity_ViewBinding<T extends UserLevelActivity> implements Unbinder {
  protected T target;

  /**
   * If a required view is missing or has the wrong type, findRequiredViewAsType throws, and its
   * message names the field.
   */
  public UserLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.personalAvter = Utils.findRequiredViewAsType(source, R.id.personal_avter, "field 'personalAvter'", CircleImageView.class);
    target.user_level_grid = Utils.findRequiredViewAsType(source, R.id.user_level_grid, "field 'user_level_grid'", GridView.class);
    target.activityUserevel = Utils.findRequiredViewAsType(source, R.id.activity_userevel, "field 'activityUserevel'", LinearLayout.class);
    target.tvZheKou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZheKou'", TextView.class);
    target.levelProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'levelProgressBar'", ProgressBar.class);
    target.userPointTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'userPointTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.personalAvter = null;
    target.user_level_grid = null;
    target.activityUserevel = null;
    target.tvZheKou = null;
    target.levelProgressBar = null;
    target.userPointTextView = null;

    this.target = null;
  }
}
