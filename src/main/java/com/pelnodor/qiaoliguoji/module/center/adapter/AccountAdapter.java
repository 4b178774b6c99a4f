/*
 * Shows account records in an AdapterView list, one row per PostReckonModel with its remark,
 * value, time and payment method. The list is supplied through setList after construction, and
 * getCount reports zero rows until then. getView inflates a row only when no recycled view is
 * offered, stores its holder as the view tag, and reuses both when the list hands the view back.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.PostReckonModel;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

    private Context context;
    private List<PostReckonModel> list;

    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<PostReckonModel> getList() {
        return list;
    }

    public void setList(List<PostReckonModel> list) {
        this.list = list;
    }

    public AccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setList is called.
        return (list==null) ? 0 : list.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.account_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.payOut.setText(list.get(position).getRemark());
        // Concatenating with an empty string converts the value to a String before it is shown.
        holder.restMoney.setText(list.get(position).getValue()+"");
        holder.payTime.setText(list.get(position).getAdd_time());
        holder.payWay.setText(list.get(position).getPayment());
        return convertView;
    }


    /**
     * Holds the row's four text views, which ButterKnife fills when the holder is created for a
     * newly inflated row.
     */
    class  ViewHolder {
        @BindView(R.id.pay_out)
        TextView payOut;
        @BindView(R.id.rest_money)
        TextView restMoney;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.pay_way)
        TextView payWay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
