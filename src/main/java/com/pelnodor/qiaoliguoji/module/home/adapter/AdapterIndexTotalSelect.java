/*
 * Shows a product's parameter choices. Each row is one ParamDataBean, labelled with its key and
 * followed by a horizontal list of its comma-separated values drawn by AdapterIndexSelect. The row
 * count comes from the model's param data, read anew on each call.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.HomeShopDetailModel;

import java.util.ArrayList;

/**
 * <p>描述：显示商品参数选择的适配器
 * </p>
 */
public class AdapterIndexTotalSelect extends RecyclerView.Adapter<AdapterIndexTotalSelect.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private HomeShopDetailModel resultGoods;

    public AdapterIndexTotalSelect(Context context, HomeShopDetailModel param) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.resultGoods = param;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_total_index,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HomeShopDetailModel.ParamDataBean pBean = resultGoods.getParamData().get(position);
        String value = pBean.getValue();
        // String.split drops trailing empty parts, so a value of "S,M,L" gives three entries and
        // "S,M," gives two; an empty value gives one empty entry.
        String[] strings = value.split(",");
        ArrayList<String> values = new ArrayList<String>();
        for (int i = 0; i < strings.length; i++) {
            values.add(strings[i]);
        }
        // The label is the key followed by a colon and a space, for example "Color: ".
        holder.tvTitle.setText(pBean.getKey()+": ");
        // Each bind installs a new layout manager and nested adapter, replacing what a recycled
        // holder showed before.
        holder.rcvGuige.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rcvGuige.setAdapter(new AdapterIndexSelect(context,values));

    }

    @Override
    public int getItemCount() {
        // Missing param data counts as zero rows rather than failing.
        return resultGoods.getParamData()==null?0:resultGoods.getParamData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rcv_guige)
        RecyclerView rcvGuige;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
