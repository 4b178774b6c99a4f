/*
 * Fills the purchase request form and checks both the fees it shows and the order the server
 * stores. openForm waits until the form has loaded its categories and currencies, because the
 * pickers in fill choose from those lists. fill selects the category and currency first and waits
 * for their fee requests, then types the price so the last answer matches it. The tests then
 * submit, change the price, or leave the link or price empty.
 */
package com.pelnodor.qiaoliguoji.daigou;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouSuccessActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: fill in a purchase request with live fees and submit it; a missing link or price is refused. */
public class DaigouApplyTest extends DaigouTestBase {

    /** The form with its categories and currencies loaded. */
    static DaigouApplyAddActivity openForm() {
        final DaigouApplyAddActivity form = launch(DaigouApplyAddActivity.class);
        // The private fields are read reflectively; both lists come from the server, and picking
        // before they arrive would find no entries.
        waitFor("categories and currencies", () -> ReflectionHelpers.getField(form, "orderTypeModel") != null
                && ReflectionHelpers.getField(form, "getcurrencyModel") != null);
        return form;
    }

    /** Name, category 美妆个护, currency 美元, unit price 20 and a remark; the link only when given. */
    static void fill(final DaigouApplyAddActivity form, String link) {
        // A null link leaves the field empty for the refusal test.
        if (link != null) {
            type(form, R.id.product_url, link);
        }
        type(form, R.id.product_name, "保湿面霜");
        type(form, R.id.product_indroduce, "50ml");
        form.findViewById(R.id.item_leibie).performClick();
        // pick(1) chooses the second entry of the picker just opened; here that is 美妆个护, and after
        // the next click 美元.
        pick(1);
        form.findViewById(R.id.money_type).performClick();
        pick(1);
        // Each change asks for the fees and the last answer shows: the currency's comes before the price is typed.
        waitForRequests();
        type(form, R.id.product_price, "20");
        // At the implied rate of 6.9, 20 dollars gives ¥138.00.
        waitFor("fees of 20 dollars", () -> text(form, R.id.china_money).equals("¥138.00"));
    }

    @Test
    public void requestWithLiveFeesIsSubmitted() {
        final DaigouApplyAddActivity form = openForm();
        fill(form, "https://m.shop.example/cream");
        assertEquals("美元$", text(form, R.id.money_type));
        // The service fee of ¥6.90 is 5% of ¥138.00; doubling the quantity doubles it to ¥13.80.
        assertEquals("¥6.90", text(form, R.id.product_fee));
        assertEquals("¥12.56", text(form, R.id.product_guowai));
        assertEquals("¥10.00", text(form, R.id.product_freight));
        form.findViewById(R.id.add_btn).performClick();
        assertEquals("2", text(form, R.id.product_account));
        waitFor("fee of two", () -> text(form, R.id.product_fee).equals("¥13.80"));

        int before = store().list("daigou_orders").size();
        form.findViewById(R.id.tv_save_daigou).performClick();
        waitForFinish(form);
        started(form, DaigouSuccessActivity.class);
        assertEquals(before + 1, store().list("daigou_orders").size());
        Map<String, Object> order = last("daigou_orders");
        assertEquals("保湿面霜", order.get("name"));
        assertEquals("https://m.shop.example/cream", order.get("link_url"));
        // The second category is stored as id 2, and the currency is stored by its code.
        assertEquals("2", order.get("category_id"));
        assertEquals("USD", order.get("original_unit"));
        assertEquals("20", order.get("original_price"));
        assertEquals("2", order.get("quality"));
        assertEquals("13.80", order.get("service_charge"));
        assertEquals("50ml", order.get("remark"));
        assertEquals(USER, order.get("userid"));
        assertEquals("待审核", order.get("flow"));
    }

    @Test
    public void priceWithCentsIsSentWithItsCents() {
        final DaigouApplyAddActivity form = openForm();
        fill(form, "https://m.shop.example/cream");
        type(form, R.id.product_price, "20.50");
        // At the same rate, 20.50 dollars gives 20.50 × 6.9 = ¥141.45.
        waitFor("fees of 20.50 dollars", () -> text(form, R.id.china_money).equals("¥141.45"));
        form.findViewById(R.id.tv_save_daigou).performClick();
        waitForFinish(form);
        // The price is stored as typed, with its cents kept.
        assertEquals("20.50", last("daigou_orders").get("original_price"));
    }

    @Test
    public void missingPriceOrLinkIsRefused() {
        final DaigouApplyAddActivity form = openForm();
        fill(form, null);
        int before = store().list("daigou_orders").size();
        form.findViewById(R.id.tv_save_daigou).performClick();
        // The link is checked first, so the empty price is reached only after a link is typed.
        waitForToast("请填写商品链接");

        type(form, R.id.product_url, "https://m.shop.example/cream");
        type(form, R.id.product_price, "");
        form.findViewById(R.id.tv_save_daigou).performClick();
        waitForToast("请填入正确的价格");
        // Neither refusal stores an order or opens another screen.
        assertEquals(before, store().list("daigou_orders").size());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
