/*
 * Binds the goods of one activity entry into a RecyclerView. Each row shows a title, a
 * struck-through original price, the real price and an image, and a tap opens NewShoppingCenter
 * with the goods link. ActivityAdapter creates one adapter per row, calls setGoodsList and then
 * attaches it, so goodsList is set before getItemCount or binding reads it. destory clears and
 * drops the list and context.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.BgImageViewAware;
import com.pelnodor.qiaoliguoji.module.home.model.ActivityBean;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityInnerAdapter extends RecyclerView.Adapter<ActivityInnerAdapter.MyViewHolder>{
	
	private Context context;
	private List<ActivityBean.Response.Goods> goodsList;
	
	public void setGoodsList(List<ActivityBean.Response.Goods> goodsList) {
		this.goodsList = goodsList;
	}
	
	public void destory() {
        goodsList.clear();
		goodsList = null;
		context   = null;
	}
	public ActivityInnerAdapter(Context context) {
      super();
	   this.context   = context;
		
	}
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
		 MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_layou_innerlist, viewGroup, false));
		return holder;
	}
	//在这里进行对数据和控件设置的绑定
	@Override
	public void onBindViewHolder(MyViewHolder viewHolder,int position) {
		// The item is copied through a Gson round trip to JSON and back, and the click listener
		// below captures this copy's link.
		final ActivityBean.Response.Goods goods = new Gson().fromJson(new Gson().toJson(goodsList.get(position)), ActivityBean.Response.Goods.class);
		Log.d("LMW", "ActivityInnerAdapter   "+goodsList);
		// setFlags replaces the paint's flags with strike-through plus anti-aliasing, so rebinding
		// a recycled holder leaves the original-price text with just these two flags.
		viewHolder.tv_item_activity_price_mid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		 viewHolder.tv_item_activity_name_mid.setText(goods.getTitle());
		 // Both prices carry the same fixed currency character ahead of the numeric value from the
		 // model.
		 viewHolder.tv_item_activity_price_mid.setText("\u20a9"+goods.getOriginal_price());
		 viewHolder.tv_item_activity_rprice_mid.setText("\u20a9"+goods.getReal_price());
		 ImageLoader.getInstance().displayImage(goods.getImg_url(), new BgImageViewAware(viewHolder.iv_item_activity_mid));
		 // Each bind sets a new listener, overriding the one left from the holder's previous
		 // position; the link goes under the extra key url.
		 viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent  = new Intent();
				intent.putExtra("url", goods.getLink_url());
				intent.setClass(context, NewShoppingCenter.class);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions rather than goods entries.
		return position;
	}
	
	class MyViewHolder extends RecyclerView.ViewHolder{
        
		@ViewInject(R.id.tv_item_activity_name_mid)
        TextView tv_item_activity_name_mid;
        
        @ViewInject(R.id.tv_item_activity_rprice_mid)
        TextView tv_item_activity_rprice_mid;
       
        @ViewInject(R.id.tv_item_activity_price_mid)
        TextView tv_item_activity_price_mid;

        @ViewInject(R.id.iv_item_activity_mid)
        ImageView iv_item_activity_mid;
        
        @ViewInject(R.id.ll_root)
        LinearLayout ll_root;
        
        /**
         * After ButterKnife.bind, each field is looked up by id on the inflated view, so the
         * holder's views are set at construction. An id missing from the layout leaves its field
         * null.
         */
        public MyViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_item_activity_name_mid = (TextView) view.findViewById(R.id.tv_item_activity_name_mid);
            tv_item_activity_rprice_mid = (TextView) view.findViewById(R.id.tv_item_activity_rprice_mid);
            tv_item_activity_price_mid = (TextView) view.findViewById(R.id.tv_item_activity_price_mid);
            iv_item_activity_mid = (ImageView) view.findViewById(R.id.iv_item_activity_mid);
            ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        }
		
						
	}
}
