/*
 * Shows WaybillMolde entries as order_management_item rows. setList supplies the entries. getView
 * fills each holder with the waybill number, the flow status, an image, the title, the express fee
 * and a shortened add time, all read from the entry and its nested waybill. Each entry's waybill
 * must not be null.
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
import com.pelnodor.qiaoliguoji.module.center.model.WaybillMolde;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderManagementAdapter extends BaseAdapter {
    private Context context;
    private List<WaybillMolde> list;
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public OrderManagementAdapter(Context context) {
        this.context=context;
    }

    public List<WaybillMolde> getList() {
        return list;
    }

    public void setList(List<WaybillMolde> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is built before setList.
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
        ViewHolder vh=null;
        if (convertView == null) {
            // A new row is inflated and bound once and stored as its own tag. Later recycling
            // reads the holder back from that tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_management_item, null);
            vh=new ViewHolder(convertView);
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        }else {
            vh=(ViewHolder)convertView.getTag();
        }
        vh.parcel.setText("运单号：" + list.get(position).getWaybill().getOrder_no());
        vh.parcel_status.setText(list.get(position).getFlow());
        ImageLoader.getInstance().displayImage(list.get(position).getImgurl(), vh.parcel_img);
        vh.parcel_price.setText("运单费用：¥" + list.get(position).getWaybill().getExpress_fee());
        // Cuts the add time two chars past its last hyphen. For "ab-cd-ef gh" the last hyphen is
        // at index 5, so substring(0, 8) keeps "ab-cd-ef". With no hyphen, lastIndexOf gives -1
        // and only the first two chars remain; a shorter string throws.
        vh.order_management_second_time.setText(list.get(position).getWaybill().getAdd_time().substring(0,list.get(position).getWaybill().getAdd_time().lastIndexOf("-")+3));
        vh.parcel_title.setText(list.get(position).getTitle());
        return convertView;
    }
    class ViewHolder{
        @BindView(R.id.parcel)
        TextView parcel;
        @BindView(R.id.parcel_status)
        TextView parcel_status;
        @BindView(R.id.parcel_img)
        ImageView parcel_img;
        @BindView(R.id.parcel_title)
        TextView parcel_title;
        @BindView(R.id.parcel_price)
        TextView parcel_price;
        @BindView(R.id.order_management_second_time)
        TextView order_management_second_time;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
