package com.pelnodor.qiaoliguoji.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.ListRowAdapter;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;

/**
 * The keyword ranking on the left of a search page: one row per keyword (its Chinese name), the
 * selected row in red on the page's grey, the others black on white.
 */
public class SearchListAdapter extends ListRowAdapter<SortImage> {

    private int selected = -1;

    public SearchListAdapter(Context context) {
        super(context, R.layout.item_search_sort);
    }

    /**
     * Makes the row at the position the only selected one; the caller refreshes the list.
     */
    public void clearSelection(int position) {
        selected = position;
    }

    @Override
    protected void bindRow(View row, SortImage item, int position) {
        TextView name = (TextView) row.findViewById(R.id.search_sort_name);
        name.setText(item.getH_Name());
        boolean isSelected = position == selected;
        name.setTextColor(isSelected ? Color.parseColor("#c90000") : Color.BLACK);
        row.setBackgroundColor(isSelected ? Color.parseColor("#F4F4F4") : Color.WHITE);
    }
}
