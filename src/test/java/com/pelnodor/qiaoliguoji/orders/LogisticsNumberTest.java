package com.pelnodor.qiaoliguoji.orders;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job: the waybill number of a parcel not yet in storage is entered on the order-status screen. */
public class LogisticsNumberTest extends OrdersTestBase {

    @Test
    public void waybillNumberIsChanged() {
        login("1");
        OrderStatusActivity screen = Robolectric.buildActivity(OrderStatusActivity.class).setup().get();
        screen.findViewById(R.id.radiobtn_order_status).performClick();
        waitForText(screen, "运单号: SF1001001001");
        ((android.view.View) waitForText(screen, "运单号: SF1001001001").getParent()).findViewById(R.id.edit_imageview).performClick();
        EditText number = findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("SF1001001001", number.getText().toString());
        number.setText("YT7788990011");
        clickInDialog("确认");
        waitForText(screen, "运单号: YT7788990011");
        assertEquals("YT7788990011", field("orders", 101, "logistics_no"));
    }

    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
