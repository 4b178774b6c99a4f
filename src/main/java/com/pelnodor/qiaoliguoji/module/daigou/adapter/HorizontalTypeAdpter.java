/*
 * Feeds the daigou category strip from one of two sources, chosen by tag: the MyTextView list when
 * tag is 1, the website-type list otherwise. The caller sets tag and the matching list, then the
 * checked position, before the view redraws. The row at that position is drawn in red and every
 * other row in grey.
 */
package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.GetWebsiteTypeModel;
import com.pelnodor.qiaoliguoji.view.MyTextView;

import java.util.List;

/**
 * The category strip of the daigou page: one row per category, the checked one in red. Tag 1 shows
 * the link types of the USA/Japan pages (typeList), any other tag the website types of the Korea
 * page (list).
 */
public class HorizontalTypeAdpter extends BaseAdapter {

    private Context context;
    private List<MyTextView> typeList;
    private List<GetWebsiteTypeModel> list;
    private int tag;
    /**
     * A row position, not a category id. It starts at 0, so the first row is red until set.
     */
    private int checkedId;

    public HorizontalTypeAdpter(Context context) {
        this.context = context;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public void setTypeList(List<MyTextView> typeList) {
        this.typeList = typeList;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setList(List<GetWebsiteTypeModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so the strip can draw before its data is set.
        if (tag == 1) {
            return typeList != null ? typeList.size() : 0;
        }
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null; it throws if the list chosen by tag is
        // null.
        return tag == 1 ? typeList.get(position) : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates a new row only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daigou_type, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.daigou_type_name);
        name.setText(tag == 1 ? typeList.get(position).getH_Name() : list.get(position).getTitle());
        // Both colours are set on every call, because a recycled row may still carry the red of
        // the row it showed before.
        name.setTextColor(position == checkedId ? Color.parseColor("#e40306") : Color.parseColor("#333333"));
        return convertView;
    }
}
