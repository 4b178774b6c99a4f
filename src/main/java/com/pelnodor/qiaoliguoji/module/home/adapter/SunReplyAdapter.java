/*
 * Shows replies to a posted evaluation in a RecyclerView, one PostGoodsEvaReplayBean.ReplyBean per
 * row. onCreateViewHolder inflates the reply row layout, and the ViewHolder binds its views with
 * ButterKnife; onBindViewHolder then fills in the avatar, nickname, content and time from the bean
 * at that position. The list passed in is held by reference, and its size is the item count.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.PostGoodsEvaReplayBean;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SunReplyAdapter extends RecyclerView.Adapter<SunReplyAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PostGoodsEvaReplayBean.ReplyBean> data;

    public SunReplyAdapter(Context context, List<PostGoodsEvaReplayBean.ReplyBean> data) {
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sunlist_detail_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PostGoodsEvaReplayBean.ReplyBean bean = data.get(position);
        // The avatar is loaded through Universal Image Loader's shared instance, which has to be
        // initialised before the first bind.
        ImageLoader.getInstance().displayImage(bean.getAvatar(), holder.itemCenterImg);
        holder.itemCommentsName.setText(bean.getNickname());
        holder.itemCommentsContent.setText(bean.getContent());
        holder.itemCommentsTime.setText(bean.getAddtime());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return data.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView itemCenterImg;
        TextView itemCommentsName;
        TextView itemCommentsContent;
        TextView itemCommentsTime;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
