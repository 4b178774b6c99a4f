package com.pelnodor.qiaoliguoji.search;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.SearchTypeActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.MoreActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreUsaActivity;
import com.pelnodor.qiaoliguoji.module.seemore.ProductActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The online-shopping page: categories, the sites' link groups, the country switch, search and "more". */
public class ProductPageTest extends AppTestBase {

    @Test
    public void switchesCategoriesAndCountriesAndOpensSearchAndMore() {
        ProductActivity page = open("韩国");
        // The main Korean types label the tabs; the first (综合) lists its four sites: a header, their
        // recommended links and a "more" cell each.
        waitFor("the 综合 groups", () -> itemTypes(page).size() == 13);
        assertEquals("综合", text(page, R.id.fashion));
        assertEquals("美妆", text(page, R.id.infant_mom));

        page.findViewById(R.id.layout_infant_mom).performClick();
        waitFor("the 美妆 groups", () -> itemTypes(page).size() == 7);
        assertEquals(Arrays.asList(4, 5, 5, 6, 4, 5, 6), itemTypes(page));

        click(page, 1);
        assertEquals("https://m.shop.example/goods/101", started(page, NewShoppingCenter.class).getStringExtra("url"));
        click(page, 3);
        assertEquals("1", started(page, MoreActivity.class).getStringExtra("H_Id"));

        // To the USA: the same tab of the American types, whose only 美妆 site is Amazon.
        page.findViewById(R.id.product_choose_country).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.first_item).performClick();
        waitFor("the American 美妆 groups", () -> itemTypes(page).size() == 3);
        assertEquals("美国", text(page, R.id.product_country_name));
        assertEquals(R.mipmap.exclusive_usa, flag(page));
        click(page, 2);
        started(page, MoreUsaActivity.class);

        page.findViewById(R.id.product_search_edittext).performClick();
        assertEquals("美国", started(page, SearchTypeActivity.class).getStringExtra("countryType"));
    }

    @Test
    public void openedForTheUsaItShowsTheUsaFlagAndSites() {
        ProductActivity page = open("美国");
        // Amazon and Nike are the American 综合 sites.
        waitFor("the American 综合 groups", () -> itemTypes(page).size() == 6);
        assertEquals("美国", text(page, R.id.product_country_name));
        assertEquals(R.mipmap.exclusive_usa, flag(page));
    }

    private static ProductActivity open(String country) {
        return launch(ProductActivity.class, "countryName", country);
    }

    /** The view types of the link list's cells: 4 a site's header, 5 a link, 6 its "more" cell. */
    private static List<Integer> itemTypes(ProductActivity page) {
        RecyclerView list = page.findViewById(R.id.product_recycleview);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(list.getAdapter().getItemViewType(i));
        }
        return out;
    }

    private static void click(ProductActivity page, int position) {
        itemView(page.findViewById(R.id.product_recycleview), position).performClick();
    }

    private static int flag(ProductActivity page) {
        return shadowOf(((ImageView) page.findViewById(R.id.product_country_imageview)).getDrawable()).getCreatedFromResId();
    }
}
