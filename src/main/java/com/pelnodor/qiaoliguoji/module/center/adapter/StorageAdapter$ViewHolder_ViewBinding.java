/*
 * Binding class for StorageAdapter's row holder: the title text view comes from id type_title2 and
 * the indicator is taken as a plain View, both required, and unbind clears them and rejects a
 * second call.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class StorageAdapter$ViewHolder_ViewBinding<T extends StorageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StorageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title2, "field 'typeTitle'", TextView.class);
    target.view_transportation = Utils.findRequiredView(source, R.id.view_transportation, "field 'view_transportation'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTitle = null;
    target.view_transportation = null;

    this.target = null;
  }
}
