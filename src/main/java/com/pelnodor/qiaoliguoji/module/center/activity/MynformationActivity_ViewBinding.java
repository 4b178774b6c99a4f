/*
 * Connects MynformationActivity's view fields to the views in its layout and routes their clicks
 * to its onClick. The constructor looks up each id in source, casts the view and stores it on the
 * target. Clickable views are also kept in private fields and given a DebouncingOnClickListener
 * that forwards to target.onClick. unbind reverses all of this: it nulls the target's view fields,
 * removes each listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.CircleImageView;

/**
 * Writes the target's view fields directly, so those fields in MynformationActivity must stay
 * non-private and in this package.
 */
public class MynformationActivity_ViewBinding<T extends MynformationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * released.
   */
  protected T target;

  /**
   * Each of the view fields that follow holds one clickable view, kept only so that unbind can
   * detach its listener.
   */
  private View view2131296367;

  private View view2131297340;

  private View view2131297339;

  private View view2131297346;

  private View view2131297417;

  private View view2131297062;

  private View view2131297060;

  private View view2131296765;

  private View view2131297061;

  private View view2131297483;

  public MynformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView and castView helpers throw an exception naming the field when the id is
    // missing from the layout or the view has another type, so a layout mismatch shows up at bind
    // time.
    target.ttingImg = Utils.findRequiredViewAsType(source, R.id.tting_img, "field 'ttingImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ange_photo, "field 'angePhoto' and method 'onClick'");
    target.angePhoto = Utils.castView(view, R.id.ange_photo, "field 'angePhoto'", RelativeLayout.class);
    view2131296367 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // posted after the first one, so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onClick'");
    target.rbMale = Utils.castView(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "field 'rbFemale' and method 'onClick'");
    target.rbFemale = Utils.castView(view, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_secrete, "field 'rbSecrete' and method 'onClick'");
    target.rbSecrete = Utils.castView(view, R.id.rb_secrete, "field 'rbSecrete'", RadioButton.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RadioGroup's clicks are forwarded as well. onClick has no case for rg_sex, so those
    // clicks pass through its switch without effect.
    view = Utils.findRequiredView(source, R.id.rg_sex, "field 'rgSex' and method 'onClick'");
    target.rgSex = Utils.castView(view, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityMynformation = Utils.findRequiredViewAsType(source, R.id.activity_mynformation, "field 'activityMynformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_phone, "field 'modifyPhone' and method 'onClick'");
    target.modifyPhone = Utils.castView(view, R.id.modify_phone, "field 'modifyPhone'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_password, "field 'modifyPassword' and method 'onClick'");
    target.modifyPassword = Utils.castView(view, R.id.modify_password, "field 'modifyPassword'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card, "field 'id_card' and method 'onClick'");
    target.id_card = Utils.castView(view, R.id.id_card, "field 'id_card'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", EditText.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", EditText.class);
    // The modify_pay_password view is stored as tvPayPwd. setUerInfo writes the masked pay
    // password into it, and its clicks reach the modify_pay_password case of onClick, which opens
    // the pay password screen.
    view = Utils.findRequiredView(source, R.id.modify_pay_password, "field 'tvPayPwd' and method 'onClick'");
    target.tvPayPwd = Utils.castView(view, R.id.modify_pay_password, "field 'tvPayPwd'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // set_exit has no target field. Only its listener is attached, and the reference kept here is
    // used only for unbinding.
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onClick'");
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ttingImg = null;
    target.angePhoto = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbSecrete = null;
    target.rgSex = null;
    target.activityMynformation = null;
    target.modifyPhone = null;
    target.modifyPassword = null;
    target.nick_name = null;
    target.email = null;
    target.id_card = null;
    target.qq = null;
    target.wechat = null;
    target.real_name = null;
    target.tvPayPwd = null;

    // Each anonymous listener captures the target, so removing the listeners stops the views from
    // holding the activity after unbinding.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    this.target = null;
  }
}
