/*
 * RecyclerView adapter for a list of recommended users, where each row shows an avatar, a nickname
 * and a masked phone number. The list comes from setList; the item count treats a null list as
 * empty, and rows read it by position on bind. Each view holder binds its three fields with
 * ButterKnife when it is created.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.RecommendRecordModel;

import java.util.List;

public class RecommdRecordAdapter extends RecyclerView.Adapter<RecommdRecordAdapter.VN> {
    private Context context;
    private List<RecommendRecordModel> list;
    public RecommdRecordAdapter(Context context){
        this.context = context;
    }

    public List<RecommendRecordModel> getList() {
        return list;
    }

    public void setList(List<RecommendRecordModel> list) {
        this.list = list;
    }
    @Override
    public RecommdRecordAdapter.VN onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its layout params while
        // RecyclerView adds it itself.
        View view= LayoutInflater.from(context).inflate(R.layout.recommend_record_item,parent,false);
        return new RecommdRecordAdapter.VN(view);
    }

    @Override
    public void onBindViewHolder(final RecommdRecordAdapter.VN holder, final int position) {
        // Loads through the application context so the request is not tied to an activity, and
        // caches the original downloaded image on disk.
        Glide.with(context.getApplicationContext()).load(list.get(position).getAvatar()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.recommend_record_img);
        holder.recommend_record_name.setText(list.get(position).getNick_name());
        // Keeps the first three characters and masks the rest with eight asterisks, e.g.
        // 12345678901 becomes 123********; the number must have at least three characters.
        holder.recommend_record_phone_num.setText(list.get(position).getMobile().substring(0,3)+"********");

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public static class VN extends RecyclerView.ViewHolder{

        ImageView recommend_record_img;

        TextView recommend_record_name;

        TextView recommend_record_phone_num;

        public VN(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
