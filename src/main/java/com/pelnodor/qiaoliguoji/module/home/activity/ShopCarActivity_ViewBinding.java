/*
 * Binds the goto_car and buy_now TextViews to the activity's fields and routes clicks on both to
 * the activity's onClick. It keeps its own references to the two views so that unbind can detach
 * their listeners after the fields are nulled. A second unbind throws.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ShopCarActivity_ViewBinding<T extends ShopCarActivity> implements Unbinder {
    protected T target;
    /**
     * These references outlive the nulled target fields, which lets unbind remove the listeners
     * that hold target.
     */
    private View gotoCarView, buyNowView;

    public ShopCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View gotoCarTarget = Utils.findRequiredView(source, R.id.goto_car, "field 'gotoCar' and method 'onClick'");
        target.gotoCar = Utils.castView(gotoCarTarget, R.id.goto_car, "field 'gotoCar'", TextView.class);
        gotoCarView = gotoCarTarget;
        // The debouncing listener suppresses rapid repeat taps, so one burst of taps reaches
        // onClick once.
        gotoCarTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same onClick, which must tell them apart by the view or its
                // id.
                target.onClick(p0);
            }
        });
        View buyNowTarget = Utils.findRequiredView(source, R.id.buy_now, "field 'buyNow' and method 'onClick'");
        target.buyNow = Utils.castView(buyNowTarget, R.id.buy_now, "field 'buyNow'", TextView.class);
        buyNowView = buyNowTarget;
        buyNowTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gotoCar = null;
        target.buyNow = null;

        // Removing the listeners drops their captured reference to the activity.
        gotoCarView.setOnClickListener(null);
        gotoCarView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;


        this.target = null;
    }
}
