/*
 * Drives the waybill detail screen against a seeded "orders" record and checks how the shown total
 * changes as packaging, a coupon and points are chosen. It also checks that submitting writes
 * those choices back to the record and starts payment with the final amount. The first test chains
 * its steps in a fixed order, waiting for each new total before the next tap. The second test
 * holds the store's lock so no answer can arrive, and shows that tapping the packaging and coupon
 * rows before their lists load opens no popup.
 */
package com.pelnodor.qiaoliguoji.daigou;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.activity.ZhuanyunDetailActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: confirm a waybill with packaging, coupon and points, see the total, submit and go to payment. */
public class ZhuanyunDetailTest extends DaigouTestBase {

    @Test
    public void waybillWithPackagingCouponAndPointsGoesToPayment() {
        // A waybill of the test user in storage ("5"), with one piece of goods.
        add("orders", "id", USER, "userid", USER, "order_no", "ZY9001", "flow", "5",
                "logistics_no", "KR5010001", "create_time", "2019-04-01 09:00:00", "update_time", "2019-04-03 15:20:00",
                "payed_value", "0.00", "express_fee", "80.00", "tariff_fee", "0.00", "overdue_fee", "5.00",
                "added_value", "0.00", "service_fee", "0.00", "foreign_shipping", "0.00", "coupon_fee", "0.00",
                "point_money", "0.00", "accepter", "", "accept_mobile", "", "accept_address", "",
                "express_title", "", "express_no", "", "traces", new ArrayList<>(), "express_list", new ArrayList<>(),
                "goods", new ArrayList<>(Collections.singletonList(map("id", 90011L, "name", "羊毛大衣", "img_url", "",
                        "quantity", "1", "spec", "M", "real_price", "300.00", "category", "服饰鞋包", "weight", "2.5"))));
        // The waybill's id is passed as a string; the seeded record id equals USER, so the
        // record's id and its owner are both the test user.
        final ZhuanyunDetailActivity screen = launch(ZhuanyunDetailActivity.class, "id", "" + USER);
        // 85.00 is the express fee 80.00 plus the overdue fee 5.00, with every other fee, the
        // coupon and the points still at 0.00.
        waitFor("total", () -> text(screen, R.id.waybill_information).equals("合计：¥85.00"));
        // Private fields of the screen are read by name: both being non-null means the packaging
        // list and the freight-coupon list have arrived, and "点击选择" means no points are chosen
        // yet.
        waitFor("lists", () -> ReflectionHelpers.getField(screen, "getVASlistModelList") != null
                && ReflectionHelpers.getField(screen, "expressfeeModelList") != null
                && text(screen, R.id.deduction_money).equals("点击选择"));
        // The waybill and the points each ask for the total, and the last answer shows: both come before a choice.
        waitForRequests();
        // The seeded accepter is empty, so this name does not come from the waybill record; the
        // final check shows it is written back to the record on submit.
        assertEquals("收货人：代购测试", text(screen, R.id.name));
        // The goods price is the one item's real_price and is not part of the total, which counts
        // only fees (80.00 + 5.00).
        assertEquals("¥ 300.00", text(screen, R.id.confirm_order_price));
        assertEquals("¥ 80.00", text(screen, R.id.international_freight));
        // The one seeded goods entry gives exactly one list row.
        assertEquals(1, ((ListView) screen.findViewById(R.id.order_list)).getAdapter().getCount());

        // The chosen packaging option only counts after its remark dialog is confirmed with the OK
        // button.
        screen.findViewById(R.id.add_service).performClick();
        pick(1);
        Dialog remark = ShadowDialog.getLatestDialog();
        assertEquals("纸箱外加护角和缠绕膜，适合易碎品。", ((TextView) remark.findViewById(R.id.dialog_message)).getText().toString());
        remark.findViewById(R.id.dialog_ok).performClick();
        // 95.00 = 85.00 + 10.00 for packaging, the same 10.00 that is saved as added_value at the
        // end.
        waitFor("with packaging", () -> text(screen, R.id.waybill_information).equals("合计：¥95.00"));

        screen.findViewById(R.id.coupon_liner).performClick();
        pick(1);
        // The coupon row shows the chosen coupon's name before the total is updated.
        assertEquals("运费抵扣券", text(screen, R.id.coupon_text));
        // 75.00 = 95.00 − 20.00 for the coupon, saved as coupon_fee at the end.
        waitFor("with coupon", () -> text(screen, R.id.waybill_information).equals("合计：¥75.00"));

        screen.findViewById(R.id.jifen_layout).performClick();
        pick(1);
        // Choosing points shows a 3.00 deduction before the total moves.
        assertEquals("-¥ 3.00", text(screen, R.id.deduction_money));
        // 72.00 = 75.00 − 3.00 for points.
        waitFor("with points", () -> text(screen, R.id.waybill_information).equals("合计：¥72.00"));

        screen.findViewById(R.id.detail_to).performClick();
        // Submitting saves the choices before payment starts, so the test waits through that round
        // trip.
        waitFor("payment", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = started(screen, PayWayActivity.class);
        assertEquals("" + USER, pay.getStringExtra("id"));
        assertEquals("zhuanyundetail", pay.getStringExtra("typess"));
        // Payment is launched from the captured intent and must show the same 72.00 the detail
        // screen ended with.
        assertEquals("应付金额：¥72.00", text(launch(PayWayActivity.class, pay), R.id.pay_way_money));
        // The stored record holds each choice as a two-decimal string.
        Map<String, Object> waybill = record("orders", USER);
        assertEquals("10.00", waybill.get("added_value"));
        assertEquals("20.00", waybill.get("coupon_fee"));
        assertEquals("3.00", waybill.get("point_money"));
        assertEquals("代购测试", waybill.get("accepter"));
        // The chosen coupon is marked used with status "1"; the value is compared as text through
        // Store.text.
        assertEquals("1", Store.text(record("coupons", USER).get("status")));
    }

    @Test
    public void packagingAndCouponRowsTappedBeforeTheirListsOpenNothing() {
        // Declared outside the lock so the wait after the block can still use the screen.
        final ZhuanyunDetailActivity screen;
        // The stand-in answers nothing while the test holds its store.
        synchronized (store().lock()) {
            screen = launch(ZhuanyunDetailActivity.class, "id", "" + USER);
            tap(screen.findViewById(R.id.add_service));
            tap(screen.findViewById(R.id.coupon_liner));
            // No popup window at all means neither tap opened a list.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
        // Once the lock is released the held requests complete, and both lists arrive.
        waitFor("lists", () -> ReflectionHelpers.getField(screen, "getVASlistModelList") != null
                && ReflectionHelpers.getField(screen, "expressfeeModelList") != null);
    }
}
