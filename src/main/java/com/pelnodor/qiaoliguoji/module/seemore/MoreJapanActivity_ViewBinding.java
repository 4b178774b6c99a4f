/*
 * Connects MoreJapanActivity's view fields to the layout ids prefixed japan_ and clears them
 * again. The constructor looks up each of the eleven views in the source view and casts it to the
 * field's type. unbind sets every one of those fields back to null and may run only once per
 * instance.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyGridView;

public class MoreJapanActivity_ViewBinding<T extends MoreJapanActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind and then marks this
     * binding as cleared.
     */
    protected T target;

    public MoreJapanActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // and the quoted field name appears in that error. A layout missing any of these ids
        // therefore fails here, before the activity uses its views.
        target.more_back = Utils.findRequiredViewAsType(source, R.id.japan_more_back, "field 'more_back'", ImageView.class);
        target.more_logo = Utils.findRequiredViewAsType(source, R.id.japan_more_logo, "field 'more_logo'", ImageView.class);
        target.more_title = Utils.findRequiredViewAsType(source, R.id.japan_more_title, "field 'more_title'", TextView.class);
        target.recommend_gridview = Utils.findRequiredViewAsType(source, R.id.japan_recommend_gridview, "field 'recommend_gridview'", MyGridView.class);
        target.new_gridview = Utils.findRequiredViewAsType(source, R.id.japan_new_gridview, "field 'new_gridview'", MyGridView.class);
        target.hot_gridview = Utils.findRequiredViewAsType(source, R.id.japan_hot_gridview, "field 'hot_gridview'", MyGridView.class);
        target.onSale_gridview = Utils.findRequiredViewAsType(source, R.id.japan_onSale_gridview, "field 'onSale_gridview'", MyGridView.class);
        target.recommend_logo = Utils.findRequiredViewAsType(source, R.id.japan_recommend_logo, "field 'recommend_logo'", ImageView.class);
        target.new_logo = Utils.findRequiredViewAsType(source, R.id.japan_new_logo, "field 'new_logo'", ImageView.class);
        target.hot_logo = Utils.findRequiredViewAsType(source, R.id.japan_hot_logo, "field 'hot_logo'", ImageView.class);
        target.onSale_logo = Utils.findRequiredViewAsType(source, R.id.japan_onSale_logo, "field 'onSale_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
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

        // Dropping the reference lets the activity be collected and makes any later unbind call
        // fail the check above.
        this.target = null;
    }
}
