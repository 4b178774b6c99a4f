package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.base.ListRowAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.LevelModel;
import com.pelnodor.qiaoliguoji.R;

/**
 * Cells of the level grid, one text per LevelModel; with three columns the cells read as rows of
 * points, level name and discount.
 */
public class LevelAdapter extends ListRowAdapter<LevelModel> {

    public LevelAdapter(Context context) {
        super(context, R.layout.item_level);
    }

    @Override
    protected void bindRow(View row, LevelModel item, int position) {
        ((TextView) row.findViewById(R.id.level_name)).setText(item.getLevelName());
    }
}
