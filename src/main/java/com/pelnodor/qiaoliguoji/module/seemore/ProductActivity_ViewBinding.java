/*
 * Looks up every view that ProductActivity needs from a root view and stores each one in a
 * package-visible field of that activity, then clears those fields again on unbind. The
 * constructor does all lookups at once, by resource id, with the expected widget class. unbind
 * nulls the same fields and drops the target, so a binding instance can be used for exactly one
 * bind and one unbind.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Generic over the activity type so that a subclass of ProductActivity can be bound through the
 * same class.
 */
public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * source is the root view searched for every id; usually it is the activity's decor view or
   * content view.
   */
  public ProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not of the given class. Construction therefore fails at the
    // first absent view, and fields after it stay unset.
    target.synthesize = Utils.findRequiredViewAsType(source, R.id.synthesize, "field 'synthesize'", TextView.class);
    target.fashion = Utils.findRequiredViewAsType(source, R.id.fashion, "field 'fashion'", TextView.class);
    target.infant_mom = Utils.findRequiredViewAsType(source, R.id.infant_mom, "field 'infant_mom'", TextView.class);
    target.ring = Utils.findRequiredViewAsType(source, R.id.ring, "field 'ring'", TextView.class);
    target.food = Utils.findRequiredViewAsType(source, R.id.food, "field 'food'", TextView.class);
    target.commerce = Utils.findRequiredViewAsType(source, R.id.commerce, "field 'commerce'", TextView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    target.cosmetics = Utils.findRequiredViewAsType(source, R.id.cosmetics, "field 'cosmetics'", TextView.class);
    target.synthesize_img = Utils.findRequiredViewAsType(source, R.id.synthesize_img, "field 'synthesize_img'", ImageView.class);
    target.fashion_img = Utils.findRequiredViewAsType(source, R.id.fashion_img, "field 'fashion_img'", ImageView.class);
    target.infant_mom_img = Utils.findRequiredViewAsType(source, R.id.infant_mom_img, "field 'infant_mom_img'", ImageView.class);
    target.ring_img = Utils.findRequiredViewAsType(source, R.id.ring_img, "field 'ring_img'", ImageView.class);
    target.food_img = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'food_img'", ImageView.class);
    target.commerce_img = Utils.findRequiredViewAsType(source, R.id.commerce_img, "field 'commerce_img'", ImageView.class);
    target.sport_img = Utils.findRequiredViewAsType(source, R.id.sport_img, "field 'sport_img'", ImageView.class);
    target.cosmetics_img = Utils.findRequiredViewAsType(source, R.id.cosmetics_img, "field 'cosmetics_img'", ImageView.class);
    // The eight RelativeLayout rows pair with the eight category TextViews and ImageViews above,
    // in the same order.
    target.layout_synthesize = Utils.findRequiredViewAsType(source, R.id.layout_synthesize, "field 'layout_synthesize'", RelativeLayout.class);
    target.layout_fashion = Utils.findRequiredViewAsType(source, R.id.layout_fashion, "field 'layout_fashion'", RelativeLayout.class);
    target.layout_infant_mom = Utils.findRequiredViewAsType(source, R.id.layout_infant_mom, "field 'layout_infant_mom'", RelativeLayout.class);
    target.layout_ring = Utils.findRequiredViewAsType(source, R.id.layout_ring, "field 'layout_ring'", RelativeLayout.class);
    target.layout_food = Utils.findRequiredViewAsType(source, R.id.layout_food, "field 'layout_food'", RelativeLayout.class);
    target.layout_commerce = Utils.findRequiredViewAsType(source, R.id.layout_commerce, "field 'layout_commerce'", RelativeLayout.class);
    target.layout_sport = Utils.findRequiredViewAsType(source, R.id.layout_sport, "field 'layout_sport'", RelativeLayout.class);
    target.layout_cosmetics = Utils.findRequiredViewAsType(source, R.id.layout_cosmetics, "field 'layout_cosmetics'", RelativeLayout.class);
    target.product_choose_country = Utils.findRequiredViewAsType(source, R.id.product_choose_country, "field 'product_choose_country'", LinearLayout.class);
    target.new_product_back = Utils.findRequiredViewAsType(source, R.id.new_product_back, "field 'new_product_back'", ImageView.class);
    target.product_red_triangle = Utils.findRequiredViewAsType(source, R.id.product_red_triangle, "field 'product_red_triangle'", ImageView.class);
    target.product_country_name = Utils.findRequiredViewAsType(source, R.id.product_country_name, "field 'product_country_name'", TextView.class);
    // Bound as EditText, so the layout must declare this id as an EditText or a subclass.
    target.product_search_edittext = Utils.findRequiredViewAsType(source, R.id.product_search_edittext, "field 'product_search_edittext'", EditText.class);
    target.product_country_imageview = Utils.findRequiredViewAsType(source, R.id.product_country_imageview, "field 'product_country_imageview'", ImageView.class);
    // Bound as the support-library RecyclerView class; a framework or AndroidX RecyclerView under
    // this id fails the type check.
    target.product_recycleview = Utils.findRequiredViewAsType(source, R.id.product_recycleview, "field 'product_recycleview'", RecyclerView.class);
  }

  /**
   * Nulls every field set in the constructor so the activity no longer holds views after its
   * layout is torn down.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.synthesize = null;
    target.fashion = null;
    target.infant_mom = null;
    target.ring = null;
    target.food = null;
    target.commerce = null;
    target.sport = null;
    target.cosmetics = null;
    target.synthesize_img = null;
    target.fashion_img = null;
    target.infant_mom_img = null;
    target.ring_img = null;
    target.food_img = null;
    target.commerce_img = null;
    target.sport_img = null;
    target.cosmetics_img = null;
    target.layout_synthesize = null;
    target.layout_fashion = null;
    target.layout_infant_mom = null;
    target.layout_ring = null;
    target.layout_food = null;
    target.layout_commerce = null;
    target.layout_sport = null;
    target.layout_cosmetics = null;
    target.product_choose_country = null;
    target.new_product_back = null;
    target.product_red_triangle = null;
    target.product_country_name = null;
    target.product_search_edittext = null;
    target.product_country_imageview = null;
    target.product_recycleview = null;

    // Dropping the reference makes this binding unusable from now on; a new binding must be
    // created to bind again.
    this.target = null;
  }
}
