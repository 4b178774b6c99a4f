/*
 * Binds MoreActivity's eleven view fields to views found by id in a given layout, and releases
 * them again. The constructor looks up each view with findRequiredViewAsType, which throws an
 * error naming the field if a view is missing or has the wrong type. unbind nulls every field and
 * then the stored target, so it must follow construction and may run only once.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyGridView;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    public MoreActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when a view cannot be found or
        // cast.
        target.more_back = Utils.findRequiredViewAsType(source, R.id.more_back, "field 'more_back'", ImageView.class);
        target.more_logo = Utils.findRequiredViewAsType(source, R.id.more_logo, "field 'more_logo'", ImageView.class);
        target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);

        target.recommend_gridview = Utils.findRequiredViewAsType(source, R.id.recommend_gridview, "field 'recommend_gridview'", MyGridView.class);
        target.new_gridview = Utils.findRequiredViewAsType(source, R.id.new_gridview, "field 'new_gridview'", MyGridView.class);
        target.hot_gridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hot_gridview'", MyGridView.class);
        target.onSale_gridview = Utils.findRequiredViewAsType(source, R.id.onSale_gridview, "field 'onSale_gridview'", MyGridView.class);

        target.recommend_logo = Utils.findRequiredViewAsType(source, R.id.recommend_logo, "field 'recommend_logo'", ImageView.class);
        target.new_logo = Utils.findRequiredViewAsType(source, R.id.new_logo, "field 'new_logo'", ImageView.class);
        target.hot_logo = Utils.findRequiredViewAsType(source, R.id.hot_logo, "field 'hot_logo'", ImageView.class);
        target.onSale_logo = Utils.findRequiredViewAsType(source, R.id.onSale_logo, "field 'onSale_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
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

        // Clearing the reference last makes any later unbind call fail the check above.
        this.target = null;
    }

}
