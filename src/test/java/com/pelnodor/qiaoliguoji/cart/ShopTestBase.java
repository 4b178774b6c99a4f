package com.pelnodor.qiaoliguoji.cart;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;
import host.server.Store;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, pay and shop browser tests act as user 2 (13800000002), whose cart they set up in the
 * backend stand-in's store.
 */
public abstract class ShopTestBase extends AppTestBase {

    static final String USER = "2";

    Application app;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefString(app, "user_id", USER);
    }

    /** Replaces user 2's cart with these rows. */
    @SafeVarargs
    static void setCart(Map<String, Object>... rows) {
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            store.list("cart").removeIf(r -> USER.equals(Store.text(r.get("userid"))));
            for (Map<String, Object> r : rows) {
                store.list("cart").add(r);
            }
        }
    }

    /** A valid cart row of user 2, one item, priced as the server prices it for a level 1 user. */
    static Map<String, Object> row(long id, String title, String singlePrice, String serverCharge) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("userid", 2L);
        r.put("title", title);
        r.put("img_url", "");
        r.put("link_url", "https://shop.example/goods/" + id);
        r.put("category", "1");
        r.put("color", "");
        r.put("source", 1L);
        r.put("is_status", "1");
        r.put("quantity", 1L);
        r.put("single_price", singlePrice);
        r.put("freight", "10.00");
        r.put("value", singlePrice);
        r.put("server_charge", serverCharge);
        r.put("tariff_fee", "0.00");
        return r;
    }

    /** User 2's cart rows in the store. */
    static List<Map<String, Object>> cart() {
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.list("cart")) {
                if (USER.equals(Store.text(r.get("userid")))) {
                    rows.add(r);
                }
            }
            return rows;
        }
    }

    /** Lets the main looper run its layout passes. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The first view under root that is a TextView showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
