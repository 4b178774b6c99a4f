package com.pelnodor.qiaoliguoji.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnodor.qiaoliguoji.module.center.activity.BackRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the return records; a return still being handled is withdrawn, a finished one deleted. */
public class ReturnsTest extends OrdersTestBase {

    @Test
    public void returnIsWithdrawnAndAFinishedOneDeleted() {
        login("1");
        BackRecordActivity records = Robolectric.buildActivity(BackRecordActivity.class).setup().get();
        waitForText(records, "订单号：ZY190307007");
        waitForText(records, "退货中");
        waitForText(records, "退款金额：¥199.00");
        waitForText(records, "已退货");
        waitForText(records, "撤销").performClick();
        clickInDialog("确认");
        waitForToast("取消退款成功");
        assertNull(record("orders", 107).get("return"));
        assertEquals("5", field("orders", 107, "flow"));
        layout(records.getWindow().getDecorView());
        assertTrue(texts(records.getWindow().getDecorView(), "订单号：ZY190307007").isEmpty());

        waitForText(records, "删除").performClick();
        clickInDialog("确认");
        waitFor("order 108 deleted", () -> Boolean.TRUE.equals(record("orders", 108).get("deleted")));
    }
}
