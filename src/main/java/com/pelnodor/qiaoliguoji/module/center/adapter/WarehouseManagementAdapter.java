/*
 * Backs a BaseAdapter with OrderStatusModel.OrderBeanX entries, one row per order with that
 * order's goods nested inside. getView recycles rows through ViewHolder tags, then fills the order
 * number, time, fee and an optional transport line, and rebuilds the goods container for the row.
 * Clicks on the checkbox and on the two action texts are not handled here. They are forwarded to
 * the BackCall with the clicked view id and the row position, so setBackCall must run before any
 * click. checkedId, type and newType are only stored and returned for callers.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.OrderStatusModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class WarehouseManagementAdapter extends BaseAdapter {
    private BackCall backCall;
    private String newType;
    private String type;
    private List<OrderStatusModel.OrderBeanX> list;
    private Context context;
    private LayoutInflater mInflater;
    private int checkedId;

    /**
     * Prices always show two decimals: 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public WarehouseManagementAdapter(Context context) {
        this.context = context;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<OrderStatusModel.OrderBeanX> getList() {
        return list;
    }

    public void setList(List<OrderStatusModel.OrderBeanX> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows appear before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an order only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder is stored as the tag, while a recycled row reuses
        // that tag. Every view below must therefore be reset on each call, not only on inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.warehouse_management_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the state because a recycled row still carries the previous row's
        // checkbox state.
        if (list.get(position).isSelect()){
            holder.cbHebing.setChecked(true);
        }else {
            holder.cbHebing.setChecked(false);
        }
        final ViewHolder holder1 = holder;
        // Listeners are reattached on every bind so the captured position matches the row now
        // shown. The BackCall decides what any click changes.
        holder.cbHebing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder1.cbHebing.setChecked(holder1.cbHebing.isChecked());
                backCall.deal(R.id.cb_hebing, position);
            }
        });
        holder.warehouse_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.warehouse_tuikuan, position);
            }
        });
        holder.warehouse_summit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.warehouse_summit, position);
            }
        });
        holder.warehouse_order_no.setText("订单号：" + list.get(position).getOrder().getOrder_no());
        holder.warehouse_addtime.setText(list.get(position).getCreate_time());
        // The fee string is parsed with Double.valueOf, so "8" shows as ¥8.00, while a non-numeric
        // string throws NumberFormatException.
        holder.warehouse_total_price.setText("¥" + format.format(Double.valueOf(list.get(position).getOrder().getExpress_fee())));
        // The flag is a string compared with "false". Any other value, including "true", shows the
        // transport line with its logistics number.
        if (list.get(position).getIs_logistics().equals("false")) {
            holder.liner_transportation.setVisibility(View.GONE);
        } else {
            holder.liner_transportation.setVisibility(View.VISIBLE);
            holder.warehouse_logistics_no.setText("转运申请号：" + list.get(position).getOrder().getLogistics_no());
        }
        // The same string test controls warehouse_tuikuan: only "false" hides it.
        if (list.get(position).getIs_order_return().equals("false")) {
            holder.warehouse_tuikuan.setVisibility(View.GONE);
        } else {
            holder.warehouse_tuikuan.setVisibility(View.VISIBLE);
        }
        // Only the pass where i equals position does any work, so the net effect is a single
        // rebuild of this row's goods container.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                // Clearing first matters because a recycled row still holds the previous order's
                // goods views. Without it, goods would pile up.
                holder.warehouse_linear_container.removeAllViews();
                for (int j = 0; j < list.get(position).getOrder_goods().size(); j++) {
                    // One child view is added per goods entry. An order with three goods adds
                    // three children, and an empty goods list leaves the container empty.
                    View view = LayoutInflater.from(context).inflate(R.layout.out_bound_item_item, null);
                    TextView mTitle = (TextView) view.findViewById(R.id.out_bound_title);
                    TextView mColour = (TextView) view.findViewById(R.id.out_bound_colour);
                    TextView mPrice = (TextView) view.findViewById(R.id.out_bound_price);
                    TextView mNum = (TextView) view.findViewById(R.id.out_bound_num);
                    ImageView mImg = (ImageView) view.findViewById(R.id.out_bound_img);

                    mTitle.setText(list.get(position).getOrder_goods().get(j).getName());
                    mColour.setText("规格：" + list.get(position).getOrder_goods().get(j).getSpec());
                    mNum.setText("数量：×" + list.get(position).getOrder_goods().get(j).getQuantity());
                    mPrice.setText("¥" + format.format(Double.valueOf(list.get(position).getOrder_goods().get(j).getTotal_value())));
                    // The shared ImageLoader instance loads the image from its URL into mImg.
                    ImageLoader.getInstance().displayImage(list.get(position).getOrder_goods().get(j).getImg_url(), mImg);
                    holder.warehouse_linear_container.addView(view);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds a row's views. The constructor fills them through ButterKnife.bind, which throws if
     * the layout lacks any of them.
     */
    static class ViewHolder {
        TextView warehouse_logistics_no;
        TextView warehouse_order_no;
        TextView warehouse_addtime;
        TextView warehouse_total_price;
        TextView warehouse_tuikuan;
        TextView warehouse_summit;
        CheckBox cbHebing;
        LinearLayout liner_transportation;
        LinearLayout warehouse_linear_container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
