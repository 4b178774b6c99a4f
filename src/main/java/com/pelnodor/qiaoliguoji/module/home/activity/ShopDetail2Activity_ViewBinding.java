/*
 * Binder for ShopDetail2Activity: it assigns the activity's eight annotated view fields from views
 * found under a root view and forwards clicks on the select-count view to onViewClicked. unbind
 * later releases all of them.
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

public class ShopDetail2Activity_ViewBinding<T extends ShopDetail2Activity> implements Unbinder {
    protected T target;

    /**
     * Holds the select-count view so that unbind can still detach its listener after the target's
     * field has been nulled.
     */
    private View view2131297711;

    /**
     * Each required lookup fails with a message naming the field when the id is absent or the view
     * has another type, so the layout must contain all eight views.
     */
    public ShopDetail2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.shopLunbo = Utils.findRequiredViewAsType(source, R.id.shop_lunbo, "field 'shopLunbo'", ImageCycleView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Looked up as a plain view first, so the same reference can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount' and method 'onViewClicked'");
        target.tvSelectCount = Utils.castView(view, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        view2131297711 = view;
        // The debouncing listener drops repeat taps that arrive too quickly, so one tap opens one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopLunbo = null;
        target.tvShopName = null;
        target.tvShopType = null;
        target.ivAvatar = null;
        target.tvFrom = null;
        target.tvPrice = null;
        target.tvSelectCount = null;
        target.webview = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
    }
}
