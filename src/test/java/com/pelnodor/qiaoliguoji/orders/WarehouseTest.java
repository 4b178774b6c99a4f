/*
 * Runs, as user 1 on the warehouse screen, the combine, submit and return actions, each checked
 * against the orders in the store. User 2's single-goods parcel is used to show that a split is
 * refused. The header checkboxes of two orders are ticked before the combine and split button. The
 * merged order that results is found by its goods count, and the test waits for the screen to
 * reload before it taps rows again.
 */
package com.pelnodor.qiaoliguoji.orders;

import android.app.Activity;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.WarehouseManagementActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.activity.ZhuanyunDetailActivity;

import host.server.Store;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: stored parcels are combined, one is submitted for out-bound (to payment), one is returned. */
public class WarehouseTest extends AppTestBase {

    @Test
    public void parcelsAreCombinedSubmittedAndReturned() {
        login(1);
        WarehouseManagementActivity screen = launch(WarehouseManagementActivity.class);
        // Ticking orders 102 and 103 and confirming combines them: both records leave the store,
        // and one new order with flow "1" holds their three goods.
        headerCheckBox(screen, "订单号：ZY190302002").performClick();
        headerCheckBox(screen, "订单号：ZY190303003").performClick();
        screen.findViewById(R.id.tv_hebing_chai).performClick();
        clickInDialog("确认");
        waitForToast("合并/拆包成功！请刷新！");
        assertNull(record("orders", 102));
        assertNull(record("orders", 103));
        Map<String, Object> merged = mergedOrder();
        assertEquals("1", Store.text(merged.get("flow")));
        assertEquals(3, ((List<?>) merged.get("goods")).size());
        // The screen also sets RESULT_OK as its activity result after the merge.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The rows of the tap below are those of the list the merge reloads.
        waitForLoading();

        // Submitting order 109 starts ZhuanyunDetailActivity with the order id as the string
        // "109".
        after(screen, "订单号：ZY190309009", "提交运单").performClick();
        assertEquals("109", started(screen, ZhuanyunDetailActivity.class).getStringExtra("id"));

        // Asking for a return puts a return entry on order 109 in the store.
        after(screen, "订单号：ZY190309009", "申请售后").performClick();
        clickInDialog("退货");
        waitForToast("已申请退货");
        assertNotNull(record("orders", 109).get("return"));
    }

    @Test
    public void parcelWithOneGoodsIsNotSplit() {
        login(2);
        WarehouseManagementActivity screen = launch(WarehouseManagementActivity.class);
        // Order 201 has only one goods, so the combine and split request is refused with a toast
        // and the order stays in the store.
        headerCheckBox(screen, "订单号：ZY190401201").performClick();
        screen.findViewById(R.id.tv_hebing_chai).performClick();
        clickInDialog("确认");
        waitForToast("该运单只有一件商品，不能拆分");
        assertNotNull(record("orders", 201));
    }

    /**
     * Looks up the checkbox in the parent of the view that shows the order number, so it waits for
     * that row to appear first.
     */
    private static android.view.View headerCheckBox(Activity screen, String orderNo) {
        return ((android.view.View) waitForText(screen, orderNo).getParent()).findViewById(R.id.checkbox_combin);
    }

    /**
     * Finds the merged order as the only one with three goods, iterating under the store's lock;
     * it fails the test if none has three.
     */
    private static Map<String, Object> mergedOrder() {
        synchronized (store().lock()) {
            for (Map<String, Object> o : store().list("orders")) {
                if (((List<?>) o.get("goods")).size() == 3) {
                    return o;
                }
            }
        }
        throw new AssertionError("no merged order");
    }
}
