package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;

import greendao.ApplyProduct;

import java.util.List;

/**
 * The products of the purchase basket: name, quantity, unit price in yuan and service fee. A tap on
 * the row calls backCall.deal(R.id.daigou_item_ll, position), a tap on 删除 calls
 * backCall.deal(R.id.tv_delete, the ApplyProduct).
 */
public class DaigouAdapter extends BaseAdapter {

    private Context context;
    private List<ApplyProduct> list;
    private BackCall backCall;

    public DaigouAdapter(Context context) {
        this.context = context;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public void setList(List<ApplyProduct> list) {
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
        final ApplyProduct product = list.get(position);
        ((TextView) convertView.findViewById(R.id.daigou_item_name)).setText(product.getApplyname());
        ((TextView) convertView.findViewById(R.id.daigou_item_type)).setText("手续费：¥" + product.getApplyfee());
        ((TextView) convertView.findViewById(R.id.daigou_item_account)).setText("数量：" + product.getApplyaccount());
        ((TextView) convertView.findViewById(R.id.daigou_item_price)).setText("¥" + product.getApplyprice());
        View delete = convertView.findViewById(R.id.tv_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.tv_delete, product);
            }
        });
        convertView.findViewById(R.id.daigou_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.daigou_item_ll, position);
            }
        });
        return convertView;
    }
}
