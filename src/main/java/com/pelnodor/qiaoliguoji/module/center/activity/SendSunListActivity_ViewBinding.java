/*
 * Binds SendSunListActivity's views by id and sends clicks on both add buttons to its onClick. The
 * constructor fills the two text fields, the two image buttons and the grid, and each lookup fails
 * with the field's name when its id is missing. unbind nulls the fields and detaches the
 * listeners.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class SendSunListActivity_ViewBinding<T extends SendSunListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View cardCameraAddView;

  private View cardImgAddView;

  @UiThread
  public SendSunListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleData = Utils.findRequiredViewAsType(source, R.id.title_data, "field 'titleData'", EditText.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_cameraAdd, "field 'cardCameraAdd' and method 'onClick'");
    target.cardCameraAdd = Utils.castView(view, R.id.card_cameraAdd, "field 'cardCameraAdd'", ImageView.class);
    cardCameraAddView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // camera or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_imgAdd, "field 'cardImgAdd' and method 'onClick'");
    target.cardImgAdd = Utils.castView(view, R.id.card_imgAdd, "field 'cardImgAdd'", ImageView.class);
    cardImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_grid = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'img_grid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleData = null;
    target.introduction = null;
    target.cardCameraAdd = null;
    target.cardImgAdd = null;
    target.img_grid = null;

    cardCameraAddView.setOnClickListener(null);
    cardCameraAddView = null;
    cardImgAddView.setOnClickListener(null);
    cardImgAddView = null;

    this.target = null;
  }
}
