package com.pelnodor.qiaoliguoji.orders;

import android.widget.EditText;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderStatusActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Jobs of the order-status screen: a purchase request that failed review is listed and deleted, and
 * the waybill number of a parcel not yet in storage is entered.
 */
public class LogisticsNumberTest extends AppTestBase {

    @Test
    public void aRequestThatFailedReviewIsListedWithRecheck_andDeleted() {
        login(1);
        OrderStatusActivity screen = launch(OrderStatusActivity.class);
        waitForText(screen, "限定款手提包");
        after(screen, "手办", "重新审核");
        after(screen, "手办", "删除").performClick();
        waitForToast("删除成功");
        assertNull(record("daigou_orders", 404));
    }

    @Test
    public void waybillNumberIsChanged() {
        login(1);
        OrderStatusActivity screen = launch(OrderStatusActivity.class);
        // The screen opens on the daigou tab; the order tab's list comes after its list.
        waitForText(screen, "限定款手提包");
        screen.findViewById(R.id.radiobtn_order_status).performClick();
        waitForText(screen, "运单号: SF1001001001");
        ((android.view.View) waitForText(screen, "运单号: SF1001001001").getParent()).findViewById(R.id.edit_imageview).performClick();
        EditText number = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        assertEquals("SF1001001001", number.getText().toString());
        number.setText("YT7788990011");
        clickInDialog("确认");
        waitForText(screen, "运单号: YT7788990011");
        assertEquals("YT7788990011", Store.text(record("orders", 101).get("logistics_no")));

        // A refused number is told, not taken for changed.
        ((android.view.View) waitForText(screen, "运单号: YT7788990011").getParent()).findViewById(R.id.edit_imageview).performClick();
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("YT 7788990011");
        clickInDialog("确认");
        waitForToast("运单号格式不正确");
        assertEquals("YT7788990011", Store.text(record("orders", 101).get("logistics_no")));
    }
}
