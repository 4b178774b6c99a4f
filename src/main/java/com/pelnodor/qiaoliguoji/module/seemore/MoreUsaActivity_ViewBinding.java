/*
 * Binds and unbinds the eleven views of MoreUsaActivity: the constructor looks each one up by id
 * in the given root view and stores it in the activity's package-private field, and unbind sets
 * those fields back to null.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyGridView;

public class MoreUsaActivity_ViewBinding<T extends MoreUsaActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the named
     * class; the quoted field name only labels that error.
     */
    public MoreUsaActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.more_back = Utils.findRequiredViewAsType(source, R.id.usa_more_back, "field 'more_back'", ImageView.class);
        target.more_logo = Utils.findRequiredViewAsType(source, R.id.usa_more_logo, "field 'more_logo'", ImageView.class);
        target.more_title = Utils.findRequiredViewAsType(source, R.id.usa_more_title, "field 'more_title'", TextView.class);
        target.recommend_gridview = Utils.findRequiredViewAsType(source, R.id.usa_recommend_gridview, "field 'recommend_gridview'", MyGridView.class);
        target.new_gridview = Utils.findRequiredViewAsType(source, R.id.usa_new_gridview, "field 'new_gridview'", MyGridView.class);
        target.hot_gridview = Utils.findRequiredViewAsType(source, R.id.usa_hot_gridview, "field 'hot_gridview'", MyGridView.class);
        target.onSale_gridview = Utils.findRequiredViewAsType(source, R.id.usa_onSale_gridview, "field 'onSale_gridview'", MyGridView.class);
        target.recommend_logo = Utils.findRequiredViewAsType(source, R.id.usa_recommend_logo, "field 'recommend_logo'", ImageView.class);
        target.new_logo = Utils.findRequiredViewAsType(source, R.id.usa_new_logo, "field 'new_logo'", ImageView.class);
        target.hot_logo = Utils.findRequiredViewAsType(source, R.id.usa_hot_logo, "field 'hot_logo'", ImageView.class);
        target.onSale_logo = Utils.findRequiredViewAsType(source, R.id.usa_onSale_logo, "field 'onSale_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind works once: target is nulled at the end, so a second call fails the null check
        // and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.more_back = null;
        target.more_logo = null;
        target.more_title = null;
        target.recommend_gridview = null;
        target.new_gridview = null;
        target.hot_gridview = null;
        target.onSale_gridview = null;
        target.recommend_logo = null;
        target.new_logo = null;
        target.hot_logo = null;
        target.onSale_logo = null;

        this.target = null;
    }
}
