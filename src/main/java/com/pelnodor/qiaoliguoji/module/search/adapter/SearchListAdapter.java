package com.pelnodor.qiaoliguoji.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword ranking on the left of a search page: one row per keyword (its Chinese name), the
 * selected row in red on the page's grey, the others black on white.
 */
public class SearchListAdapter extends BaseAdapter {

    private Context context;
    private List<SortImage> list = new ArrayList<>();
    private int selected = -1;

    public SearchListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SortImage> list) {
        this.list = list;
    }

    /**
     * Makes the row at the position the only selected one; the caller refreshes the list.
     */
    public void clearSelection(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_sort, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.search_sort_name);
        name.setText(list.get(position).getH_Name());
        boolean isSelected = position == selected;
        name.setTextColor(isSelected ? Color.parseColor("#c90000") : Color.BLACK);
        convertView.setBackgroundColor(isSelected ? Color.parseColor("#F4F4F4") : Color.WHITE);
        return convertView;
    }
}
