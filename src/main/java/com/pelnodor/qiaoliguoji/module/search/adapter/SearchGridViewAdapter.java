/*
 * Binds each BorderLogo to a grid cell inflated from item_search_logo by loading the logo picture
 * from its address into the cell's ImageView with Glide.
 */
package com.pelnodor.qiaoliguoji.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.ListRowAdapter;
import com.pelnodor.qiaoliguoji.module.search.bean.BorderLogo;

/**
 * The grid of shopping sites on a search page: one cell per site, showing its framed logo.
 */
public class SearchGridViewAdapter extends ListRowAdapter<BorderLogo> {

    public SearchGridViewAdapter(Context context) {
        super(context, R.layout.item_search_logo);
    }

    @Override
    protected void bindRow(View row, BorderLogo item, int position) {
        ImageView logo = (ImageView) row.findViewById(R.id.search_logo_img);
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a cell rebound while
        // scrolling can reload the logo from the disk cache instead of the network.
        Glide.with(context).load(item.getH_BorderLogo()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(logo);
    }
}
