/*
 * Applies for Korea parcel forwarding from the first notice dialog through to the stored order.
 * Each refusal is checked in turn: a server refusal without products, a missing category in the
 * product form, and a missing waybill number. The product form is launched from the intent the
 * screen starts. The screen is then paused and resumed so its product list shows the saved item.
 * The last check reads the stored order and its goods, and confirms the local waybill list is
 * empty.
 */
package com.pelnodor.qiaoliguoji.daigou;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouItemDetailActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.ZhuanyunFragment;

import greendao.GreenDaoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: apply for parcel forwarding for a country with its products, mode and waybill number. */
public class ZhuanyunApplyTest extends DaigouTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void koreaForwardingWithProductModeAndWaybill() {
        // Country type "1" is the value later stored as the order's nation.
        Intent intent = intent(ZhuanyunFragment.class).putExtra("countryType", "1");
        ActivityController<ZhuanyunFragment> controller = Robolectric.buildActivity(ZhuanyunFragment.class, intent).setup();
        final ZhuanyunFragment screen = controller.get();
        // A notice dialog shows on start and must be confirmed before the warehouse address loads.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.zhuanyun_confirm).performClick();
        waitFor("warehouse address", () -> text(screen, R.id.korea_address).equals("韩国京畿道金浦市高村邑 示例物流中心3层"));
        waitFor("notes", () -> text(screen, R.id.zhuangyun_text_matters_need_attention).startsWith("禁运物品"));

        // The server refuses a parcel without products.
        type(screen, R.id.waybill_number, "KR9000123");
        screen.findViewById(R.id.submit_application).performClick();
        // Confirming in the submit dialog sends the request; with no products the server answers
        // 请添加商品.
        ShadowDialog.getLatestDialog().findViewById(R.id.zhuanyun_submit).performClick();
        waitForToast("请添加商品");
        // The waybill is cleared so the later submit reaches the missing-waybill refusal.
        type(screen, R.id.waybill_number, "");

        // A product through the product form.
        screen.findViewById(R.id.add_product).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        final DaigouItemDetailActivity form = launch(DaigouItemDetailActivity.class, add);
        // The category list is a private field filled from the server; saving before it loads
        // cannot pick a category.
        waitFor("categories", () -> !((List<?>) ReflectionHelpers.getField(form, "orderTypes")).isEmpty());
        form.findViewById(R.id.detail_save).performClick();
        waitForToast("请选择商品类别");
        form.findViewById(R.id.detail_category).performClick();
        // pick(0) takes the first category, which is stored as 服饰鞋包.
        pick(0);
        type(form, R.id.detail_name, "羊毛围巾");
        type(form, R.id.detail_price, "150");
        type(form, R.id.detail_account, "2");
        form.findViewById(R.id.detail_save).performClick();
        assertTrue(form.isFinishing());
        // Pause and resume make the screen show the product just saved by the form.
        controller.pause().resume();
        assertEquals(1, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());

        screen.findViewById(R.id.submit_application).performClick();
        waitForToast("请填写运单号");
        screen.findViewById(R.id.one_stop_transfer).performClick();
        // One-stop transport is the choice stored as mode 2.
        waitForToast("您已选择一站式运输");
        type(screen, R.id.waybill_number, "KR9000123");
        screen.findViewById(R.id.submit_application).performClick();
        // The count is taken before the confirm click that sends the order.
        int before = store().list("orders").size();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhuanyun_submit).performClick();
        waitForToast("转运申请提交成功");

        assertEquals(before + 1, store().list("orders").size());
        Map<String, Object> parcel = last("orders");
        assertEquals(USER, parcel.get("userid"));
        assertEquals("1", parcel.get("flow"));
        assertEquals("KR9000123", parcel.get("logistics_no"));
        assertEquals("2", parcel.get("mode"));
        assertEquals("1", parcel.get("nation"));
        Map<String, Object> goods = ((List<Map<String, Object>>) parcel.get("goods")).get(0);
        assertEquals("羊毛围巾", goods.get("name"));
        assertEquals("服饰鞋包", goods.get("category"));
        assertEquals("2", goods.get("quantity"));
        // The typed price 150 for 2 pieces is stored as 75.00 each.
        assertEquals("75.00", goods.get("real_price"));
        // After submitting, the local waybill number list is empty.
        assertEquals(0, GreenDaoService.getInstance(RuntimeEnvironment.getApplication()).loadNumbers().size());
    }
}
