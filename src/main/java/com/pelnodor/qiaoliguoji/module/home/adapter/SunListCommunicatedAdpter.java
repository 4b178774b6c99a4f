/*
 * Supplies rows for a list widget from MysunListModel posts, each row showing a goods image, grade
 * text, avatar and nickname. The list is given with setList and held by reference. Row views are
 * reused through a ViewHolder stored in the view's tag. Each bind resizes the goods image to a
 * square one third of the usable screen width, and sets a click that opens SunListDetailActivity
 * with the post id.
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
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.activity.SunListDetailActivity;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class SunListCommunicatedAdpter extends BaseAdapter {

    private Context context;

    private List<MysunListModel> list;

    private int time = 0;
    /**
     * Side length in pixels of the square goods image, fixed at construction.
     */
    private int w;

    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    /**
     * Converts dp to pixels with rounding; for example, 6.5dp at density 3 gives 19.5 + 0.5,
     * truncated to 20.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public SunListCommunicatedAdpter(Context context) {
        this.context = context;
        // Screen width minus 60dp, split into three columns; at width 1080 and density 3 this is
        // (1080 − 180) / 3 = 300 pixels.
        w = (context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 60)) / 3;
    }

    public List<MysunListModel> getList() {
        return list;
    }

    public void setList(List<MysunListModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // If the list was never set, the count is 0 rows, so getItem and getView are reached only
        // once a list exists.
        return list == null ? 0 : list.size();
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
        ViewHolder holder = null;
        // On first use the row is inflated and its holder is stored in the tag; later calls take
        // the holder back from the recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sunlist_communicate_item, parent, false);
            holder = new ViewHolder(convertView);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(list.get(position).getGoods_img_url()).into(holder.sunImg);
        holder.backCount.setText(list.get(position).getGrade());
        Glide.with(context).load(list.get(position).getUser_avatar()).into(holder.ivAvatar);
        holder.tvName.setText(list.get(position).getUser_nickname());
        // The cast needs the image's parent in the row layout to be a LinearLayout; the size and
        // 6.5dp margins are applied again on each bind.
        LinearLayout.LayoutParams ps=(LinearLayout.LayoutParams)holder.sunImg.getLayoutParams();
        ps.width =ps.height = w;
        ps.leftMargin = dip2px(context, 6.5f);
        ps.topMargin = dip2px(context, 6.5f);
        holder.sunImg.setLayoutParams(ps);

        // A new listener is set on every bind so that it captures this call's position, not the
        // position the recycled view last showed.
        holder.sunImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SunListDetailActivity.class);
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView backCount;
        ImageView sunImg;
        ImageView ivAvatar;
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
