package com.pelnodor.qiaoliguoji.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Assigns the view field of GroupListActivity from the inflated layout by id. unbind sets it back to null.
 */
public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview_group = Utils.findRequiredViewAsType(source, R.id.recycleview_group, "field 'recycleview_group'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview_group = null;

    this.target = null;
  }
}
