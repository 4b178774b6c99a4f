/*
 * Binds the views of a ZiYinMoreActivity layout onto the activity's fields and releases them
 * again. The constructor looks up eight views by id inside the source view. unbind nulls the same
 * fields and then its own target, so it can run only once per binding.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ZiYinMoreActivity_ViewBinding<T extends ZiYinMoreActivity> implements Unbinder {
  protected T target;

  public ZiYinMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the layout must hold all eight ids with these widget types; the quoted string names
    // the field in that error.
    target.product_type_recycleview = Utils.findRequiredViewAsType(source, R.id.product_type_recycleview, "field 'product_type_recycleview'", RecyclerView.class);
    target.more_product_recycleview = Utils.findRequiredViewAsType(source, R.id.more_product_recycleview, "field 'more_product_recycleview'", RecyclerView.class);
    target.more_choose_country = Utils.findRequiredViewAsType(source, R.id.more_choose_country, "field 'more_choose_country'", LinearLayout.class);
    target.new_more_back = Utils.findRequiredViewAsType(source, R.id.new_more_back, "field 'new_more_back'", ImageView.class);
    target.red_triangle = Utils.findRequiredViewAsType(source, R.id.red_triangle, "field 'red_triangle'", ImageView.class);
    target.more_country_name = Utils.findRequiredViewAsType(source, R.id.more_country_name, "field 'more_country_name'", TextView.class);
    target.more_search_edittext = Utils.findRequiredViewAsType(source, R.id.more_search_edittext, "field 'more_search_edittext'", EditText.class);
    target.more_country_imageview = Utils.findRequiredViewAsType(source, R.id.more_country_imageview, "field 'more_country_imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_type_recycleview = null;
    target.more_product_recycleview = null;
    target.more_choose_country = null;
    target.new_more_back = null;
    target.red_triangle = null;
    target.more_country_name = null;
    target.more_search_edittext = null;
    target.more_country_imageview = null;

    this.target = null;
  }
}
