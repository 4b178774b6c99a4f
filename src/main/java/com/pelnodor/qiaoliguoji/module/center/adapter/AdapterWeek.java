package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;

/**
 * Header row of the sign-in calendar: the seven weekdays from Sunday, weekend names in grey, in
 * the same columns as AdapterDate's days.
 */
public class AdapterWeek extends BaseAdapter {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private Context context;

    public AdapterWeek(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEK.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEK[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_week_gv, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_week);
        tv.setText(WEEK[position]);
        tv.setTextColor(position == 0 || position == 6 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        return convertView;
    }
}
