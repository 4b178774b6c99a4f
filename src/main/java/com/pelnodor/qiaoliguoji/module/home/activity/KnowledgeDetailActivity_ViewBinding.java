/*
 * Fills KnowledgeDetailActivity's WebView and back-image fields from the layout, throwing if
 * either id is missing or has the wrong type. unbind nulls both fields and the target, and a
 * second call throws. No click listener is attached here; the activity sets its own back handler
 * after binding.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;

public class KnowledgeDetailActivity_ViewBinding<T extends KnowledgeDetailActivity> implements Unbinder {
  protected T target;

  public KnowledgeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.knowledege_webview = Utils.findRequiredViewAsType(source, R.id.knowledege_webview, "field 'knowledege_webview'", WebView.class);
    target.knowledge_detail_back = Utils.findRequiredViewAsType(source, R.id.knowledge_detail_back, "field 'knowledge_detail_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowledege_webview = null;
    target.knowledge_detail_back = null;

    this.target = null;
  }
}
