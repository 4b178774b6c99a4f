/*
 * Feeds an AdapterView with coupon rows from a list the caller sets before display. Each row is
 * inflated once from coupon_item and reused through a ButterKnife-bound ViewHolder kept in the
 * view's tag. It is then filled with the coupon's amount, title and shortened start and end times.
 * The status value, set by the caller, decides whether the used mark is shown.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.CouponModel;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private List<CouponModel> list;

    private Context context;

    /**
     * When this is 1, getView shows the used mark on each row it binds. setStatus only stores the
     * value, so the list has to be redrawn before the change shows.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private BackCall backCall;


    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<CouponModel> getList() {
        return list;
    }

    /**
     * Only replaces the reference, so the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<CouponModel> list) {
        this.list = list;
    }

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before the data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int posittion) {
        return posittion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout params of the item XML's root are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string hands setText text built from the amount.
        holder.couponNum.setText(""+list.get(position).getAmount());
        holder.title.setText(list.get(position).getTitle());
        // Keeps the text up to two characters past the last hyphen. For "aaaa-bb-cc dd" the last
        // hyphen is at 7, so the end index is 10 and "aaaa-bb-cc" is kept. A string with no hyphen
        // gives an end index of 2, which keeps its first two characters.
        holder.endTime.setText(list.get(position).getEnd_time().substring(0,list.get(position).getEnd_time().lastIndexOf("-")+3));
        holder.start_time.setText(list.get(position).getStart_time().substring(0,list.get(position).getStart_time().lastIndexOf("-")+3));
        if(status == 1){
            holder.used.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.coupon_num)
        TextView couponNum;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.start_time)
        TextView start_time;
        @BindView(R.id.coupon_ll)
        LinearLayout couponLl;
        @BindView(R.id.used)
        ImageView used;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
