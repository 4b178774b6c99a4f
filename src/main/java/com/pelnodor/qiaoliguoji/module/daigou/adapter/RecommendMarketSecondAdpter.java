/*
 * Supplies rows for a list or grid from one of two lists, chosen by the tag field: tag 1 reads the
 * PurchasingLinkModel list, and any other value reads the PostModel list. getCount, getItem and
 * getView all test the same tag, so a caller sets the tag and the matching list before the view
 * asks for rows. Each row is inflated once, bound into a ViewHolder kept in the view's tag, and
 * then gets only its image loaded through Glide with source disk caching.
 */
package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.daigou.model.PurchasingLinkModel;
import com.pelnodor.qiaoliguoji.module.home.model.PostModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class RecommendMarketSecondAdpter extends BaseAdapter{

    private Context context;
    private List<PostModel> list;
    /**
     * 1 selects purchasingLinkModelList; any other value, including the default 0, selects list.
     */
    private int tag;
    private List<PurchasingLinkModel> purchasingLinkModelList;
    private int width;
    private int height;
    private BackCall backCall;
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<PurchasingLinkModel> getPurchasingLinkModelList() {
        return purchasingLinkModelList;
    }

    public void setPurchasingLinkModelList(List<PurchasingLinkModel> purchasingLinkModelList) {
        this.purchasingLinkModelList = purchasingLinkModelList;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public RecommendMarketSecondAdpter(Context context){
        this.context = context;
    }

    public List<PostModel> getList() {
        return list;
    }

    public void setList(List<PostModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list for the chosen mode gives a count of 0, so the view shows no rows.
        if (tag ==1){
            return purchasingLinkModelList!=null?purchasingLinkModelList.size():0;
        }
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        if(tag==1){
            return purchasingLinkModelList.get(position);
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row view already carries its holder in its tag, so layout inflation and
        // binding happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_market_second, null);
            holder = new ViewHolder(convertView);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the image is refreshed per position; matters_attention and second_grid keep
        // whatever the inflated layout holds.
        if(tag==1){

            Glide.with(context)
                    .load(purchasingLinkModelList.get(position).getH_Image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.daigou_img);
        }else{
            Glide.with(context)
                    .load(list.get(position).getImg_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.daigou_img);
        }



        return convertView;
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them directly.
     */
    static
    class ViewHolder {
        CBAlignTextView matters_attention;
        GridView second_grid;


        ImageView daigou_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
