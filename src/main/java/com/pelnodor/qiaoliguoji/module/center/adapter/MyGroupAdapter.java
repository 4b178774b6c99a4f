/*
 * Fills group-buy rows from GroupBean items using the layout id the caller passes. Each row shows
 * the title, original and current price, quantity and an image loaded by Glide, with the launcher
 * icon shown if loading fails. Taps on the detail button reach the adapter's item-child click
 * listener, so the hosting screen handles navigation.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.bean.GroupBean;

import java.util.List;

/**
 * 我的拼团适配器
 */

public class MyGroupAdapter extends BaseQuickAdapter<GroupBean,BaseViewHolder> {
    private Context context;

    /**
     * The context is kept for Glide, which ties each image load to it.
     */
    public MyGroupAdapter(int layoutResId, List<GroupBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        helper.setText(R.id.group_title,item.getTitle());
        helper.setText(R.id.group_original_price,"原价：¥"+item.getOriginal_price());
        helper.setText(R.id.group_current_price,"秒杀价：¥"+item.getCurrent_price());
        helper.setText(R.id.goup_num,"数量："+item.getNum());
        Glide.with(context).load(item.getImage()).error(R.mipmap.ic_launcher1).into((ImageView) helper.getView(R.id.group_image));
        helper.addOnClickListener(R.id.to_group_detail);
    }
}
