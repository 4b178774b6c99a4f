/*
 * Connects a JapanFragment's view fields to the views in its inflated layout through Butter
 * Knife's Unbinder contract. The constructor finds every required view by resource id under the
 * given root and stores it, typed, in the target's field. unbind() later sets those same fields
 * back to null and drops the target reference. The constructor must run first, and unbind() may
 * succeed only once per instance.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.YEditText;

/**
 * The type parameter lets this binder serve JapanFragment or any subclass, and it writes straight
 * into the target's fields.
 */
public class JapanFragment_ViewBinding<T extends JapanFragment> implements Unbinder {
  /**
   * This is the only state the binder holds. It stays non-null from construction until unbind()
   * clears it, and unbind() uses that null as its marker for "already cleared".
   */
  protected T target;

  /**
   * The source should be the root view that holds every id listed below. A view that is missing or
   * of the wrong type makes Butter Knife's lookup throw, naming the quoted field in the message,
   * so binding fails at once rather than leaving a null field behind.
   */
  public JapanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list and grid come first. The eight categories after them, from synthesize through
    // cosmetics, each get a text label here, an image further down, and a container layout after
    // that, all in the same category order.
    target.search_sort_list = Utils.findRequiredViewAsType(source, R.id.japan_search_sort_list, "field 'search_sort_list'", ListView.class);
    target.search_gridview = Utils.findRequiredViewAsType(source, R.id.japan_search_gridview, "field 'search_gridview'", GridView.class);
    target.search_synthesize = Utils.findRequiredViewAsType(source, R.id.japan_search_synthesize, "field 'search_synthesize'", TextView.class);
    target.search_fashion = Utils.findRequiredViewAsType(source, R.id.japan_search_fashion, "field 'search_fashion'", TextView.class);
    target.search_infant_mom = Utils.findRequiredViewAsType(source, R.id.japan_search_infant_mom, "field 'search_infant_mom'", TextView.class);
    target.search_ring = Utils.findRequiredViewAsType(source, R.id.japan_search_ring, "field 'search_ring'", TextView.class);
    target.search_food = Utils.findRequiredViewAsType(source, R.id.japan_search_food, "field 'search_food'", TextView.class);
    target.search_commerce = Utils.findRequiredViewAsType(source, R.id.japan_search_commerce, "field 'search_commerce'", TextView.class);
    target.search_sport = Utils.findRequiredViewAsType(source, R.id.japan_search_sport, "field 'search_sport'", TextView.class);
    target.search_cosmetics = Utils.findRequiredViewAsType(source, R.id.japan_search_cosmetics, "field 'search_cosmetics'", TextView.class);
    // The edit field uses the app's own YEditText type. If the layout declares the view with
    // another class, this cast check fails at bind time.
    target.japan_edit = Utils.findRequiredViewAsType(source, R.id.japan_edit, "field 'japan_edit'", YEditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.japan_search_btn, "field 'search_btn'", ImageButton.class);
    target.japan_search_synthesize_img = Utils.findRequiredViewAsType(source, R.id.japan_search_synthesize_img, "field 'japan_search_synthesize_img'", ImageView.class);
    target.japan_search_fashion_img = Utils.findRequiredViewAsType(source, R.id.japan_search_fashion_img, "field 'japan_search_fashion_img'", ImageView.class);
    target.japan_search_infant_mom_img = Utils.findRequiredViewAsType(source, R.id.japan_search_infant_mom_img, "field 'japan_search_infant_mom_img'", ImageView.class);
    target.japan_search_ring_img = Utils.findRequiredViewAsType(source, R.id.japan_search_ring_img, "field 'japan_search_ring_img'", ImageView.class);
    target.japan_search_food_img = Utils.findRequiredViewAsType(source, R.id.japan_search_food_img, "field 'japan_search_food_img'", ImageView.class);
    target.japan_search_commerce_img = Utils.findRequiredViewAsType(source, R.id.japan_search_commerce_img, "field 'japan_search_commerce_img'", ImageView.class);
    target.japan_search_sport_img = Utils.findRequiredViewAsType(source, R.id.japan_search_sport_img, "field 'japan_search_sport_img'", ImageView.class);
    target.japan_search_cosmetics_img = Utils.findRequiredViewAsType(source, R.id.japan_search_cosmetics_img, "field 'japan_search_cosmetics_img'", ImageView.class);
    // The container layouts finish the three-views-per-category pattern: 8 categories × 3 views
    // plus the list, grid, edit field and button gives the 28 fields bound here.
    target.layout_japan_search_synthesize = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_synthesize, "field 'layout_japan_search_synthesize'", RelativeLayout.class);
    target.layout_japan_search_fashion = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_fashion, "field 'layout_japan_search_fashion'", RelativeLayout.class);
    target.layout_japan_search_infant_mom = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_infant_mom, "field 'layout_japan_search_infant_mom'", RelativeLayout.class);
    target.layout_japan_search_ring = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_ring, "field 'layout_japan_search_ring'", RelativeLayout.class);
    target.layout_japan_search_food = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_food, "field 'layout_japan_search_food'", RelativeLayout.class);
    target.layout_japan_search_commerce = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_commerce, "field 'layout_japan_search_commerce'", RelativeLayout.class);
    target.layout_japan_search_sport = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_sport, "field 'layout_japan_search_sport'", RelativeLayout.class);
    target.layout_japan_search_cosmetics = Utils.findRequiredViewAsType(source, R.id.layout_japan_search_cosmetics, "field 'layout_japan_search_cosmetics'", RelativeLayout.class);
  }

  /**
   * This undoes every assignment the constructor made. Afterwards the fragment holds no view
   * references from this binding.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call, or any call after clearing, fails here before any field is touched, so the
    // clearing below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These nulls cover the same 28 fields the constructor assigned. A field added to the
    // constructor without a matching line here would keep its view after unbind().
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
    target.japan_edit = null;
    target.search_btn = null;
    target.japan_search_synthesize_img = null;
    target.japan_search_fashion_img = null;
    target.japan_search_infant_mom_img = null;
    target.japan_search_ring_img = null;
    target.japan_search_food_img = null;
    target.japan_search_commerce_img = null;
    target.japan_search_sport_img = null;
    target.japan_search_cosmetics_img = null;
    target.layout_japan_search_synthesize = null;
    target.layout_japan_search_fashion = null;
    target.layout_japan_search_infant_mom = null;
    target.layout_japan_search_ring = null;
    target.layout_japan_search_food = null;
    target.layout_japan_search_commerce = null;
    target.layout_japan_search_sport = null;
    target.layout_japan_search_cosmetics = null;

    // Clearing the reference last is what makes the guard above reject later calls. It also lets
    // the binder be collected without pinning the fragment.
    this.target = null;
  }
}
