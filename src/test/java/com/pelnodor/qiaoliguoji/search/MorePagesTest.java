package com.pelnodor.qiaoliguoji.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.MoreActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreJapanActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreUsaActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The "more" pages of a Korean, an American and a Japanese site: four grids, prices in yuan by the stored rates. */
public class MorePagesTest extends AppTestBase {

    @Before
    public void storeRates() {
        // The rates the home tab stores from Getcurrency.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate", Context.MODE_PRIVATE).edit()
                .putString("韩元", "0.0058").putString("美元", "6.5").putString("日元", "0.0625").commit();
    }

    @Test
    public void eachMorePageShowsItsGridsWithConvertedPrices() {
        // Gmarket: 89,000 and 120,000 won at 0.0058; its on-sale section is empty and hidden.
        Activity korea = open(MoreActivity.class, "1");
        checkPage(korea, R.id.more_title, "综合",
                new int[]{R.id.recommend_gridview, R.id.new_gridview, R.id.hot_gridview, R.id.onSale_gridview},
                new int[]{2, 1, 1, 0}, "雪花秀润燥精华", "¥516", "¥696", "https://m.shop.example/goods/101");
        assertEquals(View.GONE, korea.findViewById(R.id.onSale_logo).getVisibility());

        // Amazon: 19.99 and 25.00 dollars at 6.5.
        checkPage(open(MoreUsaActivity.class, "11"), R.id.usa_more_title, "综合",
                new int[]{R.id.usa_recommend_gridview, R.id.usa_new_gridview, R.id.usa_hot_gridview, R.id.usa_onSale_gridview},
                new int[]{1, 1, 1, 1}, "Vitamin C 500mg", "¥130", "¥163", "https://m.shop.example/goods/112");

        // Rakuten: 1,800 and 2,200 yen at 0.0625.
        checkPage(open(MoreJapanActivity.class, "21"), R.id.japan_more_title, "综合",
                new int[]{R.id.japan_recommend_gridview, R.id.japan_new_gridview, R.id.japan_hot_gridview, R.id.japan_onSale_gridview},
                new int[]{1, 1, 1, 1}, "化妆水", "¥113", "¥138", "https://m.shop.example/goods/118");
    }

    @Test
    public void anUnknownSiteIsReported() {
        open(MoreActivity.class, "999");
        waitForToast("该网站不存在");
    }

    private static Activity open(Class<? extends Activity> page, String siteId) {
        return launch(page, "H_Id", siteId);
    }

    /** Title, cell counts of the four grids, the first cell's title and prices, and the shop a tap on it opens. */
    private static void checkPage(final Activity page, int titleId, String title, final int[] grids, int[] counts,
                                  String firstTitle, String current, String original, String url) {
        // The title shows 更多 until the page comes.
        waitFor("the title " + title + " of " + page.getClass().getSimpleName(), () -> text(page, titleId).equals(title));
        for (int i = 0; i < 4; i++) {
            GridView grid = page.findViewById(grids[i]);
            assertEquals(counts[i], grid.getAdapter() == null ? 0 : grid.getAdapter().getCount());
        }
        GridView first = page.findViewById(grids[0]);
        View cell = first.getChildAt(0);
        assertEquals(firstTitle, text(cell, R.id.new_home_title));
        assertEquals(current, text(cell, R.id.new_home_current_price));
        assertEquals(original, text(cell, R.id.new_home_original_price));

        first.performItemClick(cell, 0, 0);
        assertEquals(url, started(page, NewShoppingCenter.class).getStringExtra("url"));
    }
}
