/*
 * Lists notices, each row showing a title and an add time; tapping a row opens
 * ActivityNoticeListDetails for that notice. The adapter keeps the caller's list object, so the
 * list must be non-null, and later changes to it appear once the adapter is notified.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.home.model.GongGaoModel;

import java.util.List;

/**
 * <p>描述：公告适配器<br>
 * </p>
 */
public class AdapterRcvGongGao extends RecyclerView.Adapter<AdapterRcvGongGao.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<GongGaoModel> models;

    public AdapterRcvGongGao(Context context, List<GongGaoModel> models) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rcv_gonggao, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GongGaoModel gongGaoModel = models.get(position);
        holder.tvGongTitle.setText(gongGaoModel.getTitle());
        holder.tvGongTime.setText(gongGaoModel.getAddtime());
        // The listener captures this position's model, so it is set on every bind to keep a
        // recycled row pointing at its current notice.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ActivityNoticeListDetails.class);
                // The id is passed as a string, and the content type as the fixed string 2, under
                // the keys content_id and countentType.
                intent.putExtra("content_id", gongGaoModel.getId() + "");
                intent.putExtra("countentType", "2");
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gong_title)
        TextView tvGongTitle;
        @BindView(R.id.tv_gong_time)
        TextView tvGongTime;

        /**
         * ButterKnife.bind fills tvGongTitle and tvGongTime from itemView through the matching
         * binding class.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
