/*
 * Binds a caller-supplied list of AppGuideChildBean, kept by reference, to title-only rows
 * inflated from item_app_guide_child. getItemCount reads the row count from that list on every
 * call, so the list must be non-null. Changes to the list show only after the caller notifies the
 * adapter.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityGuideText;
import com.pelnodor.qiaoliguoji.module.center.model.AppGuideChildBean;

import java.util.List;

/**
 * Child guide titles; a tap opens ActivityGuideText with the entry's id and title as String extras,
 * as the fixed guide menus do.
 */
public class AdapterAppGuideChild extends RecyclerView.Adapter<AdapterAppGuideChild.ViewHolder> {

    private Context context;
    private List<AppGuideChildBean> list;

    public AdapterAppGuideChild(Context context, List<AppGuideChildBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies the layout params and RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_guide_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click listener captures the entry bound at this position.
        final AppGuideChildBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The listener is replaced on every bind, so a recycled row opens its current entry, not
        // an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityGuideText.class);
                // Concatenation turns the int id into text, e.g. 12 into "12".
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("title", bean.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder looks up tv_title once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
