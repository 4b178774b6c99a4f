/*
 * Connects DaigouFragment's title bar and pull-to-refresh view to fields of the fragment by view
 * id, and sends taps on the left and right buttons to target.onClick. unbind() undoes this: it
 * nulls the fields, removes both click listeners and drops the target, so the object can be
 * unbound only once.
 */
package com.pelnodor.qiaoliguoji.module.daigou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;

/**
 * Binds DaigouFragment's title bar and pull-to-refresh view by id and routes clicks on the left and
 * right buttons to target.onClick.
 */
public class DaigouFragment_ViewBinding<T extends DaigouFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind() can detach their listeners after the
   * fragment's fields are already nulled.
   */
  private View leftView;

  private View rightView;

  public DaigouFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    leftView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one quick
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left = null;
    target.title = null;
    target.right = null;
    target.scrollView = null;

    // Removing the listeners lets the views stop holding the anonymous classes, which refer back
    // to the fragment.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
