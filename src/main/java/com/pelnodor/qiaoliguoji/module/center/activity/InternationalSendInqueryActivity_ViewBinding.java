/*
 * Connects the activity's views and click handlers. The constructor finds the RecyclerView and
 * back TextView by id and stores them in the activity's fields. It gives the back, shipped and
 * received views a DebouncingOnClickListener that forwards to the activity's onClick. It keeps
 * those three views so unbind can clear their listeners along with the fields; unbind must run at
 * most once, since a second call finds target null and throws IllegalStateException.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class InternationalSendInqueryActivity_ViewBinding<T extends InternationalSendInqueryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach listeners; they hold left_back, have_send and have_reviced in
   * that order.
   */
  private View view2131296995;
  private View view2131296714;
  private View view2131296713;

  public InternationalSendInqueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview_logistics_status = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics_status, "field 'recycleview_logistics_status'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.left_back, "field 'left_back'", TextView.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // have_send and have_reviced get no activity field, only the onClick binding.
    view = Utils.findRequiredView(source, R.id.have_send, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_reviced, "method 'onClick'");
    view2131296713 = view;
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

    target.recycleview_logistics_status = null;
    target.left_back = null;

    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;

    this.target = null;
  }
}
