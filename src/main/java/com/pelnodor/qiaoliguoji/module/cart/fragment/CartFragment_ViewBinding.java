/*
 * Binds a fragment's cart views by looking up each id in the given root view and storing it in the
 * matching field of the target. A missing view, or one of the wrong type, makes the lookup fail at
 * once. unbind nulls every field and drops the target. A second unbind, or one made after the
 * target is cleared, therefore throws.
 */
package com.pelnodor.qiaoliguoji.module.cart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  protected T target;

  public CartFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up as a plain View, with no type check, unlike the typed lookups that follow.
    target.cart_status = Utils.findRequiredView(source, R.id.cart_status, "field 'cart_status'");
    target.recycleview_cart = Utils.findRequiredViewAsType(source, R.id.recycleview_cart, "field 'recycleview_cart'", RecyclerView.class);
    target.recycleview_cart_record = Utils.findRequiredViewAsType(source, R.id.recycleview_cart_record, "field 'recycleview_cart_record'", RecyclerView.class);
    target.all_choose_cart = Utils.findRequiredViewAsType(source, R.id.all_choose_cart, "field 'all_choose_cart'", ImageView.class);
    target.cart_total_vaule = Utils.findRequiredViewAsType(source, R.id.cart_total_vaule, "field 'cart_total_vaule'", TextView.class);
    target.cart_settle_accounts = Utils.findRequiredViewAsType(source, R.id.cart_settle_accounts, "field 'cart_settle_accounts'", TextView.class);
    target.cart_manager = Utils.findRequiredViewAsType(source, R.id.cart_manager, "field 'cart_manager'", TextView.class);
    target.tv_cart_all = Utils.findRequiredViewAsType(source, R.id.tv_cart_all, "field 'tv_cart_all'", TextView.class);
    target.cart_add_favorite = Utils.findRequiredViewAsType(source, R.id.cart_add_favorite, "field 'cart_add_favorite'", TextView.class);
    target.cart_delete = Utils.findRequiredViewAsType(source, R.id.cart_delete, "field 'cart_delete'", TextView.class);
    target.cart_back = Utils.findRequiredViewAsType(source, R.id.cart_back, "field 'cart_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice; bindings are meant to be released exactly once per
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the target from holding views after its layout is gone.
    target.cart_status = null;
    target.recycleview_cart = null;
    target.recycleview_cart_record = null;
    target.all_choose_cart = null;
    target.cart_total_vaule = null;
    target.cart_settle_accounts = null;
    target.cart_manager = null;
    target.tv_cart_all = null;
    target.cart_add_favorite = null;
    target.cart_delete = null;
    target.cart_back = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
