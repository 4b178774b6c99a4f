/*
 * Finds the WebView and HDImageView by id in the source view and stores them in the activity's
 * fields; unbind nulls those fields and the target, and throws IllegalStateException if called
 * again after clearing.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.HDImageView;

public class KnowledgeListDetails_ViewBinding<T extends KnowledgeListDetails> implements Unbinder {
  protected T target;

  public KnowledgeListDetails_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.iv_knowledge_details = Utils.findRequiredViewAsType(source, R.id.iv_knowledge_details, "field 'iv_knowledge_details'", HDImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.iv_knowledge_details = null;

    this.target = null;
  }
}
