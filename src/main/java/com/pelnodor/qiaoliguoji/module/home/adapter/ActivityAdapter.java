/*
 * Shows a list of activity entries, each with a tag, a title and, when it has goods, one
 * horizontal row of those goods drawn by ActivityInnerAdapter. The caller supplies the list
 * through setActivityResponseList before the adapter is shown and may append to it with addData.
 * getView reads that same list, so it must be non-null, and it must be mutable for addData.
 * destory clears and drops the list and context, and the adapter must not be used after that.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.ActivityBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class ActivityAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Backing list for every count, item and view call; it stays null until
	 * setActivityResponseList is called.
	 */
	private List<ActivityBean.Response> activityResponseList;
	
	public void setActivityResponseList(List<ActivityBean.Response> activityResponseList) {
		this.activityResponseList = activityResponseList;
	}
	
	public void destory() {
        activityResponseList.clear();
		activityResponseList = null;
		context   = null;
	}
	
	public ActivityAdapter(Context context) {
       super();
	   this.context   = context;
		
	}
	
	@Override
	public int getCount() {
		return activityResponseList.size();
	}

	@Override
	public Object getItem(int position) {
		return activityResponseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions, not entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// A null convertView means no recycled row is available, so one is inflated and a holder's
		// annotated fields are filled from it. The holder is stored as the view's tag, so a later
		// reuse only reads the tag.
		if (convertView==null) {
			convertView  = LayoutInflater.from(context).inflate(R.layout.item_activity_layout, null);
			viewHolder    = new ViewHolder(convertView);
			ViewUtils.inject(viewHolder,convertView);//查找控件
            convertView.setTag(viewHolder);//承接的数据
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		//该item数据
		ActivityBean.Response response = new Gson().fromJson(new Gson().toJson(activityResponseList.get(position)), ActivityBean.Response.class);
		//设置控件的数据
		viewHolder.item_activity_tag.setText(response.getActive().getTag());
		viewHolder.item_activity_content.setText(response.getActive().getTitle());
		// An empty goods list hides the inner row. Otherwise each bind builds a fresh inner
		// adapter and a one-row horizontal StaggeredGridLayoutManager, replacing whatever a
		// recycled row showed.
		if (response.getGoods().size()<=0) {
			viewHolder.rv_innerlistview.setVisibility(View.GONE);
		}else{
			viewHolder.rv_innerlistview.setVisibility(View.VISIBLE);
			viewHolder.rv_innerlistview.setHasFixedSize(true);//固定大小的
			ActivityInnerAdapter activityAdapter =new ActivityInnerAdapter(context);
			StaggeredGridLayoutManager layoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
			viewHolder.rv_innerlistview.setLayoutManager(layoutManager);
			activityAdapter.setGoodsList(response.getGoods());
			viewHolder.rv_innerlistview.setAdapter(activityAdapter);
		}
		return convertView;
	}

	class ViewHolder{
		@ViewInject(R.id.item_activity_tag)
        TextView item_activity_tag;
        
        @ViewInject(R.id.item_activity_content)
        TextView item_activity_content;
        @ViewInject(R.id.rv_innerlistview)
        RecyclerView rv_innerlistview;
       ViewHolder(View view){
    	   ButterKnife.bind(this, view);
       }
			
						
	}
	
	 public void addData(List<ActivityBean.Response> list){
		 Log.d("LMW", "activityResponseList  -> "+list.size());
			for (int i = 0; i < list.size(); i++) {
				// Each element is rebuilt through a Gson round trip to JSON and back, so the list
				// gets new ActivityBean.Response objects rather than the caller's own.
				ActivityBean.Response response = new Gson().fromJson(new Gson().toJson(list.get(i)), ActivityBean.Response.class);
				activityResponseList.add(response);
			}
		
	}
}
