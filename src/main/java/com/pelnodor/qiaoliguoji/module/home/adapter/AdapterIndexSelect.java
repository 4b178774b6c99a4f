/*
 * A RecyclerView adapter that holds the value list and the index of the chosen value. Chips are
 * plain TextViews built in code. Binding colours a chip by comparing its position with selected,
 * and a tap stores the holder's current position and redraws every chip, so at most one is
 * highlighted.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.utils.Constant;

import java.util.List;

/**
 * One row of choices for a product spec (a colour, a size ...): each value is a tappable chip, one
 * of them can be chosen at a time, and getSelectMess gives the chosen value ("" while none is).
 */
public class AdapterIndexSelect extends RecyclerView.Adapter<AdapterIndexSelect.ViewHolder> {

    private final Context context;
    private final List<String> values;
    /**
     * -1 means none chosen; any other value indexes values and is read by getSelectMess and
     * compared in onBindViewHolder.
     */
    private int selected = -1;

    public AdapterIndexSelect(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    /** The chosen value, or "" when nothing is chosen. */
    public String getSelectMess() {
        return selected < 0 ? "" : values.get(selected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // pad comes from Constant.dip2px(context, 8); vertical padding and each margin are half of
        // it, e.g. pad 16 gives 8 above and below.
        int pad = Constant.dip2px(context, 8);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        chip.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        chip.setLayoutParams(params);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        boolean chosen = position == selected;
        holder.chip.setText(values.get(position));
        holder.chip.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
        holder.chip.setBackgroundColor(chosen ? Color.parseColor("#E8393C") : Color.parseColor("#EEEEEE"));
        holder.chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is used instead of the bound position, which can be stale
                // once the list shifts; during a layout pass it can return NO_POSITION (-1), which
                // reads as none chosen.
                selected = holder.getAdapterPosition();
                // Redraws every chip, not only the tapped one, so the previously chosen chip
                // returns to grey.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView chip;

        ViewHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
