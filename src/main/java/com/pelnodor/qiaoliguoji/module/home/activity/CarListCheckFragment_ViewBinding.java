package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Assigns the view field of CarListCheckFragment from the inflated layout by id. unbind sets it back to null.
 */
public class CarListCheckFragment_ViewBinding<T extends CarListCheckFragment> implements Unbinder {
  protected T target;

  public CarListCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.check_list = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'check_list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_list = null;

    this.target = null;
  }
}
