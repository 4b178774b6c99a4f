/*
 * Fills the request form twice into the basket, once with quantity 1 and once with quantity 2,
 * then checks the basket screen's totals, deletion and submission. The basket is built under a
 * German locale, where decimals are written with a comma. The expected texts still use dots, so
 * the amounts must not follow the device locale. After submission, both the server's orders and
 * the local basket kept by GreenDaoService are checked.
 */
package com.pelnodor.qiaoliguoji.daigou;

import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.PurchasingActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouSuccessActivity;

import greendao.GreenDaoService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** Job: the purchase basket lists, deletes and submits its items (filled from the request form). */
public class DaigouBasketTest extends DaigouTestBase {

    @Test
    public void basketListsDeletesAndSubmits() {
        for (int count = 1; count <= 2; count++) {
            final DaigouApplyAddActivity form = DaigouApplyTest.openForm();
            DaigouApplyTest.fill(form, "https://m.shop.example/cream");
            // The second pass raises the quantity to 2, giving 3 pieces in total.
            if (count == 2) {
                form.findViewById(R.id.add_btn).performClick();
                waitFor("fee of two", () -> text(form, R.id.product_fee).equals("¥13.80"));
            }
            form.findViewById(R.id.tv_add_basket).performClick();
            started(form, PurchasingActivity.class);
        }

        // A device whose locale writes decimals with a comma.
        Locale locale = Locale.getDefault();
        // The previous locale is restored in the finally block even if the launch throws, so later
        // tests run with it.
        Locale.setDefault(Locale.GERMANY);
        final PurchasingActivity basket;
        try {
            basket = launch(PurchasingActivity.class);
        } finally {
            Locale.setDefault(locale);
        }
        ListView list = (ListView) basket.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已选择3件商品", text(basket, R.id.product_acount));
        // Goods: 3 × 138.00 = 414.00. Fees: 6.90 + 13.80 = 20.70. The total of 454.70 leaves 20.00
        // for freight, which matches 10.00 per item.
        assertEquals("¥414.00", text(basket, R.id.product_price));
        assertEquals("¥20.70", text(basket, R.id.product_fee));
        assertEquals("合计：¥454.70", text(basket, R.id.product_totalprice));

        // A layout pass creates the list's child views so the delete button can be clicked.
        layout(basket.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("已选择2件商品", text(basket, R.id.product_acount));
        // The first item, with quantity 1, is gone: 276.00 + 13.80 + 10.00 = 299.80.
        assertEquals("合计：¥299.80", text(basket, R.id.product_totalprice));

        int before = store().list("daigou_orders").size();
        basket.findViewById(R.id.daigou_go).performClick();
        waitForToast("提交成功，请等待审核");
        started(basket, DaigouSuccessActivity.class);
        assertEquals(before + 1, store().list("daigou_orders").size());
        // The remaining quantity-2 item becomes one order, and the local basket is left empty.
        assertEquals("2", last("daigou_orders").get("quality"));
        assertEquals("13.80", last("daigou_orders").get("service_charge"));
        assertEquals("待审核", last("daigou_orders").get("flow"));
        assertEquals(0, GreenDaoService.getInstance(RuntimeEnvironment.getApplication()).loadApplyProduct().size());
    }
}
