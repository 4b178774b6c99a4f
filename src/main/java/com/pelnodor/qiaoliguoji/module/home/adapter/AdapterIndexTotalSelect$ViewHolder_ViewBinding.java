/*
 * Binds and releases the two views of an AdapterIndexTotalSelect.ViewHolder. The constructor looks
 * up rcv_guige and tv_title in source as required views of the given types and stores them on
 * target.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AdapterIndexTotalSelect$ViewHolder_ViewBinding<T extends AdapterIndexTotalSelect.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterIndexTotalSelect$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvGuige = Utils.findRequiredViewAsType(source, R.id.rcv_guige, "field 'rcvGuige'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared at the end of the first call.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvGuige = null;
    target.tvTitle = null;

    this.target = null;
  }
}
