/*
 * Renders a product order as a mixed list in which each ProductOrderItem is a head, body or root
 * row, each with its own layout. The base quick adapter picks the layout from the item type, and
 * convert then fills the row for that type. A head row shows the order and logistics numbers, the
 * status and an edit icon. A body row shows the product, and a root row shows the time, a coloured
 * subtotal and an optional return button. Taps on the edit icon and the return button are
 * registered as child clicks for the caller's listener.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
 * description: 订单状态
 */

public class OrderStatusAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {
    Context context;

    /**
     * The three item types map to the head, info and root layouts. Every ProductOrderItem must
     * report one of these types.
     */
    public OrderStatusAdapter(Context context, List<ProductOrderItem> data) {
        super(data);
        this.context = context;
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_product_root);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ProductOrderItem item) {
        // These views are looked up before the switch for every row type, but each is used only
        // inside the branch for its own layout.
        ImageView image = baseViewHolder.getView(R.id.product_image);
        TextView orderReturn = baseViewHolder.getView(R.id.order_return);
        TextView tradeStatus = baseViewHolder.getView(R.id.trade_status);
        ImageView imageEdit = baseViewHolder.getView(R.id.edit_imageview);
        TextView logisticsNo = baseViewHolder.getView(R.id.logistics_no);
        switch (baseViewHolder.getItemViewType()) {
            case ProductOrderItem.head:// 首部
                baseViewHolder.setText(R.id.order_id, "订单号：" + item.getOrder_no());
                // Without a logistics number, both the number and the edit icon are hidden. With
                // one, the icon shows only while the trade status is "待入库". Both branches set
                // visibility so that a recycled head row keeps nothing from its previous item.
                if (item.getLogistics_no() != null) {
                    logisticsNo.setVisibility(View.VISIBLE);
                    baseViewHolder.addOnClickListener(R.id.edit_imageview);
                    baseViewHolder.setText(R.id.logistics_no, "运单号: " + item.getLogistics_no());
                    if(item.getTrade_status().equals("待入库")){
                        imageEdit.setVisibility(View.VISIBLE);
                    }else{
                        imageEdit.setVisibility(View.GONE);
                    }
                } else {
                    logisticsNo.setVisibility(View.GONE);
                    imageEdit.setVisibility(View.GONE);
                }
                // The edit label copies the icon's final visibility, so the two always show or
                // hide together.
                baseViewHolder.getView(R.id.edit_label).setVisibility(imageEdit.getVisibility());
                tradeStatus.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.trade_status, item.getTrade_status());
                break;
            case ProductOrderItem.body://商品信息
                // Body rows load the product picture with Glide into the image view found above.
                Glide.with(context).load(item.getImg_url()).into(image);
                baseViewHolder.setText(R.id.product_name, item.getName());
                baseViewHolder.setText(R.id.product_price, "商品单价：" + item.getReal_price());
                baseViewHolder.setText(R.id.textView31, "数量：x" + item.getQuantity());
                baseViewHolder.setText(R.id.textView41, "规格：" + item.getSpec());
                break;
            case ProductOrderItem.root://尾部
                baseViewHolder.setText(R.id.create_time, item.getCreate_time());
                String total = "小计：¥" + item.getPayed_value();
                SpannableString spanTotal = new SpannableString(total);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ea0101"));
                // Colours the text from index 3 to the end, which starts at the yen sign after the
                // three-char label. A payed value of 12.50 gives a 9-char string in which "¥12.50"
                // is coloured.
                spanTotal.setSpan(colorSpan, 3, spanTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.total_vaule, spanTotal);
                // The return flag is a string compared with "true", so it must be non-null. Only
                // then is the return button registered for clicks and shown; otherwise it is
                // hidden so that recycled rows do not keep it.
                if (item.getIs_order_return().equals("true")) {
                    baseViewHolder.addOnClickListener(R.id.order_return);

                    orderReturn.setVisibility(View.VISIBLE);
                } else {
                    orderReturn.setVisibility(View.GONE);
                }
                break;

        }
    }
}
