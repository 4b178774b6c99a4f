/*
 * Shows each cart entry as one list row: its source label, expiry or coupon notice, image, title,
 * prices and quantity. Which rows are ticked is kept in a map keyed by layout position, outside
 * the row views themselves. Other code can read or replace that map through the accessors. Each
 * bind first wires the checkbox listener, then sets the box from the map. That way the listener's
 * own callback only writes back the state just read.
 */
package com.pelnodor.qiaoliguoji.module.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.bean.CartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {
    /**
     * Holds only ticked rows, as layout position to true; a position that is missing means
     * unticked, and unticking removes the key rather than storing false.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private List<CartBean> list = new ArrayList<>();
    private Context context;

    public CartAdapter(int layoutResId, List<CartBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;

    }

    /**
     * Returns the live map itself, so callers see ticks made later and can change them directly.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the tick state outright; rows pick up the new map the next time they are bound.
     */
    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CartBean item) {
        final TextView tv_status = helper.getView(R.id.cart_overdue);
        final CheckBox box = helper.getView(R.id.choose_cart);
        // Source codes 1 to 4 each get a fixed label; any other value sets no text here.
        switch (item.getSource()) {
            case 1:
                helper.setText(R.id.cart_source, "外网直购商品");
                break;
            case 2:
                helper.setText(R.id.cart_source, "优质好物商品");
                break;
            case 3:
                helper.setText(R.id.cart_source, "代购商品");
                break;
            case 4:
                helper.setText(R.id.cart_source, "秒杀商品");
                break;
        }
        // Reset on every bind so a recycled row never keeps the button; only expired items (status
        // "0") with source 3 turn it back on.
        helper.getView(R.id.cart_reaudit).setVisibility(View.GONE);
        // Only the strings "0" and "1" change the notice; other statuses leave its text and colour
        // as they were.
        switch (item.getIs_status()) {
            case "0":
                tv_status.setText("该商品已过期，请重新添加或申请");
                tv_status.setTextColor(context.getResources().getColor(R.color.app_color));
                if (item.getSource() == 3) {
                    helper.getView(R.id.cart_reaudit).setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                tv_status.setText("用优惠券可抵运费");
                tv_status.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
        Glide.with(context).load(item.getImg_url()).into((ImageView) helper.getView(R.id.cart_image));
        helper.setText(R.id.cart_title, item.getTitle());
        helper.setText(R.id.cart_value, "¥ " + item.getValue());
        // Appending "" makes the count text, so it shows as digits rather than being taken as a
        // string resource id.
        helper.setText(R.id.cart_quantity, item.getQuantity() + "");
        helper.setText(R.id.cart_single_price, "单价：¥" + item.getSingle_price());
        helper.setText(R.id.cart_overseas_freight, "官网运费：¥" + item.getFreight());
        // Taps on these child views go to the adapter's item-child click listener; the holder
        // itself does nothing more with them.
        helper.addOnClickListener(R.id.cart_subtract);
        helper.addOnClickListener(R.id.cart_plus);
        helper.addOnClickListener(R.id.choose_cart);
        helper.addOnClickListener(R.id.cart_reaudit);
        helper.addOnClickListener(R.id.cart_image);
        // Set before setChecked below, so the callback that setChecked fires stores the same value
        // for the same position and changes nothing.
        helper.setOnCheckedChangeListener(R.id.choose_cart, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    map.put(helper.getLayoutPosition(), true);
                } else {
                    map.remove(helper.getLayoutPosition());
                }
            }
        });
        // With a null map every box shows unticked.
        if (map != null) {
            if (map.containsKey(helper.getLayoutPosition())) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }
        } else {
            box.setChecked(false);
        }
    }
}
