package com.pelnodor.qiaoliguoji.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.search.bean.BorderLogo;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of shopping sites on a search page: one cell per site, showing its framed logo.
 */
public class SearchGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<BorderLogo> list = new ArrayList<>();

    public SearchGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BorderLogo> list) {
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_logo, parent, false);
        }
        ImageView logo = (ImageView) convertView.findViewById(R.id.search_logo_img);
        Glide.with(context).load(list.get(position).getH_BorderLogo()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(logo);
        return convertView;
    }
}
