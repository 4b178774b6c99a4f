package com.pelnodor.qiaoliguoji.cart;

import com.pelnodor.qiaoliguoji.AppTestBase;

import org.junit.Before;

import java.util.List;
import java.util.Map;

/**
 * The cart, pay and shop browser tests act as user 2 (13800000002), whose cart they set up in the
 * backend stand-in's store.
 */
public abstract class ShopTestBase extends AppTestBase {

    static final String USER = "2";

    @Before
    public void logIn() {
        login(USER);
    }

    /** Gives user 2 (who has no cart in the seed) a cart of these rows. */
    @SafeVarargs
    static void setCart(Map<String, Object>... rows) {
        synchronized (store().lock()) {
            for (Map<String, Object> r : rows) {
                store().list("cart").add(r);
            }
        }
    }

    /** A valid cart row of user 2, one item, priced as the server prices it for a level 1 user. */
    static Map<String, Object> row(long id, String title, String singlePrice, String serverCharge, String tariff) {
        return map("id", id, "userid", 2L, "title", title, "img_url", "", "link_url", "https://shop.example/goods/" + id,
                "category", "1", "color", "", "source", 1L, "is_status", "1", "quantity", 1L, "single_price", singlePrice,
                "freight", "10.00", "value", singlePrice, "server_charge", serverCharge, "tariff_fee", tariff);
    }

    /** User 2's cart rows in the store. */
    static List<Map<String, Object>> cart() {
        return store().ofUser("cart", USER);
    }
}
