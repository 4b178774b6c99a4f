/*
 * Runs the daigou shop list for Korea and Japan, checking category and shop lists, paging by pull
 * gestures, category switching, shop links and search. The pull-up is only meant to page when the
 * inner scroll view is at its bottom, and the pull-down only when it is at its top, so each drag
 * is preceded by a scroll. Layout passes are forced before getChildAt, because list rows exist
 * only after layout.
 */
package com.pelnodor.qiaoliguoji.daigou;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.daigou.DaigouFragment;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse and search the daigou shop list, with paging and refresh. */
public class DaigouListTest extends DaigouTestBase {

    @Test
    public void koreaShopListPagesRefreshesSwitchesCategoryAndSearches() {
        final DaigouFragment activity = launch(DaigouFragment.class, "countryType", "Korea");
        final ListView types = (ListView) activity.findViewById(R.id.horizontallistView);
        final ListView shops = (ListView) activity.findViewById(R.id.listview_second);
        // The first page holds 40 shops.
        waitFor("first page", () -> shops.getAdapter().getCount() == 40);
        waitFor("notice", () -> text(activity, R.id.haiwaidaigou_notice).startsWith("海外代购：提交商品链接后"));
        assertEquals(3, types.getAdapter().getCount());
        layout(activity.getWindow().getDecorView());
        assertEquals("综合商城", ((TextView) types.getChildAt(0)).getText().toString());

        // Pull up at the end of the page: page 2 is added below.
        final android.widget.ScrollView scroll = ((com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView)
                activity.findViewById(R.id.scrollView)).getRefreshableView();
        // Scrolling to the end puts the view at its bottom, so the upward drag counts as a
        // pull-up.
        scroll.scrollTo(0, 100000);
        drag(activity.findViewById(R.id.scrollView), 700, 670, 300);
        // Page 2 adds 2 shops: 40 + 2 = 42.
        waitFor("second page", () -> shops.getAdapter().getCount() == 42);
        // Pull down at the top: back to page 1.
        scroll.scrollTo(0, 0);
        drag(activity.findViewById(R.id.scrollView), 100, 130, 500);
        // The pull-down reloads page 1 alone, so the count drops back to 40.
        waitFor("refreshed", () -> shops.getAdapter().getCount() == 40);

        // Another category, then a shop of it.
        layout(activity.getWindow().getDecorView());
        // Clicking the second category replaces the shop list with that category's 2 shops.
        types.performItemClick(types.getChildAt(1), 1, 1);
        waitFor("category 2", () -> shops.getAdapter().getCount() == 2);
        layout(activity.getWindow().getDecorView());
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        // The shop's link is passed to the apply screen in the url extra.
        assertEquals("https://m.fashion44.example/", started(activity, DaigouApplyActivity.class).getStringExtra("url"));

        // Search: nothing typed is refused, a keyword opens the shop search.
        activity.findViewById(R.id.daigou_search_btn).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The Korean keyword contains a space; in the expected URL it is percent-encoded as UTF-8,
        // with the space as %20 rather than +.
        type(activity, R.id.daigou_edittext, "면 셔츠");
        activity.findViewById(R.id.daigou_search_btn).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://msearch.shopping.naver.com/search/all.nhn?query=%EB%A9%B4%20%EC%85%94%EC%B8%A0&frm=NVSHSRC&cat_id=&mall=",
                search.getStringExtra("url"));
    }

    @Test
    public void japanPageListsPurchasingLinksOfItsFirstType() {
        final DaigouFragment activity = launch(DaigouFragment.class, "countryType", "Japan");
        final ListView shops = (ListView) activity.findViewById(R.id.listview_second);
        waitFor("links", () -> shops.getAdapter().getCount() == 2);
        // Japan has 8 types, and the list shows the links of the first one without a click.
        assertEquals(8, ((ListView) activity.findViewById(R.id.horizontallistView)).getAdapter().getCount());
        layout(activity.getWindow().getDecorView());
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        assertEquals("https://m.amazon-jp.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
