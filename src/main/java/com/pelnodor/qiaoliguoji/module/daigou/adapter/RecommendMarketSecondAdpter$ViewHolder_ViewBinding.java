/*
 * Binds three views of one recommend-market row into a RecommendMarketSecondAdpter.ViewHolder and
 * later clears them. The constructor looks each view up in the row view by resource id and casts
 * it to the field's type. unbind sets the fields and the stored target to null.
 */
package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class RecommendMarketSecondAdpter$ViewHolder_ViewBinding<T extends RecommendMarketSecondAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public RecommendMarketSecondAdpter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the row
    // layout, so every row layout needs all three ids.
    target.matters_attention = Utils.findRequiredViewAsType(source, R.id.matters_attention, "field 'matters_attention'", CBAlignTextView.class);
    target.second_grid = Utils.findRequiredViewAsType(source, R.id.second_grid, "field 'second_grid'", GridView.class);
    target.daigou_img = Utils.findRequiredViewAsType(source, R.id.daigou_img, "field 'daigou_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.matters_attention = null;
    target.second_grid = null;
    target.daigou_img = null;

    this.target = null;
  }
}
