/*
 * Covers the product-order list, which is filtered by tab, and the detail screen, which hands an
 * order to PayWayActivity. The detail can be reached from a list row or opened directly by order
 * id. Each path ends by checking the extras of the payment intent, so the amounts and ids must
 * match what the store serves for order 402.
 */
package com.pelnodor.qiaoliguoji.orders;

import android.content.Intent;
import android.view.View;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ProductManagementActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.ProductManagementDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job: product orders listed by state; one is opened and handed to payment. */
public class ProductOrdersTest extends AppTestBase {

    @Test
    public void ordersAreListedByStateAndOneIsOpenedForPayment() {
        login(1);
        ProductManagementActivity list = launch(ProductManagementActivity.class);
        waitForText(list, "限定款手提包");
        // Selecting the "待支付" tab reloads the list with only that state, so the bag order shown
        // under the first tab must disappear.
        withText(list.findViewById(R.id.tablayout), "待支付").performClick();
        waitForText(list, "电动牙刷");
        assertNull(withText(list.getWindow().getDecorView(), "限定款手提包"));
        waitForText(list, "¥692.00");
        // The click goes to the liner_detail view of the row that holds the toothbrush, not to the
        // text itself.
        holder(waitForText(list, "电动牙刷"), R.id.liner_detail).performClick();

        ProductManagementDetailActivity detail = launchStarted(list, ProductManagementDetailActivity.class);
        waitForText(detail, "订单号：DG190311402");
        waitForText(detail, "待支付");
        // The detail shows the quantity as "X2", and the money total states the fee it includes,
        // here ¥32.00.
        waitForText(detail, "X2");
        waitForText(detail, "(包含手续费¥32.00)");
        detail.findViewById(R.id.general_application).performClick();

        // Payment receives typess "product", the order id as the string "402", flow "2" and money
        // "692.00", the same total the list row shows as ¥692.00.
        Intent pay = started(detail, PayWayActivity.class);
        assertEquals("product", pay.getStringExtra("typess"));
        assertEquals("402", pay.getStringExtra("product_id"));
        assertEquals("2", pay.getStringExtra("flow"));
        assertEquals("692.00", pay.getStringExtra("money"));
    }

    @Test
    public void pullingUpWhenThereAreNoOrdersKeepsTheEmptyScreen() {
        login(2);
        ProductManagementActivity list = launch(ProductManagementActivity.class);
        // The first, empty page has to arrive before the pull-up, so that the empty layout is
        // checked after a load on an empty list.
        waitForRequests();
        pullUp(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.null_information_layout).getVisibility());
    }

    @Test
    public void anOrderOpenedByItsIdIsHandedToPayment() {
        login(1);
        // Opened directly with product_id 402 and flow given as text, the detail loads the order
        // by its id and still passes order_no and money to payment.
        ProductManagementDetailActivity detail = launch(ProductManagementDetailActivity.class,
                "product_id", "402", "flow", "待支付");
        waitForText(detail, "订单号：DG190311402");
        detail.findViewById(R.id.general_application).performClick();

        Intent pay = started(detail, PayWayActivity.class);
        assertEquals("402", pay.getStringExtra("product_id"));
        assertEquals("DG190311402", pay.getStringExtra("order_no"));
        assertEquals("692.00", pay.getStringExtra("money"));
    }
}
