/*
 * Connects ZhuanyunFragment's package-visible view fields to the views found under a source root:
 * each field is looked up by resource id and cast to its type, and the lookup reports the field
 * name when it fails. The four clickable views also get listeners that forward to target.onClick,
 * and these views are kept in fields so that unbind can detach them. unbind nulls every field and
 * listener and may run only once per binding.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyListView;

/**
 * T may be ZhuanyunFragment or any subclass, since only its inherited fields and onClick are used.
 */
public class ZhuanyunFragment_ViewBinding<T extends ZhuanyunFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the general_application view.
   */
  private View view2131296676;

  /**
   * Kept so unbind can remove the listener from the one_stop_transfer view.
   */
  private View view2131297144;

  /**
   * Kept so unbind can remove the listener from the add_product view.
   */
  private View view2131296343;

  /**
   * Kept so unbind can remove the listener from the submit_application view.
   */
  private View view2131297543;

  /**
   * Searches source for every id; a required view that is missing, or of the wrong type, makes the
   * lookup throw, naming the field in the message.
   */
  public ZhuanyunFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.waybillNumber = Utils.findRequiredViewAsType(source, R.id.waybill_number, "field 'waybillNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.general_application, "field 'generalApplication' and method 'onClick'");
    target.generalApplication = Utils.castView(view, R.id.general_application, "field 'generalApplication'", TextView.class);
    view2131296676 = view;
    // DebouncingOnClickListener ignores clicks that arrive again before the current one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_stop_transfer, "field 'oneStopTransfer' and method 'onClick'");
    target.oneStopTransfer = Utils.castView(view, R.id.one_stop_transfer, "field 'oneStopTransfer'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_product, "field 'addProduct' and method 'onClick'");
    target.addProduct = Utils.castView(view, R.id.add_product, "field 'addProduct'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.submit_application, "field 'submitApplication' and method 'onClick'");
    target.submitApplication = Utils.castView(view, R.id.submit_application, "field 'submitApplication'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.zhuangyun_text_matters_need_attention = Utils.findRequiredViewAsType(source, R.id.zhuangyun_text_matters_need_attention, "field 'zhuangyun_text_matters_need_attention'", TextView.class);
    target.korea_address = Utils.findRequiredViewAsType(source, R.id.korea_address, "field 'korea_address'", TextView.class);
    target.english_address = Utils.findRequiredViewAsType(source, R.id.english_address, "field 'english_address'", TextView.class);
    target.contact_way = Utils.findRequiredViewAsType(source, R.id.contact_way, "field 'contact_way'", TextView.class);
    target.post_num = Utils.findRequiredViewAsType(source, R.id.post_num, "field 'post_num'", TextView.class);
    target.zhuangyun_important_note = Utils.findRequiredViewAsType(source, R.id.zhuangyun_important_note, "field 'zhuangyun_important_note'", TextView.class);
    target.recipients = Utils.findRequiredViewAsType(source, R.id.recipients, "field 'recipients'", TextView.class);
    target.old_address = Utils.findRequiredViewAsType(source, R.id.old_address, "field 'old_address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.waybillNumber = null;
    target.generalApplication = null;
    target.oneStopTransfer = null;
    target.addProduct = null;
    target.listview = null;
    target.submitApplication = null;
    target.zhuangyun_text_matters_need_attention = null;
    target.korea_address = null;
    target.english_address = null;
    target.contact_way = null;
    target.post_num = null;
    target.zhuangyun_important_note = null;
    target.recipients = null;
    target.old_address = null;

    // Detaching the listeners stops the views from keeping references back to the activity through
    // target.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;

    this.target = null;
  }
}
