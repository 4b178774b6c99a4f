/*
 * Checks, as user 2, the rows of the in-storage and out-bound record screens: status, waybill
 * number, goods name, spec and subtotal.
 */
package com.pelnodor.qiaoliguoji.orders;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.OutBoundActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.WarehouseManagementActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.PhotoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: the in-storage and the out-bound records of a user. */
public class StorageRecordsTest extends AppTestBase {

    @Test
    public void storedAndOutBoundParcelsAreListed() {
        login(2);
        // after() finds each text in the same row as the order number, so the checks below belong
        // to that order.
        WarehouseManagementActivity stored = launch(WarehouseManagementActivity.class);
        waitForText(stored, "订单号：ZY190401201");
        after(stored, "订单号：ZY190401201", "已入库");
        after(stored, "订单号：ZY190401201", "运单号: SF2012012012");
        after(stored, "订单号：ZY190401201", "相机包");
        after(stored, "订单号：ZY190401201", "提交运单");

        OutBoundActivity outBound = launch(OutBoundActivity.class);
        after(outBound, "订单号：ZY190402202", "待出库");
        after(outBound, "订单号：ZY190402202", "规格：F尖");
        after(outBound, "订单号：ZY190402202", "小计：¥48.00");
        // The first product_image in the window is tapped, and it must start PhotoActivity with an
        // empty url extra.
        outBound.getWindow().getDecorView().findViewById(R.id.product_image).performClick();
        assertEquals("", started(outBound, PhotoActivity.class).getStringExtra("url"));
    }
}
