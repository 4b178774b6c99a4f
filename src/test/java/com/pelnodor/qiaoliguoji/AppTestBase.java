package com.pelnodor.qiaoliguoji;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.module.login.model.UserInfoModle;
import com.pelnodor.qiaoliguoji.stub.PaymentService;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;
import host.server.Store;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend stand-in once and points the server setting at it
 * before any app class reads it; starts each test from the seeded store and the app's singletons
 * unset, whatever ran before; and holds the helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        BackendServer.startOnce();
    }

    @Before
    public void startFromTheSeed() {
        Map<String, Object> seed = ReflectionHelpers.callStaticMethod(Store.class, "load",
                ClassParameter.from(Path.class, Paths.get("stubs/host/seed.json")));
        synchronized (store().lock()) {
            store().root().clear();
            store().root().putAll(seed);
        }
        // A tap on a bound view disables ButterKnife's taps until the main looper runs again.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Sticky events and the subscribers of earlier tests' screens.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider keeps the folders of the first test that used it.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        UserModel.setUserModel(null);
        UserInfoModle.getInstance().setUserInfoModle(null);
        PaymentService.answerPaidForTest(false);
    }

    /** The answers to this test's requests reach this test's screens, not the next test. */
    @After
    public void endTheRequests() {
        waitForRequests();
    }

    /** Waits until the app's requests have all been answered. */
    public static void waitForRequests() {
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpUtilsSingle.class, "client");
        waitFor("the requests to end", () -> client == null || client.dispatcher().runningCallsCount() == 0);
        // Each answer is posted to the main thread before its call ends: run what came after the last idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Waits until the given toast text has been shown. */
    public static void waitForToast(final String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Lets the main looper run what is due within the next 100 ms, layout passes included. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the view once the main looper has run (ButterKnife's listeners take a tap only then). */
    public static void tap(View v) {
        settle();
        v.performClick();
    }

    public static void login(Object userId) {
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "user_id", String.valueOf(userId));
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen, created, started and resumed. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen launched with these text extras (name, value, name, value...). */
    public static <T extends Activity> T launch(Class<T> screen, String... extras) {
        Intent intent = intent(screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(screen, intent);
    }

    /** The screen the activity started last, which must be this one, launched with its intent. */
    public static <T extends Activity> T launchStarted(Activity from, Class<T> screen) {
        return launch(screen, started(from, screen));
    }

    /** Shows the fragment in a plain activity (for pages no screen of the test holds). */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = launch(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The tab the main screen shows. */
    public static Fragment shown(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The intent the activity started last, which must be for this screen. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    public static void waitForFinish(Activity activity) {
        waitFor(activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
    }

    /** The code the stand-in "sent" by SMS. */
    public static String waitForCode(String mobile) {
        waitFor("a code for " + mobile, () -> BackendServer.lastCode(mobile) != null);
        return BackendServer.lastCode(mobile);
    }

    /** Stops the screen's resend countdown: its timer thread would tick on into the next tests. */
    public static void stopCountdown(Activity screen) {
        ReflectionHelpers.<Timer>getField(screen, "timer").cancel();
    }

    /** Waits until the web view has loaded a page holding the text. */
    public static void waitForPage(WebView web, String text) {
        waitFor("page " + text, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }

    // ---- views ----

    /** Lays the view tree out on a tall screen, so every row of a list is built. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The view of the list's item at this position, the list laid out. */
    public static View itemView(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown views of this type under root, depth first. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (type.isInstance(root)) {
                found.add(type.cast(root));
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first shown view of this type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        List<T> found = views(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts shown under root, depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /** The first shown TextView under root whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /** Whether a text shown on the screen holds this part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a TextView under root (laid out on a tall screen) shows exactly this text, and returns it. */
    public static TextView waitForText(View root, String text) {
        waitFor("text " + text, () -> {
            layout(root.getRootView());
            return withText(root, text) != null;
        });
        return withText(root, text);
    }

    public static TextView waitForText(Activity activity, String text) {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows a view with text "then" after the one with text "first" (a row's button), and returns it. */
    public static TextView after(Activity activity, String first, String then) {
        View root = activity.getWindow().getDecorView();
        waitFor(then + " after " + first, () -> {
            layout(root);
            return after(root, first, then) != null;
        });
        return after(root, first, then);
    }

    private static TextView after(View root, String first, String then) {
        boolean seen = false;
        for (TextView t : views(root, TextView.class)) {
            String text = t.getText().toString();
            if (seen && text.equals(then)) {
                return t;
            }
            seen |= text.equals(first);
        }
        return null;
    }

    /** Waits until no "加载中..." dialog shows: the screen's loads have answered. */
    public static void waitForLoading() {
        waitFor("the loading to end", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The view with the id that holds the given view (a row's tappable part). */
    public static View holder(View v, int id) {
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the dialog shown last to show a button with this text, and taps it. */
    public static void clickInDialog(String label) {
        waitFor("dialog button " + label, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            layout(dialog.getWindow().getDecorView());
            return withText(dialog.getWindow().getDecorView(), label) != null;
        });
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** A finger put down on the view at the first height, moved through the others and lifted at the last. */
    public static void drag(View view, float... ys) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length * 10, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    /** Lays the screen out, pulls its list (R.id.scrollView) up and waits for what that sends. */
    public static void pullUp(Activity activity) {
        layout(activity.getWindow().getDecorView());
        drag(activity.findViewById(R.id.scrollView), 700, 670, 300);
        waitForRequests();
    }

    // ---- the stand-in's store ----

    public static Store store() {
        return BackendServer.store();
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        return r;
    }

    /** Adds a record of these keys and values to a list of the store, and returns it. */
    public static Map<String, Object> add(String list, Object... keyValues) {
        Map<String, Object> r = map(keyValues);
        synchronized (store().lock()) {
            store().list(list).add(r);
        }
        return r;
    }

    /** The record of a store list with this id, or null. */
    public static Map<String, Object> record(String list, Object id) {
        return store().find(list, "id", id);
    }

    public static Map<String, Object> last(String list) {
        synchronized (store().lock()) {
            List<Map<String, Object>> l = store().list(list);
            return l.get(l.size() - 1);
        }
    }
}
