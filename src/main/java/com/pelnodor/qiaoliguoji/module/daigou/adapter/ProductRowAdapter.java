package com.pelnodor.qiaoliguoji.module.daigou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.ListRowAdapter;

/**
 * Rows of item_daigou_product: name, a second line, quantity and price in yuan, filled by the
 * subclass through setTexts. A tap on a row calls backCall.deal(R.id.daigou_item_ll, position).
 */
abstract class ProductRowAdapter<T> extends ListRowAdapter<T> {

    private BackCall backCall;

    ProductRowAdapter(Context context) {
        super(context, R.layout.item_daigou_product);
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    BackCall getBackCall() {
        return backCall;
    }

    /** The row's texts; the second line as it is, "数量：" before the quantity, "¥" before the price. */
    static void setTexts(View row, String name, String secondLine, String account, String price) {
        ((TextView) row.findViewById(R.id.daigou_item_name)).setText(name);
        ((TextView) row.findViewById(R.id.daigou_item_type)).setText(secondLine);
        ((TextView) row.findViewById(R.id.daigou_item_account)).setText("数量：" + account);
        ((TextView) row.findViewById(R.id.daigou_item_price)).setText("¥" + price);
    }

    @Override
    protected void bindRow(View row, T item, final int position) {
        bindProduct(row, item);
        row.findViewById(R.id.daigou_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCall != null) {
                    backCall.deal(R.id.daigou_item_ll, position);
                }
            }
        });
    }

    /** Fills the texts of the row (setTexts) and whatever else the row shows for this product. */
    abstract void bindProduct(View row, T product);
}
