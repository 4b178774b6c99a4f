/*
 * Fills rows of cart visit history, each with a title and an image loaded through Glide. Taps on
 * the image reach the host through the adapter's child click callback.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.CartVisitLogModel;

import java.util.List;

public class CartRecordAdapter extends BaseQuickAdapter<CartVisitLogModel,BaseViewHolder> {

    private Context context;

    public CartRecordAdapter(int layoutResId, List<CartVisitLogModel> data,Context context) {
        super(layoutResId, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartVisitLogModel item) {

        helper.setText(R.id.new_home_title,item.getTitle());
        Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.new_home_image));
        helper.addOnClickListener(R.id.new_home_image);
        // The layout has an original-price view that this list never fills, so it is hidden on
        // every bind.
        helper.getView(R.id.new_home_original_price).setVisibility(View.GONE);
    }


}
