/*
 * Holds a list set through setList and reports no rows until then. Each row binds a CollectModel's
 * title, ¥-prefixed price, Glide-loaded image and selection flag. The tag is read at two different
 * moments: check box visibility is set when a row is bound, while the tap target is chosen when
 * the tap happens. setTag and setList do not notify, so callers must call notifyDataSetChanged for
 * rows to redraw.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.home.model.CollectModel;

import java.util.List;

/**
 * Favourites rows: image, title, price. Tag 0 is the normal mode, where a tap goes to the
 * OnItemClickListener; tag 1 is the selection mode, where each row shows its check box and a tap
 * goes to backCall.deal(R.id.collect_product, position).
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private List<CollectModel> list;
    /**
     * tag starts at 0, so a new adapter is in normal mode.
     */
    private int tag;
    private BackCall backCall;
    private OnItemClickListener onItemClickListener;

    public CollectAdapter(Context context) {
        this.context = context;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    /**
     * Returns the same list object, so edits made through it change what the rows show once the
     * adapter is notified.
     */
    public List<CollectModel> getList() {
        return list;
    }

    public void setList(List<CollectModel> list) {
        this.list = list;
    }

    /** Empties the shown list (the caller loads it again). */
    public void removeData() {
        // The null check lets removeData run before any setList.
        if (list != null) {
            // The list is cleared in place, so the list the caller passed to setList is emptied
            // too.
            list.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.collect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CollectModel model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.price.setText("¥" + model.getPrice());
        // img34 is shown when the image fails to load.
        Glide.with(context).load(model.getImage()).error(R.mipmap.img34).into(holder.image);
        holder.select.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        // The check state is set on every bind, so a recycled row's box follows this model, not
        // the row's previous one.
        holder.select.setChecked(model.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so the index
                // stays current after items move.
                int pos = holder.getAdapterPosition();
                if (tag == 1) {
                    if (backCall != null) {
                        backCall.deal(R.id.collect_product, pos);
                    }
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no list is set, so the RecyclerView can attach the adapter
        // early.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox select;
        ImageView image;
        TextView title;
        TextView price;

        ViewHolder(View view) {
            super(view);
            select = (CheckBox) view.findViewById(R.id.collect_select);
            image = (ImageView) view.findViewById(R.id.collect_image);
            title = (TextView) view.findViewById(R.id.collect_title);
            price = (TextView) view.findViewById(R.id.collect_price);
        }
    }
}
