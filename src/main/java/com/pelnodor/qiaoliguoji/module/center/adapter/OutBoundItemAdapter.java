/*
 * Binds a flat RecyclerView list in which each order is spread over several ProductOrderItem
 * entries, choosing a layout for each entry from its item type. convert fills only the views that
 * belong to that type's layout. It also registers child clicks for the product image and, when
 * returns are allowed, for the return button, so the adapter's item-child click listener receives
 * those taps with the position.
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
 * Multi-type list: head is the order header, body is one product line, and root is the order
 * footer with the subtotal and the return button.
 */
public class OutBoundItemAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {
    Context context;

    public OutBoundItemAdapter(Context context, List<ProductOrderItem> list) {
        super(list);
        this.context = context;
        // The three type constants map to the header, product line and footer layouts, and convert
        // switches on the same constants.
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_product_root);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderItem item) {
        // Both views are looked up before the switch for every type, but each is used only in the
        // branch whose layout holds it.
        ImageView imageView = helper.getView(R.id.product_image);
        TextView order_return = helper.getView(R.id.order_return);

        switch (helper.getItemViewType()) {
            case ProductOrderItem.head:
                helper.setText(R.id.order_id, "订单号："+item.getOrder_no());
                helper.setText(R.id.trade_status, item.getTrade_status());
                break;
            case ProductOrderItem.body:
                Glide.with(context)
                        .load(item.getImg_url())
                        .into(imageView);
                // Registering the image as a child click makes taps on it reach the adapter's
                // child-click listener.
                helper.addOnClickListener(R.id.product_image);
                helper.setText(R.id.product_name, item.getName());
                helper.setText(R.id.product_price, "商品单价："+item.getReal_price());
                helper.setText(R.id.textView31, "数量：x" + item.getQuantity());
                helper.setText(R.id.textView41, "规格："+item.getSpec());
                break;
            case ProductOrderItem.root:
                helper.setText(R.id.create_time, item.getCreate_time());
                SpannableString spannableString = new SpannableString("小计：¥" + item.getPayed_value());
                // The prefix 小计：¥ is four characters, so a span starting at index 3 colours the ¥
                // sign and the amount in #ea0101 and leaves 小计： in the default colour. For an
                // amount of 20 the string "小计：¥20" has length 6 and the span covers indices 3 to
                // 6.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0101")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.total_vaule, spannableString);
                // Only the exact text "true" shows and arms the return button. This is the reverse
                // default of OutBoundAdapter, where only "false" hides it.
                if (item.getIs_order_return().equals("true")){
                    order_return.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.order_return);
                } else {
                    order_return.setVisibility(View.GONE);
                }
                break;
        }
    }

}
