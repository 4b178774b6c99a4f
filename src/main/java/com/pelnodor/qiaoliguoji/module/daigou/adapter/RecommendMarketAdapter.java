/*
 * A one-row list adapter whose single row shows a count read fresh from the stored apply-product
 * list on every getView, so calling notifyDataSetChanged after the basket changes updates the
 * number.
 */
package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;

import greendao.GreenDaoService;

/**
 * The single entry row of the daigou page that leads to the purchase basket; it shows how many
 * products the basket holds.
 */
public class RecommendMarketAdapter extends BaseAdapter {

    private Context context;

    public RecommendMarketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // There is exactly one row, so getView and getItemId only ever see position 0.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No backing item exists; callers get null here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate only when the list offers no recycled row; a recycled row is reused and its
            // text overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daigou_type, parent, false);
        }
        // The count is queried on each bind rather than cached, e.g. three stored products give
        // 我的代购车（3件）.
        int count = GreenDaoService.getInstance(context).loadApplyProduct().size();
        ((TextView) convertView.findViewById(R.id.daigou_type_name)).setText("我的代购车（" + count + "件）");
        return convertView;
    }
}
