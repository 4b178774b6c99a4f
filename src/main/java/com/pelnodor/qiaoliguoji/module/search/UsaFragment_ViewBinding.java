/*
 * Connects the view fields of a UsaFragment to views in an inflated layout, and disconnects them
 * in unbind(). Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws
 * IllegalStateException when the ID is missing under source or the view has another type. The
 * first 28 lookups mirror KoreaFragment_ViewBinding with usa_ IDs; six more bind extra views.
 * unbind() nulls all 34 fields and then target, so it runs once; the two lists and the layout must
 * change together.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.view.View;
import android.widget.EditText;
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
 * T may be UsaFragment or a subclass; fields are assigned through it from this package, so they
 * cannot be private.
 */
public class UsaFragment_ViewBinding<T extends UsaFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind() finishes; null marks the binding as spent.
   */
  protected T target;

  /**
   * Lookups run top to bottom, so a failure leaves the earlier fields set and the later ones
   * untouched; source must hold all 34 IDs.
   */
  public UsaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Unlike the Korea binding, even the list, grid and search button IDs carry the usa_ prefix,
    // while the field names do not; the quoted name only feeds the error message.
    target.search_sort_list = Utils.findRequiredViewAsType(source, R.id.usa_search_sort_list, "field 'search_sort_list'", ListView.class);
    target.search_gridview = Utils.findRequiredViewAsType(source, R.id.usa_search_gridview, "field 'search_gridview'", GridView.class);
    // Eight labels in the order synthesize, fashion, infant_mom, ring, food, commerce, sport,
    // cosmetics, which the image and layout rows repeat.
    target.search_synthesize = Utils.findRequiredViewAsType(source, R.id.usa_search_synthesize, "field 'search_synthesize'", TextView.class);
    target.search_fashion = Utils.findRequiredViewAsType(source, R.id.usa_search_fashion, "field 'search_fashion'", TextView.class);
    target.search_infant_mom = Utils.findRequiredViewAsType(source, R.id.usa_search_infant_mom, "field 'search_infant_mom'", TextView.class);
    target.search_ring = Utils.findRequiredViewAsType(source, R.id.usa_search_ring, "field 'search_ring'", TextView.class);
    target.search_food = Utils.findRequiredViewAsType(source, R.id.usa_search_food, "field 'search_food'", TextView.class);
    target.search_commerce = Utils.findRequiredViewAsType(source, R.id.usa_search_commerce, "field 'search_commerce'", TextView.class);
    target.search_sport = Utils.findRequiredViewAsType(source, R.id.usa_search_sport, "field 'search_sport'", TextView.class);
    target.search_cosmetics = Utils.findRequiredViewAsType(source, R.id.usa_search_cosmetics, "field 'search_cosmetics'", TextView.class);
    // The view at usa_edit must be a YEditText or a subclass of it.
    target.usa_edit = Utils.findRequiredViewAsType(source, R.id.usa_edit, "field 'usa_edit'", YEditText.class);
    // Field search_btn, ID usa_search_btn: the names differ, and only this line links them.
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.usa_search_btn, "field 'search_btn'", ImageButton.class);
    // One ImageView per label above, in the same order.
    target.usa_search_synthesize_img = Utils.findRequiredViewAsType(source, R.id.usa_search_synthesize_img, "field 'usa_search_synthesize_img'", ImageView.class);
    target.usa_search_fashion_img = Utils.findRequiredViewAsType(source, R.id.usa_search_fashion_img, "field 'usa_search_fashion_img'", ImageView.class);
    target.usa_search_infant_mom_img = Utils.findRequiredViewAsType(source, R.id.usa_search_infant_mom_img, "field 'usa_search_infant_mom_img'", ImageView.class);
    target.usa_search_ring_img = Utils.findRequiredViewAsType(source, R.id.usa_search_ring_img, "field 'usa_search_ring_img'", ImageView.class);
    target.usa_search_food_img = Utils.findRequiredViewAsType(source, R.id.usa_search_food_img, "field 'usa_search_food_img'", ImageView.class);
    target.usa_search_commerce_img = Utils.findRequiredViewAsType(source, R.id.usa_search_commerce_img, "field 'usa_search_commerce_img'", ImageView.class);
    target.usa_search_sport_img = Utils.findRequiredViewAsType(source, R.id.usa_search_sport_img, "field 'usa_search_sport_img'", ImageView.class);
    target.usa_search_cosmetics_img = Utils.findRequiredViewAsType(source, R.id.usa_search_cosmetics_img, "field 'usa_search_cosmetics_img'", ImageView.class);
    // One RelativeLayout per label, completing a text, image and layout trio for each of the eight
    // entries.
    target.layout_usa_search_synthesize = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_synthesize, "field 'layout_usa_search_synthesize'", RelativeLayout.class);
    target.layout_usa_search_fashion = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_fashion, "field 'layout_usa_search_fashion'", RelativeLayout.class);
    target.layout_usa_search_infant_mom = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_infant_mom, "field 'layout_usa_search_infant_mom'", RelativeLayout.class);
    target.layout_usa_search_ring = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_ring, "field 'layout_usa_search_ring'", RelativeLayout.class);
    target.layout_usa_search_food = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_food, "field 'layout_usa_search_food'", RelativeLayout.class);
    target.layout_usa_search_commerce = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_commerce, "field 'layout_usa_search_commerce'", RelativeLayout.class);
    target.layout_usa_search_sport = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_sport, "field 'layout_usa_search_sport'", RelativeLayout.class);
    target.layout_usa_search_cosmetics = Utils.findRequiredViewAsType(source, R.id.layout_usa_search_cosmetics, "field 'layout_usa_search_cosmetics'", RelativeLayout.class);
    // These six (one LinearLayout, three ImageViews, a TextView and an EditText) have no
    // counterpart in the Korea binding, and here the IDs and field names match.
    target.search_choose_country = Utils.findRequiredViewAsType(source, R.id.search_choose_country, "field 'search_choose_country'", LinearLayout.class);
    target.new_search_back = Utils.findRequiredViewAsType(source, R.id.new_search_back, "field 'new_search_back'", ImageView.class);
    target.search_red_triangle = Utils.findRequiredViewAsType(source, R.id.search_red_triangle, "field 'search_red_triangle'", ImageView.class);
    target.search_country_name = Utils.findRequiredViewAsType(source, R.id.search_country_name, "field 'search_country_name'", TextView.class);
    // Typed as a plain EditText, so any EditText subclass at this ID passes the check.
    target.search_search_edittext = Utils.findRequiredViewAsType(source, R.id.search_search_edittext, "field 'search_search_edittext'", EditText.class);
    target.search_country_imageview = Utils.findRequiredViewAsType(source, R.id.search_country_imageview, "field 'search_country_imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second call, after target was cleared; the binding cannot be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Must mirror the constructor; a field left out keeps its view after unbind().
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
    target.usa_edit = null;
    target.search_btn = null;
    target.usa_search_synthesize_img = null;
    target.usa_search_fashion_img = null;
    target.usa_search_infant_mom_img = null;
    target.usa_search_ring_img = null;
    target.usa_search_food_img = null;
    target.usa_search_commerce_img = null;
    target.usa_search_sport_img = null;
    target.usa_search_cosmetics_img = null;
    target.layout_usa_search_synthesize = null;
    target.layout_usa_search_fashion = null;
    target.layout_usa_search_infant_mom = null;
    target.layout_usa_search_ring = null;
    target.layout_usa_search_food = null;
    target.layout_usa_search_commerce = null;
    target.layout_usa_search_sport = null;
    target.layout_usa_search_cosmetics = null;
    target.search_choose_country = null;
    target.new_search_back = null;
    target.search_red_triangle = null;
    target.search_country_name = null;
    target.search_search_edittext = null;
    target.search_country_imageview = null;

    // Last step, so the null check above catches any later call.
    this.target = null;
  }
}
