/*
 * Turns a flat list of order rows into RecyclerView items. Each order is spread over a header row,
 * product rows and a footer row, and each item's type picks both its layout and the branch of
 * convert that fills it. Glide loads product images through the stored context. Taps on the retry
 * and delete buttons go out through the adapter's child-click listener, so the hosting screen
 * decides what they do.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;

import java.util.List;

/**
 * 审核代购适配器
 */

public class CheckDaigouAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {

    /**
     * Passed to Glide.with when product images are loaded in body rows.
     */
    Context context;

    /**
     * Each item's type picks its layout: head is the order header, body a product line, root the
     * order footer with the total and actions.
     */
    public CheckDaigouAdapter(Context context, List<ProductOrderItem> data) {
        super(data);
        this.context = context;
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_product_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderItem item) {
        // These views are looked up for every row type before the switch, but each one is used
        // only in the branch whose layout contains it.
        ImageView imageView = (ImageView) helper.getView(R.id.product_image);
        TextView order_return = (TextView) helper.getView(R.id.order_return);
        TextView trade_status = helper.getView(R.id.trade_status);
        // Registers the retry and delete buttons so their taps reach the adapter's item-child
        // click listener, where the caller tells them apart by view id.
        helper.addOnClickListener(R.id.recheck).addOnClickListener(R.id.delete_order);
        switch (helper.getItemViewType()) {
            case ProductOrderItem.head:
                helper.setText(R.id.order_id, "订单号：" + item.getOrder_no());
                trade_status.setVisibility(View.VISIBLE);
                helper.setText(R.id.trade_status, item.getTrade_status());
                break;
            case ProductOrderItem.body:
                Glide.with(context).load(item.getImg_url()).into(imageView);
                helper.setText(R.id.product_name, item.getName());
                helper.setText(R.id.product_price, "商品单价：" + item.getReal_price());
                helper.setText(R.id.textView31, "数量：x" + item.getQuantity());
                helper.setText(R.id.textView41, "规格：" + item.getSpec());
                helper.setText(R.id.textView42, "手续费：" + item.getService_charge());
                break;
            case ProductOrderItem.root:
                helper.setText(R.id.create_time, item.getCreate_time());
                // The span starts at index 3, the yen sign, so only the sign and the amount turn
                // red. For a value of 12.5 the text is "小计：¥12.5", of length 8, and characters 3
                // to 7 are "¥12.5".
                SpannableString sp = new SpannableString("小计：¥" + item.getPayed_value());
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0101")), 3, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.total_vaule, sp);
                // Only the exact status text "审核失败" shows the retry and delete buttons and hides
                // the reminder. Any other value shows the reminder and hides both buttons. Both
                // branches set all three views, so a recycled footer never keeps the state of the
                // previous order it showed.
                if (item.getIs_flow().equals("审核失败")) {
                    helper.getView(R.id.recheck).setVisibility(View.VISIBLE);
                    helper.getView(R.id.check_reminder).setVisibility(View.GONE);
                    helper.getView(R.id.delete_order).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.recheck).setVisibility(View.GONE);
                    helper.getView(R.id.check_reminder).setVisibility(View.VISIBLE);
                    helper.getView(R.id.delete_order).setVisibility(View.GONE);
                }
                break;
        }
    }
}
