package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;

import greendao.Product;

import java.util.List;

/**
 * The products of the parcel-forwarding form: name, category, quantity and declared price. A tap on
 * a row calls backCall.deal(R.id.daigou_item_ll, position).
 */
public class DaigouItemAdapter extends BaseAdapter {

    private Context context;
    private List<Product> list;
    private BackCall backCall;

    public DaigouItemAdapter(Context context) {
        this.context = context;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public void setList(List<Product> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daigou_product, parent, false);
        }
        Product product = list.get(position);
        ((TextView) convertView.findViewById(R.id.daigou_item_name)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.daigou_item_type)).setText("类别：" + product.getType());
        ((TextView) convertView.findViewById(R.id.daigou_item_account)).setText("数量：" + product.getAccount());
        ((TextView) convertView.findViewById(R.id.daigou_item_price)).setText("¥" + product.getPrice());
        convertView.findViewById(R.id.daigou_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCall != null) {
                    backCall.deal(R.id.daigou_item_ll, position);
                }
            }
        });
        return convertView;
    }
}
