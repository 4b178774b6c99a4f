/*
 * Tests the mine tab of the main screen on one controller across a log-out, a log-in and a log-out
 * again. Logged out, tapping the tab opens LoginActivity and no CenterFragment is shown. Once a
 * new user with points, a coupon, an unread message, a favourite and orders exists, the tab shows
 * the profile, counts and mail badge. Each later resume refreshes the badge or sends the user to
 * log in again.
 */
package com.pelnodor.qiaoliguoji.center;

import android.view.View;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.CenterFragment;
import com.pelnodor.qiaoliguoji.module.center.activity.CollectActivity;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The "mine" tab of the main screen: profile, counts and mail badge, and the log-in gate. */
public class MineTabTest extends AccountTestBase {

    /**
     * Returns the fragment's root view only while CenterFragment is the shown fragment, otherwise
     * null.
     */
    static View mine(MainFragmentActivity main) {
        return shown(main) instanceof CenterFragment ? shown(main).getView() : null;
    }

    static void assertOpensLogin(MainFragmentActivity main) {
        // The login screen is started with tag "2".
        assertEquals("2", started(main, LoginActivity.class).getStringExtra("tag"));
    }

    @Test
    public void mineTabShowsProfileCountsAndMailBadgeAndAsksLoggedOutUsersToLogIn() {
        // Logging in with an empty id leaves the app logged out.
        login("");
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = c.get();
        main.findViewById(R.id.rb_tab_center).performClick();
        assertOpensLogin(main);
        assertNull(mine(main));

        String id = newUser(9);
        record("users", id).put("point", 260);
        add("coupons", "id", 9901, "userid", Long.valueOf(id), "title", "运费抵扣券", "amount", "20",
                "start_time", "2019-03-01 00:00:00", "end_time", "2099-12-31 23:59:59", "status", 0);
        add("messages", "id", 9901, "userid", Long.valueOf(id), "title", "包裹已入库", "content", "已称重。",
                "post_time", "2019-06-12 10:00:00", "is_read", 0);
        add("favorites", "Id", "9901", "userid", Long.valueOf(id), "Title", "护手霜", "Price", "39.00", "Image", "", "Url", "https://shop.example/goods/9901");
        // Two orders have flow "5", one has "6", three have "7" and one has "8"; the checks below
        // expect counts of 2, 1 and 3, and the "8" order appears in none of them.
        String[] flows = {"5", "5", "6", "7", "7", "7", "8"};
        for (int i = 0; i < flows.length; i++) {
            add("orders", "id", 9911 + i, "userid", Long.valueOf(id), "flow", flows[i]);
        }

        // After newUser has logged in, a second tap on the tab shows the fragment.
        main.findViewById(R.id.rb_tab_center).performClick();
        waitFor("profile", () -> mine(main) != null && "测试9".equals(text(mine(main), R.id.user_name)));
        final View v = mine(main);
        waitFor("parcel counts", () -> v.findViewById(R.id.in_storage_num).isShown());
        waitFor("level", () -> "银卡会员".equals(text(v, R.id.user_level)));
        waitFor("favourites", () -> "1\n收藏夹".equals(text(v, R.id.collect_count)));
        assertEquals("2", text(v, R.id.in_storage_num));
        assertEquals("1", text(v, R.id.out_bound_num));
        assertEquals("3", text(v, R.id.waybill_management_num));
        // Points and coupons show on the tappable entries their fields are bound to.
        assertEquals("260\n巧克力豆", text(v, R.id.layout_jifen));
        assertEquals("1\n优惠券", text(v, R.id.layout_youhuiquan));
        assertEquals("推荐码：" + id, text(v, R.id.tv_referral_code));
        // The unread message turns the mail badge on.
        assertTrue(main.findViewById(R.id.main_mail_dian).isShown());
        v.findViewById(R.id.collect_count).performClick();
        started(main, CollectActivity.class);

        // The message read, the badge goes on the next return to the tab.
        record("messages", 9901).put("is_read", 1);
        c.pause().resume();
        waitFor("badge off", () -> main.findViewById(R.id.main_mail_dian).getVisibility() == View.GONE);

        // Logged out meanwhile: the tab itself sends the user to log in.
        login("");
        // On resume while logged out, the tab opens login again and the main screen stays open.
        c.pause().resume();
        assertOpensLogin(main);
        assertFalse(main.isFinishing());
    }
}
