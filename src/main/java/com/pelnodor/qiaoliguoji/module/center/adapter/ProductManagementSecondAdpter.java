/*
 * Backs a ListView of orders: each row shows one order's number, trade status, creation time and
 * total, plus a container into which one sub-row per ordered item is inflated. The list is
 * supplied by setList and read straight from the field; getCount treats null as empty, while
 * getItem and getView index into it. getView reuses rows through a holder stored as the view tag,
 * refills every field and rebuilds the item container on each bind, then wires clicks: the
 * container opens the order detail screen, and the two buttons pass their view id and the row
 * position to the BackCall.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderManagementDeatilActivity;
import com.pelnodor.qiaoliguoji.module.center.model.OrderStatusModel.OrderBeanX;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ProductManagementSecondAdpter extends BaseAdapter {
    private Context context;
    private List<OrderBeanX> list;
    public ProductManagementSecondAdpter(Context context){
        this.context=context;
    }
    /**
     * Receiver for the two row buttons; it must be set before a button is tapped, as the listeners
     * call it directly.
     */
    private BackCall backCall;
    public void setBackCall(BackCall backCall){
        this.backCall=backCall;
    }
    /**
     * Always two decimals, e.g. a total of "12.5" shows as ¥12.50; the value strings are parsed
     * with Double.valueOf first, so they must be numeric.
     */
    DecimalFormat format=new DecimalFormat("0.00");
    public List<OrderBeanX> getList() {
        return list;
    }
    public void setList(List<OrderBeanX> list) {
        this.list = list;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int posion, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (view==null){
            // Inflated with no parent, so the item layout's root params are not applied. The
            // holder constructor binds fields with ButterKnife and xUtils injects the same holder
            // again; keeping it as the tag lets recycled rows skip the lookups.
            view= LayoutInflater.from(context).inflate(R.layout.product_management_second_item,null);
            holder=new ViewHolder(view);
            ViewUtils.inject(holder,view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.product_management_no.setText("订单号："+list.get(posion).getOrder().getOrder_no());
        holder.product_management_trade_status.setText(list.get(posion).getTrade_status());
        holder.product_management_total_price.setText("¥"+format.format(Double.valueOf(list.get(posion).getOrder().getTotal_value())));
        holder.product_management_addtime.setText(list.get(posion).getCreate_time());
        // Only the pass where i equals posion does anything, so the body below runs once per bind,
        // for the current order.
        for (int i = 0; i <list.size() ; i++) {
            if (i==posion){
                // A recycled row still holds the previous order's item views, so they are cleared
                // before this order's are added.
                holder.product_management_linear_container.removeAllViews();
                for (int j = 0; j <list.get(posion).getOrder_goods().size() ; j++) {
                    // A fresh sub-row is inflated for every item on every bind; these are not
                    // recycled.
                    View  pro_manger_view=LayoutInflater.from(context).inflate(R.layout.out_bound_item_item,null);
                    TextView out_bound_title = (TextView) pro_manger_view.findViewById(R.id.out_bound_title);
                    TextView out_bound_colour = (TextView)pro_manger_view.findViewById(R.id.out_bound_colour);
                    TextView out_bound_price= (TextView) pro_manger_view.findViewById(R.id.out_bound_price);
                    TextView out_bound_num = (TextView)pro_manger_view.findViewById(R.id.out_bound_num);
                    ImageView out_bound_img = (ImageView)pro_manger_view.findViewById(R.id.out_bound_img);
                    out_bound_title.setText(list.get(posion).getOrder_goods().get(j).getName());
                    out_bound_colour.setText("规格："+list.get(posion).getOrder_goods().get(j).getSpec());
                    out_bound_num.setText("数量：×"+list.get(posion).getOrder_goods().get(j).getQuantity());
                    // Each sub-row shows that line's own total_value, formatted like the order
                    // total.
                    out_bound_price.setText("¥"+format.format(Double.valueOf(list.get(posion).getOrder_goods().get(j).getTotal_value())));
                    ImageLoader.getInstance().displayImage(list.get(posion).getOrder_goods().get(j).getImg_url(),out_bound_img);
                    holder.product_management_linear_container.addView(pro_manger_view);
                }
            }
        }
        // Listeners are replaced on every bind and capture posion, so a tap acts on the order at
        // the position this row was last bound to.
        holder.product_management_linear_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,OrderManagementDeatilActivity.class);
                // The detail screen receives the order's id under the extra key "id".
                intent.putExtra("id",list.get(posion).getOrder().getId());
                context.startActivity(intent);
            }
        });
        holder.cha_kan_wu_liu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share one callback; the view id tells the receiver which one was
                // tapped.
                backCall.deal(R.id.cha_kan_wu_liu,posion);
            }
        });
        holder.que_ren_shou_huo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.que_ren_shou_huo,posion);
            }
        });
        // Confirm-receipt is hidden only when is_order_sign is exactly "false"; both branches set
        // visibility so a recycled row never keeps the previous order's state.
        if (list.get(posion).getIs_order_sign().equals("false")){
            holder.que_ren_shou_huo.setVisibility(View.GONE);
        }else {
            holder.que_ren_shou_huo.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Field names must match the binding class, which assigns each one from its view id.
     */
    static class ViewHolder {
        TextView product_management_no;

        TextView product_management_trade_status;

        TextView product_management_addtime;

        TextView product_management_total_price;

        TextView cha_kan_wu_liu;

        TextView que_ren_shou_huo;

        LinearLayout product_management_linear_container;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
