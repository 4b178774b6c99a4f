/*
 * Binds and releases the title and time views of an AdapterRcvGongGao.ViewHolder. Each view is
 * looked up in source as a required TextView and stored on target.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AdapterRcvGongGao$ViewHolder_ViewBinding<T extends AdapterRcvGongGao.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterRcvGongGao$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGongTitle = Utils.findRequiredViewAsType(source, R.id.tv_gong_title, "field 'tvGongTitle'", TextView.class);
    target.tvGongTime = Utils.findRequiredViewAsType(source, R.id.tv_gong_time, "field 'tvGongTime'", TextView.class);
  }

  /**
   * Calling unbind twice throws, as the first call clears target after nulling the fields.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGongTitle = null;
    target.tvGongTime = null;

    this.target = null;
  }
}
