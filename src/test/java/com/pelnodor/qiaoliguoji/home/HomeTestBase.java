package com.pelnodor.qiaoliguoji.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Helpers of the home tests: a screen for a fragment, a signed-in user, texts on screen, the store. */
abstract class HomeTestBase extends AppTestBase {

    /** The main screen on one of its tabs (0 home, 1 activities), as the program opens it. */
    static MainFragmentActivity mainScreen(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
    }

    /** Shows the fragment, with these arguments, in a plain activity (for pages no screen holds). */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static void signIn(String userId) {
        PreferenceUtils.setPrefString(RuntimeEnvironment.application, "user_id", userId);
    }

    /** The first TextView under the view whose text is this, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a TextView with this text is under the view and returns it. */
    static TextView waitForText(final View view, final String text) {
        waitFor("text " + text, () -> findText(view, text) != null);
        return findText(view, text);
    }

    /** Pulls the view down from its top and lets go, as a finger would. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 400, 1200};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }

    /** Adds a record to a list of the stand-in server's store. */
    static void addRecord(String list, Map<String, Object> record) {
        synchronized (BackendServer.store().lock()) {
            BackendServer.store().list(list).add(record);
        }
    }
}
