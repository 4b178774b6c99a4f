/*
 * Lists the goods of an OrderDetailModel as rows built from layout_product_info. setList supplies
 * the entries. getView fills a new or recycled holder with each entry's image, name, category,
 * spec, quantity and total value. The category comes from the entry itself; every other field
 * comes from its nested goods record, which must not be null.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.zhuanyun.model.OrderDetailModel;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailModel.GoodsBean> list;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    private BackCall backCall;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    public List<OrderDetailModel.GoodsBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailModel.GoodsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter is usable before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a new row is inflated and bound. A recycled row returns the holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_product_info, null);
            vh = new ViewHolder(convertView);
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getGoodse().getImg_url(), vh.product_image);
        vh.orderTitle.setText(list.get(position).getGoodse().getName());
        // The category is read from the outer entry, unlike the other text, which comes from
        // getGoodse.
        vh.orderType.setText("类别：" +list.get(position).getCategory() );
        vh.orderWeight.setText("规格：" + list.get(position).getGoodse().getSpec());
        vh.orderNo.setText("数量："  + list.get(position).getGoodse().getQuantity());
        // The total value is shown after a yen sign exactly as stored, with no rounding, so a
        // total of 20 shows as " ¥20".
        vh.orderMoney.setText(" ¥" +list.get(position).getGoodse().getTotal_value());
        return convertView;
    }

    /**
     * This holder is an inner, non-static class, so each instance keeps a reference to its
     * enclosing adapter.
     */
    class ViewHolder {
        @BindView(R.id.product_image)
        ImageView product_image;//图片
        @BindView(R.id.product_name)
        TextView orderTitle;//标题
        @BindView(R.id.textView31)
        TextView orderType;//类别
        @BindView(R.id.textView41)
        TextView orderWeight;//规格
        @BindView(R.id.textView42)
        TextView orderNo;//数量
        @BindView(R.id.product_price)
        TextView orderMoney;//金额

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
