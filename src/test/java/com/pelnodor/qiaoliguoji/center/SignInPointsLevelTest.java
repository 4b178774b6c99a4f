/*
 * Checks the daily sign-in calendar, the points screen and the level screen against records that
 * the tests put into or read from the fake server store. The sign-in test taps once, then
 * relaunches the screen to prove a second sign-in is neither offered nor stored. The points test
 * seeds one current record and one old record to show the month filter. The level test reads the
 * user's stored points to predict the progress text.
 */
package com.pelnodor.qiaoliguoji.center;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.MyPointActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SignInDetailActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.UserLevelActivity;

import host.server.Store;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Daily sign-in with its calendar, the points screen with its month list, and the level screen. */
public class SignInPointsLevelTest extends AccountTestBase {

    @Test
    public void signInForTheDayMarksTheCalendarAndGivesPointsOnce() {
        String id = newUser(1);
        SignInDetailActivity a = launch(SignInDetailActivity.class);
        final TextView button = a.findViewById(R.id.tv_sign_in_today);
        waitFor("not signed yet", () -> "签到".equals(button.getText().toString()));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so month index 2 appears as 3月.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(a, R.id.tv_today));

        tap(button);
        waitForToast("签到成功");
        waitForText(a, "连续签到1天啦~");
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        GridView days = a.findViewById(R.id.gv_day);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // Today's cell (after the blanks of the first week) is drawn as signed: white text.
        int first = 0;
        // Leading cells with day 0 are the blanks before the 1st; if two blanks come first, first
        // is 2 and day 5 is at index 6.
        while (((com.pelnodor.qiaoliguoji.module.center.model.SignModel) days.getAdapter().getItem(first)).getDay() == 0) {
            first++;
        }
        TextView cell = days.getAdapter().getView(first + day - 1, null, days).findViewById(R.id.tv_day);
        assertEquals(String.valueOf(day), cell.getText().toString());
        assertEquals(android.graphics.Color.WHITE, cell.getCurrentTextColor());
        // A single sign-in row is stored, and it credits 5 points to the new user.
        assertEquals(1, store().ofUser("signins", id).size());
        assertEquals("5", Store.text(record("users", id).get("point")));

        // Back the same day: the screen knows, and the server gives no second sign-in.
        SignInDetailActivity again = launch(SignInDetailActivity.class);
        final TextView button2 = again.findViewById(R.id.tv_sign_in_today);
        // The relaunched screen learns from the server that today is signed and keeps the button
        // disabled.
        waitFor("signed already", () -> "已签到".equals(button2.getText().toString()));
        assertFalse(button2.isEnabled());
        assertEquals(1, store().ofUser("signins", id).size());
    }

    @Test
    public void pointsShowTheBalanceAndTheRecordsOfTheMonth() {
        String id = newUser(2);
        // The current time in the store's format puts the first record inside this month.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        add("points", "userid", Long.valueOf(id), "value", "+30", "remark", "晒单奖励", "add_time", now);
        add("points", "userid", Long.valueOf(id), "value", "+8", "remark", "去年的奖励", "add_time", "2001-01-01 10:00:00");
        // The balance is set by hand: 30 plus 8 gives 38.
        record("users", id).put("point", 38);

        MyPointActivity a = launch(MyPointActivity.class);
        waitForText(a, "当前38个");
        // The 2001 record is outside the last 12 months, so the highest is 30, not 38.
        waitForText(a, "近12个月最高30个");
        final RecyclerView list = a.findViewById(R.id.recycleview_point);
        // Only the current month has a record, so the list holds one group.
        waitFor("month list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        waitForText(a, "晒单奖励");
        assertFalse(shows(a, "去年的奖励"));
    }

    @Test
    public void levelShowsTheRulesTheOwnDiscountAndTheWayToTheNext() {
        login(1);
        UserLevelActivity a = launch(UserLevelActivity.class);
        waitForText(a, "享受优惠 98%");
        final GridView grid = a.findViewById(R.id.user_level_grid);
        waitFor("level grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 15);
        // Entry 10 of the 15 levels must be 金卡会员.
        assertEquals("金卡会员", ((com.pelnodor.qiaoliguoji.module.center.model.LevelModel) grid.getAdapter().getItem(10)).getLevelName());
        double have = Double.parseDouble(Store.text(record("users", 1).get("point")));
        // The points are formatted as a double, so 120 stored points show as "120.0 / 1000.0".
        waitForText(a, have + " / 1000.0");
        assertTrue(have < 1000);
    }
}
