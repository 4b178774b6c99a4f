package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.View;

import greendao.Product;

/**
 * The products of the parcel-forwarding form: name, category, quantity and declared price. A tap on
 * a row calls backCall.deal(R.id.daigou_item_ll, position).
 */
public class DaigouItemAdapter extends ProductRowAdapter<Product> {

    public DaigouItemAdapter(Context context) {
        super(context);
    }

    @Override
    void bindProduct(View row, Product product) {
        setTexts(row, product.getName(), "类别：" + product.getType(), product.getAccount(), product.getPrice());
    }
}
