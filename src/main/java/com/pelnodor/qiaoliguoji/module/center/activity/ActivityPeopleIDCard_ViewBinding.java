/*
 * Connects ActivityPeopleIDCard to its layout. The constructor finds the two image views and the
 * ID number field, stores them on the target, and routes clicks on idcard1, idcard2 and right to
 * target.onClick. unbind clears all of these and may run only once.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ActivityPeopleIDCard_ViewBinding<T extends ActivityPeopleIDCard> implements Unbinder {
  protected T target;

  private View idcard1ClickView;

  private View idcard2ClickView;

  private View rightClickView;

  public ActivityPeopleIDCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so every listed view must exist.
    view = Utils.findRequiredView(source, R.id.idcard1, "field 'idcard1' and method 'onClick'");
    target.idcard1 = Utils.castView(view, R.id.idcard1, "field 'idcard1'", ImageView.class);
    idcard1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard2, "field 'idcard2' and method 'onClick'");
    target.idcard2 = Utils.castView(view, R.id.idcard2, "field 'idcard2'", ImageView.class);
    idcard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nick_id_no = Utils.findRequiredViewAsType(source, R.id.nick_id_no, "field 'nick_id_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    rightClickView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idcard1 = null;
    target.idcard2 = null;
    target.nick_id_no = null;

    // Removing the listeners stops the views from pointing back to the activity.
    idcard1ClickView.setOnClickListener(null);
    idcard1ClickView = null;
    idcard2ClickView.setOnClickListener(null);
    idcard2ClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;

    this.target = null;
  }
}
