/*
 * Binds six view fields of an OrderListAdapter row holder to ids in the row, and clears them on
 * unbind. A lookup throws if its id is absent or has another widget type. unbind nulls the fields
 * and the target, and throws if it is called a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class OrderListAdapter$ViewHolder_ViewBinding<T extends OrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    // Several field names differ from their ids: orderTitle uses product_name, orderType uses
    // textView31, orderWeight uses textView41, orderNo uses textView42 and orderMoney uses
    // product_price.
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'orderTitle'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'orderType'", TextView.class);
    target.orderWeight = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'orderWeight'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'orderNo'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'orderMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_image = null;
    target.orderTitle = null;
    target.orderType = null;
    target.orderWeight = null;
    target.orderNo = null;
    target.orderMoney = null;

    this.target = null;
  }
}
