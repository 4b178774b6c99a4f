/*
 * Adapter for a list of shop types in which one position is marked as selected. checkedId holds
 * that position and defaults to 0, so the first entry starts selected; getView shows the indicator
 * and dark text for it, and a hidden indicator with grey text for the rest. A change to checkedId
 * shows only once rows are rebound. checkedName is only stored for callers to read back.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.GetShopTypeModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class StorageAdapter extends BaseAdapter {
    private Context context;
    private List<GetShopTypeModel> list;
    public StorageAdapter(Context context){
        this.context=context;
    }
    private int checkedId;
    public String getCheckedName() {
        return checkedName;
    }

    public void setCheckedName(String checkedName) {
        this.checkedName = checkedName;
    }

    private String checkedName;
    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    private BackCall backCall;
    public void setBackCall(BackCall backCall){
        this.backCall=backCall;
    }
    public List<GetShopTypeModel> getList() {
        return list;
    }

    public void setList(List<GetShopTypeModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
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
    public View getView(final int i, View view, ViewGroup viewgroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.horizontal_storage, null);
            holder = new ViewHolder(view);
            // Fields are bound by ButterKnife in the holder constructor and injected again by
            // xUtils.
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Logs the list size on every bind.
        LogUtils.d(list.size() + "那你呢");
        holder.typeTitle.setText(list.get(i).getText());
        // Both branches set visibility and colour so a recycled row drops the previous selection
        // styling.
        if (getCheckedId() == i) {
            holder.view_transportation.setVisibility(View.VISIBLE);
            holder.typeTitle.setTextColor(Color.parseColor("#222222"));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles don't shift when
            // the selection moves.
            holder.view_transportation.setVisibility(View.INVISIBLE);
            holder.typeTitle.setTextColor(Color.parseColor("#666666"));
        }
        return view;
    }



    class ViewHolder {
        TextView typeTitle;

        View view_transportation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
