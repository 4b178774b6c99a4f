/*
 * Binding class for ProductManagementSecondAdpter's row holder: the constructor looks up seven
 * views in the inflated row and assigns them to the holder's fields, and unbind clears them again.
 * Each lookup is required, so a row layout missing any of these ids, or holding a view of another
 * type there, fails during binding with an IllegalStateException whose message names the field.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ProductManagementSecondAdpter$ViewHolder_ViewBinding<T extends ProductManagementSecondAdpter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public ProductManagementSecondAdpter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.product_management_no = Utils.findRequiredViewAsType(source, R.id.product_management_no, "field 'product_management_no'", TextView.class);
    target.product_management_trade_status = Utils.findRequiredViewAsType(source, R.id.product_management_trade_status, "field 'product_management_trade_status'", TextView.class);
    target.product_management_addtime = Utils.findRequiredViewAsType(source, R.id.product_management_addtime, "field 'product_management_addtime'", TextView.class);
    target.product_management_total_price = Utils.findRequiredViewAsType(source, R.id.product_management_total_price, "field 'product_management_total_price'", TextView.class);
    target.cha_kan_wu_liu = Utils.findRequiredViewAsType(source, R.id.cha_kan_wu_liu, "field 'cha_kan_wu_liu'", TextView.class);
    target.que_ren_shou_huo = Utils.findRequiredViewAsType(source, R.id.que_ren_shou_huo, "field 'que_ren_shou_huo'", TextView.class);
    target.product_management_linear_container = Utils.findRequiredViewAsType(source, R.id.product_management_linear_container, "field 'product_management_linear_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_management_no = null;
    target.product_management_trade_status = null;
    target.product_management_addtime = null;
    target.product_management_total_price = null;
    target.cha_kan_wu_liu = null;
    target.que_ren_shou_huo = null;
    target.product_management_linear_container = null;

    this.target = null;
  }
}
