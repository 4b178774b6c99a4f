/*
 * Assigns CollectActivity's five view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind on a CollectActivity creates this class, and each lookup requires a
 * view with the given id and type.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  public CollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.collect_recycleview = Utils.findRequiredViewAsType(source, R.id.collect_recycleview, "field 'collect_recycleview'", RecyclerView.class);
    target.empty_collect = Utils.findRequiredViewAsType(source, R.id.empty_collect, "field 'empty_collect'", ImageView.class);
    target.layout_collect_allselect = Utils.findRequiredViewAsType(source, R.id.layout_collect_allselect, "field 'layout_collect_allselect'", RelativeLayout.class);
    target.all_collect_select = Utils.findRequiredViewAsType(source, R.id.all_collect_select, "field 'all_collect_select'", CheckBox.class);
    target.collect_delete = Utils.findRequiredViewAsType(source, R.id.collect_delete, "field 'collect_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collect_recycleview = null;
    target.empty_collect = null;
    target.layout_collect_allselect = null;
    target.all_collect_select = null;
    target.collect_delete = null;

    this.target = null;
  }
}
