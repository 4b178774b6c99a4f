/*
 * Drives the goods page activity under Robolectric against shop pages in the store, acting as user
 * 2. Each test opens a page with open(), reads the page's add-to-cart popup through the latest
 * PopupWindow, and taps its LabelsView children by index. The tests check the yuan prices the
 * popup works out, the cart rows and favourites the page writes to the store, and the daigou form
 * for a page that cannot be bought. Results are checked both on screen and in the store.
 */
package com.pelnodor.qiaoliguoji.cart;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouApplyAddActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.view.GoodDetailPopupWindow;

import host.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app shop browser on the shop pages the stand-in store knows. */
public class ShopBrowserTest extends ShopTestBase {

    /**
     * CREAM and HOODIE are pages the tests buy from or favourite; FIGURE is a page the tests
     * expect to offer the daigou form instead of a cart.
     */
    static final String CREAM = "https://shop.example/goods/1001";
    static final String HOODIE = "https://shop.example/goods/1002";
    static final String FIGURE = "https://shop.example/goods/2001";

    /**
     * Launches the page with the url as the "url" extra, then blocks until layout_bottom is
     * visible, which the tests take as the page having loaded.
     */
    private NewShoppingCenter open(String url) {
        final NewShoppingCenter page = launch(NewShoppingCenter.class, "url", url);
        waitFor("the page's bottom bar", () -> page.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Clicks the child at the zero-based index of a LabelsView in the popup; an index past the
     * last label makes getChildAt return null and the click throw NullPointerException.
     */
    private static void tapLabel(View popup, int labelsId, int index) {
        ((LabelsView) popup.findViewById(labelsId)).getChildAt(index).performClick();
    }

    @Test
    public void pickOptionsAndAddToCart_badgeCountsIt() {
        final NewShoppingCenter page = open(CREAM);
        // goodWindow is read by reflection so the test can wait for its category list and first
        // cost model before tapping goto_car; without that wait the popup may have no labels to
        // tap.
        final GoodDetailPopupWindow sheet = ReflectionHelpers.getField(page, "goodWindow");
        waitFor("categories and first price", () -> !sheet.getCategoryList().isEmpty() && sheet.getCostModel() != null);
        // The badge stays hidden while user 2's cart is empty.
        assertEquals(View.GONE, page.findViewById(R.id.cart_num).getVisibility());

        page.findViewById(R.id.goto_car).performClick();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        final View popup = shown.getContentView();
        tapLabel(popup, R.id.category_label, 1);
        // tv_category shows the tapped label's own text wrapped in double quotes.
        String category = ((TextView) ((LabelsView) popup.findViewById(R.id.category_label)).getChildAt(1)).getText().toString();
        assertEquals("\"" + category + "\"", text(popup, R.id.tv_category));
        tapLabel(popup, R.id.first_specification_label, 1);
        // The second specification row only becomes visible after a first specification is chosen.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.second_specification_label).getVisibility());
        // Each choice asks for its price, and the last answer shows: the first one's comes first.
        waitForRequests();
        tapLabel(popup, R.id.second_specification_label, 1);
        // The page's price 32000 plus the option's 23000, in yuan at the store's won rate.
        BigDecimal won = new BigDecimal(Store.text(store().find("currencies", "abridge", "KRW").get("currency")));
        final String unit = won.multiply(new BigDecimal(55000)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        final String twice = new BigDecimal(unit).multiply(new BigDecimal(2)).toPlainString();
        // all_price has no space after ¥, while product_price has one.
        waitFor("one item's price", () -> text(popup, R.id.all_price).equals("合计：¥" + unit));
        assertEquals("商品价格：¥ " + unit, text(popup, R.id.product_price));
        popup.findViewById(R.id.jia_product).performClick();
        waitFor("two items' price", () -> text(popup, R.id.all_price).equals("合计：¥" + twice));
        assertTrue(text(popup, R.id.handling_price).startsWith("手续费：¥"));

        // The badge shows "1" although the row's quantity is 2: it counts cart rows, not items.
        popup.findViewById(R.id.confirm_btn).performClick();
        waitForToast("加入购物车成功");
        waitFor("the badge", () -> page.findViewById(R.id.cart_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(page.getWindow().getDecorView(), R.id.cart_num));
        assertFalse(shown.isShowing());
        List<Map<String, Object>> cart = cart();
        assertEquals(1, cart.size());
        assertEquals("保湿面霜", cart.get(0).get("title"));
        // color holds the first and second specification names joined by " + ".
        assertEquals("礼盒装 + 100ml", cart.get(0).get("color"));
        assertEquals("2", Store.text(cart.get(0).get("quantity")));
        assertEquals(twice, cart.get(0).get("value"));
        assertEquals(CREAM, cart.get(0).get("link_url"));
        // category is the id of order_types row 1, matching the category label tapped at index 1.
        assertEquals(Store.text(store().list("order_types").get(1).get("id")), cart.get(0).get("category"));
    }

    @Test
    public void confirmWithoutBothSpecifications_isRefused() {
        NewShoppingCenter page = open(HOODIE);
        final GoodDetailPopupWindow sheet = ReflectionHelpers.getField(page, "goodWindow");
        waitFor("categories and first price", () -> !sheet.getCategoryList().isEmpty() && sheet.getCostModel() != null);
        page.findViewById(R.id.goto_car).performClick();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = shown.getContentView();
        // Confirming with nothing chosen is refused first for the category; with a category and a
        // first specification but no second, it is refused for the specification.
        popup.findViewById(R.id.confirm_btn).performClick();
        waitForToast("请选择类别");
        tapLabel(popup, R.id.category_label, 0);
        tapLabel(popup, R.id.first_specification_label, 0);
        popup.findViewById(R.id.confirm_btn).performClick();
        waitForToast("请选择规格");
        // The size picked for 黑色 does not count once 灰色 is chosen.
        tapLabel(popup, R.id.second_specification_label, 0);
        // After the first specification changes, confirm is still refused: the popup stays open
        // and, once requests settle, the cart is still empty.
        tapLabel(popup, R.id.first_specification_label, 1);
        popup.findViewById(R.id.confirm_btn).performClick();
        assertTrue(shown.isShowing());
        waitForRequests();
        assertTrue(cart().isEmpty());
    }

    @Test
    public void specificationWithoutSecondOptions_canBeAdded() {
        String url = "https://shop.example/goods/1003";
        // This page's only size has an empty OptionValueList, so there is no second choice to make
        // and color holds just the option name.
        add("shop_pages", "url", url, "title", "护手霜", "picture", "", "fixedprice", "12000", "unit", "KRW", "direct", true,
                "size", asList(map("OptionName", "单支", "OptionPrice", "0", "OptionValueList", asList())));
        NewShoppingCenter page = open(url);
        final GoodDetailPopupWindow sheet = ReflectionHelpers.getField(page, "goodWindow");
        waitFor("categories and first price", () -> !sheet.getCategoryList().isEmpty() && sheet.getCostModel() != null);
        page.findViewById(R.id.goto_car).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapLabel(popup, R.id.category_label, 0);
        tapLabel(popup, R.id.first_specification_label, 0);
        popup.findViewById(R.id.confirm_btn).performClick();
        waitForToast("加入购物车成功");
        assertEquals("单支", cart().get(0).get("color"));
    }

    @Test
    public void favouriteAndUnfavourite() {
        final NewShoppingCenter page = open(HOODIE);
        final CheckBox star = page.findViewById(R.id.shop_collect);
        assertFalse(star.isChecked());

        star.performClick();
        waitForToast("收藏成功！请去 我的—收藏 查看！");
        // The favourite is found by its Url and must carry user 2's id and the page title.
        Map<String, Object> saved = store().find("favorites", "Url", HOODIE);
        assertEquals(USER, Store.text(saved.get("userid")));
        assertEquals("运动卫衣", saved.get("Title"));

        // A second page opened on the same url reads the favourite state and shows the star
        // checked.
        final NewShoppingCenter again = open(HOODIE);
        waitFor("the page shown as a favourite", () -> ((CheckBox) again.findViewById(R.id.shop_collect)).isChecked());

        // Unfavouriting needs the collectId the first add returned, so the test waits until it is
        // set before tapping again.
        waitFor("the new favourite's id", () -> ReflectionHelpers.getField(page, "collectId") != null);
        star.performClick();
        waitForToast("取消收藏！");
        assertFalse(star.isChecked());
        assertNull(store().find("favorites", "Url", HOODIE));
    }

    @Test
    public void pageThatCannotBeBought_offersTheDaigouForm() {
        final NewShoppingCenter page = open(FIGURE);
        // For FIGURE the bottom button reads as a daigou request and the favourite star is
        // disabled.
        waitFor("the daigou button", () -> text(page.getWindow().getDecorView(), R.id.goto_car).equals("申请海外代购"));
        assertFalse(page.findViewById(R.id.shop_collect).isEnabled());

        page.findViewById(R.id.goto_car).performClick();
        // Tapping the button starts DaigouApplyAddActivity with the page url in the "myUrl" extra.
        Intent next = started(page, DaigouApplyAddActivity.class);
        assertEquals(FIGURE, next.getStringExtra("myUrl"));
    }
}
