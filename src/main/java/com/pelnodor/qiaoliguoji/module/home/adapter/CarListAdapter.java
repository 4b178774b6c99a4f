/*
 * Backs a ListView of cart rows built from CarListModel items, each showing prices, fees, tax,
 * quantity, a total and a checkbox. The caller sets the list and reads it back through getList.
 * getCount treats a null list as empty, while getItem and getView index the list directly. Taps on
 * delete, the checkbox, minus, plus and the image all go to the shared BackCall as deal(viewId,
 * position), so selection, quantity and removal are handled by the caller. Row views are recycled
 * through their tag, with ButterKnife and xUtils each filling part of the holder on first
 * inflation.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.pelnodor.qiaoliguoji.module.home.model.CarListModel;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class CarListAdapter extends BaseAdapter {

    private Context context;
    private List<CarListModel> list;//数据源
    private BackCall backCall;

    /**
     * Only stored and returned; getView does not read it.
     */
    private List<OrderTypeModel> orderTypeModel;
    /**
     * Every amount is shown with exactly two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    public CarListAdapter(Context context) {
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
        // Must be set before any row is tapped, since each click handler in getView calls it
        // directly.
        this.backCall = backCall;
    }

    public List<CarListModel> getList() {
        return list;
    }

    public void setList(List<CarListModel> list) {
        // Only swaps the reference; notifyDataSetChanged is not called here.
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView asks for no views until a list is set.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are removed or reordered.
        return position;
    }

    @Override
    /**
     * convertView 参数用于将之前加载好的布局进行缓存，以便之后可以进行重用。
     *
     * 第一步先判空
     *  第二步若是为空调用布局
     *   第三步实例化VIewHolder
     *  第四步首次调用使用ViewUtils进行注入
     *   第五步设置缓存布局VIew的tag(对应着ViewHolder)
     * 第六步 不为空时利用VIew的tag取出ViewHolder重用缓存布局
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Final so the checkbox listener below can refer to the same holder.
        final ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params on the row's XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.car_list_item, null);
            // The constructor runs the ButterKnife binding for the first eight fields;
            // ViewUtils.inject then fills the @ViewInject fields (checkbox, plus, minus, type,
            // tax, total price and both layouts), so both must run before getView uses them.
            viewHolder = new ViewHolder(convertView);
            ViewUtils.inject(viewHolder,convertView);
            // The tag carries the holder, so a recycled row skips inflation and view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }


        // Both branches set the state because a recycled row may still show the previous item's
        // check.
        if (list.get(position).isSelect()) {
            viewHolder.order_cb.setChecked(true);
        } else {
            viewHolder.order_cb.setChecked(false);
        }
        // Listeners are set again on every bind so each one captures the current position; a
        // recycled row would otherwise report the index of the item it showed before.
        viewHolder.delete_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.delete_car,position);
            }
        });
        viewHolder.order_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.order_cb.setChecked(viewHolder.order_cb.isChecked());
                // The model's select flag is not changed here; the check is restored from isSelect
                // the next time the row is bound.
                backCall.deal(R.id.order_cb, position);
            }
        });
        viewHolder.cart_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus and plus only report the position; the count text changes only when the
                // row is bound again with new data.
                backCall.deal(R.id.cart_jian, position);
            }
        });
        viewHolder.cart_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.cart_add, position);
            }
        });

        viewHolder.carImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backCall.deal(R.id.car_img, position);
            }
        });




        // Each amount goes through Double.valueOf and the two-decimal format, so a total price of
        // 25 is shown as 商品价：¥25.00.
        String price= format.format(Double.valueOf(list.get(position).getTotal_price()));
        viewHolder.carPrice.setText("商品价："+"\u00A5"+price);
        String serverCharge=format.format(Double.valueOf(list.get(position).getServer_charge()));
        viewHolder.carServerCharge.setText("手续费："+"\u00A5"+serverCharge);
        viewHolder.carTitle.setText(list.get(position).getTitle());

        viewHolder.car_type.setText("类别："+list.get(position).getCategory_id());

        int count = Integer.valueOf(list.get(position).getQuantity());
        // The quantity is shown as a bare number with no label, e.g. 3.
        viewHolder.car_count.setText(""+count);
        String tax=format.format(Double.valueOf(list.get(position).getTariff_fee()));
        viewHolder.car_tax.setText("关税费："+"\u00A5"+tax);
        SpannableString spannableString = new SpannableString("共计："+"\u00A5"+format.format(Double.valueOf(list.get(position).getValue())));
        // The span starts at index 3, just past the three-character label 共计：, so only the yen
        // sign and the amount turn red; for 共计：¥12.00 that is indices 3 to 8.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e40207")),3,spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.carValue.setText(spannableString);
        // The 总价 line uses getVirtual_total_price, while the 商品价 line above uses getTotal_price.
        String total_price=format.format(Double.valueOf(list.get(position).getVirtual_total_price()));
        viewHolder.car_total_price.setText("总价："+"\u00A5"+total_price);
        String server_guoji=format.format(Double.valueOf(list.get(position).getFreight()));
        viewHolder.car_server_guoji.setText("官网运费："+"\u00A5"+server_guoji);

        // The shared ImageLoader must have been initialized with a configuration before any row is
        // shown.
        ImageLoader.getInstance().displayImage(list.get(position).getImg_url(), viewHolder.carImg);
        return convertView;
    }



    /**
     * Holds one row's views: carImg and the seven listed TextViews come from the ButterKnife
     * binding, and the annotated fields come from xUtils injection.
     */
    class ViewHolder {
        ImageView carImg;
        TextView carTitle, car_count, carPrice, carServerCharge, car_server_guoji, carValue, delete_car;
        @ViewInject(R.id.detail_ll)
        LinearLayout detail_ll; //详情
        @ViewInject(R.id.cart_detail)
        LinearLayout cart_detail;//数量加减
        @ViewInject(R.id.cart_add)
        TextView cart_add;//加
        @ViewInject(R.id.cart_jian)
        TextView cart_jian; //减
        @ViewInject(R.id.car_type)
        TextView car_type; //类别
        @ViewInject(R.id.car_tax)
        TextView car_tax; //税费
        @ViewInject(R.id.car_total_price)
        TextView car_total_price; //总价
        @ViewInject(R.id.order_cb)
        CheckBox order_cb; //复选框


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
