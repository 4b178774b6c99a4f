package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.ListRowAdapter;

import java.util.Arrays;

/**
 * Header row of the sign-in calendar: the seven weekdays from Sunday, weekend names in grey, in
 * the same columns as AdapterDate's days.
 */
public class AdapterWeek extends ListRowAdapter<String> {

    public AdapterWeek(Context context) {
        super(context, R.layout.item_week_gv);
        setList(Arrays.asList("日", "一", "二", "三", "四", "五", "六"));
    }

    @Override
    protected void bindRow(View row, String day, int position) {
        TextView tv = (TextView) row.findViewById(R.id.tv_week);
        tv.setText(day);
        tv.setTextColor(position == 0 || position == 6 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }
}
