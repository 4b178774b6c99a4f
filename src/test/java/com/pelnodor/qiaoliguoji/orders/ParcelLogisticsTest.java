package com.pelnodor.qiaoliguoji.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.LogisticsInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job: a parcel's logistics trail, for its own waybill and for a sub-parcel's. */
public class ParcelLogisticsTest extends OrdersTestBase {

    @Test
    public void parcelShowsItsTrailAndASubParcelsTrail() {
        login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInformationActivity.class);
        intent.putExtra("type", "cart");
        intent.putExtra("id", "105");
        LogisticsInformationActivity screen = Robolectric.buildActivity(LogisticsInformationActivity.class, intent).setup().get();
        waitForText(screen, "订单号：ZY190305005");
        waitForText(screen, "已发货");
        waitForText(screen, "【EMS】");
        waitForText(screen, "收货人：小乔");
        waitForText(screen, "已到达上海国际邮件处理中心");
        waitForText(screen, "物流单号：EA500500500CN");

        ListView numbers = screen.findViewById(R.id.express_no_list);
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(waitForText(screen, "物流单号：EA500500501CN"), 1, 1);
        waitForText(screen, "分包裹已到达深圳中转站");
        assertEquals(1, ((ListView) screen.findViewById(R.id.logistics_information_listview)).getCount());
    }
}
