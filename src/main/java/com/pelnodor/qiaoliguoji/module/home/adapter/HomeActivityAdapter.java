/*
 * Renders HomeActivityBean items as a two-type list, choosing each row's layout by the bean's item
 * type, and loads the matching image with Glide. Only content rows respond to taps, through a
 * child-click registration on their image.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.HomeActivityBean;

import java.util.List;

public class HomeActivityAdapter extends BaseMultiItemQuickAdapter<HomeActivityBean,BaseViewHolder> {
    Context context;

    public HomeActivityAdapter(Context context, @Nullable List<HomeActivityBean> data) {
        super(data);
        this.context = context;
        // The country type shows getLogo and the content type shows getH_Image. Each bean's item
        // type must be one of these two values.
        addItemType(HomeActivityBean.Activity_CountryType, R.layout.home_activity_country_type);
        addItemType(HomeActivityBean.Activity_Content, R.layout.home_activity_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        // Binding dispatches on the holder's view type. A type other than the two registered ones
        // binds nothing.
        switch (helper.getItemViewType()) {
            case HomeActivityBean.Activity_CountryType:
                Glide.with(context).load(item.getLogo()).into((ImageView) helper.getView(R.id.home_activity_country_type));
                break;
            case HomeActivityBean.Activity_Content:
                // Registering the image as a child-click target routes taps to the host's
                // item-child click listener, along with this row's position.
                helper.addOnClickListener(R.id.home_activity_content_item);
                Glide.with(context).load(item.getH_Image()).into((ImageView) helper.getView(R.id.home_activity_content_item));
                break;
        }
    }
}
