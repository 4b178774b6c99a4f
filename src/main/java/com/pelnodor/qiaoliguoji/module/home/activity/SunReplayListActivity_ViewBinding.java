/*
 * Binder for SunReplayListActivity: it assigns the activity's seven annotated view fields from
 * views found under a root view and routes back-icon clicks to onViewClicked. unbind clears all of
 * them again.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

public class SunReplayListActivity_ViewBinding<T extends SunReplayListActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back icon so that unbind can detach its listener after the target's field has been
     * nulled.
     */
    private View view2131296813;

    /**
     * Each required lookup fails with a message naming the field when the id is absent or the view
     * has another type.
     */
    public SunReplayListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", CircleImageView.class);
        target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
        target.commentsTime = Utils.findRequiredViewAsType(source, R.id.comments_time, "field 'commentsTime'", TextView.class);
        target.layoutTotalContent = Utils.findRequiredViewAsType(source, R.id.layout_total_content, "field 'layoutTotalContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296813 = view;
        // The debounced listener ignores rapid repeated taps, so one tap finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerImg = null;
        target.commentsName = null;
        target.commentsContent = null;
        target.commentsTime = null;
        target.layoutTotalContent = null;
        target.ivBack = null;
        target.rcvReply = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
    }
}
