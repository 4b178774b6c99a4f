/*
 * Connects HomeShopDetailActivity's view fields to the layout and routes its clicks. The
 * constructor looks up each id in source and fails at once when a required view is missing or has
 * the wrong type. It attaches a debouncing listener that forwards taps on tv_select_count and
 * tv_add_shop to onViewClicked. unbind reverses this: it nulls every field, removes both listeners
 * and drops the target, so a second call throws.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;

public class HomeShopDetailActivity_ViewBinding<T extends HomeShopDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity field has been cleared.
   */
  private View viewTvSelectCount;

  /**
   * The add button is bound for its click only and has no activity field, so this is the only
   * handle unbind can use.
   */
  private View viewTvAddShop;

  public HomeShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shopLunbo = Utils.findRequiredViewAsType(source, R.id.shop_lunbo, "field 'shopLunbo'", ImageCycleView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Looked up once and used twice, cast into tvSelectCount and given the click listener; the
    // description text names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount' and method 'onViewClicked'");
    target.tvSelectCount = Utils.castView(view, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    viewTvSelectCount = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "method 'onViewClicked'");
    viewTvAddShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Cleared bindings are marked by a null target, which is why a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopLunbo = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.ivAvatar = null;
    target.tvFrom = null;
    target.tvPrice = null;
    target.tvSelectCount = null;
    target.webview = null;
    target.tv_original_price = null;

    viewTvSelectCount.setOnClickListener(null);
    viewTvSelectCount = null;
    viewTvAddShop.setOnClickListener(null);
    viewTvAddShop = null;

    this.target = null;
  }
}
