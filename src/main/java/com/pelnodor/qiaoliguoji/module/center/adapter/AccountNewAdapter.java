/*
 * Fills RecyclerView rows for account records and adds a check box to each row, with the ticked
 * rows tracked in a map keyed by layout position. convert sets the texts, attaches the check box
 * listener, then restores the box from the map, so a recycled row shows the state of its new
 * position. changetShowDelImage switches whether the boxes are visible and redraws every row.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.PostReckonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountNewAdapter extends BaseQuickAdapter<PostReckonModel, BaseViewHolder> {
    private boolean isShow;
    /**
     * Holds the check box of the row bound most recently; each convert reassigns it before using
     * it.
     */
    private CheckBox checkBox ;
    /**
     * Holds only ticked positions: a position maps to true while checked and is removed when
     * unchecked, so containsKey is the test used.
     */
    private Map<Integer,Boolean> map = new HashMap<>();

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }

    public AccountNewAdapter(int layoutResId, List<PostReckonModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostReckonModel item) {
        helper.setText(R.id.pay_out,item.getRemark()).
                  setText(R.id.rest_money,item.getValue()).
                   setText(R.id.pay_time,item.getAdd_time()).
                    setText(R.id.pay_way,item.getPayment());
        // Also reports taps on the check box through the adapter's item-child click callback.
        helper.addOnClickListener(R.id.checkBox_account);
        checkBox = helper.getView(R.id.checkBox_account);
        helper.setOnCheckedChangeListener(R.id.checkBox_account, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){

                    map.put(helper.getLayoutPosition(),true);
                }else{
                    map.remove(helper.getLayoutPosition());
                }

            }
        });
        // The listener is attached before this, so setChecked also runs it and writes the same
        // state back into the map for this position.
        if (map !=null && map.containsKey(helper.getLayoutPosition())){
               checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        if (isShow){
            checkBox.setVisibility(View.VISIBLE);

        }else{
            checkBox.setVisibility(View.GONE);
        }



    }

    public void changetShowDelImage(boolean isShow){
        this.isShow =isShow;
        notifyDataSetChanged();
    }
}
