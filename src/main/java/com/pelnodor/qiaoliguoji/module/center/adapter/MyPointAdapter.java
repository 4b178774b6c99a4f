/*
 * Fills each points-record row with its remark, time added and point value, using the layout id
 * the caller supplies.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.PointModel;

import java.util.List;

/**
 * 我的积分
 */

public class MyPointAdapter extends BaseQuickAdapter<PointModel,BaseViewHolder> {


    public MyPointAdapter(int layoutResId, List<PointModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointModel item) {
        helper.setText(R.id.pay_out,item.getRemark());
        helper.setText(R.id.pay_time,item.getAdd_time());
        // Concatenating with an empty string turns the value into text before it reaches setText.
        helper.setText(R.id.point_money,""+item.getValue());
    }
}
