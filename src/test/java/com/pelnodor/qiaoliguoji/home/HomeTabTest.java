package com.pelnodor.qiaoliguoji.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.GroupListActivity;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeUsaFragment): what it loads, pull-to-refresh, its menu and the service dialog. */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void loadsAdsNewsGroupBuysRowsAndRatesAndRefreshReloads() {
        signIn("1");
        addRecord("link_types", map("H_Id", 901L, "country", "韩国", "H_Name", "测试类", "H_Image", "/t.png",
                "H_BgImage", "/bg.png", "H_IsMain", true, "H_Sort", "0"));
        addRecord("link_sites", map("H_Id", "901", "country", "韩国", "H_Name", "测试站", "types", list(901L),
                "H_Image", "/s.jpg", "H_More", "/m.png", "more", list(map("H_Id", "1", "Links", list(
                        map("H_Id", "9011", "H_Title", "测试链接商品", "H_Image", "/l.jpg", "H_Url", "https://m.shop.example/l",
                                "H_CurrentPrice", "10,000", "H_OriginalPrice", "20,000", "H_Remark", "备注"))))));
        FragmentActivity activity = mainScreen(0);
        final View root = activity.findViewById(android.R.id.content);

        // News in the flipper, the group buys in stock in the strip, the popular row's links priced in yuan.
        waitForText(root, "春节期间仓库发货安排");
        final RecyclerView groups = activity.findViewById(R.id.home_group_recycleview);
        waitFor("group strip", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        waitForText(root, "测试链接商品");
        final ImageCycleView ads = activity.findViewById(R.id.usa_home_lunbo);
        waitFor("ads", () -> ads.getChildCount() > 0);
        final SharedPreferences rates = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
        waitFor("rates", () -> rates.getString("韩元", "").equals("0.0058"));
        assertEquals("6.9", rates.getString("美元", ""));

        // A tap on a group buy of the strip opens its list.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 400);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("id"));

        // Pull to refresh loads the news and the rows again, the rows now priced at the stored won rate.
        addRecord("news", map("H_Id", "99", "H_Title", "刷新后的新消息", "H_IsUrl", "false", "H_Url", ""));
        pullDown(activity.findViewById(R.id.refreshLayout));
        waitForText(root, "刷新后的新消息");
        waitForText(root, "¥58");
    }

    @Test
    public void productRowTapsNeedSignInAndOpenTheShopPage() {
        signIn("1");
        addRecord("link_types", map("H_Id", 902L, "country", "韩国", "H_Name", "测试类二", "H_Image", "/t.png",
                "H_BgImage", "/bg.png", "H_IsMain", true, "H_Sort", "-1"));
        addRecord("link_sites", map("H_Id", "902", "country", "韩国", "H_Name", "测试站二", "types", list(902L),
                "H_Image", "/s.jpg", "H_More", "/m.png", "more", list(map("H_Id", "1", "Links", list(
                        map("H_Id", "9021", "H_Title", "第一行商品", "H_Image", "/l.jpg", "H_Url", "https://m.shop.example/first",
                                "H_CurrentPrice", "1,000", "H_OriginalPrice", "2,000", "H_Remark", "备注"))))));
        FragmentActivity activity = mainScreen(0);
        waitForText(activity.findViewById(android.R.id.content), "第一行商品");
        RecyclerView rows = activity.findViewById(R.id.home_recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewShoppingCenter.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://m.shop.example/first", shop.getStringExtra("url"));

        signIn("");
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("0", login.getStringExtra("tag"));
    }

    @Test
    public void menuOpensMyShowOffsAndServiceDialogOpensQqChat() {
        signIn("1");
        FragmentActivity activity = mainScreen(0);
        final View root = activity.findViewById(android.R.id.content);
        waitForText(root, "春节期间仓库发货安排");

        activity.findViewById(R.id.layout_home_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.home_menu_2).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySunListActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("1", mine.getStringExtra("sunlist_type"));
        assertEquals("我的晒单", mine.getStringExtra("title_type"));

        activity.findViewById(R.id.right_kefu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", qq.getDataString());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static java.util.List<Object> list(Object... items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }
}
