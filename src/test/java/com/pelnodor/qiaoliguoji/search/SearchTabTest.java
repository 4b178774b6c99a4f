package com.pelnodor.qiaoliguoji.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.search.SearchFragment;
import com.pelnodor.qiaoliguoji.module.search.bean.BorderLogo;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search tab: country pages, the Korea page's categories, keyword ranking, site grid and search box. */
public class SearchTabTest extends AppTestBase {

    private FragmentActivity activity;

    @Before
    public void showSearchTab() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("position", 0);
        fragment.setArguments(args);
        activity = host(fragment);
        // The Korea page opens on 综合 (type 8): its ranking, then the sites of its first keyword;
        // and the category tiles, labelled from the link types, with 综合 marked.
        waitFor("the 综合 ranking, sites and tiles", () -> names(ranking()).contains("口红") && grid().getCount() > 0
                && ((TextView) activity.findViewById(R.id.korea_search_synthesize)).getCurrentTextColor() == Color.RED);
        // The search box holds the focus, as on the devices the page was written for (Robolectric
        // reports the activity's focus only when told).
        View box = activity.findViewById(R.id.korea_edit);
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
    }

    @Test
    public void showsTheCountryPages() {
        ViewPager pager = activity.findViewById(R.id.search_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("综合", text(activity, R.id.korea_search_synthesize));

        activity.findViewById(R.id.btn_japan).performClick();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#c90000"), ((Button) activity.findViewById(R.id.btn_japan)).getCurrentTextColor());
        Intent broadcast = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver", broadcast.getAction());
        assertEquals(2, broadcast.getIntExtra("position", -1));

        activity.findViewById(R.id.btn_usa).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.parseColor("#c90000"), ((Button) activity.findViewById(R.id.btn_usa)).getCurrentTextColor());
    }

    @Test
    public void pickingACategoryLoadsItsRankingAndSites() {
        assertEquals("美妆", text(activity, R.id.korea_search_cosmetics));
        activity.findViewById(R.id.layout_korea_search_cosmetics).performClick();
        // 美妆 ranks 面膜 first; the grid then shows the 美妆 sites that carry it.
        waitFor("the 美妆 ranking", () -> names(ranking()).equals(asList("面膜", "口红")));
        waitFor("the 面膜 sites", () -> urls().equals(asList(
                "https://site1.shop.example/search?q=%EB%A7%88%EC%8A%A4%ED%81%AC%ED%8C%A9",
                "https://site2.shop.example/search?q=%EB%A7%88%EC%8A%A4%ED%81%AC%ED%8C%A9")));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.korea_search_cosmetics)).getCurrentTextColor());

        // Another keyword of the ranking: the sites of 口红 within 美妆.
        ListView ranking = activity.findViewById(R.id.search_sort_list);
        ranking.performItemClick(ranking.getChildAt(1), 1, 1);
        waitFor("the 口红 sites", () -> urls().size() == 2 && urls().get(0).endsWith("%EB%A6%BD%EC%8A%A4%ED%8B%B1"));
    }

    @Test
    public void aCategoryTapNeedsNeitherTheTilesLoadedNorAFocusedView() {
        // Before the link types arrive (the stand-in answers nothing while the test holds its
        // store), a tap on a tile does nothing.
        SearchFragment early = new SearchFragment();
        early.setArguments(new Bundle());
        synchronized (store().lock()) {
            FragmentActivity page = host(early);
            settle();
            page.findViewById(R.id.layout_korea_search_cosmetics).performClick();
        }
        waitForRequests();

        // With no view holding the focus, a tap still loads the category.
        shadowOf(activity).setCurrentFocus(null);
        activity.findViewById(R.id.layout_korea_search_cosmetics).performClick();
        waitFor("the 美妆 ranking", () -> names(ranking()).equals(asList("面膜", "口红")));
    }

    @Test
    public void typingAKeywordSearchesTheSitesAndATapOpensOne() {
        TextView box = activity.findViewById(R.id.korea_edit);
        box.setText("香水");
        activity.findViewById(R.id.search_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在为您翻译并搜索，请稍候…"));
        // Only Olive Young lists 香水 (the translation stand-in hands the text back).
        waitFor("the 香水 sites", () -> urls().equals(asList("https://site2.shop.example/search?q=%E9%A6%99%E6%B0%B4")));

        GridView grid = grid();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("https://site2.shop.example/search?q=%E9%A6%99%E6%B0%B4", started(activity, NewShoppingCenter.class).getStringExtra("url"));
    }

    @Test
    public void anEmptySearchBoxIsRefused() {
        List<String> before = urls();
        activity.findViewById(R.id.search_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先输入要搜索的商品名称"));
        settle();
        assertEquals(before, urls());
    }

    private ListView ranking() {
        return activity.findViewById(R.id.search_sort_list);
    }

    private GridView grid() {
        return activity.findViewById(R.id.search_gridview);
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.add(((SortImage) list.getAdapter().getItem(i)).getH_Name());
            }
        }
        return out;
    }

    private List<String> urls() {
        List<String> out = new ArrayList<>();
        GridView grid = grid();
        if (grid.getAdapter() != null) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                out.add(((BorderLogo) grid.getAdapter().getItem(i)).getH_KeyWordUrl());
            }
        }
        return out;
    }
}
