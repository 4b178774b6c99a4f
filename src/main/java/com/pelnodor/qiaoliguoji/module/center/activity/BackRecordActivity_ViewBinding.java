/*
 * Fills BackRecordActivity's recycleview_back_record from the view tree given at construction and
 * clears it again on unbind, so each binding allows exactly one unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds the list of the screen.
 */
public class BackRecordActivity_ViewBinding<T extends BackRecordActivity> implements Unbinder {
  protected T target;

  public BackRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview_back_record = Utils.findRequiredViewAsType(source, R.id.recycleview_back_record, "field 'recycleview_back_record'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because unbind nulls target last; a second call
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview_back_record = null;

    this.target = null;
  }
}
