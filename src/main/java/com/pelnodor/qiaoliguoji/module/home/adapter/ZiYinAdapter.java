/*
 * Supplies a two-column grid of self-run goods from a list of ProprietaryBean, which must be set
 * with setList before the widget asks for rows. Each row shows the current price with a yuan sign,
 * the image loaded by Glide and the title, and the image is resized to a square half the usable
 * screen width. Tapping the image checks the stored user_id: if there is none it opens
 * LoginActivity, otherwise HomeShopDetailActivity for that goods id.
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
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.model.ProprietaryBean;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

/**
 * 自营适配器(首页自营信息)
 */
public class ZiYinAdapter extends BaseAdapter {
    public Context context;
    public List<ProprietaryBean> list;

    /**
     * Side length in pixels of the square goods image, computed once in the constructor.
     */
    private int w;



    public ZiYinAdapter(Context context) {
        this.context = context;
        // Screen width minus 50dp, halved for two columns; at width 1080 and density 3 this is
        // (1080 − 150) / 2 = 465 pixels.
        w = (context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 50)) / 2;
    }

    /**
     * Rounds dp to pixels; for example, 8dp at density 3 gives 24.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public List<ProprietaryBean> getList() {
        return list;
    }

    public void setList(List<ProprietaryBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // 只显示偶数个，奇数时去掉最后一个
        if (list.size() % 2 == 0) {
            return list.size();
        } else {
            // For example, 5 items give 4 rows and 1 item gives 0; a null list throws here.
            return list.size() - 1;
        }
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
        ZiYinAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ziyin, parent, false);
            holder = new ZiYinAdapter.ViewHolder(convertView);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZiYinAdapter.ViewHolder) convertView.getTag();
        }
        holder.textview_ziyin_price.setText("¥" + list.get(position).getH_CurrentPrice());
        Glide.with(context).load(list.get(position).getH_Path()).into(holder.advert_ziyin_1);
        holder.textview_ziyin_1.setText(list.get(position).getH_Title());
        holder.advert_ziyin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or absent user_id counts as logged out, and the login screen gets tag
                // "0".
                if (PreferenceUtils.getPrefString(context, "user_id", "").equals("")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("tag", "0");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HomeShopDetailActivity.class);
                    // The goods id is passed as a string extra under url_id.
                    intent.putExtra("url_id", "" + list.get(position).getH_Id());
                    Loger.i(list.get(position).getH_Id()+"=======================");
                    context.startActivity(intent);
                }

            }
        });
        // The cast needs the image to sit in a LinearLayout in item_ziyin; the size and margins
        // (8dp at the sides, 5dp above and below) are set again on each bind.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.advert_ziyin_1.getLayoutParams();
        params.width = params.height = w;
        params.leftMargin = dip2px(context, 8);
        params.rightMargin = dip2px(context, 8);
        params.topMargin = dip2px(context, 5);
        params.bottomMargin = dip2px(context, 5);
        holder.advert_ziyin_1.setLayoutParams(params);
        return convertView;
    }

    class ViewHolder {
        TextView textview_ziyin_1;
        TextView textview_ziyin_price;
        ImageView advert_ziyin_1;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
