/*
 * Binds the fragment's ten category radio buttons and its knowledge ListView to their fields by
 * looking up each id in the given view, and clears those fields on unbind. The constructor fills
 * the fields, and unbind nulls them and drops the target, so a second unbind throws.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class KnowledgeFragment_ViewBinding<T extends KnowledgeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses its description string in the error it raises when the id is absent or has
   * the wrong view type, so the layout must contain all eleven views.
   */
  public KnowledgeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.knowlodge_recommend = Utils.findRequiredViewAsType(source, R.id.knowlodge_recommend, "field 'knowlodge_recommend'", RadioButton.class);
    target.knowlodge_small = Utils.findRequiredViewAsType(source, R.id.knowlodge_small, "field 'knowlodge_small'", RadioButton.class);
    target.knowlodge_recreation = Utils.findRequiredViewAsType(source, R.id.knowlodge_recreation, "field 'knowlodge_recreation'", RadioButton.class);
    target.knowlodge_eat_drink = Utils.findRequiredViewAsType(source, R.id.knowlodge_eat_drink, "field 'knowlodge_eat_drink'", RadioButton.class);
    target.knowlodge_life = Utils.findRequiredViewAsType(source, R.id.knowlodge_life, "field 'knowlodge_life'", RadioButton.class);
    target.knowlodge_hairdressing = Utils.findRequiredViewAsType(source, R.id.knowlodge_hairdressing, "field 'knowlodge_hairdressing'", RadioButton.class);
    target.knowlodge_match = Utils.findRequiredViewAsType(source, R.id.knowlodge_match, "field 'knowlodge_match'", RadioButton.class);
    target.knowlodge_travel = Utils.findRequiredViewAsType(source, R.id.knowlodge_travel, "field 'knowlodge_travel'", RadioButton.class);
    target.knowlodge_necessary = Utils.findRequiredViewAsType(source, R.id.knowlodge_necessary, "field 'knowlodge_necessary'", RadioButton.class);
    target.knowlodge_all = Utils.findRequiredViewAsType(source, R.id.knowlodge_all, "field 'knowlodge_all'", RadioButton.class);
    target.mlv_knowledge_activity = Utils.findRequiredViewAsType(source, R.id.mlv_knowledge_activity, "field 'mlv_knowledge_activity'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind callable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowlodge_recommend = null;
    target.knowlodge_small = null;
    target.knowlodge_recreation = null;
    target.knowlodge_eat_drink = null;
    target.knowlodge_life = null;
    target.knowlodge_hairdressing = null;
    target.knowlodge_match = null;
    target.knowlodge_travel = null;
    target.knowlodge_necessary = null;
    target.knowlodge_all = null;
    target.mlv_knowledge_activity = null;

    // The target is dropped last so that the guard above catches any repeated call.
    this.target = null;
  }
}
