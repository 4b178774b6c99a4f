/*
 * Feeds a list of MysunListModel entries into a list view, one my_sun_item row per entry. The
 * caller supplies the data with setList and the click handler with setBackCall. getView fills a
 * new or recycled row holder with the entry's goods image, avatar, nickname, shortened title,
 * grade and content. Tapping a row's container reports that container's id and the row position
 * through the BackCall, so the handler must be set before any tap.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.MysunListModel;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MySunListAdapter extends BaseAdapter {
    private Context context;
    private List<MysunListModel> list;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    private BackCall backCall;

    public MySunListAdapter(Context context) {
        this.context = context;
    }

    public List<MysunListModel> getList() {
        return list;
    }

    public void setList(List<MysunListModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList. getItem
        // and getView still need the list to be set.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A holder is inflated and bound only for a new row. A recycled row brings back the holder
        // stored as its tag here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_sun_item, null);
            vh = new ViewHolder(convertView);
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        }else {
            vh= (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = vh.my_sun_img.getLayoutParams();
        // Sizes the picture as a square half the screen width less 30 px, using integer division.
        // A 1080 px wide screen gives (1080-30)/2 = 525 px per side.
        layoutParams.width = (dm.widthPixels-30) / 2;
        layoutParams.height = layoutParams.width;
        vh.my_sun_img.setLayoutParams(layoutParams);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.img91)
                .showImageOnFail(R.mipmap.img91)
                .build();
        // Both images share the same options, so an empty url or a failed load shows the img91
        // placeholder for the goods picture and the avatar alike.
        ImageLoader.getInstance().displayImage(list.get(position).getGoods_img_url(), vh.my_sun_img,options);
        ImageLoader.getInstance().displayImage(list.get(position).getUser_avatar(), vh.ivAvatar,options);
        vh.tvName.setText(list.get(position).getUser_nickname());
        // A title longer than nine chars is cut to its first nine plus "...", so a 12-char title
        // shows 9 chars and "...". A title of exactly nine chars shows whole. The title must not
        // be null.
        if (list.get(position).getTitle().length()>9){
            vh.mysun_title.setText(list.get(position).getTitle().substring(0,9)+"...");
        }else{
            vh.mysun_title.setText(list.get(position).getTitle());
        }
        vh.communicate.setText(list.get(position).getGrade());
        vh.mattersAttention.setText(list.get(position).getContent());
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the position it was first built for.
        vh.liner_sunlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCall.deal(R.id.liner_sunlist,position);
            }
        });
        return convertView;
    }
    /**
     * The fields are filled by ButterKnife.bind through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.matters_attention)
        TextView mattersAttention;
        @BindView(R.id.mysun_title)
        TextView mysun_title;
        @BindView(R.id.communicate)
        TextView communicate;
        @BindView(R.id.liner_sunlist)
        LinearLayout liner_sunlist;
        @BindView(R.id.my_sun_img)
        ImageView my_sun_img;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
