/*
 * Binds MultipleItem products into rows. Glide loads the image from H_Path into the row's image
 * view, and the row's text views get the title, the remark and the current and original prices,
 * each price prefixed with "¥". The original price goes into a FontLineView.
 */
package com.pelnodor.qiaoliguoji.module.seemore.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.MultipleItem;
import com.pelnodor.qiaoliguoji.view.FontLineView;

import java.util.List;

public class ZiYinProductAdapter extends BaseQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Supplied by the caller and passed to Glide.with, so image loads are tied to this context.
     */
    Context context;

    public ZiYinProductAdapter(Context context, int layoutResId, List<MultipleItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        TextView title=helper.getView(R.id.new_home_title);
        TextView remark=helper.getView(R.id.new_home_remark);
        TextView currentPrice=helper.getView(R.id.new_home_current_price);
        FontLineView originalPrice=helper.getView(R.id.new_home_original_price);
        ImageView imageView=helper.getView(R.id.new_home_image);
        // The load runs asynchronously. Calling into on a recycled ImageView replaces that view's
        // earlier request, so a late image cannot land in the wrong row.
        Glide.with(context).load(item.getH_Path()).into(imageView);
        title.setText(item.getH_Title());
        remark.setText(item.getH_Remark());

        // The price text is taken exactly as the item returns it, joined to the symbol with no
        // numeric formatting or rounding.
        currentPrice.setText("¥"+item.getH_CurrentPrice());
        originalPrice.setText("¥"+item.getH_OriginalPrice());
    }
}
