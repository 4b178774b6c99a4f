/*
 * Shows a read-only list of DaiGouCheckModel entries, one row each with order number, name, spec,
 * prices, fees, quantity, time, reason and an image. The caller supplies the list with setList.
 * getCount maps a null list to zero rows, while getItem and getView index the list directly. Rows
 * are recycled through the view tag. Unlike the cart adapters, no click listeners or callbacks are
 * attached. Values are joined to their labels exactly as the model returns them, with no number
 * formatting.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.DaiGouCheckModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class CarListCheckAdapter extends BaseAdapter{
    private Context context;
    private List<DaiGouCheckModel> list;


    public CarListCheckAdapter(Context context) {
        this.context = context;
    }

    public List<DaiGouCheckModel> getList() {
        return list;
    }

    public void setList(List<DaiGouCheckModel> list) {
        // Only swaps the reference; nothing here tells the ListView to redraw.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's XML root are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_list, null);
            // ButterKnife fills all twelve holder fields here; the holder has no @ViewInject
            // fields for the inject call that follows.
            viewHolder = new ViewHolder(convertView);
            ViewUtils.inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses its tagged holder, and every text field is overwritten below,
            // so no old values remain.
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.check_order_no.setText("订单号：" + list.get(position).getOrder_no());
        viewHolder.check_flow.setText(list.get(position).getIs_flow());
        viewHolder.check_title.setText(list.get(position).getName());
        viewHolder.check_colour.setText("规格：" + list.get(position).getRemark());
        // Amounts are not formatted, so a unit price of 9.5 shows as 商品价格：¥9.5 rather than with
        // two decimals.
        viewHolder.check_price.setText("商品价格："+"\u00A5"+ list.get(position).getUnit_price());
        viewHolder.check_server_charge.setText("手续费："+"\u00A5"+ list.get(position).getService_charge());
        // The quantity uses the multiplication sign as its prefix, e.g. 数量：×2.
        viewHolder.check_quality.setText("数量："+"\u00D7"+ list.get(position).getQuality()) ;
        viewHolder.check_tariff_fee.setText("进口税："+"\u00A5"+ list.get(position).getTariff_fee());
        viewHolder.check_addtime.setText(list.get(position).getAddtime());
        viewHolder.check_total_price.setText("\u00A5"+ list.get(position).getTotal_price());
        viewHolder.check_reason.setText(list.get(position).getReason());

        // DiskCacheStrategy.SOURCE caches the downloaded original rather than resized copies;
        // calling into on a recycled ImageView replaces any load still pending for it.
        Glide.with(context)
                .load(list.get(position).getImg_url())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.carcheck_img);
        return convertView;
    }

    /**
     * Every field is filled by the ButterKnife binding when the constructor runs.
     */
    class ViewHolder {
        ImageView carcheck_img;
        TextView  check_total_price, //总价
                  check_order_no,
                  check_flow,
                  check_title,
                  check_colour,//规格
                  check_price,//商品价格
                  check_server_charge,//手续费
                  check_quality,//数量
                  check_tariff_fee,//进口税
                check_addtime,
                  check_reason;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
