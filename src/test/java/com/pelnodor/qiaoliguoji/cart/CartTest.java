package com.pelnodor.qiaoliguoji.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.activity.CartActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.pay.activity.PayDetailActivity;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart screen the shop browser opens: rows, quantities, totals, selection, delete and checkout. */
public class CartTest extends ShopTestBase {

    private CartActivity cartScreen;

    /**
     * Launches the screen and keeps it in cartScreen for the other helpers. It then waits until
     * the adapter is set and exactly rows children are laid out; settle runs the layout passes
     * each round, since rows appear only after the load answers.
     */
    private RecyclerView open(final int rows) {
        cartScreen = launch(CartActivity.class);
        final RecyclerView list = cartScreen.findViewById(R.id.recycleview_cart);
        waitFor(rows + " rows", () -> {
            settle();
            return list.getAdapter() != null && list.getChildCount() == rows;
        });
        return list;
    }

    /** The row showing this title. */
    private static View row(RecyclerView list, String title) {
        // Scans only the children the list has laid out, which open made sure cover every row; it
        // fails with the title instead of returning null, so a missing row is named.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Settles the looper each round because the total is rewritten only after a quantity or
     * selection change reaches the screen; must follow open, which sets cartScreen.
     */
    private void waitForTotal(String total) {
        waitFor(total, () -> {
            settle();
            return text(cartScreen, R.id.cart_total_vaule).equals(total);
        });
    }

    @Test
    public void listQuantitySelectAllAndDelete() {
        setCart(row(9001, "羊毛围巾", "100.00", "5.00", "9.10"), row(9002, "帆布包", "20.00", "1.00", "1.82"));
        RecyclerView list = open(2);
        assertEquals(View.VISIBLE, cartScreen.findViewById(R.id.cart_back).getVisibility());
        final View scarf = row(list, "羊毛围巾");
        assertEquals("¥ 100.00", text(scarf, R.id.cart_value));
        assertEquals("外网直购商品", text(scarf, R.id.cart_source));

        scarf.findViewById(R.id.choose_cart).performClick();
        assertEquals("结算(1)", text(cartScreen, R.id.cart_settle_accounts));
        // One scarf selected gives ¥124.10; one more scarf raises it by ¥114.10 to ¥238.20, which
        // is the sum of the row's three amounts 100.00 + 5.00 + 9.10.
        waitForTotal("¥124.10");

        scarf.findViewById(R.id.cart_plus).performClick();
        waitForTotal("¥238.20");
        // Looked up again by title instead of reusing scarf, so the checks read whichever view
        // shows the row after the change.
        final View scarfNow = row(list, "羊毛围巾");
        assertEquals("2", text(scarfNow, R.id.cart_quantity));
        assertEquals("¥ 200.00", text(scarfNow, R.id.cart_value));
        scarfNow.findViewById(R.id.cart_subtract).performClick();
        waitForTotal("¥124.10");
        assertEquals("1", cart().get(0).get("quantity").toString());

        cartScreen.findViewById(R.id.all_choose_cart).performClick();
        assertEquals("结算(2)", text(cartScreen, R.id.cart_settle_accounts));
        // Both rows selected: ¥124.10 for the scarf plus ¥32.82, the amount the bag alone gives
        // further down.
        waitForTotal("¥156.92");
        // A second tap on select-all clears every row, and the button loses its count.
        cartScreen.findViewById(R.id.all_choose_cart).performClick();
        assertEquals("结算", text(cartScreen, R.id.cart_settle_accounts));
        waitForTotal("¥0.00");

        row(list, "帆布包").findViewById(R.id.choose_cart).performClick();
        waitForTotal("¥32.82");
        // Manage mode hides the checkout button; delete then removes only the selected bag, which
        // the stored cart confirms.
        cartScreen.findViewById(R.id.cart_manager).performClick();
        assertEquals("完成", text(cartScreen, R.id.cart_manager));
        assertEquals(View.GONE, cartScreen.findViewById(R.id.cart_settle_accounts).getVisibility());
        cartScreen.findViewById(R.id.cart_delete).performClick();
        waitFor("one row left", () -> {
            settle();
            return list.getChildCount() == 1;
        });
        List<Map<String, Object>> left = cart();
        assertEquals(1, left.size());
        assertEquals("羊毛围巾", left.get(0).get("title"));
        assertEquals("¥ 0.00", text(cartScreen, R.id.cart_total_vaule));
    }

    @Test
    public void checkout_opensTheOrderConfirmationWithAddressAndRemarks() {
        setCart(row(9003, "羊毛围巾", "100.00", "5.00", "9.10"));
        RecyclerView list = open(1);
        row(list, "羊毛围巾").findViewById(R.id.choose_cart).performClick();
        waitForTotal("¥124.10");
        cartScreen.findViewById(R.id.cart_settle_accounts).performClick();
        // started fails unless the last started intent is for PayDetailActivity; the test launches
        // that screen itself with the same intent.
        Intent next = started(cartScreen, PayDetailActivity.class);
        final PayDetailActivity confirm = launch(PayDetailActivity.class, next);
        final TextView name = confirm.findViewById(R.id.name);
        waitFor("the default address", () -> name.getText().toString().equals("收货人：周瑜"));
        assertEquals("收货地址：北京市 北京市 朝阳区建国路88号", text(confirm, R.id.deatil_address));
        assertEquals("共1件,", text(confirm, R.id.tv_all_num));
        assertEquals("合计:¥124.10", text(confirm, R.id.tv_all_pay));
        final RecyclerView rows = confirm.findViewById(R.id.recycleview_pay);
        waitFor("the row with the freight tips", () -> {
            settle();
            return rows.getChildCount() > 0 && withText(rows.getChildAt(0), "国际运费按包裹实际重量计算，入库称重后另行支付。") != null;
        });
        assertTrue(withText(rows.getChildAt(0), "羊毛围巾") != null);

        // Tapping the remark opens a dialog; the text typed there and confirmed is written back
        // into the row.
        rows.getChildAt(0).findViewById(R.id.pay_remark).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(dialog, EditText.class).setText("请用礼盒包装");
        withText(dialog, "确定").performClick();
        assertEquals("请用礼盒包装", text(rows.getChildAt(0), R.id.pay_remark));
    }

    @Test
    public void aReloadClearsTheSelection_soCheckoutTakesNothingFromBefore() {
        setCart(row(9005, "羊毛围巾", "100.00", "5.00", "9.10"));
        final RecyclerView list = open(1);
        row(list, "羊毛围巾").findViewById(R.id.choose_cart).performClick();
        waitForTotal("¥124.10");
        final RecyclerView.Adapter<?> before = list.getAdapter();
        // A sticky refreshCart event makes the screen load again, seen as a new adapter; the
        // earlier selection must not survive it, so checkout starts nothing.
        EventBus.getDefault().postSticky(new MessageEvent("refreshCart"));
        waitFor("the reload", () -> list.getAdapter() != before);
        assertEquals("结算", text(cartScreen, R.id.cart_settle_accounts));
        cartScreen.findViewById(R.id.cart_settle_accounts).performClick();
        assertNull(shadowOf(cartScreen).getNextStartedActivity());
    }

    @Test
    public void checkoutWithAnExpiredRow_isRefused_andTheRowIsReappliedInItsCurrency() {
        Map<String, Object> expired = row(9004, "限量版手办", "793.60", "39.68", "72.22");
        // These fields give the expired row a source of 3 and a price of 12800 in JPY, which the
        // form opened below reads.
        expired.put("is_status", "0");
        expired.put("source", 3L);
        expired.put("original_unit", "JPY");
        expired.put("original_price", "12800");
        setCart(expired);
        RecyclerView list = open(1);
        View figure = row(list, "限量版手办");
        assertEquals("该商品已过期，请重新添加或申请", text(figure, R.id.cart_overdue));
        assertEquals(View.VISIBLE, figure.findViewById(R.id.cart_reaudit).getVisibility());
        figure.findViewById(R.id.choose_cart).performClick();
        cartScreen.findViewById(R.id.cart_settle_accounts).performClick();
        assertEquals("购物车中有已过期商品请删除后重新结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cartScreen).getNextStartedActivity());

        // Opens DaigouApplyAddActivity with the row's currency; its yuan price appears only after
        // that form's own load, so it is awaited.
        figure.findViewById(R.id.cart_reaudit).performClick();
        final DaigouApplyAddActivity form = launchStarted(cartScreen, DaigouApplyAddActivity.class);
        assertEquals("日币￥", text(form, R.id.money_type));
        waitFor("the price in yen", () -> text(form, R.id.china_money).equals("¥806.40"));
    }
}
