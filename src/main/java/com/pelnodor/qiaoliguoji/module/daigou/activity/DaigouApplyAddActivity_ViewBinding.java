/*
 * Fills the form fields of DaigouApplyAddActivity from the activity's view tree when it is
 * constructed, and nulls them all again in unbind(). Only fields are bound here; no listener is
 * set. The constructor must run after the layout has been set, and unbind() may run only once.
 */
package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

/**
 * Binds the form fields of DaigouApplyAddActivity by view id. Each lookup throws if the layout lacks
 * the id or the view has another type; the screen sets its own click listeners.
 */
public class DaigouApplyAddActivity_ViewBinding<T extends DaigouApplyAddActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Its being null is how a repeated unbind() is
   * detected.
   */
  protected T target;

  public DaigouApplyAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has a different type. A layout
    // change therefore fails when the screen opens, not later on first use.
    target.item_leibie_tv = Utils.findRequiredViewAsType(source, R.id.item_leibie_tv, "field 'item_leibie_tv'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.product_url_tv = Utils.findRequiredViewAsType(source, R.id.product_url_tv, "field 'product_url_tv'", TextView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.item_leibie = Utils.findRequiredViewAsType(source, R.id.item_leibie, "field 'item_leibie'", TextView.class);
    target.money_type = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'money_type'", TextView.class);
    // Price and URL are bound as EditText, so the user can type in them. Name, account and the
    // cost fields are bound as TextView, even if the layout holds an editable view.
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", EditText.class);
    target.product_url = Utils.findRequiredViewAsType(source, R.id.product_url, "field 'product_url'", EditText.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.product_account = Utils.findRequiredViewAsType(source, R.id.product_account, "field 'product_account'", TextView.class);
    target.china_money = Utils.findRequiredViewAsType(source, R.id.china_money, "field 'china_money'", TextView.class);
    target.product_freight = Utils.findRequiredViewAsType(source, R.id.product_freight, "field 'product_freight'", TextView.class);
    target.product_fee = Utils.findRequiredViewAsType(source, R.id.product_fee, "field 'product_fee'", TextView.class);
    target.product_guowai = Utils.findRequiredViewAsType(source, R.id.product_guowai, "field 'product_guowai'", TextView.class);
    target.product_indroduce = Utils.findRequiredViewAsType(source, R.id.product_indroduce, "field 'product_indroduce'", TextView.class);
    // The web view is bound like any other field. Nothing here loads a page or configures it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_save_daigou = Utils.findRequiredViewAsType(source, R.id.tv_save_daigou, "field 'tv_save_daigou'", TextView.class);
    target.subtract_btn = Utils.findRequiredViewAsType(source, R.id.subtract_btn, "field 'subtract_btn'", TextView.class);
    // add_btn and subtract_btn are only bound as fields. The activity has to attach their click
    // handling itself.
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", TextView.class);
  }

  /**
   * Nulls every field bound in the constructor. A field added above must also be cleared here, or
   * the activity keeps the view alive.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_leibie_tv = null;
    target.product_price_tv = null;
    target.product_url_tv = null;
    target.product_name_tv = null;
    target.item_leibie = null;
    target.money_type = null;
    target.product_price = null;
    target.product_url = null;
    target.product_name = null;
    target.product_account = null;
    target.china_money = null;
    target.product_freight = null;
    target.product_fee = null;
    target.product_guowai = null;
    target.product_indroduce = null;
    target.webView = null;
    target.tv_save_daigou = null;
    target.subtract_btn = null;
    target.add_btn = null;

    // Cleared last, so a second call throws instead of nulling the fields again.
    this.target = null;
  }
}
