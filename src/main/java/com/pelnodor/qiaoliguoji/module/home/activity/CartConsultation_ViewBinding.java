package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Assigns the view field of CartConsultation from the inflated layout by id. unbind sets it back to null.
 */
public class CartConsultation_ViewBinding<T extends CartConsultation> implements Unbinder {
  protected T target;

  public CartConsultation_ViewBinding(T target, View source) {
    this.target = target;

    target.cart_consultation_webview = Utils.findRequiredViewAsType(source, R.id.cart_consultation_webview, "field 'cart_consultation_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cart_consultation_webview = null;

    this.target = null;
  }
}
