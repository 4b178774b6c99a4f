/*
 * Shows mail items in an AdapterView. Each row shows the title, post time and content from the
 * list the caller sets, a read marker and a delete action. Rows are inflated from mail_item once
 * and reused through a ButterKnife holder stored in the tag. Delete taps are not handled here:
 * they are passed with the row position to the BackCall the caller installs, which decides what
 * removal means.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.PostMessageModel;

import java.util.List;

public class MailAdapter extends BaseAdapter {
    private List<PostMessageModel> list;

    private Context context;

    /**
     * Receives delete taps. It may stay null, and then taps do nothing.
     */
    private BackCall backCall;


    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<PostMessageModel> getList() {
        return list;
    }

    public void setList(List<PostMessageModel> list) {
        this.list = list;
    }

    public MailAdapter(Context context) {
        this.context = context;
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
    public long getItemId(int posittion) {
        return posittion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mailTitle.setText(list.get(position).getTitle());
        holder.mailTime.setText(list.get(position).getPost_time());
        holder.mailContent.setText(list.get(position).getContent());
        // A new listener is set on every bind, so the captured position follows the recycled view.
        // Tapping delete on the third row calls deal(R.id.tv_delete, 2).
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backCall != null) {
                    backCall.deal(R.id.tv_delete, position);
                }
            }
        });
        // An is_read of 1 shows the marker. Any other value hides it with INVISIBLE, which keeps
        // its space so the row layout does not shift.
        if (list.get(position).getIs_read() == 1) {
            holder.tvRead.setVisibility(View.VISIBLE);
        } else {
            holder.tvRead.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.mail_title)
        TextView mailTitle;
        @BindView(R.id.mail_time)
        TextView mailTime;
        @BindView(R.id.mail_content)
        TextView mailContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_read)
        TextView tvRead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
