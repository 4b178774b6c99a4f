package com.pelnodor.qiaoliguoji.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.InternationalSendInqueryActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.LogisticsInformationActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderManagementDeatilActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: international waybills: a shipped parcel's logistics trail; signing for one and its detail. */
public class WaybillTest extends OrdersTestBase {

    @Test
    public void shippedParcelShowsItsTrailAndASubParcelsTrail() {
        login("1");
        InternationalSendInqueryActivity waybills = Robolectric.buildActivity(InternationalSendInqueryActivity.class).setup().get();
        after(waybills, "订单号：ZY190305005", "查看物流").performClick();
        Intent open = shadowOf(waybills).getNextStartedActivity();
        assertEquals(LogisticsInformationActivity.class.getName(), open.getComponent().getClassName());

        LogisticsInformationActivity screen = Robolectric.buildActivity(LogisticsInformationActivity.class, open).setup().get();
        waitForText(screen, "订单号：ZY190305005");
        waitForText(screen, "已发货");
        waitForText(screen, "【EMS】");
        waitForText(screen, "收货人：小乔");
        waitForText(screen, "已到达上海国际邮件处理中心");
        ListView numbers = screen.findViewById(R.id.express_no_list);
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(waitForText(screen, "物流单号：EA500500501CN"), 1, 1);
        waitForText(screen, "分包裹已到达深圳中转站");
        assertEquals(1, ((ListView) screen.findViewById(R.id.logistics_information_listview)).getCount());
    }

    @Test
    public void parcelIsSignedForAndItsDetailShown() {
        login("1");
        InternationalSendInqueryActivity waybills = Robolectric.buildActivity(InternationalSendInqueryActivity.class).setup().get();
        after(waybills, "订单号：ZY190311011", "确认收货").performClick();
        clickInDialog("签收");
        waitForToast("确认收货成功");
        assertEquals("8", field("orders", 111, "flow"));

        waybills.findViewById(R.id.have_reviced).performClick();
        after(waybills, "订单号：ZY190311011", "查看详情").performClick();
        Intent open = shadowOf(waybills).getNextStartedActivity();
        assertEquals(OrderManagementDeatilActivity.class.getName(), open.getComponent().getClassName());
        OrderManagementDeatilActivity detail = Robolectric.buildActivity(OrderManagementDeatilActivity.class, open).setup().get();
        waitForText(detail, "订单号：ZY190311011");
        waitForText(detail, "已签收");
        waitForText(detail, "物流：顺丰速运");
        waitForText(detail, "物流单号：SF111111111");
        waitForText(detail, "咖啡豆");
        waitForText(detail, "¥75.00");
    }
}
