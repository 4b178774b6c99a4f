package com.pelnodor.qiaoliguoji.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list or grid adapter over the items of a list, one row per item, each row inflated from the
 * same layout and filled by bindRow. The list starts empty; a null list counts as empty.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final int layoutId;
    private List<T> list = new ArrayList<>();

    protected ListRowAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        bindRow(convertView, list.get(position), position);
        return convertView;
    }

    /** Fills the row (new or recycled) with the item at this position. */
    protected abstract void bindRow(View row, T item, int position);
}
