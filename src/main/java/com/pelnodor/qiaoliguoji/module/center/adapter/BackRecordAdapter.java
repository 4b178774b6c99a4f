/*
 * Renders refund records as a flat sequence of three row kinds: an order header, a product row and
 * a refund footer. The row kind comes from each ProductOrderItem's item type, which the
 * constructor maps to a layout, and convert fills the views of that layout. The footer's delete
 * button is registered as a child click, so the host receives it through the adapter's child click
 * callback.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;

import java.util.List;

public class BackRecordAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {

    Context context;

    public BackRecordAdapter(Context context, List<ProductOrderItem> data) {
        super(data);
        this.context = context;
        // 订单头，商品信息，退款记录底部
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_back_record_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderItem item) {

        // Looked up before the switch, but only the body case uses it.
        ImageView productImage = helper.getView(R.id.product_image);
        switch (helper.getItemViewType()) {
            case ProductOrderItem.head:
                // The status view is made visible on every header bind, so a recycled header
                // always shows it.
                helper.getView(R.id.trade_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.order_id, "订单号：" + item.getOrder_no());
                helper.setText(R.id.trade_status, item.getTrade_status());
                break;
            case ProductOrderItem.body:
                Glide.with(context).load(item.getImg_url()).into(productImage);
                helper.setText(R.id.product_name, item.getName());
                helper.setText(R.id.product_price, "商品单价：" + item.getReal_price());
                helper.setText(R.id.textView31, "数量：x" + item.getQuantity());
                helper.setText(R.id.textView41, "规格：" + item.getSpec());
                break;
            case ProductOrderItem.root:
                helper.addOnClickListener(R.id.delete_record);
                // Only the exact string true gives the undo label; any other value gives delete.
                if (item.getIs_cancel_return().equals("true")) {
                    helper.setText(R.id.delete_record, "撤销");
                } else {
                    helper.setText(R.id.delete_record, "删除");
                }
                helper.setText(R.id.return_price, "退款金额：¥" + item.getReturn_money());
                break;
        }
    }
}
