/*
 * Hosts the Korea home fragment and exercises its waybill search. An empty input and an unknown
 * number each get a toast, while a seeded number starts the parcel detail with the order's record
 * id. A second test taps the shopping-centre row before its links are known and expects no screen
 * to start.
 */
package com.pelnodor.qiaoliguoji.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.OrderManagementDeatilActivity;
import com.pelnodor.qiaoliguoji.module.home.HomeKoreaFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Korea home page: a known waybill number opens its parcel, others are refused; its shortcuts. */
public class WaybillSearchTest extends HomeTestBase {

    @Test
    public void knownNumberOpensItsParcelAndOthersAreRefused() {
        login(1);
        // The order belongs to user 1, the signed-in user, and its order number is the one the
        // search looks up.
        add("orders", "id", 9901L, "userid", 1L, "order_no", "QL2099010101", "flow", "5");
        final FragmentActivity activity = host(new HomeKoreaFragment());
        EditText number = activity.findViewById(R.id.ed_search_yun);

        activity.findViewById(R.id.tv_search_yun).performClick();
        waitForToast("请先输入运单号");

        // A number with no matching order is refused.
        number.setText("QL0000000000");
        activity.findViewById(R.id.tv_search_yun).performClick();
        waitForToast("未查询到该运单");

        number.setText("QL2099010101");
        activity.findViewById(R.id.tv_search_yun).performClick();
        // The search answers asynchronously, so the test waits until the next started activity is
        // the parcel detail.
        waitFor("parcel opened", () -> shadowOf(activity).peekNextStartedActivity() != null
                && OrderManagementDeatilActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));
        Intent parcel = shadowOf(activity).getNextStartedActivity();
        // The id extra is the order's record id 9901, not its order number.
        assertEquals("9901", parcel.getStringExtra("id"));
    }

    @Test
    public void shoppingCenterRowWithoutItsLinksOpensNothing() {
        login(1);
        FragmentActivity activity = host(new HomeKoreaFragment());
        activity.findViewById(R.id.layout_matters_content).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
