package com.pelnodor.qiaoliguoji.orders;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;
import host.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the orders tests share: the logged-in user, finding shown texts, dialog buttons and store records. */
abstract class OrdersTestBase extends AppTestBase {

    static void login(String userId) {
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "user_id", userId);
    }

    /** Lays the view tree out on a tall screen, so every row of a list is built. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The shown TextViews under root whose text is exactly the given one. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** The first shown view with text "then" that comes after the one with text "first" (a row's button). */
    static TextView after(final Activity activity, final String first, final String then) {
        waitForText(activity, first);
        List<TextView> all = new ArrayList<>();
        collectAll(activity.getWindow().getDecorView(), all);
        boolean seen = false;
        for (TextView t : all) {
            String text = t.getText().toString();
            if (seen && text.equals(then)) {
                return t;
            }
            seen |= text.equals(first);
        }
        throw new AssertionError("no " + then + " after " + first);
    }

    private static void collectAll(View v, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectAll(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Waits until the screen shows the text, and returns the first view showing it. */
    static TextView waitForText(final Activity activity, final String text) {
        final View root = activity.getWindow().getDecorView();
        waitFor("text " + text, () -> {
            layout(root);
            return !texts(root, text).isEmpty();
        });
        return texts(root, text).get(0);
    }

    /** The view with the id that holds the given view (a row's tappable part). */
    static View holder(View v, int id) {
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the button with this text in the dialog shown last. */
    static void clickInDialog(final String text) {
        waitFor("dialog button " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            layout(dialog.getWindow().getDecorView());
            return !texts(dialog.getWindow().getDecorView(), text).isEmpty();
        });
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0).performClick();
    }

    /** A record of a store list, read under the store's lock. */
    static Map<String, Object> record(String list, Object id) {
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            return store.find(list, "id", id);
        }
    }

    static String field(String list, Object id, String field) {
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            return Store.text(store.find(list, "id", id).get(field));
        }
    }
}
