package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Assigns the view field of ExclusiveFragment from the inflated layout by id. unbind sets it back to null.
 */
public class ExclusiveFragment_ViewBinding<T extends ExclusiveFragment> implements Unbinder {
  protected T target;

  public ExclusiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exclusive_list = Utils.findRequiredViewAsType(source, R.id.exclusive_list, "field 'exclusive_list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exclusive_list = null;

    this.target = null;
  }
}
