/*
 * Runs the two ends of the return flow as user 1, through OutBoundActivity and BackRecordActivity.
 * An after-sales return is asked for on an out-bound order and then withdrawn from the records
 * screen, and an already returned order is deleted. Each step is checked both in the store's order
 * record and by the row leaving the list.
 */
package com.pelnodor.qiaoliguoji.orders;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.module.center.activity.BackRecordActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OutBoundActivity;

import host.server.Store;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job: ask for a return and cancel it; a finished return is deleted from the records. */
public class ReturnsTest extends AppTestBase {

    @Test
    public void returnIsAskedForAndWithdrawn() {
        login(1);
        OutBoundActivity outBound = launch(OutBoundActivity.class);
        // after() finds the view with the second text in the row that holds the order number, so
        // the tap reaches this order's button.
        after(outBound, "订单号：ZY190310010", "申请售后").performClick();
        clickInDialog("退货");
        waitForToast("已申请退货");
        @SuppressWarnings("unchecked")
        Map<String, Object> asked = (Map<String, Object>) record("orders", 110).get("return");
        assertEquals("applied", asked.get("state"));
        // A layout pass is needed so the list's rows show the reload before the row's absence is
        // checked.
        layout(outBound.getWindow().getDecorView());
        assertNull(withText(outBound.getWindow().getDecorView(), "订单号：ZY190310010"));

        BackRecordActivity records = launch(BackRecordActivity.class);
        after(records, "订单号：ZY190310010", "退款金额：¥169.00");
        after(records, "订单号：ZY190310010", "撤销").performClick();
        clickInDialog("确认");
        waitForToast("取消退款成功");
        // Withdrawing removes the return map and sets the order's flow to "6", which takes it off
        // the records list.
        assertNull(record("orders", 110).get("return"));
        assertEquals("6", Store.text(record("orders", 110).get("flow")));
        layout(records.getWindow().getDecorView());
        assertNull(withText(records.getWindow().getDecorView(), "订单号：ZY190310010"));
    }

    @Test
    public void finishedReturnIsDeleted() {
        login(1);
        BackRecordActivity records = launch(BackRecordActivity.class);
        waitForText(records, "已退货");
        after(records, "订单号：ZY190220008", "删除").performClick();
        clickInDialog("确认");
        // Deleting does not remove order 108; it sets its deleted flag to true, and the flag is
        // polled because the request completes asynchronously.
        waitFor("order 108 deleted", () -> Boolean.TRUE.equals(record("orders", 108).get("deleted")));
    }
}
