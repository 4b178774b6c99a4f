package com.pelnodor.qiaoliguoji.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.GroupListActivity;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeUsaFragment): what it loads, pull-to-refresh, its menu and the service dialog. */
public class HomeTabTest extends HomeTestBase {

    /** A main Korean link type (测试类 + n) whose one site (测试站 + n) recommends one link: a row of the home tab. */
    private static void addRow(long id, String sort, String n, String title, String url, String price, String original) {
        add("link_types", "H_Id", id, "country", "韩国", "H_Name", "测试类" + n, "H_Image", "/t.png",
                "H_BgImage", "/bg.png", "H_IsMain", true, "H_Sort", sort);
        add("link_sites", "H_Id", "" + id, "country", "韩国", "H_Name", "测试站" + n, "types", asList(id),
                "H_Image", "/s.jpg", "H_More", "/m.png", "more", asList(map("H_Id", "1", "Links", asList(
                        map("H_Id", id + "1", "H_Title", title, "H_Image", "/l.jpg", "H_Url", url,
                                "H_CurrentPrice", price, "H_OriginalPrice", original, "H_Remark", "备注")))));
    }

    @Test
    public void loadsAdsNewsGroupBuysRowsAndRatesAndRefreshReloads() {
        login(1);
        addRow(901L, "0", "", "测试链接商品", "https://m.shop.example/l", "10,000", "20,000");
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
        itemView(groups, 0).performClick();
        assertEquals("1", started(activity, GroupListActivity.class).getStringExtra("id"));

        // Pull to refresh loads the news and the rows again, the rows now priced at the stored won rate.
        add("news", "H_Id", "99", "H_Title", "刷新后的新消息", "H_IsUrl", "false", "H_Url", "");
        drag(activity.findViewById(R.id.refreshLayout), 10, 40, 400, 1200);
        // The news flipper shows one item at a time (Robolectric does not flip it): the new one comes third.
        ViewFlipper news = activity.findViewById(R.id.viewFlipper);
        waitFor("the new news", () -> news.getChildCount() == 3 && "刷新后的新消息".equals(((TextView) news.getChildAt(2)).getText().toString()));
        waitForText(root, "¥58");
    }

    @Test
    public void productRowTapsNeedSignInAndOpenTheShopPage() {
        login(1);
        addRow(902L, "-1", "二", "第一行商品", "https://m.shop.example/first", "1,000", "2,000");
        FragmentActivity activity = mainScreen(0);
        waitForText(activity.findViewById(android.R.id.content), "第一行商品");
        View row = itemView(activity.findViewById(R.id.home_recyclerView), 1);

        row.performClick();
        assertEquals("https://m.shop.example/first", started(activity, NewShoppingCenter.class).getStringExtra("url"));

        login("");
        row.performClick();
        assertEquals("0", started(activity, LoginActivity.class).getStringExtra("tag"));
    }

    @Test
    public void menuOpensMyShowOffsAndServiceDialogOpensQqChat() {
        login(1);
        MainFragmentActivity activity = mainScreen(0);
        waitForText(activity, "春节期间仓库发货安排");
        // The dialog shows no number: the home tab's service QQ has to have come.
        Fragment home = shown(activity);
        waitFor("the service QQ", () -> ReflectionHelpers.getField(home, "serviceQQ") != null);

        activity.findViewById(R.id.layout_home_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.home_menu_2).performClick();
        Intent mine = started(activity, MySunListActivity.class);
        assertEquals("1", mine.getStringExtra("sunlist_type"));
        assertEquals("我的晒单", mine.getStringExtra("title_type"));

        activity.findViewById(R.id.right_kefu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", qq.getDataString());
    }
}
