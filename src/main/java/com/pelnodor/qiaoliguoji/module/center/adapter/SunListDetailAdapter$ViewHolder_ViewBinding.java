/*
 * Connects the ten view fields of a SunListDetailAdapter.ViewHolder to the views inside one
 * inflated list row, and later disconnects them. The constructor must run before the holder's
 * fields are read. Each binding instance allows unbind only once.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class SunListDetailAdapter$ViewHolder_ViewBinding<T extends SunListDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SunListDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the view tree of source by id and casts the result to the given
        // class. A missing id or a view of another type makes ButterKnife throw, and the quoted
        // field name appears in that error message.
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", CircleImageView.class);
        target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commentsTime = Utils.findRequiredViewAsType(source, R.id.comments_time, "field 'commentsTime'", TextView.class);
        target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
        target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        target.layoutFirstMess = Utils.findRequiredViewAsType(source, R.id.layout_first_mess, "field 'layoutFirstMess'", LinearLayout.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
        target.tvFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_first_content, "field 'tvFirstContent'", TextView.class);
        target.layoutTotalContent = Utils.findRequiredViewAsType(source, R.id.layout_total_content, "field 'layoutTotalContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the row views be released even while the holder object stays
        // reachable.
        target.centerImg = null;
        target.commentsName = null;
        target.commentsTime = null;
        target.commentsContent = null;
        target.tvHuifu = null;
        target.layoutFirstMess = null;
        target.tvCommit = null;
        target.tvFirstName = null;
        target.tvFirstContent = null;
        target.layoutTotalContent = null;

        this.target = null;
    }
}
