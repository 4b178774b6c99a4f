/*
 * Shows a horizontal strip of plain string labels, each row one fifth of the screen wide with an
 * underline sized to its label, and highlights the row at checkedId. setList supplies the strings
 * and setCheckedId the selected position; getView reads both each time a row is drawn. A recycled
 * row is found through the ViewHolder stored in its tag, and its size, visibility and color are
 * all reset, so reuse across positions shows no stale state.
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
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class HorizontalTypeHomeShopAdpter extends BaseAdapter {

    private Context       context;
    private List<String> list;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    private        int                  checkedId;
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public HorizontalTypeHomeShopAdpter(Context context) {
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
            View   viewcontext = LayoutInflater.from(context).inflate(R.layout.horizontal_type_shop_item, null);
            holder = new ViewHolder(viewcontext);
            ViewUtils.inject(holder, viewcontext);
            viewcontext.setTag(holder);
            convertView = viewcontext;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        ViewGroup.LayoutParams liautTPARENT = holder.liner_type.getLayoutParams();
        // One fifth of the screen per row: 1080 px gives 216 px, so five rows fit across.
        liautTPARENT.width = dm.widthPixels / 5;
        holder.liner_type.setLayoutParams(liautTPARENT);
        holder.typeTitle.setText(list.get(i));

        // Underline indicator is as wide as the title rendered at 15sp
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(15 * dm.scaledDensity);
        ViewGroup.LayoutParams liautTPARENT1 = holder.typeImg.getLayoutParams();
        // The label is measured untrimmed, the same string the TextView shows, so the underline
        // and the text match; at a scaledDensity of 3 the paint size is 45 px.
        liautTPARENT1.width = (int) textPaint.measureText(list.get(i));
        // A fixed 8 pixels, not scaled by density, so the underline looks thinner on denser
        // screens.
        liautTPARENT1.height = 8;
        holder.typeImg.setLayoutParams(liautTPARENT1);
        if (getCheckedId() == i) {
            holder.typeImg.setVisibility(View.VISIBLE);
            holder.typeTitle.setTextColor(Color.parseColor("#84193d"));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so rows do not change height
            // when the selection moves.
            holder.typeImg.setVisibility(View.INVISIBLE);
            holder.typeTitle.setTextColor(Color.parseColor("#666666"));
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
