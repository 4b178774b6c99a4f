/*
 * Backs a ListView of cart rows built from CarListModel, each with a checkbox, a delete button,
 * price, fee, freight, tax, quantity, a total and an image. The caller sets the list and the
 * BackCall. getCount maps a null list to zero, while getView indexes the list directly. Delete and
 * checkbox taps go to BackCall.deal with the daigou view id and the row position, so the caller
 * owns selection and removal. Rows are recycled through the view tag, with ButterKnife and xUtils
 * each filling part of the holder on first inflation.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.model.CarListModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.DecimalFormat;
import java.util.List;

public class CartDaiGouAdapter extends BaseAdapter {

    private Context context;
    private List<CarListModel> list;//数据源
    private BackCall backCall;

    /**
     * Only stored and returned; getView does not use it.
     */
    private List<OrderTypeModel> orderTypeModel;
    /**
     * Two fixed decimals: 8 shows as 8.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");


    public CartDaiGouAdapter(Context context) {
        this.context = context;

    }


    public List<OrderTypeModel> getOrderTypeModel() {
        return orderTypeModel;
    }

    public void setOrderTypeModel(List<OrderTypeModel> orderTypeModel) {
        this.orderTypeModel = orderTypeModel;
    }

    //设置回调
    public void setBackCall(BackCall backCall) {
        // Must be set before any delete or checkbox tap, since both handlers call it.
        this.backCall = backCall;
    }

    public List<CarListModel> getList() {
        return list;
    }

    public void setList(List<CarListModel> list) {
        // Swaps the reference only; notifyDataSetChanged is not called here.
        this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the checkbox listener can use it.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_daigou_item, null);
            viewHolder = new ViewHolder(convertView);
            // inject fills car_colour and car_type, which the ButterKnife binding leaves unset, so
            // both calls must run before those fields are used below.
            ViewUtils.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both states are set because a recycled row may still carry the previous item's check.
        if (list.get(position).isSelect()) {
            viewHolder.order_cb.setChecked(true);
        } else {
            viewHolder.order_cb.setChecked(false);
        }

        // Listeners are set again on each bind so that each captures the row's current position.
        viewHolder.delete_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id reported is delete_car_daigou, the same id the binding reads this button
                // from.
                backCall.deal(R.id.delete_car_daigou, position);
            }
        });
        viewHolder.order_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.order_cb.setChecked(viewHolder.order_cb.isChecked());
                // The model is not updated here; the next bind restores the check from isSelect.
                backCall.deal(R.id.daigou_order_cb, position);
            }
        });
        // This shows the single-item price, not the total; 12 appears as 价格：¥12.00.
        String price = format.format(Double.valueOf(list.get(position).getSingle_price()));
        viewHolder.carPrice.setText("价格：" + "\u00A5" + price);
        String serverCharge = format.format(Double.valueOf(list.get(position).getServer_charge()));
        viewHolder.carServerCharge.setText("手续费：" + "\u00A5" + serverCharge);
        viewHolder.carTitle.setText(list.get(position).getTitle());

        viewHolder.car_colour.setText("规格：" + list.get(position).getColor()); //规格
        viewHolder.car_type.setText("类别：" + list.get(position).getCategory_id());//分类
        viewHolder.car_server_guoji.setText("运费："+"\u00A5"+format.format(Double.valueOf(list.get(position).getFreight())));
        int count = Integer.valueOf(list.get(position).getQuantity());
        // The quantity is prefixed with ×, e.g. 数量：×3.
        viewHolder.car_count.setText("数量："+"\u00D7"+count);
        viewHolder.cat_tax.setText("税费："+"\u00A5"+ format.format(Double.valueOf(list.get(position).getTariff_fee())));
        // The total has no label, only the yen sign and the two-decimal value.
        viewHolder.carValue.setText("\u00A5"+format.format(Double.valueOf(list.get(position).getValue())));

        // SOURCE caches the original download; loading into a recycled ImageView replaces its
        // earlier request.
        Glide.with(context)
                .load(list.get(position).getImg_url())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.carImg);
        return convertView;
    }


    class ViewHolder {
        ImageView carImg;
        CheckBox order_cb;
        TextView carTitle, //标题
                carPrice,//价格
                carServerCharge,//服务费
                car_count,//数量
                car_server_guoji,//运费
                carValue,//总价
                cat_tax;//税
        @ViewInject(R.id.car_daigou_colour)
        TextView car_colour;//规格
        @ViewInject(R.id.car_daigou_type)
        TextView car_type;//分类
        Button delete_car;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
