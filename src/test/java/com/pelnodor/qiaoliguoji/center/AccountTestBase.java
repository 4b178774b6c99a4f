package com.pelnodor.qiaoliguoji.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;
import host.server.Store;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the account screens' tests: log a user in, read and add store records, find shown texts. */
public abstract class AccountTestBase extends AppTestBase {

    /**
     * Taps the view after letting the main looper run: ButterKnife's bound listeners ignore every tap
     * until a posted runnable has re-enabled them.
     */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Leaves no bound listener disabled for the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login(Object userId) {
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "user_id", String.valueOf(userId));
    }

    static Store store() {
        return BackendServer.store();
    }

    /** A new user of the store (own mobile 139000000NN, password "pass1234"), logged in; returns its id. */
    static String newUser(int n) {
        Store store = store();
        Map<String, Object> u = new LinkedHashMap<>(store.obj("user_defaults"));
        synchronized (store.lock()) {
            u.put("id", store.nextId("users"));
            u.put("mobile", String.format("139000000%02d", n));
            u.put("password", "pass1234");
            u.put("nick_name", "测试" + n);
            store.list("users").add(u);
        }
        login(u.get("id"));
        return Store.text(u.get("id"));
    }

    static Map<String, Object> add(String list, Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        synchronized (store().lock()) {
            store().list(list).add(r);
        }
        return r;
    }

    static List<Map<String, Object>> ofUser(String list, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store().lock()) {
            for (Map<String, Object> r : store().list(list)) {
                if (Store.text(r.get("userid")).equals(userId)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Every text shown under the view, depth first. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void waitForText(final Activity a, final String text) {
        waitFor("text " + text, () -> shows(a, text));
    }

    /** Taps the button with this text in the dialog shown last. */
    static void clickInDialog(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View button = find(d.getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no " + label + " in " + texts(d.getWindow().getDecorView()));
        }
        tap(button);
    }

    static View find(View v, String label) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
