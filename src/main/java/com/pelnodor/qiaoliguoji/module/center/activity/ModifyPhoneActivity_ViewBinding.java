/*
 * Connects the phone-change screen's views to the activity's fields. Clicks on phone_code and on
 * enter_code are both sent to the activity's onClick through debouncing listeners. The constructor
 * throws if any required view is missing. unbind clears the three fields, detaches both listeners,
 * and throws if it is called a second time.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the views that got listeners, so that unbind can detach them.
   */
  private View view2131297245;

  private View view2131296635;

  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_code, "field 'phoneCode' and method 'onClick'");
    target.phoneCode = Utils.castView(view, R.id.phone_code, "field 'phoneCode'", TextView.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // enter_code is an EditText, but it still gets a click listener that forwards to onClick,
    // which has no case for its id.
    view = Utils.findRequiredView(source, R.id.enter_code, "field 'enterCode' and method 'onClick'");
    target.enterCode = Utils.castView(view, R.id.enter_code, "field 'enterCode'", EditText.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newPhone = null;
    target.phoneCode = null;
    target.enterCode = null;

    // Both listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    this.target = null;
  }
}
