/*
 * Binds PurchasingActivity's annotated fields to views found by id in source, and routes clicks on
 * the add and submit buttons to target.onClick. Each lookup is required, so a missing view or a
 * wrong type fails the binding. unbind clears the fields and listeners and may run only once.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyListView;

public class PurchasingActivity_ViewBinding<T extends PurchasingActivity> implements Unbinder {
  protected T target;

  private View daigouAddProductView;

  private View daigouGoView;

  public PurchasingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.matters_attention, "field 'webView'", WebView.class);
    target.product_totalprice = Utils.findRequiredViewAsType(source, R.id.product_totalprice, "field 'product_totalprice'", TextView.class);
    target.product_fee = Utils.findRequiredViewAsType(source, R.id.product_fee, "field 'product_fee'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_acount = Utils.findRequiredViewAsType(source, R.id.product_acount, "field 'product_acount'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.scroll_daigou = Utils.findRequiredViewAsType(source, R.id.scroll_daigou, "field 'scroll_daigou'", ScrollView.class);
    // The add button is both a field and a click target, so one lookup serves both. Its view is
    // kept so the listener can be detached on unbind.
    view = Utils.findRequiredView(source, R.id.daigou_add_product, "field 'daigou_add_product' and method 'onClick'");
    target.daigou_add_product = Utils.castView(view, R.id.daigou_add_product, "field 'daigou_add_product'", TextView.class);
    daigouAddProductView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.product_guowai_fee = Utils.findRequiredViewAsType(source, R.id.product_guowai_fee, "field 'product_guowai_fee'", TextView.class);
    // The submit button is only a click target, so just its view is stored.
    view = Utils.findRequiredView(source, R.id.daigou_go, "method 'onClick'");
    daigouGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.product_totalprice = null;
    target.product_fee = null;
    target.product_price = null;
    target.product_acount = null;
    target.listview = null;
    target.scroll_daigou = null;
    target.daigou_add_product = null;
    target.product_guowai_fee = null;

    daigouAddProductView.setOnClickListener(null);
    daigouAddProductView = null;
    daigouGoView.setOnClickListener(null);
    daigouGoView = null;

    this.target = null;
  }
}
