/*
 * Binds and releases the view fields of an AdvertHomeFragmentAdapter.ViewHolder for ButterKnife.
 * The constructor looks up thirteen views in the source view by resource id and casts each one to
 * its field's type. unbind clears the same fields and drops the held target, so each instance
 * binds once and can be unbound once.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AdvertHomeFragmentAdapter$ViewHolder_ViewBinding<T extends AdvertHomeFragmentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws, naming the field, if the id is
   * absent from source or has the wrong type. The layout passed in must therefore contain every id
   * listed here.
   */
  public AdvertHomeFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.home_advert_web_img = Utils.findRequiredViewAsType(source, R.id.home_advert_web_img, "field 'home_advert_web_img'", ImageView.class);
    target.home_advert_image_1 = Utils.findRequiredViewAsType(source, R.id.home_advert_image_1, "field 'home_advert_image_1'", ImageView.class);
    target.home_advert_image_2 = Utils.findRequiredViewAsType(source, R.id.home_advert_image_2, "field 'home_advert_image_2'", ImageView.class);
    target.home_advert_image_3 = Utils.findRequiredViewAsType(source, R.id.home_advert_image_3, "field 'home_advert_image_3'", ImageView.class);
    target.home_advert_image_4 = Utils.findRequiredViewAsType(source, R.id.home_advert_image_4, "field 'home_advert_image_4'", ImageView.class);
    target.home_advert_text_1 = Utils.findRequiredViewAsType(source, R.id.home_advert_text_1, "field 'home_advert_text_1'", TextView.class);
    target.home_advert_text_2 = Utils.findRequiredViewAsType(source, R.id.home_advert_text_2, "field 'home_advert_text_2'", TextView.class);
    target.home_advert_text_3 = Utils.findRequiredViewAsType(source, R.id.home_advert_text_3, "field 'home_advert_text_3'", TextView.class);
    target.home_advert_text_4 = Utils.findRequiredViewAsType(source, R.id.home_advert_text_4, "field 'home_advert_text_4'", TextView.class);
    target.home_advert_price_1 = Utils.findRequiredViewAsType(source, R.id.home_advert_price_1, "field 'home_advert_price_1'", TextView.class);
    target.home_advert_price_2 = Utils.findRequiredViewAsType(source, R.id.home_advert_price_2, "field 'home_advert_price_2'", TextView.class);
    target.home_advert_price_3 = Utils.findRequiredViewAsType(source, R.id.home_advert_price_3, "field 'home_advert_price_3'", TextView.class);
    target.more_relativeLayout = Utils.findRequiredViewAsType(source, R.id.more_relativeLayout, "field 'more_relativeLayout'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this binding stops holding the holder
    // even if the caller keeps the Unbinder.
    this.target = null;

    target.home_advert_web_img = null;
    target.home_advert_image_1 = null;
    target.home_advert_image_2 = null;
    target.home_advert_image_3 = null;
    target.home_advert_image_4 = null;
    target.home_advert_text_1 = null;
    target.home_advert_text_2 = null;
    target.home_advert_text_3 = null;
    target.home_advert_text_4 = null;
    target.home_advert_price_1 = null;
    target.home_advert_price_2 = null;
    target.home_advert_price_3 = null;
    target.more_relativeLayout = null;
  }
}
