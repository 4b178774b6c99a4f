package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds rcv of ActivityNoticeList. A missing id or a wrong view type throws when the activity binds.
 */
public class ActivityNoticeList_ViewBinding<T extends ActivityNoticeList> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityNoticeList_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv = null;

    this.target = null;
  }
}
