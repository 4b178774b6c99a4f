/*
 * Shows a horizontal row of type titles from a list of GetWebsiteTypeModel entries, one inflated
 * row per entry, and marks the row at checkedId as selected. A caller sets the data with setList
 * and the selection with setCheckedId, and the list view then calls getCount and getView; neither
 * setter redraws anything by itself, so changes appear only when rows are requested again. getView
 * reuses a recycled row through the ViewHolder kept in its tag and restyles it every time, so no
 * style from an earlier position carries over.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.model.GetWebsiteTypeModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class HorizontalTypeHomeCountriesAdpter extends BaseAdapter {

    private Context context;
    private List<GetWebsiteTypeModel> list;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    /**
     * Position of the selected row; it starts at 0, so the first row is selected until another
     * position is set.
     */
    private int                  checkedId;
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public HorizontalTypeHomeCountriesAdpter(Context context) {
        this.context = context;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            View   viewcontext = LayoutInflater.from(context).inflate(R.layout.horizontal_type_home_countriesitem,
                    null);
            holder = new ViewHolder(viewcontext);
            ViewUtils.inject(holder, viewcontext);
            viewcontext.setTag(holder);
            convertView = viewcontext;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        holder.typeTitle.setText(list.get(i).getTitle().trim());

        // Underline indicator is as wide as the title rendered at 15sp
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(15 * dm.scaledDensity);
        ViewGroup.LayoutParams liautTPARENT1 = holder.typeImg.getLayoutParams();
        // Width in pixels of the trimmed title drawn at 15sp; at a scaledDensity of 2 the paint
        // size is 30 px, so the underline matches the text's drawn length at that size.
        liautTPARENT1.width = (int) textPaint.measureText(list.get(i).getTitle().trim());
        liautTPARENT1.height = 8;
        holder.typeImg.setLayoutParams(liautTPARENT1);
        // Both branches set the background and the text color because a recycled row may arrive
        // styled as the selected one.
        if (getCheckedId() == i) {
            holder.typeImg.setVisibility(View.VISIBLE);
            holder.typeTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.typeTitle.setTextColor(Color.parseColor("#84193d"));
        } else {
            holder.typeImg.setVisibility(View.GONE);
            holder.typeTitle.setTextColor(Color.parseColor("#7A7A7A"));
            holder.typeTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    class ViewHolder {
        TextView        typeTitle;
        ImageView       typeImg;
        LinearLayout liner_type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
