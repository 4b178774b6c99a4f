/*
 * Feeds a list of Activitieses into a ListView, one recycled item_exclusive row per entry, showing
 * a rounded image, a bold title and the abstract. Rows are reused through the view tag, which
 * holds their ViewHolder. Tapping a row's detail area starts ExclusiveDetailActivity with that
 * entry's id and the adapter's tag value.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.activity.ExclusiveDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.model.Activitieses;
import com.pelnodor.qiaoliguoji.utils.GlideRoundTransform;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class ExclusiveAdapter extends BaseAdapter {
    private Context context;
    private List<Activitieses> list;
    /**
     * Sent as the "tag" extra on detail clicks. The click handler reads this field when tapped, so
     * a setTag call after binding still applies to rows already shown.
     */
    private int tag;
    private BackCall backCall;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public BackCall getBackCall() {
        return backCall;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public ExclusiveAdapter(Context context) {
        this.context = context;
    }

    public List<Activitieses> getList() {
        return list;
    }

    public void setList(List<Activitieses> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Requires setList to have been called first, because list is not null-checked here.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the row's layout params and
            // leaves attaching the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exclusive, parent, false);
            viewHolder = new ViewHolder(convertView);
            ViewUtils.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Using the application context keeps the load from being tied to the hosting activity's
        // lifecycle. SOURCE disk caching stores the downloaded original, so the rounded transform
        // is reapplied from that cache.
        Glide.with(context.getApplicationContext()).load(list.get(position).getH_Image())
                .transform( new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade().into(viewHolder.exclusive_image);
        viewHolder.exclusive_title.setText(list.get(position).getH_Title());
        viewHolder.exclusive_title.getPaint().setFakeBoldText(true);
        viewHolder.exclusive_content.setText(list.get(position).getH_Abstract());
        // A fresh listener replaces the old one on every bind, so a recycled row opens the entry
        // for its current position.
        viewHolder.exclusive_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExclusiveDetailActivity.class);
                intent.putExtra("id", list.get(position).getH_Id());
                intent.putExtra("tag", tag);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView exclusive_title;
        TextView exclusive_content;
        ImageView exclusive_image;
        LinearLayout exclusive_detail;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
