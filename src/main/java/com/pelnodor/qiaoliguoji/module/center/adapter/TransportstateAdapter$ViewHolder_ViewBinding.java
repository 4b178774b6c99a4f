/*
 * Wires the three row views of a TransportstateAdapter.ViewHolder (the status icon, status text
 * and time) to the row layout, and sets them back to null on unbind.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class TransportstateAdapter$ViewHolder_ViewBinding<T extends TransportstateAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public TransportstateAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // requested class.
        target.iv_transport_state = Utils.findRequiredViewAsType(source, R.id.iv_transport_state, "field 'iv_transport_state'", ImageView.class);
        target.transport_state_info = Utils.findRequiredViewAsType(source, R.id.transport_state_info, "field 'transport_state_info'", TextView.class);
        target.transport_state_time = Utils.findRequiredViewAsType(source, R.id.transport_state_time, "field 'transport_state_time'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed per binding; the null target marks it as done.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_transport_state = null;
        target.transport_state_info = null;
        target.transport_state_time = null;

        this.target = null;
    }
}
