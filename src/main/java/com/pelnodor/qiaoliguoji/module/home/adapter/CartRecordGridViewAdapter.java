package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.CartVisitLogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The old cart's "recently viewed" grid: one cell per visited page with its picture and title.
 */
public class CartRecordGridViewAdapter extends BaseAdapter {

    private final Context context;
    private List<CartVisitLogModel> list = new ArrayList<>();

    public CartRecordGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CartVisitLogModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CartVisitLogModel> getList() {
        return list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_new_home_item, parent, false);
        }
        CartVisitLogModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.new_home_title)).setText(model.getTitle());
        ImageLoader.getInstance().displayImage(model.getImage(), (ImageView) convertView.findViewById(R.id.new_home_image));
        return convertView;
    }
}
