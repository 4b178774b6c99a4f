package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.module.center.model.LevelModel;
import com.pelnodor.qiaoliguoji.R;

import java.util.List;

/**
 * Cells of the level grid, one text per LevelModel; with three columns the cells read as rows of
 * points, level name and discount.
 */
public class LevelAdapter extends BaseAdapter {

    private Context context;
    private List<LevelModel> list;

    public LevelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<LevelModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.level_name)).setText(list.get(position).getLevelName());
        return convertView;
    }
}
