/*
 * Covers the coupon list, the bill list with the balance, and a top-up started from the mine tab.
 * The coupon and top-up tests act as seeded user 1, and the bill test uses a new user whose bills
 * it adds itself. The bill test relies on RechargeActivity loading the profile before
 * AccountActivity reads the balance. The top-up test follows a request from the amount field to
 * PayWayActivity and checks that a failed Alipay payment starts nothing.
 */
package com.pelnodor.qiaoliguoji.center;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.CenterFragment;
import com.pelnodor.qiaoliguoji.module.center.activity.AccountActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.CouponActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.RechargeActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons (usable and used), the account's balance and monthly bills, and a top-up. */
public class CouponAndBillTest extends AccountTestBase {

    @Test
    public void couponsShowTheUsableAndTheUsedOnes() {
        // Seeded user 1 has two usable coupons and one used coupon.
        login(1);
        CouponActivity a = launch(CouponActivity.class);
        final ListView list = a.findViewById(R.id.my_coupon_list);
        waitFor("usable coupons", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        assertTrue(shows(a, "新人专享券"));
        assertTrue(shows(a, "2099-12-31"));

        // account_gains switches the list to the used coupons.
        tap(a.findViewById(R.id.account_gains));
        waitFor("used coupons", () -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertTrue(shows(a, "周年庆优惠券"));
    }

    @Test
    public void billsOfTheMonthShowWithTheBalanceAndCanBeDeleted() {
        String id = newUser(3);
        record("users", id).put("amount", 12.5);
        // Bills 901 and 902 carry the current time, so they fall in the month shown; 903, from
        // 2001, does not, which is why two rows are expected.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        add("reckonings", "id", 901, "userid", Long.valueOf(id), "remark", "账户充值", "value", "+20.00", "add_time", now, "payment", "支付宝");
        add("reckonings", "id", 902, "userid", Long.valueOf(id), "remark", "国际运费", "value", "-7.50", "add_time", now, "payment", "余额");
        add("reckonings", "id", 903, "userid", Long.valueOf(id), "remark", "旧账单", "value", "-1.00", "add_time", "2001-01-01 10:00:00", "payment", "余额");

        // The balance screen loads the profile the bill screen shows the balance from.
        RechargeActivity balance = launch(RechargeActivity.class);
        waitForText(balance, "¥12.50");

        AccountActivity a = launch(AccountActivity.class);
        // current_money is read with no wait, relying on the profile RechargeActivity already
        // loaded; 12.5 shows as "12.50".
        assertEquals("12.50", text(a, R.id.current_money));
        final RecyclerView list = a.findViewById(R.id.recycle_account);
        waitFor("bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitForText(a, "国际运费");
        waitForText(a, "-7.50");

        // right enters manage mode, then select-all and delete remove both listed bills. The store
        // keeps only 903, which was never listed.
        tap(a.findViewById(R.id.right));
        tap(a.findViewById(R.id.account_all_choose));
        tap(a.findViewById(R.id.account_delete));
        waitFor("bills deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(1, store().ofUser("reckonings", id).size());
    }

    @Test
    public void aTopUpFromTheMineTabIsRequestedAndGoesToPaymentUnpaid() {
        login(1);
        final MainFragmentActivity main = launch(MainFragmentActivity.class);
        // Clearing the activities main started on creation lets launchStarted pick up the
        // RechargeActivity.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.rb_tab_center));
        waitFor("mine tab", () -> shown(main) instanceof CenterFragment);
        tap(shown(main).getView().findViewById(R.id.warehousing_management));
        final RechargeActivity recharge = launchStarted(main, RechargeActivity.class);
        // An empty amount is refused at once, so the latest toast is read without waiting.
        tap(recharge.findViewById(R.id.recharge_submit));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        type(recharge, R.id.recharge_amount, "50");
        recharge.findViewById(R.id.recharge_submit).performClick();
        waitFor("payment", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        PayWayActivity pay = launchStarted(recharge, PayWayActivity.class);
        Map<String, Object> request = last("recharges");
        // The typed "50" is stored as "50.00" for user 1. The pay screen shows the new recharge's
        // id as the order, with the same amount.
        assertEquals("50.00", request.get("amount"));
        assertEquals(1L, request.get("userid"));
        assertEquals("订单：" + request.get("id"), text(pay, R.id.pay_way_order));
        assertEquals("应付金额：¥50.00", text(pay, R.id.pay_way_money));
        pay.findViewById(R.id.pay_way_alipay).performClick();
        // Alipay fails here with a toast, and no next activity is started.
        waitForToast("温馨提示,支付失败");
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
