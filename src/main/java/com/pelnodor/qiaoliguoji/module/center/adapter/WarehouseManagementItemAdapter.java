/*
 * Binds a flat list of ProductOrderItem entries to three row layouts chosen by item type, so one
 * order is laid out over several consecutive rows. convert looks up every view id first, then
 * fills only the views of the current type. Clicks are reported through the base adapter's
 * child-click mechanism by way of addOnClickListener. The head-row checkbox records checked layout
 * positions in map, which getMap exposes to callers and which sets the checkbox state whenever a
 * head row is bound again.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.bean.ProductOrderItem;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-type list: head is the order header, body a product line, root the order footer with
 * subtotal and actions.
 */
public class WarehouseManagementItemAdapter extends BaseMultiItemQuickAdapter<ProductOrderItem, BaseViewHolder> {
    /**
     * Keys are layout positions of checked head rows. Only true is ever stored and unchecking
     * removes the key, so containsKey alone gives the state.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    Context context;

    public WarehouseManagementItemAdapter(Context context, List<ProductOrderItem> data) {
        super(data);
        this.context = context;
        // Each ProductOrderItem type constant is paired with its row layout, which the base
        // adapter picks for every item of that type.
        addItemType(ProductOrderItem.head, R.layout.layout_product_head);
        addItemType(ProductOrderItem.body, R.layout.layout_product_info);
        addItemType(ProductOrderItem.root, R.layout.layout_product_root);
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProductOrderItem item) {
        // These lookups run for every row type. Ids absent from the current layout return null,
        // and each branch below touches only the views of its own layout.
        final CheckBox checkBox = helper.getView(R.id.checkbox_combin);
        ImageView imageView = helper.getView(R.id.edit_imageview);
        TextView logisti = helper.getView(R.id.logistics_no);
        ImageView product_image = helper.getView(R.id.product_image);
        TextView order_return = helper.getView(R.id.order_return);
        TextView submit_order = helper.getView(R.id.submit_order);
        switch (helper.getItemViewType()) {
            case ProductOrderItem.head:
                // Registering the checkbox as a child-click target means the adapter's child click
                // listener also receives checkbox clicks, in addition to the change listener
                // below.
                helper.addOnClickListener(R.id.checkbox_combin);
                helper.setText(R.id.order_id, "订单号：" + item.getOrder_no());
                helper.setText(R.id.trade_status, item.getTrade_status());
                // Only a null logistics number hides the line; an empty string still shows the
                // label with nothing after it.
                if (item.getLogistics_no() != null) {
                    logisti.setVisibility(View.VISIBLE);
                    helper.setText(R.id.logistics_no, "运单号: " + item.getLogistics_no());
                } else {
                    logisti.setVisibility(View.GONE);
                }
                checkBox.setVisibility(View.VISIBLE);
                // helper.getLayoutPosition() is read when the box changes, so the key is the
                // position of the row the holder shows at that moment.
                helper.setOnCheckedChangeListener(R.id.checkbox_combin,new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            map.put(helper.getLayoutPosition(),true);
                        }else{
                            map.remove(helper.getLayoutPosition());
                        }
                    }
                });
                // The saved state is applied on every bind, so a recycled head row does not keep
                // the previous order's checkbox state.
                if(map!=null && map.containsKey(helper.getLayoutPosition())){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                break;
            case ProductOrderItem.body:
                //设置图片点击
                helper.addOnClickListener(R.id.product_image);
                // Glide loads the product image into the view, replacing whatever a recycled row
                // showed before.
                Glide.with(context).load(item.getImg_url()).into(product_image);
                helper.setText(R.id.product_name, item.getName());
                helper.setText(R.id.product_price, "商品单价：" + item.getReal_price());
                helper.setText(R.id.textView31, "数量：x" + item.getQuantity());
                helper.setText(R.id.textView41, "规格：" + item.getSpec());
                break;
            case ProductOrderItem.root:
                // The span starts at index 3, just past the three-character label, so only the
                // currency sign and the amount are drawn in red (#ea0101). For a paid value of
                // 25.00 that is "¥25.00", while the label keeps the default color.
                String stringTwo = "小计：¥" + item.getPayed_value();//要显示的文本内容
                helper.setText(R.id.create_time, item.getCreate_time());
                //转换为spannableString
                SpannableString spannableString = new SpannableString(stringTwo);
                //定义一个color span
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#ea0101"));
                // 设置哪些文本设为color
                spannableString.setSpan(greenSpan, 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.total_vaule, spannableString);
                // Visibility is set explicitly because each root layout is reused for other
                // orders.
                submit_order.setVisibility(View.VISIBLE);
                helper.setText(R.id.submit_order, "提交运单").addOnClickListener(R.id.submit_order);
                // The return flag must equal the string "true", and any other value hides
                // order_return. When it is shown, its end margin is set to 105 dp converted to
                // pixels. The cast requires the view's parent to be a RelativeLayout.
                if (item.getIs_order_return().equals("true")) {
                    order_return.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.order_return);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) order_return.getLayoutParams();
                    params.setMarginEnd(ScreenUtils.dip2px(context, 105));
                    order_return.setLayoutParams(params);
                } else {
                    order_return.setVisibility(View.GONE);
                }
                break;
        }
    }
}
