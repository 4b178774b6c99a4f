/*
 * Opens the group-buy order list as user 1, checks two flash-sale rows, opens the logistics screen
 * of one of them and signs for that parcel. It then checks both the screen and the stored record.
 */
package com.pelnodor.qiaoliguoji.orders;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.LogisticsInformationActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MyGroupActivity;

import host.server.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: my flash-sale (group-buy) orders, one's logistics, and signing for it. */
public class GroupOrdersTest extends AppTestBase {

    @Test
    public void groupOrderShowsItsLogisticsAndIsSignedFor() {
        login(1);
        MyGroupActivity list = launch(MyGroupActivity.class);
        waitForText(list, "秒杀 香薰蜡烛");
        waitForText(list, "秒杀价：¥59.00");
        // The click goes to the to_group_detail view inside the row that holds the text, not to
        // the text view itself.
        holder(waitForText(list, "秒杀 保温饭盒"), R.id.to_group_detail).performClick();

        LogisticsInformationActivity logistics = launchStarted(list, LogisticsInformationActivity.class);
        waitForText(logistics, "快件已到达深圳南山网点");
        waitForText(logistics, "订单号：MS190315301");
        waitForText(logistics, "原价：¥129.00");
        waitForText(logistics, "秒杀价：¥59.00");
        waitForText(logistics, "已发货");

        // The sign step is a tap followed by confirming in the dialog.
        waitForText(logistics, "待签收").performClick();
        clickInDialog("确认");
        waitForText(logistics, "已签收");
        // After signing, record 301's trade_status in the store must be "5", and the sign_group
        // button must be left disabled.
        assertEquals("5", Store.text(record("group_orders", 301).get("trade_status")));
        assertEquals(false, logistics.findViewById(R.id.sign_group).isEnabled());
    }
}
