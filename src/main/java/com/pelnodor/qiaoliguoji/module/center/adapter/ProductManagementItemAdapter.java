/*
 * Binds ProductOrderItem rows into a RecyclerView list where each order is shown as a header row,
 * one row per product and a footer row. The base adapter picks each row's layout from the type ids
 * registered in the constructor, then calls convert, which fills that row by the same type. The
 * footer reads the is_flow and is_order_return strings to choose which of its two buttons show and
 * what they say. Taps on those buttons and on the product image go to whatever child-click
 * listener is set on the adapter, with the row position.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;

import java.util.List;

/**
 * Renders three row kinds chosen by each item's type: head is the order header, body is product
 * info, root is the footer with the total and action buttons. These type ids must match what
 * ProductOrderItem reports, or a row gets no layout.
 */
public class ProductManagementItemAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {
    /**
     * Needed by Glide in product rows and by the dp-to-pixel conversion in footer rows.
     */
    Context context;
    public ProductManagementItemAdapter( Context context,List<ProductOrderItem> data) {
        super(data);
        this.context=context;
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_product_root);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductOrderItem item) {
        // These lookups run on every row type, so on a layout without these ids the result is
        // null; each view is used only inside the case for the row that should contain it.
        ImageView imageView=helper.getView(R.id.product_image);
        final TextView order_return=helper.getView(R.id.order_return);
        final TextView submit_order=helper.getView(R.id.submit_order);
        // Registers child clicks for the two footer buttons; the listener receives the tapped view
        // and the row position and tells the buttons apart by id.
        helper.addOnClickListener(R.id.order_return);
        helper.addOnClickListener(R.id.submit_order);
        switch (helper.getItemViewType()){
            case ProductOrderItem.head:
                helper.setText(R.id.order_id,"订单号："+item.getOrder_no());
                helper.setText(R.id.trade_status,item.getTrade_status());
                break;
            case ProductOrderItem.body:
                Glide.with(context).load(item.getImg_url()).into(imageView);
                helper.addOnClickListener(R.id.product_image);
                helper.setText(R.id.product_name,item.getName());
                helper.setText(R.id.product_price,"商品单价："+item.getReal_price());
                helper.setText(R.id.textView31,"数量：x"+item.getQuantity());
                helper.setText(R.id.textView41,"规格："+item.getSpec());
                break;
            case ProductOrderItem.root:
                // Shown first so a recycled footer starts visible; the later branches hide it
                // again where it does not apply.
                submit_order.setVisibility(View.VISIBLE);
                helper.setText(R.id.create_time,item.getCreate_time());
                SpannableString styledTotal = new SpannableString("小计：\u00A5" + item.getPayed_value());
                styledTotal.setSpan(new ForegroundColorSpan(Color.parseColor("#ea0101")), 3, styledTotal.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.total_vaule,styledTotal);
                // Status code 7 shows both buttons, the left one for logistics and the right one
                // for confirming receipt.
                if (item.getIs_flow().equals("7")){//已发货
                    order_return.setVisibility(View.VISIBLE);
                    // Moves the left button 105dp in from the end to leave room for the right
                    // button; the margin is set each time the button is shown because footer rows
                    // are recycled.
                    RelativeLayout.LayoutParams params6= (RelativeLayout.LayoutParams) order_return.getLayoutParams();
                    params6.setMarginEnd(ScreenUtils.dip2px(context,105));
                    order_return.setLayoutParams(params6);
                    order_return.setText("查看物流");
                    submit_order.setText("确认收货");
                }
                else  if (item.getIs_flow().equals("8")){
                    if (item.getIs_order_return().equals("true")){
                        submit_order.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params6= (RelativeLayout.LayoutParams) order_return.getLayoutParams();
                        params6.setMarginEnd(ScreenUtils.dip2px(context,105));
                        order_return.setLayoutParams(params6);
                        submit_order.setText("退款/退货");
                    }else {
                        RelativeLayout.LayoutParams params6= (RelativeLayout.LayoutParams) order_return.getLayoutParams();
                        // With the right button gone, the margin goes back to 0 so the details
                        // button sits at the end; without this a recycled row would keep the 105dp
                        // gap.
                        params6.setMarginEnd(ScreenUtils.dip2px(context,0));
                        order_return.setLayoutParams(params6);
                        submit_order.setVisibility(View.GONE);
                    }
                    helper.addOnClickListener(R.id.order_return).addOnClickListener(R.id.submit_order);
                    order_return.setVisibility(View.VISIBLE);
                    order_return.setText("查看详情");
                }
                else {
                    // Any other status hides both buttons.
                    order_return.setVisibility(View.GONE);
                    submit_order.setVisibility(View.GONE);
                }
                break;
        }
    }
}
