package com.pelnodor.qiaoliguoji.search;

import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.search.UsaFragment;
import com.pelnodor.qiaoliguoji.module.search.bean.SortImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The category search page that SearchTypeActivity opens (UsaFragment, an activity), for Korea. */
public class CountrySearchPageTest extends AppTestBase {

    @Test
    public void koreanCategoryGetsTheKoreanRankingAndSites() {
        UsaFragment page = launch(UsaFragment.class, "countryType", "韩国", "position", "4");
        shadowOf(page).setCurrentFocus(page.findViewById(R.id.usa_edit));
        GridView grid = page.findViewById(R.id.usa_search_gridview);
        // Category 4 of the Korean list (首饰): Coupang only.
        waitFor("the 首饰 sites", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals("首饰", text(page, R.id.usa_search_ring));

        // 食品 loads its ranking from the Korean keywords, and its sites (Coupang again: a new grid).
        Adapter jewellery = grid.getAdapter();
        page.findViewById(R.id.layout_usa_search_food).performClick();
        ListView ranking = page.findViewById(R.id.usa_search_sort_list);
        waitFor("the 食品 ranking", () -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 1);
        assertEquals("海苔", ((SortImage) ranking.getAdapter().getItem(0)).getH_Name());
        waitFor("the 食品 sites", () -> grid.getAdapter() != jewellery && grid.getAdapter().getCount() == 1);

        // Without a keyword the site's own address opens.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("https://site3.shop.example/", started(page, NewShoppingCenter.class).getStringExtra("url"));
    }

    @Test
    public void aCategoryTapNeedsNeitherTheCategoriesLoadedNorAFocusedView() {
        // Before the categories arrive (the stand-in answers nothing while the test holds its
        // store), a tap on one does nothing.
        UsaFragment page;
        synchronized (store().lock()) {
            page = launch(UsaFragment.class, "countryType", "韩国", "position", "4");
            settle();
            page.findViewById(R.id.layout_usa_search_food).performClick();
        }
        GridView grid = page.findViewById(R.id.usa_search_gridview);
        waitFor("the 首饰 sites", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        // With no view holding the focus, a tap still loads the category.
        page.findViewById(R.id.layout_usa_search_food).performClick();
        ListView ranking = page.findViewById(R.id.usa_search_sort_list);
        waitFor("the 食品 ranking", () -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 1);
    }
}
