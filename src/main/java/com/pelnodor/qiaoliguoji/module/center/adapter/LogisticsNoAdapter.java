/*
 * Lists an order's express numbers as text rows. The row whose index equals checked is drawn in
 * blue and the rest in gray. setChecked only stores the index, so the list must be redrawn before
 * a new highlight appears. Rows are inflated once and reused through a holder kept in the view's
 * tag.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.ExpressDetailModel;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class LogisticsNoAdapter extends BaseAdapter {
    private List<ExpressDetailModel.OrderBean> list;
    /**
     * -1 matches no position, so no row is highlighted until setChecked is called.
     */
    private int checked = -1;

    private Context context;

    private BackCall backCall;


    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<ExpressDetailModel.OrderBean> getList() {
        return list;
    }

    public void setList(List<ExpressDetailModel.OrderBean> list) {
        this.list = list;
    }

    public LogisticsNoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int posittion) {
        return posittion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.logistics_list_item, null);
            holder = new ViewHolder();
            // xUtils injection runs on the holder, and the next lines also assign tv_express_no
            // with findViewById, so the field is set either way.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
            holder.tv_express_no = convertView.findViewById(R.id.tv_express_no);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_express_no.setText("物流单号：" + list.get(position).getExpress_no());

        // Both colours are set explicitly on every bind, because a recycled row may still carry
        // the highlight from another position.
        if (checked == position) {
            holder.tv_express_no.setTextColor(context.getResources().getColor(R.color.logistics_blue));
        } else {
            holder.tv_express_no.setTextColor(context.getResources().getColor(R.color.center_text_gray));
        }

        return convertView;
    }


    static class ViewHolder {
        TextView tv_express_no;
    }
}
