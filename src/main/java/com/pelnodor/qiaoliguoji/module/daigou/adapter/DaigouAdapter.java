package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.View;

import com.pelnodor.qiaoliguoji.R;

import greendao.ApplyProduct;

/**
 * The products of the purchase basket: name, quantity, unit price in yuan and service fee. A tap on
 * the row calls backCall.deal(R.id.daigou_item_ll, position), a tap on 删除 calls
 * backCall.deal(R.id.tv_delete, the ApplyProduct).
 */
public class DaigouAdapter extends ProductRowAdapter<ApplyProduct> {

    public DaigouAdapter(Context context) {
        super(context);
    }

    @Override
    void bindProduct(View row, final ApplyProduct product) {
        setTexts(row, product.getApplyname(), "手续费：¥" + product.getApplyfee(), product.getApplyaccount(),
                product.getApplyprice());
        View delete = row.findViewById(R.id.tv_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBackCall().deal(R.id.tv_delete, product);
            }
        });
    }
}
