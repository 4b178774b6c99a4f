/*
 * Binds each GropListBean into a row of the caller-supplied layout: product image, title,
 * remaining stock, and current and original prices with a "¥ " prefix. The to_group_detail view is
 * registered as a child-click target, so taps on it go to the adapter's item-child click listener.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.GropListBean;

import java.util.List;

public class GroupProductAdapter extends BaseQuickAdapter<GropListBean, BaseViewHolder> {
    Context context;
    public GroupProductAdapter(int layoutResId, @Nullable List<GropListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GropListBean item) {
        Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.group_img));
        helper.setText(R.id.group_title,item.getTitle());
        // A stock of 3 shows as "仅剩：3件".
        helper.setText(R.id.group_stock,"仅剩："+item.getStock()+"件");
        helper.setText(R.id.group_current_price,"¥ "+item.getCurrent_price());
        helper.setText(R.id.group_original_price,"¥ "+item.getOriginal_price());
        helper.addOnClickListener(R.id.to_group_detail);
    }
}
