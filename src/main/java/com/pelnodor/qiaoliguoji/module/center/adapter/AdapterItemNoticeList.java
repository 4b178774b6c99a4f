/*
 * Shows a RecyclerView list of notices, each with an icon, title, content and date, and opens a
 * details screen when a row is tapped. The list passed to the constructor is used directly and
 * must not be null, since getItemCount reads its size. Icons come from the shared image loader,
 * with a fallback image for failed loads.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.center.model.PostNoticeBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AdapterItemNoticeList  extends RecyclerView.Adapter<AdapterItemNoticeList.ViewHolder>{

	private LayoutInflater inflater;
	private Context context;
	private List<PostNoticeBean> list;
	private DisplayImageOptions options;

	public AdapterItemNoticeList(Context context ,List<PostNoticeBean> list){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
		// The options only set the image shown when loading fails; an empty path is handled
		// separately in onBindViewHolder.
		options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img60_1).build();
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_activity_notice_list, parent,false);
		ViewHolder holder =  new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Logger.i("imgurl   "+list.get(position).getImgpath());
		// A null or empty path skips the loader and shows the local placeholder directly.
		if (TextUtils.isEmpty(list.get(position).getImgpath())) {
			holder.ivIcon.setImageResource(R.mipmap.img60);
		}else{
			ImageLoader.getInstance().displayImage(list.get(position).getImgpath(),holder.ivIcon,options);
		}
		holder.tvTitle.setText(list.get(position).getTitle());
		holder.tvMess.setText(list.get(position).getContent());
		holder.tvDate.setText(list.get(position).getAddtime());
		// A new listener is set on every bind, and it reads the item at the position captured when
		// this bind ran.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ActivityNoticeListDetails.class);
				// The notice id is sent as a string extra, together with a fixed type marker of 2.
				intent.putExtra("content_id",list.get(position).getId()+"");
				intent.putExtra("countentType","2");
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * The class is static, so it holds no reference to the adapter; ButterKnife fills its views in
	 * the constructor.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_icon)
		ImageView ivIcon;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_mess)
		TextView tvMess;
		@BindView(R.id.tv_date)
		TextView tvDate;
		ViewHolder(View view){
			super(view);
			ButterKnife.bind(this, view);

		}

	}

}
