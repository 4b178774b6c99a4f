/*
 * Finds kefu_center and set_exit in the constructor, casts each to TextView for SetActivity's
 * fields, and routes clicks on both to target.onClick. The clicks pass through Butter Knife's
 * DebouncingOnClickListener, which drops repeat taps that arrive before the previous one is
 * handled. Each view is also held here so unbind can remove its listener.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds kefuCenter and set_exit of SetActivity. Taps on both go to onClick with the tapped view,
 * which switches on its id.
 */
public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  private View viewKefuCenter;

  private View viewSetExit;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing id reports each.
    view = Utils.findRequiredView(source, R.id.kefu_center, "field 'kefuCenter' and method 'onClick'");
    target.kefuCenter = Utils.castView(view, R.id.kefu_center, "field 'kefuCenter'", TextView.class);
    viewKefuCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "field 'set_exit' and method 'onClick'");
    target.set_exit = Utils.castView(view, R.id.set_exit, "field 'set_exit'", TextView.class);
    viewSetExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kefuCenter = null;
    target.set_exit = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through them.
    viewKefuCenter.setOnClickListener(null);
    viewKefuCenter = null;
    viewSetExit.setOnClickListener(null);
    viewSetExit = null;

    this.target = null;
  }
}
