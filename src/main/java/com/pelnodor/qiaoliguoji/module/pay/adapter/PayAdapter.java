package com.pelnodor.qiaoliguoji.module.pay.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.bean.CartBean;

import java.util.List;

/**
 * The cart rows of the order confirmation: picture, title, unit price, quantity, amount, the freight
 * tips and the row's remark. A tap on the remark goes to the child click listener.
 */
public class PayAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    private Context context;

    public PayAdapter(int layoutResId, List<CartBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        Glide.with(context).load(item.getImg_url()).into((ImageView) helper.getView(R.id.pay_image));
        helper.setText(R.id.pay_title, item.getTitle());
        helper.setText(R.id.pay_single_price, "单价：¥" + item.getSingle_price());
        helper.setText(R.id.pay_quantity, "数量：x" + item.getQuantity());
        helper.setText(R.id.pay_value, "小计：¥" + item.getValue());
        helper.setText(R.id.pay_server_info, item.getServerInfo());
        helper.setText(R.id.pay_remark, item.getRemark());
        helper.addOnClickListener(R.id.pay_remark);
    }
}
