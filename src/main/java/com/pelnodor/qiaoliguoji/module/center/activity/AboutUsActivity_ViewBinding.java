/*
 * Generated ButterKnife binding for the about page. The constructor looks up the eight TextView
 * ids in the source view and assigns each one to the matching activity field. unbind later nulls
 * the same fields so the activity no longer holds its views.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent or is not a TextView, and it names the quoted
   * field in that error.
   */
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.about_us_title = Utils.findRequiredViewAsType(source, R.id.about_us_title, "field 'about_us_title'", TextView.class);
    target.zizhugouwu_text = Utils.findRequiredViewAsType(source, R.id.zizhugouwu_text, "field 'zizhugouwu_text'", TextView.class);
    target.haiwaidaigou_text = Utils.findRequiredViewAsType(source, R.id.haiwaidaigou_text, "field 'haiwaidaigou_text'", TextView.class);
    target.zhuanyunwuliu_text = Utils.findRequiredViewAsType(source, R.id.zhuanyunwuliu_text, "field 'zhuanyunwuliu_text'", TextView.class);
    target.ke_fu_tele = Utils.findRequiredViewAsType(source, R.id.ke_fu_tele, "field 'ke_fu_tele'", TextView.class);
    target.ke_fu_mail = Utils.findRequiredViewAsType(source, R.id.ke_fu_mail, "field 'ke_fu_mail'", TextView.class);
    target.official_qq = Utils.findRequiredViewAsType(source, R.id.official_qq, "field 'official_qq'", TextView.class);
    target.official_wechat = Utils.findRequiredViewAsType(source, R.id.official_wechat, "field 'official_wechat'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.about_us_title = null;
    target.zizhugouwu_text = null;
    target.haiwaidaigou_text = null;
    target.zhuanyunwuliu_text = null;
    target.ke_fu_tele = null;
    target.ke_fu_mail = null;
    target.official_qq = null;
    target.official_wechat = null;

    this.target = null;
  }
}
