/*
 * Seeds own-brand goods records, opens their detail screen and adds them to the cart through the
 * quantity dialog, then checks the resulting cart row in the store. The helper open seeds a record
 * whose category equals its id and waits for the title to show. The helper chooseQuantity taps
 * plus once fewer than the quantity, starting from the dialog's 1. The tests cover a signed-in
 * add, a signed-out add refused by the server, and a confirm made while no detail is loaded.
 */
package com.pelnodor.qiaoliguoji.home;

import android.app.AlertDialog;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The own-brand product detail: a chosen quantity goes into the cart. */
public class ProductDetailTest extends HomeTestBase {

    @Test
    public void addsTheChosenQuantityToTheCart() {
        login(2);
        HomeShopDetailActivity detail = open("902", "自营 测试面霜");
        // Quantity 3 at the seeded unit price of 120.00.
        AlertDialog dialog = chooseQuantity(detail, 3);
        dialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("加入购物车成功");
        assertEquals("数量：3", text(detail, R.id.tv_select_count));

        Map<String, Object> row = cartRow("2", "自营 测试面霜");
        assertNotNull(row);
        assertEquals("3", Store.text(row.get("quantity")));
        // The category is the seeded H_Category, which open sets equal to the id.
        assertEquals("902", Store.text(row.get("category")));
        // The row value is quantity times unit price: 3 × 120.00 = 360.00.
        assertEquals("360.00", row.get("value"));
    }

    @Test
    public void signedOutAddIsRefusedWithTheServersMessage() {
        // An empty user id means no one is signed in.
        login("");
        HomeShopDetailActivity detail = open("903", "自营 测试眼霜");
        chooseQuantity(detail, 1).findViewById(R.id.tv_sure).performClick();
        // The refusal text is the server's own message.
        waitForToast("请您先登录账号");
    }

    @Test
    public void confirmWithoutADetailAddsNothing() {
        login(2);
        // The user's cart rows are counted first, so the check holds whatever rows are already
        // there.
        int before = store().ofUser("cart", "2").size();
        // Id 902 is not seeded in this test, so no detail arrives.
        HomeShopDetailActivity detail = launch(HomeShopDetailActivity.class, "url_id", "902");
        // The detail request finishes first, so the taps act on a screen without a detail.
        waitForRequests();
        detail.findViewById(R.id.tv_add_shop).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure).performClick();
        // Any request the confirm tap might start finishes before the count is compared.
        waitForRequests();
        assertEquals(before, store().ofUser("cart", "2").size());
    }

    private static HomeShopDetailActivity open(String id, final String title) {
        // The category is set to the id so the cart row's category can be matched against it.
        add("proprietary_goods", "H_Id", id, "country", "韩国", "H_Category", id, "H_Title", title,
                "H_Path", "/upload/goods/t.jpg", "H_CurrentPrice", "120.00", "H_OriginalPrice", "150.00",
                "H_Description", "<p>" + title + "</p>");
        HomeShopDetailActivity detail = launch(HomeShopDetailActivity.class, "url_id", id);
        final TextView name = detail.findViewById(R.id.tv_shop_name);
        waitFor("detail", () -> name.getText().toString().equals(title));
        assertEquals("¥120.00", text(detail, R.id.tv_price));
        return detail;
    }

    /** Opens the quantity dialog from the add button and sets the quantity with its plus button. */
    private static AlertDialog chooseQuantity(HomeShopDetailActivity detail, int quantity) {
        detail.findViewById(R.id.tv_add_shop).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The loop starts at 1 because the dialog starts at 1; for quantity 3 it taps plus twice.
        for (int i = 1; i < quantity; i++) {
            dialog.findViewById(R.id.tv_plus).performClick();
        }
        assertEquals(String.valueOf(quantity), ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        return dialog;
    }

    /**
     * Returns the first of the user's cart rows with that title, or null if there is none.
     */
    private static Map<String, Object> cartRow(String userId, String title) {
        for (Map<String, Object> r : store().ofUser("cart", userId)) {
            if (title.equals(r.get("title"))) {
                return r;
            }
        }
        return null;
    }
}
