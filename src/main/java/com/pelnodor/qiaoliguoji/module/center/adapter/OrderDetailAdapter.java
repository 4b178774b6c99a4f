/*
 * Shows the goods of a WayBillManagerModel as list rows built from item_order_detail. The caller
 * passes the goods list to setList. getView takes each entry's nested goods record and shows its
 * name, image, unit price and quantity in a new or recycled holder.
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
import com.pelnodor.qiaoliguoji.module.home.model.WayBillManagerModel;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    private Context context;

    private List<WayBillManagerModel.GoodsBean> list;

    private BackCall backCall;
    private DecimalFormat foramt = new DecimalFormat("0.00");

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<WayBillManagerModel.GoodsBean> getList() {
        return list;
    }

    public void setList(List<WayBillManagerModel.GoodsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the list view can ask for a count before setList is
        // called.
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
        // A new row is inflated and bound once and keeps its holder as its tag. A recycled row
        // reuses that holder without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            vh = new ViewHolder(convertView);
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Each entry must carry a non-null goods record, because every field shown is read through
        // getGoodse.
        String title = list.get(position).getGoodse().getName();
        String photo = list.get(position).getGoodse().getImg_url();

        vh.parcel_title.setText(title);
        // The image loader runs with its default options, so no placeholder is set for an empty or
        // failed image.
        ImageLoader.getInstance().displayImage(photo, vh.parcel_img);

        // The price and quantity are shown exactly as stored, with no number formatting. A
        // quantity of 3 shows as "数量：X3".
        vh.parcel_price.setText("商品单价：¥ " + list.get(position).getGoodse().getReal_price());
        String quantity = list.get(position).getGoodse().getQuantity();
        vh.storage_fee.setText("数量：X" + quantity);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.parcel_img)
        ImageView parcel_img;//商品图片
        @BindView(R.id.parcel_title)
        TextView parcel_title;//商品标题
        @BindView(R.id.parcel_price)
        TextView parcel_price;//商品单价
        @BindView(R.id.tv_storage_fee)
        TextView storage_fee;//商品数量


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
