package com.pelnodor.qiaoliguoji.orders;

import android.widget.EditText;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderStatusActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job: the waybill number of a parcel not yet in storage is entered on the order-status screen. */
public class LogisticsNumberTest extends AppTestBase {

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
    }
}
