package com.pelnodor.qiaoliguoji.daigou;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;
import host.server.Store;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the daigou/zhuanyun tests: user 1 logged in, the bottom pickers, pull gestures, the backend store. */
public abstract class DaigouTestBase extends AppTestBase {

    /** The user of these tests (level 2, 320 points, a default address, one coupon), removed again with all it made. */
    static final long USER = 9001;

    @Before
    public void logIn() {
        // A tap on a bound view disables ButterKnife's taps until the main looper runs again; a test that ended
        // before that must not leave them disabled here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            store.list("users").add(record("id", USER, "mobile", "13900009001", "password", "123456", "nick_name", "代购测试",
                    "level", 2L, "point", 320L));
            store.list("addresses").add(record("id", USER, "userid", USER, "name", "代购测试", "mobile", "13900009001",
                    "area", "广东省 深圳市 南山区", "address", "科技园路9号", "is_default", 1L));
            store.list("coupons").add(record("id", USER, "userid", USER, "title", "运费抵扣券", "amount", "20",
                    "start_time", "2019-03-01 00:00:00", "end_time", "2099-12-31 23:59:59", "status", 0L));
        }
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "user_id", "" + USER);
    }

    @After
    public void removeTestUser() {
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            for (String list : new String[]{"users", "addresses", "coupons", "daigou_orders", "orders"}) {
                store.list(list).removeIf(r -> Store.text(r.get("id")).equals("" + USER)
                        || Store.text(r.get("userid")).equals("" + USER));
            }
        }
    }

    static Map<String, Object> record(Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            r.put((String) pairs[i], pairs[i + 1]);
        }
        return r;
    }

    /** Chooses entry `index` on the picker shown last and taps 确定. */
    static void pick(int index) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        NumberPicker wheel = find(popup.getContentView(), NumberPicker.class);
        wheel.setValue(index);
        text(popup.getContentView(), "确定").performClick();
    }

    /** A drag of the finger by dy pixels on the view, then let go. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 100 : 700;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + Math.signum(dy) * 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** Lays the screen out again, as the next frame would. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<Map<String, Object>> storeList(String name) {
        return BackendServer.store().list(name);
    }

    static Map<String, Object> last(String list) {
        List<Map<String, Object>> l = storeList(list);
        return l.get(l.size() - 1);
    }

    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
