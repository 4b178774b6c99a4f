/*
 * Shows website categories as a horizontal strip, where each item is a trimmed title with an
 * underline image sized to that title's drawn width. The item whose position equals checkedId gets
 * white text on a dark red background with both side markers visible. Every other item gets the
 * reverse colours with the markers hidden. getView reads checkedId on each bind, so a new value
 * shows once the items are rebound.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.model.GetWebsiteTypeModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class HorizontalTypeHomeAdpter extends BaseAdapter {

	private Context   context;
	private List<GetWebsiteTypeModel> list;
	/**
	 * Starts at 0, so the first item is highlighted until setCheckedId changes it.
	 */
	private int checkedId;
	private BackCall backCall;

	public int getCheckedId() {
		return checkedId;
	}

	public void setCheckedId(int checkedId) {
		this.checkedId = checkedId;
	}

	public void setBackCall(BackCall backCall) {
		this.backCall = backCall;
	}

	public HorizontalTypeHomeAdpter(Context context) {
		this.context = context;
	}

	public List getList() {
		return list;
	}

	/**
	 * Takes a raw List. Its items must be GetWebsiteTypeModel, because getView reads them as that
	 * type.
	 */
	public void setList(List list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, though getItem and getView still require one.
		return list == null?0:list.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_type_home_item, null);
			viewHolder=new ViewHolder(convertView);
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
			viewHolder.typeTitle.setText(list.get(position).getTitle().trim());
			TextPaint textPaint = new TextPaint();// 创建文本paint对象
			textPaint.setTextSize(15 * dm.scaledDensity);// 设置字体大小15sp
			// The trimmed title is measured, so typeImg matches the width of the displayed text.
			int w = (int) textPaint.measureText(list.get(position).getTitle().trim());// 测量字符串的宽
			ViewGroup.LayoutParams params=viewHolder.typeImg.getLayoutParams();
			// These sizes are in pixels. With scaledDensity 3.0 the paint measures at 45 px, and a
			// title measuring 180 px gives a 180 × 8 px underline whatever the screen density.
			params.width = w;
			params.height = 8;
			viewHolder.typeImg.setLayoutParams(params);
			// Both branches set the text colour, background and marker visibility, so a recycled
			// view never keeps another item's highlight.
			if (getCheckedId()==position) {
				viewHolder.typeTitle.setBackgroundColor(Color.parseColor("#84193d"));
				viewHolder.typeTitle.setTextColor(Color.parseColor("#FFFFFF"));
				viewHolder.iv_left.setVisibility(View.VISIBLE);
				viewHolder.iv_right.setVisibility(View.VISIBLE);
			}else {
				viewHolder.typeTitle.setTextColor(Color.parseColor("#84193d"));
				viewHolder.typeTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
				viewHolder.iv_left.setVisibility(View.INVISIBLE);
				viewHolder.iv_right.setVisibility(View.INVISIBLE);
		}


		return convertView;
	}
	class ViewHolder {
		TextView typeTitle;
		ImageView typeImg;
		ImageView iv_left;
		ImageView iv_right;
		LinearLayout liner_type;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
