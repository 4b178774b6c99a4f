/*
 * Binds the image, title and price views of ZiYinAdapter.ViewHolder in ButterKnife's form, and
 * clears them on unbind.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ZiYinAdapter$ViewHolder_ViewBinding<T extends ZiYinAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ZiYinAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and puts the quoted
    // field name in the message.
    target.advert_ziyin_1 = Utils.findRequiredViewAsType(source, R.id.advert_ziyin_1, "field 'advert_ziyin_1'", ImageView.class);
    target.textview_ziyin_1 = Utils.findRequiredViewAsType(source, R.id.textview_ziyin_1, "field 'textview_ziyin_1'", TextView.class);
    target.textview_ziyin_price = Utils.findRequiredViewAsType(source, R.id.textview_ziyin_price, "field 'textview_ziyin_price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.advert_ziyin_1 = null;
    target.textview_ziyin_1 = null;
    target.textview_ziyin_price = null;

    this.target = null;
  }
}
