/*
 * Binds a home-screen list that mixes banner images, product cards and "see more" tiles, drawing
 * each row in convert from one MultipleItem. The constructor registers a layout for each view
 * type, and convert picks a branch by the holder's view type, so every type reads its data through
 * getters on the same model. Items whose getSize() is 0 keep their row but hide it.
 * Product_Content prices are converted to yuan on every bind, using rates read from the "rate"
 * SharedPreferences, so a newly saved rate shows on the next rebind without rebuilding the
 * adapter.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.MultipleItem;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.view.FontLineView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 支持多布局的Adapter
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Used for Glide requests and for opening the "rate" SharedPreferences on every bind.
     */
    Context context;
    /**
     * Count of leading list positions priced with the won rate; it is compared with the holder's
     * layout position, so banner and other rows before the products count toward it.
     */
    int KoreaListSize;
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Maps each view type to a layout. The banner types use the logo layout, and the rest use the
     * goods layout. size sets how many leading positions in Product_Content are priced at the won
     * rate.
     */
    public MultipleItemQuickAdapter(Context context, List<MultipleItem> data, int size) {
        super(data);
        this.context = context;
        this.KoreaListSize = size;
        addItemType(MultipleItem.ZiYin_Banner, R.layout.layout_new_home_logo);
        addItemType(MultipleItem.ZiYin_Content, R.layout.layout_new_home_item);
        addItemType(MultipleItem.ZiYin_More, R.layout.layout_new_home_item);
        addItemType(MultipleItem.Product_Banner, R.layout.layout_new_home_logo);
        addItemType(MultipleItem.Product_Content, R.layout.layout_new_home_item);
        addItemType(MultipleItem.Product_More, R.layout.layout_new_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Fetched on each bind rather than cached, so a rate saved after the adapter was built is
        // picked up.
        SharedPreferences sharedPreferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);

        final int position = helper.getLayoutPosition();
        // All views are fetched up front for every type; the banner branches use only logo, and
        // the other branches never touch logo.
        final ImageView logo = helper.getView(R.id.new_home_logo);
        ImageView image = helper.getView(R.id.new_home_image);
        TextView title = helper.getView(R.id.new_home_title);
        TextView remark = helper.getView(R.id.new_home_remark);
        TextView currentPrice = helper.getView(R.id.new_home_current_price);
        FontLineView originalPrice = helper.getView(R.id.new_home_original_price);
        PercentRelativeLayout itemLayout = helper.getView(R.id.new_home_layout);
        switch (helper.getItemViewType()) {
            case MultipleItem.ZiYin_Content:
                // An empty item (size 0) hides the card with GONE so it takes no space; the else
                // branch sets VISIBLE again because a recycled holder may have been hidden by an
                // earlier empty item.
                if (item.getSize() == 0) {
                    itemLayout.setVisibility(View.GONE);
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getH_Path()).into(image);
                    title.setText(item.getH_Title());
                    // Only a null remark gets the placeholder text; an empty string is shown as it
                    // is.
                    if (item.getH_Remark() == null) {
                        remark.setText("暂无详情");
                    } else {
                        remark.setText(item.getH_Remark());
                    }

                    // Self-run goods prices are shown with the yuan sign as received, with no rate
                    // conversion.
                    currentPrice.setText("¥" + item.getH_CurrentPrice());
                    originalPrice.setText("¥" + item.getH_OriginalPrice());
                }
                break;
            // The two "more" types are separate view types, so holders restyled here (hidden
            // title and prices, red centred remark) are recycled only into rows of the same type.
            case MultipleItem.ZiYin_More:
                if (item.getSize() == 0) {
                    itemLayout.setVisibility(View.GONE);
                } else {
                    itemLayout.setVisibility(View.VISIBLE);

                    // The self-run tile loads getH_GoodsMore, while the product tile below loads
                    // getH_More.
                    Glide.with(context).load(item.getH_GoodsMore()).into(image);
                    remark.setText("查看更多>>");
                    remark.setTextColor(Color.parseColor("#e40306"));
                    remark.setTextSize(15);
                    remark.setGravity(Gravity.CENTER);
                    title.setVisibility(View.INVISIBLE);
                    currentPrice.setVisibility(View.GONE);
                    originalPrice.setVisibility(View.GONE);

                }
                break;
            case MultipleItem.Product_Content:
                if (item.getSize() == 0) {
                    itemLayout.setVisibility(View.GONE);
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getH_Image()).into(image);
                    title.setText(item.getH_Title());
                    if (item.getH_Remark() == null) {
                        remark.setText("暂无详情");
                    } else {
                        remark.setText(item.getH_Remark());

                    }
                    // position is the holder's layout position in the whole list, not an index
                    // among Product_Content items.
                    Loger.i("position=="+position);
                    // 前 KoreaListSize 项按韩元汇率换算，其余按美元汇率
                    if (position < KoreaListSize) {
                        // If no rate is stored, the default "0.00" parses to 0 and both prices
                        // show ¥0. Commas are stripped before parsing: with rate 0.0058 and price
                        // "12,000", 12000 × 0.0058 = 69.6, Math.round gives 70, shown as ¥70. A
                        // null price, or one still non-numeric after stripping, throws.
                        double rate = Double.valueOf(sharedPreferences.getString("韩元","0.00"));
                        String i = "" + Math.round((rate * Double.parseDouble(item.getH_CurrentPrice().replace(",", ""))));
                        String a = "" + Math.round((rate * Double.parseDouble(item.getH_OriginalPrice().replace(",", ""))));
                        currentPrice.setText("¥"+i);
                        originalPrice.setText("¥"+a);
                    }else {
                        // Positions at or past KoreaListSize use the dollar rate with the same
                        // rounding; for example, rate 6.9 and price "19.99" give 137.93, shown as
                        // ¥138.
                        double rate = Double.valueOf(sharedPreferences.getString("美元","0.00"));
                        String i = "" + Math.round((rate * Double.parseDouble(item.getH_CurrentPrice().replace(",", ""))));
                        String a = "" + Math.round((rate * Double.parseDouble(item.getH_OriginalPrice().replace(",", ""))));
                        currentPrice.setText("¥"+i);
                        originalPrice.setText("¥"+a);
                    }


                }
                break;
            case MultipleItem.Product_More:
                if (item.getSize() == 0) {
                    itemLayout.setVisibility(View.GONE);
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getH_More()).into(image);
                    remark.setText("查看更多>>");
                    remark.setTextColor(Color.parseColor("#e40306"));
                    remark.setTextSize(15);
                    remark.setGravity(Gravity.CENTER);
                    title.setVisibility(View.INVISIBLE);
                    currentPrice.setVisibility(View.GONE);
                    originalPrice.setVisibility(View.GONE);
                }
                break;
            // Banner rows toggle only the logo view, since their type is registered with the logo
            // layout.
            case MultipleItem.ZiYin_Banner:
                if (item.getSize() == 0) {
                    logo.setVisibility(View.GONE);
                } else {
                    Glide.with(context).load(item.getH_GoodsBanner()).into(logo);
                    logo.setVisibility(View.VISIBLE);
                }
                break;
            case MultipleItem.Product_Banner:
                if (item.getSize() == 0) {
                    logo.setVisibility(View.GONE);
                } else {
                    // Product banners load getH_Image, the same getter Product_Content uses for
                    // its card image.
                    Glide.with(context).load(item.getH_Image()).into(logo);
                    logo.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

}
