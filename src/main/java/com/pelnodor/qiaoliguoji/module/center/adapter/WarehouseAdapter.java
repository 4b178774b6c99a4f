/*
 * Lists parcels from a storage listing, showing image, title, category, weight, number and price
 * in each row. A type string fixed at construction decides, for every row, whether the image and
 * weight are shown: the value 未入库 hides both, and any other value shows them. Data comes from
 * setList and is read directly by getCount and getView.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.PostStorageListModel;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WarehouseAdapter extends BaseAdapter {

    private Context context;
    private List<PostStorageListModel.GoodslistBean> list;
    private String newType;
    private BackCall backCall;

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    /**
     * newType cannot be changed later, so a different listing type needs a new adapter. It is
     * compared with equals in every getView call, so it must not be null.
     */
    public WarehouseAdapter(Context context, String newType) {
        this.context = context;
        this.newType = newType;
    }

    public List<PostStorageListModel.GoodslistBean> getList() {
        return list;
    }

    public void setList(List<PostStorageListModel.GoodslistBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and holder creation happen only for fresh rows; recycled rows reuse the holder
        // stored in the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.warehouse_item, null);
            viewHolder = new ViewHolder(view);
            ViewUtils.inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getImg_url(), viewHolder.parcelImg);
        viewHolder.parcelTitle.setText(list.get(position).getTitle());
        // Labels are prefixed onto the raw model values. For a weight of 2.5 the row reads 重量：2.5,
        // and the id is shown as the parcel number.
        viewHolder.parcelType.setText("类别：" + list.get(position).getCategory());
        viewHolder.parcelWeight.setText("重量：" + list.get(position).getWeight());
        viewHolder.parcelNumber.setText("编号：" + list.get(position).getId());
        // The price gets a ¥ prefix with no formatting, so its text is exactly what getPrice
        // returns.
        viewHolder.parcelPrice.setText("¥" + list.get(position).getPrice());
        // Both branches set visibility, because recycled rows keep earlier settings. The image is
        // still loaded above even when it will be hidden.
        if (newType.equals("未入库")) {
            viewHolder.parcelImg.setVisibility(View.GONE);
            viewHolder.parcelWeight.setVisibility(View.GONE);
        } else {
            viewHolder.parcelImg.setVisibility(View.VISIBLE);
            viewHolder.parcelWeight.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.parcel_img)
        ImageView parcelImg;
        @BindView(R.id.parcel_title)
        TextView parcelTitle;
        @BindView(R.id.parcel_type)
        TextView parcelType;
        @BindView(R.id.parcel_weight)
        TextView parcelWeight;
        @BindView(R.id.parcel_number)
        TextView parcelNumber;
        @BindView(R.id.parcel_price)
        TextView parcelPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
