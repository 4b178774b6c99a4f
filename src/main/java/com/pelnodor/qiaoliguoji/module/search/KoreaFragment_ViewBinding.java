/*
 * Connects the view fields of a KoreaFragment to views in an inflated layout, and later
 * disconnects them. The constructor finds each view by resource ID under source with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws IllegalStateException when the ID is absent or
 * the view has another type, and otherwise the view is stored in the matching field of target.
 * unbind() sets those same fields back to null and then drops target, so it works once per
 * binding. The two field lists must stay in step with each other and with the layout.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.YEditText;

/**
 * T may be KoreaFragment or a subclass; the fields are written through it from this package, so
 * none of them can be private in KoreaFragment.
 */
public class KoreaFragment_ViewBinding<T extends KoreaFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); a null here is how a repeated
   * unbind() is caught.
   */
  protected T target;

  /**
   * source must contain every ID below; lookups run in order, so if one fails, the fields before
   * it are already set and the rest are left as they were.
   */
  public KoreaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text appears only in the exception message of a failed lookup; the R.id value
    // alone selects the view.
    target.search_sort_list = Utils.findRequiredViewAsType(source, R.id.search_sort_list, "field 'search_sort_list'", ListView.class);
    target.search_gridview = Utils.findRequiredViewAsType(source, R.id.search_gridview, "field 'search_gridview'", GridView.class);
    // From here the IDs carry a korea_ prefix the fields lack, e.g. search_synthesize comes from
    // R.id.korea_search_synthesize; the eight run synthesize, fashion, infant_mom, ring, food,
    // commerce, sport, cosmetics, the order the image and layout rows repeat.
    target.search_synthesize = Utils.findRequiredViewAsType(source, R.id.korea_search_synthesize, "field 'search_synthesize'", TextView.class);
    target.search_fashion = Utils.findRequiredViewAsType(source, R.id.korea_search_fashion, "field 'search_fashion'", TextView.class);
    target.search_infant_mom = Utils.findRequiredViewAsType(source, R.id.korea_search_infant_mom, "field 'search_infant_mom'", TextView.class);
    target.search_ring = Utils.findRequiredViewAsType(source, R.id.korea_search_ring, "field 'search_ring'", TextView.class);
    target.search_food = Utils.findRequiredViewAsType(source, R.id.korea_search_food, "field 'search_food'", TextView.class);
    target.search_commerce = Utils.findRequiredViewAsType(source, R.id.korea_search_commerce, "field 'search_commerce'", TextView.class);
    target.search_sport = Utils.findRequiredViewAsType(source, R.id.korea_search_sport, "field 'search_sport'", TextView.class);
    target.search_cosmetics = Utils.findRequiredViewAsType(source, R.id.korea_search_cosmetics, "field 'search_cosmetics'", TextView.class);
    // The view at korea_edit must be a YEditText or a subclass of it, or the type check throws.
    target.korea_edit = Utils.findRequiredViewAsType(source, R.id.korea_edit, "field 'korea_edit'", YEditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", ImageButton.class);
    target.traceroute_rootview = Utils.findRequiredViewAsType(source, R.id.traceroute_rootview, "field 'traceroute_rootview'", LinearLayout.class);
    // One ImageView per entry above, in the same order, each ID ending in _img.
    target.korea_search_synthesize_img = Utils.findRequiredViewAsType(source, R.id.korea_search_synthesize_img, "field 'korea_search_synthesize_img'", ImageView.class);
    target.korea_search_fashion_img = Utils.findRequiredViewAsType(source, R.id.korea_search_fashion_img, "field 'korea_search_fashion_img'", ImageView.class);
    target.korea_search_infant_mom_img = Utils.findRequiredViewAsType(source, R.id.korea_search_infant_mom_img, "field 'korea_search_infant_mom_img'", ImageView.class);
    target.korea_search_ring_img = Utils.findRequiredViewAsType(source, R.id.korea_search_ring_img, "field 'korea_search_ring_img'", ImageView.class);
    target.korea_search_food_img = Utils.findRequiredViewAsType(source, R.id.korea_search_food_img, "field 'korea_search_food_img'", ImageView.class);
    target.korea_search_commerce_img = Utils.findRequiredViewAsType(source, R.id.korea_search_commerce_img, "field 'korea_search_commerce_img'", ImageView.class);
    target.korea_search_sport_img = Utils.findRequiredViewAsType(source, R.id.korea_search_sport_img, "field 'korea_search_sport_img'", ImageView.class);
    target.korea_search_cosmetics_img = Utils.findRequiredViewAsType(source, R.id.korea_search_cosmetics_img, "field 'korea_search_cosmetics_img'", ImageView.class);
    // One RelativeLayout per entry, in the same order, so each of the eight entries has a text, an
    // image and a layout view: 24 views in all.
    target.layout_korea_search_synthesize = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_synthesize, "field 'layout_korea_search_synthesize'", RelativeLayout.class);
    target.layout_korea_search_fashion = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_fashion, "field 'layout_korea_search_fashion'", RelativeLayout.class);
    target.layout_korea_search_infant_mom = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_infant_mom, "field 'layout_korea_search_infant_mom'", RelativeLayout.class);
    target.layout_korea_search_ring = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_ring, "field 'layout_korea_search_ring'", RelativeLayout.class);
    target.layout_korea_search_food = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_food, "field 'layout_korea_search_food'", RelativeLayout.class);
    target.layout_korea_search_commerce = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_commerce, "field 'layout_korea_search_commerce'", RelativeLayout.class);
    target.layout_korea_search_sport = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_sport, "field 'layout_korea_search_sport'", RelativeLayout.class);
    target.layout_korea_search_cosmetics = Utils.findRequiredViewAsType(source, R.id.layout_korea_search_cosmetics, "field 'layout_korea_search_cosmetics'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Must list every field bound above; one left out would keep its view after unbind().
    target.search_sort_list = null;
    target.search_gridview = null;
    target.search_synthesize = null;
    target.search_fashion = null;
    target.search_infant_mom = null;
    target.search_ring = null;
    target.search_food = null;
    target.search_commerce = null;
    target.search_sport = null;
    target.search_cosmetics = null;
    target.korea_edit = null;
    target.search_btn = null;
    target.traceroute_rootview = null;
    target.korea_search_synthesize_img = null;
    target.korea_search_fashion_img = null;
    target.korea_search_infant_mom_img = null;
    target.korea_search_ring_img = null;
    target.korea_search_food_img = null;
    target.korea_search_commerce_img = null;
    target.korea_search_sport_img = null;
    target.korea_search_cosmetics_img = null;
    target.layout_korea_search_synthesize = null;
    target.layout_korea_search_fashion = null;
    target.layout_korea_search_infant_mom = null;
    target.layout_korea_search_ring = null;
    target.layout_korea_search_food = null;
    target.layout_korea_search_commerce = null;
    target.layout_korea_search_sport = null;
    target.layout_korea_search_cosmetics = null;

    // Cleared only after every field is nulled; the binding cannot be used again.
    this.target = null;
  }
}
