/*
 * Shows search categories from MyTextView items, giving each row a background image loaded by
 * Glide, a name and an alias.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.MyTextView;

import java.util.List;

public class SearchTypeAdapter extends BaseQuickAdapter<MyTextView, BaseViewHolder> {
   private Context context;


    public SearchTypeAdapter(int layoutResId, List<MyTextView> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTextView item) {
        Glide.with(context).load(item.getH_BgImage()).into((ImageView) helper.getView(R.id.search_type_img));
        // Taps on the image are passed to the base adapter's child-click listener, so the screen
        // that owns the list handles them.
        helper.addOnClickListener(R.id.search_type_img);
        helper.setText(R.id.search_name, item.getH_Name());
        helper.setText(R.id.search_english_name, item.getH_Alias());
    }
}
