/*
 * Shows saved addresses in a list, one row each with name, phone, full address and a
 * default-address label. Tapping the label hands the row position to a BackCall set by the host.
 * Tapping the edit icon opens AddressActivity with that address's id and update type. The list
 * comes through setList, and removeItem deletes an entry and redraws.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressActivity;
import com.pelnodor.qiaoliguoji.module.center.model.AddressModel;

import java.util.List;

public class AddressManageAdapter extends BaseAdapter {

    private Context context;
    private List<AddressModel> list;

    /**
     * Receives the position of a row whose default label was tapped; it may stay null, and then
     * taps on the label do nothing.
     */
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<AddressModel> getList() {
        return list;
    }

    public void setList(List<AddressModel> list) {
        this.list = list;
    }

    public AddressManageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the adapter works before setList is called.
        return (list==null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.addressName.setText(list.get(position).getName());
        holder.addressPhone.setText(list.get(position).getMobile());
        // Area and street address are joined with no separator.
        holder.addressDetail.setText(list.get(position).getArea() + list.get(position).getAddress());
        // An is_default of exactly 1 marks the default address; any other value shows the prompt
        // to set it as default, in grey.
        if (1 == list.get(position).getIs_default()) {
            holder.defaut.setText("【默认】");
            holder.defaut.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            holder.defaut.setText("【设置为默认地址】");
            holder.defaut.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        // The position captured at bind time is passed on, and what follows is up to the BackCall.
        holder.defaut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCall!=null){
                    backCall.deal(position);
                }
            }
        });
        holder.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, AddressActivity.class);
                // The id is sent as a string extra, together with address_type set to update.
                mIntent.putExtra("address_id", list.get(position).getId() + "");
                mIntent.putExtra("address_type", "update");
                context.startActivity(mIntent);
            }
        });

        return convertView;
    }

    /**
     * Removes the entry from the same list the adapter reads and refreshes the rows; the position
     * must be within the list, or List.remove throws.
     */
    public void removeItem(int position){
        list.remove(position);//删除Item
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @BindView(R.id.ll_address_item)
        LinearLayout ll_address_item;
        @BindView(R.id.defaut)
        TextView defaut;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_phone)
        TextView addressPhone;
        @BindView(R.id.edit_address)
        ImageView editAddress;
        @BindView(R.id.address_detail)
        TextView addressDetail;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
