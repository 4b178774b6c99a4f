/*
 * Covers international waybills as user 1. A shipped parcel's logistics screen shows its main
 * trail and switches to a sub-parcel's trail when that waybill number is picked. A parcel is
 * signed for, which sets its stored flow, and its detail is then opened from the received tab.
 */
package com.pelnodor.qiaoliguoji.orders;

import android.widget.ListView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.InternationalSendInqueryActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.LogisticsInformationActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderManagementDeatilActivity;

import host.server.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: international waybills: a shipped parcel's logistics trail; signing for one and its detail. */
public class WaybillTest extends AppTestBase {

    @Test
    public void shippedParcelShowsItsTrailAndASubParcelsTrail() {
        login(1);
        InternationalSendInqueryActivity waybills = launch(InternationalSendInqueryActivity.class);
        after(waybills, "订单号：ZY190305005", "查看物流").performClick();
        LogisticsInformationActivity screen = launchStarted(waybills, LogisticsInformationActivity.class);
        waitForText(screen, "订单号：ZY190305005");
        waitForText(screen, "已发货");
        waitForText(screen, "【EMS】");
        waitForText(screen, "收货人：小乔");
        waitForText(screen, "已到达上海国际邮件处理中心");
        // The parcel has two waybill numbers; picking position 1 loads that sub-parcel's trail,
        // which has a single entry.
        ListView numbers = screen.findViewById(R.id.express_no_list);
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(waitForText(screen, "物流单号：EA500500501CN"), 1, 1);
        waitForText(screen, "分包裹已到达深圳中转站");
        assertEquals(1, ((ListView) screen.findViewById(R.id.logistics_information_listview)).getCount());
    }

    @Test
    public void parcelIsSignedForAndItsDetailShown() {
        login(1);
        InternationalSendInqueryActivity waybills = launch(InternationalSendInqueryActivity.class);
        after(waybills, "订单号：ZY190311011", "确认收货").performClick();
        clickInDialog("签收");
        waitForToast("确认收货成功");
        // Signing sets order 111's flow in the store to "8".
        assertEquals("8", Store.text(record("orders", 111).get("flow")));
        // The list reloads after the signing; the tab's own list comes after that.
        waitForLoading();
        // The have_reviced tab lists signed parcels, from which the detail is opened.
        waybills.findViewById(R.id.have_reviced).performClick();
        after(waybills, "订单号：ZY190311011", "查看详情").performClick();
        OrderManagementDeatilActivity detail = launchStarted(waybills, OrderManagementDeatilActivity.class);
        waitForText(detail, "订单号：ZY190311011");
        waitForText(detail, "已签收");
        waitForText(detail, "物流：顺丰速运");
        waitForText(detail, "物流单号：SF111111111");
        waitForText(detail, "咖啡豆");
        waitForText(detail, "¥75.00");
    }
}
