package com.pelnodor.qiaoliguoji.search;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.search.SearchFragment;
import com.pelnodor.qiaoliguoji.module.search.bean.BorderLogo;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search tab: country pages, the Korea page's categories, keyword ranking, site grid and search box. */
public class SearchTabTest extends SearchTestBase {

    private FragmentActivity activity;

    @Before
    public void showSearchTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("position", 0);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The Korea page opens on 综合 (type 8): its ranking, then the sites of its first keyword.
        waitFor("the 综合 ranking and sites", () -> names(ranking()).contains("口红") && grid().getCount() > 0);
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
        assertEquals("综合", text(R.id.korea_search_synthesize));

        activity.findViewById(R.id.btn_japan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
        assertEquals("美妆", text(R.id.korea_search_cosmetics));
        activity.findViewById(R.id.layout_korea_search_cosmetics).performClick();
        // 美妆 ranks 面膜 first; the grid then shows the 美妆 sites that carry it.
        waitFor("the 美妆 ranking", () -> names(ranking()).equals(list("面膜", "口红")));
        waitFor("the 面膜 sites", () -> urls().equals(list(
                "https://site1.shop.example/search?q=%EB%A7%88%EC%8A%A4%ED%81%AC%ED%8C%A9",
                "https://site2.shop.example/search?q=%EB%A7%88%EC%8A%A4%ED%81%AC%ED%8C%A9")));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.korea_search_cosmetics)).getCurrentTextColor());

        // Another keyword of the ranking: the sites of 口红 within 美妆.
        ListView ranking = activity.findViewById(R.id.search_sort_list);
        ranking.performItemClick(ranking.getChildAt(1), 1, 1);
        waitFor("the 口红 sites", () -> urls().size() == 2 && urls().get(0).endsWith("%EB%A6%BD%EC%8A%A4%ED%8B%B1"));
    }

    @Test
    public void typingAKeywordSearchesTheSitesAndATapOpensOne() {
        TextView box = activity.findViewById(R.id.korea_edit);
        box.setText("香水");
        activity.findViewById(R.id.search_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("正在为您翻译并搜索，请稍候…"));
        // Only Olive Young lists 香水 (the translation stand-in hands the text back).
        waitFor("the 香水 sites", () -> urls().equals(list("https://site2.shop.example/search?q=%E9%A6%99%E6%B0%B4")));

        GridView grid = grid();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewShoppingCenter.class.getName(), started.getComponent().getClassName());
        assertEquals("https://site2.shop.example/search?q=%E9%A6%99%E6%B0%B4", started.getStringExtra("url"));
    }

    @Test
    public void anEmptySearchBoxIsRefused() {
        List<String> before = urls();
        activity.findViewById(R.id.search_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("请先输入要搜索的商品名称"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, urls());
    }

    private ListView ranking() {
        return activity.findViewById(R.id.search_sort_list);
    }

    private GridView grid() {
        return activity.findViewById(R.id.search_gridview);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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

    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }

    /** The texts shown in a dialog's window. */
    static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
