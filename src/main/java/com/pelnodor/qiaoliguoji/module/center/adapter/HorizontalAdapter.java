/*
 * Supplies fixed menu cells for a horizontal list, each showing an icon from the image array and a
 * caption from the string array at the same index. The caller must set both arrays before the
 * adapter is attached. The row count comes from the image array alone, so the caption array needs
 * at least as many entries. Every cell is sized to a third of the screen width, so three cells
 * span the display.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.LevelModel;

import java.util.List;

public class HorizontalAdapter extends BaseAdapter {
    private List<LevelModel> list;

    public String[] getStrtextarr() {
        return strtextarr;
    }

    public void setStrtextarr(String[] strtextarr) {
        this.strtextarr = strtextarr;
    }

    /**
     * Held and exposed through its accessors, but getView reads its captions from strarr, not from
     * this array.
     */
    private String[] strtextarr;
    public int[] getImgarr() {
        return Imgarr;
    }

    public void setImgarr(int[] imgarr) {
        Imgarr = imgarr;
    }

    private  int[] Imgarr;
    public String[] getStrarr() {
        return strarr;
    }

    public void setStrarr(String[] strarr) {
        this.strarr = strarr;
    }

    private  String[] strarr;
    private BackCall backCall;


    private Context context;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<LevelModel> getList() {
        return list;
    }

    public void setList(List<LevelModel> list) {
        this.list = list;
    }

    public HorizontalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is the image array's length, so setImgarr must be called before the
        // adapter is attached, or this line throws on a null array.
        return getImgarr().length;
    }

    @Override
    public Object getItem(int position) {
        // Reads from the level list, not from the arrays that set the count, so a caller of
        // getItem needs that list set with at least getCount entries.
        return list.get(position);
    }

    @Override
    public long getItemId(int posittion) {
        return posittion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.horizontallistview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // The width is recomputed on every bind. A 1080-pixel screen gives 360-pixel cells, and
       // because integer division drops the remainder, 1081 pixels also gives 360.
       DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams ll = holder.liner_order.getLayoutParams();
        ll.width = (outMetrics.widthPixels) / 3;
        holder.liner_order.setLayoutParams(ll);
        // Both arrays are read at the same position, so image i always pairs with caption i.
        holder.img_center.setImageResource(getImgarr()[position]);
        holder.text_center.setText( getStrarr()[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_center)
        ImageView img_center;
        @BindView(R.id.text_center)
        TextView text_center;
        @BindView(R.id.liner_order)
        LinearLayout liner_order;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
