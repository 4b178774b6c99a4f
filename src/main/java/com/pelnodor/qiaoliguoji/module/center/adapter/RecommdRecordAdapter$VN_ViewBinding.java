/*
 * Binding class for RecommdRecordAdapter.VN: the constructor assigns the avatar image and the name
 * and phone text views from the inflated item, failing with an IllegalStateException if any is
 * missing or of another type, and unbind nulls them and refuses a second call.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class RecommdRecordAdapter$VN_ViewBinding<T extends RecommdRecordAdapter.VN> implements Unbinder {
  protected T target;

  public RecommdRecordAdapter$VN_ViewBinding(T target, View source) {
    this.target = target;

    target.recommend_record_img = Utils.findRequiredViewAsType(source, R.id.recommend_record_img, "field 'recommend_record_img'", ImageView.class);
    target.recommend_record_name = Utils.findRequiredViewAsType(source, R.id.recommend_record_name, "field 'recommend_record_name'", TextView.class);
    target.recommend_record_phone_num = Utils.findRequiredViewAsType(source, R.id.recommend_record_phone_num, "field 'recommend_record_phone_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommend_record_img = null;
    target.recommend_record_name = null;
    target.recommend_record_phone_num = null;

    this.target = null;
  }
}
