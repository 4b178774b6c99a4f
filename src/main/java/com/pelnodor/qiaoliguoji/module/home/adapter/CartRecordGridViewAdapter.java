package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.ListRowAdapter;
import com.pelnodor.qiaoliguoji.module.home.model.CartVisitLogModel;

import java.util.List;

/**
 * The old cart's "recently viewed" grid: one cell per visited page with its picture and title.
 */
public class CartRecordGridViewAdapter extends ListRowAdapter<CartVisitLogModel> {

    public CartRecordGridViewAdapter(Context context) {
        super(context, R.layout.layout_new_home_item);
    }

    /** Takes the list and refreshes the grid. */
    @Override
    public void setList(List<CartVisitLogModel> list) {
        super.setList(list);
        notifyDataSetChanged();
    }

    @Override
    protected void bindRow(View row, CartVisitLogModel model, int position) {
        ((TextView) row.findViewById(R.id.new_home_title)).setText(model.getTitle());
        ImageLoader.getInstance().displayImage(model.getImage(), (ImageView) row.findViewById(R.id.new_home_image));
    }
}
