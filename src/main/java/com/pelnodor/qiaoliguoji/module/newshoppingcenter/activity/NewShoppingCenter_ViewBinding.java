/*
 * Looks up sixteen views of the NewShoppingCenter layout by id and stores each one in the matching
 * activity field. No listeners are set here, so all click handling is left to the activity. Each
 * lookup is required and checks the view's type, so a missing id or a different widget class fails
 * at construction with the quoted field name in the message. unbind nulls the same sixteen fields
 * and marks the binding spent.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.utils.PercentLinearLayout;

public class NewShoppingCenter_ViewBinding<T extends NewShoppingCenter> implements Unbinder {
  protected T target;

  public NewShoppingCenter_ViewBinding(T target, View source) {
    this.target = target;

    // The field name differs from the id here: the view with id layout_agent_webview is stored in
    // mRelativeLayout, so search by id when tracing this container.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_webview, "field 'mRelativeLayout'", RelativeLayout.class);
    target.shop_service = Utils.findRequiredViewAsType(source, R.id.shop_service, "field 'shop_service'", ImageView.class);
    target.shop_cart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'shop_cart'", RelativeLayout.class);
    target.shop_collect = Utils.findRequiredViewAsType(source, R.id.shop_collect, "field 'shop_collect'", CheckBox.class);
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", TextView.class);
    target.layout_shop_collect = Utils.findRequiredViewAsType(source, R.id.layout_shop_collect, "field 'layout_shop_collect'", RelativeLayout.class);
    target.goto_car = Utils.findRequiredViewAsType(source, R.id.goto_car, "field 'goto_car'", TextView.class);
    target.new_shopping_back = Utils.findRequiredViewAsType(source, R.id.new_shopping_back, "field 'new_shopping_back'", ImageView.class);
    target.new_shopping_menu = Utils.findRequiredViewAsType(source, R.id.new_shopping_menu, "field 'new_shopping_menu'", ImageView.class);
    // layout_bottom is the app's own PercentLinearLayout, so if the layout XML declares another
    // class for it, this lookup fails.
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", PercentLinearLayout.class);
    target.nsc_radiogroup = Utils.findRequiredViewAsType(source, R.id.nsc_radiogroup, "field 'nsc_radiogroup'", RadioGroup.class);
    target.rb_nsc_home = Utils.findRequiredViewAsType(source, R.id.rb_nsc_home, "field 'rb_nsc_home'", RadioButton.class);
    target.rb_nsc_search = Utils.findRequiredViewAsType(source, R.id.rb_nsc_search, "field 'rb_nsc_search'", RadioButton.class);
    target.rb_nsc_activity = Utils.findRequiredViewAsType(source, R.id.rb_nsc_activity, "field 'rb_nsc_activity'", RadioButton.class);
    target.rb_nsc_cart = Utils.findRequiredViewAsType(source, R.id.rb_nsc_cart, "field 'rb_nsc_cart'", RadioButton.class);
    target.rb_nsc_center = Utils.findRequiredViewAsType(source, R.id.rb_nsc_center, "field 'rb_nsc_center'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.shop_service = null;
    target.shop_cart = null;
    target.shop_collect = null;
    target.cart_num = null;
    target.layout_shop_collect = null;
    target.goto_car = null;
    target.new_shopping_back = null;
    target.new_shopping_menu = null;
    target.layout_bottom = null;
    target.nsc_radiogroup = null;
    target.rb_nsc_home = null;
    target.rb_nsc_search = null;
    target.rb_nsc_activity = null;
    target.rb_nsc_cart = null;
    target.rb_nsc_center = null;

    // Clearing target last lets the check at the top detect a repeated unbind.
    this.target = null;
  }
}
