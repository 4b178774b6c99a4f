/*
 * Follows a group buy from the list screen to order confirmation, then checks two guards on the
 * detail screen. The main test picks the first of two list rows and opens its detail from the
 * started intent. It checks the countdown against a fixed far-off deadline, then confirms quantity
 * 2 with the second spec and reads the extras handed to confirmation. The other tests open a group
 * that does not exist and one with a small stock. They show that taps do nothing when there is no
 * detail, and that the quantity stays between 1 and the stock.
 */
package com.pelnodor.qiaoliguoji.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.GroupDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.GroupListActivity;
import com.pelnodor.qiaoliguoji.module.home.model.GroupDetailBean;
import com.pelnodor.qiaoliguoji.module.pay.activity.PayDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group buy: chosen from the list, its detail counts down, a spec and a quantity go to order confirmation. */
public class GroupBuyTest extends HomeTestBase {

    @Test
    public void chosenFromListCountsDownAndGoesToOrderConfirmationWithSpecAndQuantity() throws Exception {
        login(1);
        GroupListActivity list = launch(GroupListActivity.class, "id", "0");
        final RecyclerView rows = list.findViewById(R.id.recycleview_group);
        // The adapter fills asynchronously; two group buys are expected.
        waitFor("group list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View row = itemView(rows, 0);
        assertEquals("韩国正官庄红参精 240g", text(row, R.id.group_title));
        // The tap target is a child view of the row, not the row itself.
        row.findViewById(R.id.to_group_detail).performClick();
        Intent chosen = started(list, GroupDetailActivity.class);
        assertEquals("1", chosen.getStringExtra("id"));

        // Launching with the captured intent hands the detail the same id "1".
        final GroupDetailActivity detail = launch(GroupDetailActivity.class, chosen);
        final TextView name = detail.findViewById(R.id.group_detail_name);
        // The name appearing marks the detail answer as arrived.
        waitFor("detail", () -> name.getText().toString().equals("韩国正官庄红参精 240g"));
        assertEquals("¥399.00", text(detail, R.id.group_detail_current_price));
        assertEquals("仅剩20件", text(detail, R.id.group_detail_stock));

        // The countdown shows the days left until the deadline and moves on every second.
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2099-12-31 23:59:59").getTime() - System.currentTimeMillis();
        final TextView day = detail.findViewById(R.id.day);
        final TextView second = detail.findViewById(R.id.second);
        // Each check advances the main looper by one second so the countdown can tick, until the
        // day field holds more than one character.
        waitFor("countdown", () -> {
            // The countdown ticks once a second of the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return day.getText().length() > 1;
        });
        // Days shown are whole days: the milliseconds left to the 2099 deadline divided by
        // 86,400,000 and truncated, so for example 36 hours left would show 1.
        assertEquals(String.valueOf(left / 86400000L), day.getText().toString());
        String before = second.getText().toString();
        // More than a second of real time passes before the looper runs the next tick, so the
        // seconds shown must differ from the earlier value.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, second.getText().toString());

        // Quantity 2, the second spec, then confirm.
        detail.findViewById(R.id.group_add).performClick();
        // One tap on plus takes the quantity from its start of 1 to 2.
        assertEquals("2", text(detail, R.id.goup_num));
        detail.findViewById(R.id.group_add_cart).performClick();
        // The spec chooser is the application's latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LabelsView labels = popup.findViewById(R.id.spc_label);
        // Child index 1 of the labels view is the second spec.
        assertEquals("两盒装", ((TextView) labels.getChildAt(1)).getText().toString());
        labels.getChildAt(1).performClick();
        // 769.00 is the two-box spec's own price, not twice the 399.00 shown on the detail (which
        // would be 798.00).
        assertEquals("当前秒杀价格：¥769.00", text(popup, R.id.tv_group_detail_current_price));
        popup.findViewById(R.id.group_detail_confirm_btn).performClick();

        // Confirmation gets the quantity, spec and unit price as string extras and the group
        // itself as a serialized bean.
        Intent confirm = started(detail, PayDetailActivity.class);
        assertEquals("group", confirm.getStringExtra("type"));
        assertEquals("2", confirm.getStringExtra("num"));
        assertEquals("12", confirm.getStringExtra("paramId"));
        assertEquals("两盒装", confirm.getStringExtra("spc"));
        assertEquals("769.00", confirm.getStringExtra("singlePrice"));
        // The bean carries the id "1" of the group chosen from the list.
        assertEquals("1", ((GroupDetailBean.GroupGoodsBean) confirm.getSerializableExtra("groupDetail")).getId());
    }

    @Test
    public void tapsWithoutADetailDoNothing() {
        // Group 99 does not exist, so the detail never loads and a toast says so.
        GroupDetailActivity detail = launch(GroupDetailActivity.class, "id", "99");
        waitForToast("该团购不存在");
        // With no detail, tapping plus does not raise the quantity, which stays at its starting 1.
        detail.findViewById(R.id.group_add).performClick();
        detail.findViewById(R.id.group_add_cart).performClick();
        assertEquals("1", text(detail, R.id.goup_num));
    }

    @Test
    public void quantityStaysWithinOneAndTheStock() {
        // Group 2 has a stock of 5, going by the cap checked below.
        GroupDetailActivity detail = launch(GroupDetailActivity.class, "id", "2");
        final TextView name = detail.findViewById(R.id.group_detail_name);
        waitFor("detail", () -> !name.getText().toString().isEmpty());
        // Tapping minus at 1 is refused with a toast and the quantity stays 1.
        detail.findViewById(R.id.group_subtract).performClick();
        assertEquals("不能再减啦！", ShadowToast.getTextOfLatestToast());
        // Five plus taps from 1 would reach 6; the stock caps it at 5 and the refused tap shows
        // the stock-limit toast.
        for (int i = 0; i < 5; i++) {
            detail.findViewById(R.id.group_add).performClick();
        }
        assertEquals("5", text(detail, R.id.goup_num));
        assertTrue(ShadowToast.showedToast("已达到最大库存！"));
    }
}
