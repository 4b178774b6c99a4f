package com.pelnodor.qiaoliguoji.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.SearchTypeActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.MoreActivity;
import com.pelnodor.qiaoliguoji.module.seemore.ProductActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreUsaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The online-shopping page: categories, the sites' link groups, the country switch, search and "more". */
public class ProductPageTest extends SearchTestBase {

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
        assertEquals(types(4, 5, 5, 6, 4, 5, 6), itemTypes(page));

        click(page, 1);
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(NewShoppingCenter.class.getName(), link.getComponent().getClassName());
        assertEquals("https://m.shop.example/goods/101", link.getStringExtra("url"));
        click(page, 3);
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra("H_Id"));

        // To the USA: the same tab of the American types, whose only 美妆 site is Amazon.
        page.findViewById(R.id.product_choose_country).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.first_item).performClick();
        waitFor("the American 美妆 groups", () -> itemTypes(page).size() == 3);
        assertEquals("美国", text(page, R.id.product_country_name));
        assertEquals(R.mipmap.exclusive_usa, flag(page));
        click(page, 2);
        assertEquals(MoreUsaActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.product_search_edittext).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchTypeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("美国", search.getStringExtra("countryType"));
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class);
        intent.putExtra("countryName", country);
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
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

    private static List<Integer> types(Integer... t) {
        List<Integer> out = new ArrayList<>();
        for (Integer i : t) {
            out.add(i);
        }
        return out;
    }

    private static void click(ProductActivity page, int position) {
        RecyclerView list = page.findViewById(R.id.product_recycleview);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(ProductActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int flag(ProductActivity page) {
        return shadowOf(((ImageView) page.findViewById(R.id.product_country_imageview)).getDrawable()).getCreatedFromResId();
    }
}
