/*
 * Feeds a ListView with comment entries, each showing an avatar, nickname, time, text and a
 * preview of its replies. The list is supplied through setList and is read directly by getCount
 * and getView, and the position doubles as the row id. Taps take two routes. The reply button
 * reports back through the optional BackCall with the tv_huifu id and the row position. The
 * reply-count text opens SunReplayListActivity, carrying the whole entry and the sunDetailId set
 * beforehand.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.PostGoodsEvaReplayBean;
import com.pelnodor.qiaoliguoji.module.home.activity.SunReplayListActivity;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class SunListDetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PostGoodsEvaReplayBean> list;
    private BackCall backCall;
    public SunListDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sent along with every reply list that is opened; it stays empty unless setSunDetailId is
     * called before a tap on the count text.
     */
    private String sunDetailId="";

    public void  setSunDetailId(String sunDetailId){
        this.sunDetailId=sunDetailId;

    }
    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }
    public List<PostGoodsEvaReplayBean> getList() {
        return list;
    }

    /**
     * Stores the reference only and sends no data-change notification, so the visible rows change
     * only once the adapter is notified.
     */
    public void setList(List<PostGoodsEvaReplayBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any data arrives.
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
        ViewHolder viewHolder;
        View view;
        // Rows are inflated only when the ListView offers no recycled view. The holder is kept in
        // the view's tag, so a reused row skips the lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.sunlist_detail_item, null);
            viewHolder = new ViewHolder(view);
            ViewUtils.inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.centerImg);
        viewHolder.commentsContent.setText(list.get(position).getContent());
        viewHolder.commentsName.setText(list.get(position).getNickname());
        viewHolder.commentsTime.setText(list.get(position).getAddtime());

        // The reply preview depends on the reply count. One reply is shown without a count, more
        // than one also shows the count, and none hides the whole reply area. Each branch sets the
        // visibilities it uses, because a recycled row keeps whatever the previous entry left.
        List<PostGoodsEvaReplayBean.ReplyBean> reply = list.get(position).getReply();
        if (reply.size() == 1
                ) {

            viewHolder.layoutTotalContent.setVisibility(View.VISIBLE);
            viewHolder.layoutFirstMess.setVisibility(View.VISIBLE);
            viewHolder.tvCommit.setVisibility(View.GONE);
            viewHolder.tvFirstName.setText(reply.get(0).getNickname() + ":");
            viewHolder.tvFirstContent.setText(reply.get(0).getContent());

        } else if (reply.size() > 1
                ) {

            viewHolder.layoutTotalContent.setVisibility(View.VISIBLE);
            viewHolder.layoutFirstMess.setVisibility(View.VISIBLE);
            viewHolder.tvCommit.setVisibility(View.VISIBLE);
            viewHolder.tvFirstName.setText(reply.get(0).getNickname() + ":");
            viewHolder.tvFirstContent.setText(reply.get(0).getContent());
            // With 3 replies this reads 共3条评论, and only the first reply is previewed above it.
            viewHolder.tvCommit.setText("共" + reply.size() + "条评论");
        } else {
            viewHolder.layoutFirstMess.setVisibility(View.GONE);
            viewHolder.tvCommit.setVisibility(View.GONE);
            viewHolder.layoutTotalContent.setVisibility(View.GONE);
        }
        // Listeners are reattached on each bind, so a recycled row reports its current position
        // rather than the one it was created for.
        viewHolder.tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCall != null) {
                    backCall.deal(R.id.tv_huifu, position);
                }
            }
        });
        viewHolder.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SunReplayListActivity.class);
                // The whole entry, replies included, goes in under the key reply; the cast
                // requires the bean to implement Serializable.
                intent.putExtra("reply", (Serializable) list.get(position));
                intent.putExtra("sunDetailId",sunDetailId);
                context.startActivity(intent);
            }
        });


        return view;
    }


    /**
     * Field names and types must match the view ids in sunlist_detail_item, because the binder
     * looks each one up by id when the holder is built.
     */
    class ViewHolder {
        @BindView(R.id.center_img)
        CircleImageView centerImg;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.comments_time)
        TextView commentsTime;
        @BindView(R.id.comments_content)
        TextView commentsContent;

        @BindView(R.id.tv_huifu)
        TextView tvHuifu;
        @BindView(R.id.layout_first_mess)
        LinearLayout layoutFirstMess;
        @BindView(R.id.tv_commit)
        TextView tvCommit;
        @BindView(R.id.tv_first_name)
        TextView tvFirstName;
        @BindView(R.id.tv_first_content)
        TextView tvFirstContent;
        @BindView(R.id.layout_total_content)
        LinearLayout layoutTotalContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
