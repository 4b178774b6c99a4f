package com.pelnodor.qiaoliguoji.daigou;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.PayWayActivity;
import com.pelnodor.qiaoliguoji.module.zhuanyun.activity.ZhuanyunDetailActivity;

import host.server.BackendServer;
import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: confirm a waybill with packaging, coupon and points, see the total, submit and go to payment. */
public class ZhuanyunDetailTest extends DaigouTestBase {

    @Test
    public void waybillWithPackagingCouponAndPointsGoesToPayment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanyunDetailActivity.class).putExtra("id", "501");
        final ZhuanyunDetailActivity screen = Robolectric.buildActivity(ZhuanyunDetailActivity.class, intent).setup().get();
        waitFor("total", () -> text(screen, R.id.waybill_information).equals("合计：¥85.00"));
        waitFor("lists", () -> ReflectionHelpers.getField(screen, "getVASlistModelList") != null
                && ReflectionHelpers.getField(screen, "expressfeeModelList") != null
                && text(screen, R.id.deduction_money).equals("点击选择"));
        assertEquals("收货人：小乔", text(screen, R.id.name));
        assertEquals("¥ 300.00", text(screen, R.id.confirm_order_price));
        assertEquals("¥ 80.00", text(screen, R.id.international_freight));
        assertEquals(1, ((ListView) screen.findViewById(R.id.order_list)).getAdapter().getCount());

        screen.findViewById(R.id.add_service).performClick();
        pick(1);
        Dialog remark = ShadowDialog.getLatestDialog();
        assertEquals("纸箱外加护角和缠绕膜，适合易碎品。", ((TextView) remark.findViewById(R.id.dialog_message)).getText().toString());
        remark.findViewById(R.id.dialog_ok).performClick();
        waitFor("with packaging", () -> text(screen, R.id.waybill_information).equals("合计：¥95.00"));

        screen.findViewById(R.id.coupon_liner).performClick();
        pick(1);
        assertEquals("运费满50减20", text(screen, R.id.coupon_text));
        waitFor("with coupon", () -> text(screen, R.id.waybill_information).equals("合计：¥75.00"));

        screen.findViewById(R.id.jifen_layout).performClick();
        pick(1);
        assertEquals("-¥ 3.00", text(screen, R.id.deduction_money));
        waitFor("with points", () -> text(screen, R.id.waybill_information).equals("合计：¥72.00"));

        screen.findViewById(R.id.detail_to).performClick();
        waitFor("payment", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("501", pay.getStringExtra("id"));
        assertEquals("zhuanyundetail", pay.getStringExtra("typess"));
        Map<String, Object> parcel = BackendServer.store().find("parcels", "id", 501);
        assertEquals("2", parcel.get("status"));
        assertEquals("72.00", parcel.get("total_express_fee"));
        assertEquals("2", Store.text(BackendServer.store().find("coupons", "id", 11).get("is_status")));
    }
}
