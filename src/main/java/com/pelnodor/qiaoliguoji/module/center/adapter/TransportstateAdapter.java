/*
 * Renders a list of logistics tracking entries, one row per LogisticsModel, showing its station
 * text and time. The row at position 0 gets the img68 icon and black text, and every other row
 * gets the img68_1 icon and gray text, so the first entry stands out. The list is set from outside
 * and read directly by getCount and getView.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.LogisticsModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class TransportstateAdapter extends BaseAdapter {

    private Context context;
    private List<LogisticsModel> list;
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public TransportstateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw List type, so callers must cast the elements themselves.
     */
    public List getList() {
        return list;
    }

    public void setList(List<LogisticsModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated, and its holder stored in the tag, only when no recycled view is
        // passed in.
        if (view == null) {
            view = View.inflate(context, R.layout.transport_state_item, null);
            viewHolder = new ViewHolder(view);
            ViewUtils.inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The icon and both colors are set in both branches, because a recycled row may have been
        // position 0 before and its black styling would otherwise carry over.
        if (position == 0) {
            viewHolder.iv_transport_state.setImageResource(R.mipmap.img68);
            viewHolder.transport_state_info.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.transport_state_time.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            viewHolder.iv_transport_state.setImageResource(R.mipmap.img68_1);
            viewHolder.transport_state_info.setTextColor(context.getResources().getColor(R.color.center_text_gray));
            viewHolder.transport_state_time.setTextColor(context.getResources().getColor(R.color.center_text_gray));
        }
        // Text is filled in after styling. Each call reads list directly, so the list must be
        // non-null whenever getCount has reported rows.
        viewHolder.transport_state_info.setText(list.get(position).getAcceptstation());
        viewHolder.transport_state_time.setText(list.get(position).getAcceptime());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_transport_state)
        ImageView iv_transport_state;
        @BindView(R.id.transport_state_info)
        TextView transport_state_info;
        @BindView(R.id.transport_state_time)
        TextView transport_state_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
