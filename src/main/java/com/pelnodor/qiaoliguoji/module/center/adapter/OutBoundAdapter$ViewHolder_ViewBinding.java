/*
 * Wires an OutBoundAdapter.ViewHolder to its row views. The constructor finds each of the six
 * views by id inside the inflated row and stores it in the matching holder field. unbind later
 * nulls those fields and drops the holder, so it can run only once per binding.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class OutBoundAdapter$ViewHolder_ViewBinding<T extends OutBoundAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  public OutBoundAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class. The quoted field text
    // appears in the exception thrown when the view is missing or is of another type.
    target.out_bound_no = Utils.findRequiredViewAsType(source, R.id.out_bound_no, "field 'out_bound_no'", TextView.class);
    target.out_bound_trade_status = Utils.findRequiredViewAsType(source, R.id.out_bound_trade_status, "field 'out_bound_trade_status'", TextView.class);
    target.out_bound_addtime = Utils.findRequiredViewAsType(source, R.id.out_bound_addtime, "field 'out_bound_addtime'", TextView.class);
    target.out_bound_total_price = Utils.findRequiredViewAsType(source, R.id.out_bound_total_price, "field 'out_bound_total_price'", TextView.class);
    target.out_bound_linear_container = Utils.findRequiredViewAsType(source, R.id.out_bound_linear_container, "field 'out_bound_linear_container'", LinearLayout.class);
    target.out_bound_return = Utils.findRequiredViewAsType(source, R.id.out_bound_return, "field 'out_bound_return'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.out_bound_no = null;
    target.out_bound_trade_status = null;
    target.out_bound_addtime = null;
    target.out_bound_total_price = null;
    target.out_bound_linear_container = null;
    target.out_bound_return = null;

    this.target = null;
  }
}
