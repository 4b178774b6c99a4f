/*
 * Shows a horizontal strip of post titles from a list of PostListModel entries, each row a quarter
 * of the screen wide, and highlights the row whose position equals checkedId. The caller fills the
 * data through setList and picks the selected position through setCheckedId; getView reads both
 * each time it styles a row. Recycled rows come back with their ViewHolder in the view tag and are
 * fully restyled, so the highlight never stays on an old position.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.pelnodor.qiaoliguoji.module.home.model.PostListModel;
import com.lidroid.xutils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HorizontalTypeHomeSecondAdpter extends BaseAdapter {

    private Context context;
    private List<PostListModel> list;

    public String getCheckedName() {
        return checkedName;
    }

    public void setCheckedName(String checkedName) {
        this.checkedName = checkedName;
    }

    private String                  checkedName;
    /**
     * Selected position, 0 by default, so the first row starts highlighted.
     */
    private int                  checkedId;
    private BackCall backCall;

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }


    public HorizontalTypeHomeSecondAdpter(Context context) {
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
            View   viewcontext = LayoutInflater.from(context).inflate(R.layout.horizontal_type_home_second_item,
                    null);
            holder = new ViewHolder(viewcontext);
            ViewUtils.inject(holder, viewcontext);
            viewcontext.setTag(holder);
            convertView = viewcontext;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams liautTPARENT = holder.liner_type.getLayoutParams();
        // Integer division fixes each row at a quarter of the screen; a 1080 px wide screen gives
        // 270 px, so four rows fill the visible strip.
        liautTPARENT.width = dm.widthPixels / 4;
        holder.liner_type.setLayoutParams(liautTPARENT);
        Logger.e("typetitle" + list.get(i).getTitle());
        // The title is trimmed before display, so spaces around it in the data do not shift the
        // text.
        holder.typeTitle.setText(list.get(i).getTitle().trim());
        if (getCheckedId() == i) {
            holder.typeImg.setVisibility(View.VISIBLE);
            holder.typeTitle.setTextColor(Color.parseColor("#84193d"));
        } else {
            // INVISIBLE keeps the indicator's space, so selected and unselected rows keep the same
            // height.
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
