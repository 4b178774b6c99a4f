/*
 * Fills SearchFragment's seven @BindView fields from the view that ButterKnife.bind(this, view)
 * passes in onCreateView, and nulls them in unbind(). A missing ID or wrongly typed view throws
 * during binding; unbind() works once and throws IllegalStateException if called again.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.NoScrollViewPager;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_korea = Utils.findRequiredViewAsType(source, R.id.btn_korea, "field 'btn_korea'", Button.class);
    target.btn_usa = Utils.findRequiredViewAsType(source, R.id.btn_usa, "field 'btn_usa'", Button.class);
    target.btn_japan = Utils.findRequiredViewAsType(source, R.id.btn_japan, "field 'btn_japan'", Button.class);
    target.btn_germany = Utils.findRequiredViewAsType(source, R.id.btn_germany, "field 'btn_germany'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.search_back = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'search_back'", ImageView.class);
    // Uses findRequiredView without a type check, since the field is a plain View and any view at
    // search_status fits.
    target.search_status = Utils.findRequiredView(source, R.id.search_status, "field 'search_status'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Same one-shot rule: a null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_korea = null;
    target.btn_usa = null;
    target.btn_japan = null;
    target.btn_germany = null;
    target.viewPager = null;
    target.search_back = null;
    target.search_status = null;

    this.target = null;
  }
}
