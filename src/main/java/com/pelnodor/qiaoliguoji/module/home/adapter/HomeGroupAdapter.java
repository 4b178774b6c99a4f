/*
 * Binds GropListBean items into compact home-page cells showing only the product image, the
 * current price with a "¥ " prefix and the remaining stock. No title, original price or click
 * target is set.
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

public class HomeGroupAdapter extends BaseQuickAdapter<GropListBean, BaseViewHolder> {
    private Context context;
    public HomeGroupAdapter(int layoutResId, @Nullable List<GropListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GropListBean item) {
        Glide.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.home_group_image));
        helper.setText(R.id.home_group_price,"¥ "+item.getCurrent_price());
        // A stock of 12 reads "仅剩：12件".
        helper.setText(R.id.home_group_stock,"仅剩："+item.getStock()+"件");
    }
}
