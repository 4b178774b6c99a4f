/*
 * Fills one site's horizontal strip of goods cards. Each card shows the title, the original price
 * struck through and the real price, both with a "₩" prefix, plus an image loaded by ImageLoader.
 * setGoodsList must be called before the RecyclerView lays out, because getItemCount reads
 * goodsList.size without a check. Tapping a card opens NewShoppingCenter on that item's link for a
 * logged-in user, or LoginActivity when the "user_id" preference is empty. destory empties the
 * list and drops the context, after which no binding or click may happen.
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
import com.pelnodor.qiaoliguoji.module.home.model.HomePostSiteListBean.Response.Goods;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomePostSiteListInnerAdapter extends RecyclerView.Adapter<HomePostSiteListInnerAdapter.MyViewHolder> {
    private Context context;
    private List<Goods> goodsList;

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void destory() {
        goodsList.clear();
        goodsList = null;
        context = null;
    }

    public HomePostSiteListInnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Any failure while inflating is rethrown unchecked, with the original exception as
            // its cause.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_layou_innerlist, parent, false));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binds a Gson round-trip copy of the item, so the click listener below holds that copy
        // rather than the list's own object.
        final Goods goods = new Gson().fromJson(new Gson().toJson(goodsList.get(position)), Goods.class);


        // setFlags replaces every paint flag with just anti-aliasing and strike-through. It runs
        // on each bind, so recycled holders keep the crossed-out original price.
        holder.tv_item_activity_price_mid.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_item_activity_name_mid.setText(goods.getTitle());
        // An original price of 15000 shows as "₩15000".
        holder.tv_item_activity_price_mid.setText("₩" + goods.getOriginal_price());
        holder.tv_item_activity_rprice_mid.setText("₩" + goods.getReal_price());

        // The card's ImageView is passed wrapped in a BgImageViewAware rather than directly.
        ImageLoader.getInstance().displayImage(goods.getImg_url(), new BgImageViewAware(holder.iv_item_activity_mid));

        // Before its first layout pass, a newly created view reports 0 for both sizes.
        Log.d("LMW", "size   " + holder.iv_item_activity_mid.getWidth() + "   " + holder.iv_item_activity_mid.getHeight());
        // The card background is reset on every bind.
        holder.ll_root.setBackgroundResource(R.drawable.shape_item_activity_0);

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.getPrefString(context, "user_id", "").equals("")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("tag", "0");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", goods.getLink_url());
                    intent.setClass(context, NewShoppingCenter.class);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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
         * The findViewById lookups run after ButterKnife.bind and assign every field, so the
         * holder's views are set whatever the binding step did.
         */
        public MyViewHolder(View view) {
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
