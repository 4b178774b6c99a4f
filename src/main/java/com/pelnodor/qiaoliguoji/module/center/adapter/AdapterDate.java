/*
 * Supplies the day cells of a one-month sign-in calendar grid. The constructor builds a list of
 * SignModel cells: leading blanks with day 0, one cell per day of the month, then it overwrites
 * the cells of signed days with signed copies. getView resets each recycled cell to its inflated
 * look, hides blanks and greys weekend columns. Signed days are drawn as round marks joined by
 * coloured bars to signed neighbours, and an unsigned today gets its own background.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.SignModel;
import com.pelnodor.qiaoliguoji.utils.DateUtil;
import com.pelnodor.qiaoliguoji.utils.Loger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterDate extends BaseAdapter {

	private Context context;
	// 每个月的天数
	private List<SignModel> days = new ArrayList<>();
	private List<Boolean> status = new ArrayList<>();
	// 今天
	private Calendar calendar;
	private int year;
	/**
	 * Month is compared against Calendar.MONTH + 1 below, so it is 1-based.
	 */
	private int month;

	@SuppressWarnings("static-access")
	public AdapterDate(Context context, int year, int month, List<Integer> signList) {
		// The current moment is captured once, so the today check in getView uses the time the
		// adapter was built.
		calendar = Calendar.getInstance();
		this.context = context;
		this.year = year;
		this.month = month;
		// 当前月的天数
		int maxday = DateUtil.getMonthOfDay(year, month);
		Log.i("maxday", maxday+"headDay  "+(DateUtil.getWeek(year, month) - 1));
		// 留空数据对象(不设置任何数据)
		for (int i = 0; i < DateUtil.getWeek(year, month) - 1; i++) {
			SignModel sm = new SignModel();
			sm.setDay(0);
			sm.setSign(false);
			days.add(sm);
		}
		// 添加时间对象
		for (int i = 0; i < maxday; i++) {
			SignModel sm = new SignModel();
			sm.setDay(i + 1);
			sm.setSign(false);
			days.add(sm);
		}

		// Day d sits after getWeek(year, month) - 1 blank cells, at index d + getWeek - 2. For
		// example, with getWeek returning 3 there are two blanks, and day 1 lands at index 2.
		if (signList.size() !=0){
			for (int i = 0; i <signList.size(); i++) {
				SignModel sm = new SignModel();
				sm.setSign(true);
				sm.setDay(signList.get(i));
				days.set(signList.get(i) + (DateUtil.getWeek(year, month) - 2),sm);
			}

		}
		Loger.i(days.toString() + "=============3335");

	}

	public int getCount() {
		return days.size();
	}

	public Object getItem(int position) {
		return days.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Besides the views, keeps the text colours and background states the cell had when first
	 * inflated, so every rebind can reset them before styling.
	 */
	class ViewHolder {
		TextView tv;
		RelativeLayout sign_day_item;//背景
		View sign_left_bg;// 左背景
		View sign_right_bg;// 右背景
		ColorStateList tvColors;
		Drawable.ConstantState tvBg;
		Drawable.ConstantState leftBg;
		Drawable.ConstantState rightBg;
	}

	/**
	 * Makes a fresh Drawable from a saved constant state, so each reset gives the view its own
	 * instance; null stays null when the layout had no background.
	 */
	private static Drawable copyOf(Drawable.ConstantState state) {
		return state == null ? null : state.newDrawable();
	}

	/**
	 * Reads the view's background as a constant state, or null if it has none.
	 */
	private static Drawable.ConstantState stateOf(View view) {
		Drawable bg = view.getBackground();
		return bg == null ? null : bg.getConstantState();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_day_gv, parent, false);
			holder = new ViewHolder();
			holder.tvColors = ((TextView) convertView.findViewById(R.id.tv_day)).getTextColors();
			holder.tvBg = stateOf(convertView.findViewById(R.id.tv_day));
			holder.leftBg = stateOf(convertView.findViewById(R.id.sign_left_bg));
			holder.rightBg = stateOf(convertView.findViewById(R.id.sign_right_bg));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv = (TextView) convertView.findViewById(R.id.tv_day);
		holder.sign_day_item= (RelativeLayout) convertView.findViewById(R.id.sign_day_item);
		holder.sign_left_bg = convertView.findViewById(R.id.sign_left_bg);
		holder.sign_right_bg = convertView.findViewById(R.id.sign_right_bg);
		// Resets visibility, colour and backgrounds to the inflated defaults; without this, a
		// recycled cell would keep the hidden state or coloured bars of the day it showed before.
		holder.sign_day_item.setVisibility(View.VISIBLE);
		holder.tv.setTextColor(holder.tvColors);
		holder.tv.setBackgroundDrawable(copyOf(holder.tvBg));
		holder.sign_left_bg.setBackgroundDrawable(copyOf(holder.leftBg));
		holder.sign_right_bg.setBackgroundDrawable(copyOf(holder.rightBg));
		if (days.get(position).getDay() == 0) {// 为0不设置任何属性
			holder.sign_day_item.setVisibility(View.GONE);
		}else if(position%7==0||(position+1)%7==0){//周六周日
			holder.tv.setTextColor(Color.parseColor("#999999"));
		}
		// 前后一天是否签到，越界视为未签到
		boolean prevSign = position > 0 && days.get(position-1).isSign();
		boolean nextSign = position + 1 < days.size() && days.get(position+1).isSign();
		// Signed cells pick a style from their neighbours: a round mark is drawn when a cell is
		// alone or ends a run, and the bar is filled on each side that touches another signed day,
		// so consecutive days form one strip.
		if (days.get(position).isSign() && !nextSign&& !prevSign ) {// 签到单独一天
			holder.tv.setTextColor(Color.WHITE);
			holder.tv.setBackgroundResource( R.drawable.round_sign_date);
		} else
		if (days.get(position).isSign() && nextSign && !prevSign ) {
			// 后面签到
			holder.tv.setTextColor(Color.WHITE);
			holder.tv.setBackgroundResource( R.drawable.round_sign_date);
			holder.sign_right_bg.setBackgroundColor(Color.parseColor("#f4a2a4"));
		} else if (days.get(position).isSign() &&  nextSign&& prevSign) {
			// 两边签到
			holder.tv.setTextColor(Color.WHITE);
			holder.sign_right_bg.setBackgroundColor(Color.parseColor("#f4a2a4"));
			holder.sign_left_bg.setBackgroundColor(Color.parseColor("#f4a2a4"));
		} else  if (days.get(position).isSign() && !nextSign && prevSign ) {
			// 前面签到
			holder.tv.setTextColor(Color.WHITE);
			holder.tv.setBackgroundResource( R.drawable.round_sign_date);
			holder.sign_left_bg.setBackgroundColor(Color.parseColor("#f4a2a4"));
		}else
		if (!days.get(position).isSign() && days.get(position).getDay()==calendar.get(Calendar.DAY_OF_MONTH) && year==calendar.get(Calendar.YEAR)&&month==calendar.get(Calendar.MONTH)+1 ) {
			// 今天（未签到）
			holder.tv.setBackgroundResource( R.drawable.round_today_sign);
		}
		holder.tv.setText(days.get(position).getDay() + "");
		return convertView;
	}

}
