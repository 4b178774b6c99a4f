/*
 * Drives the launcher and the main tab screen through Robolectric, against the store that
 * AppTestBase exposes through store(). The package manager must resolve the launcher intent first
 * to WelcomeActivity, and the last pager page of that activity starts MainFragmentActivity. Every
 * other test opens the main screen through startMain and works on it from there. Store data that a
 * test depends on, such as login, the served version and the site's service QQ, is set up or
 * waited for around that call. The network test swaps the shadow ConnectivityManager's active
 * network and rebroadcasts CONNECTIVITY_ACTION to move the no-network bar.
 */
package com.pelnodor.qiaoliguoji.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.cart.fragment.CartFragment;
import com.pelnodor.qiaoliguoji.module.center.CenterFragment;
import com.pelnodor.qiaoliguoji.module.home.HomeUsaFragment;
import com.pelnodor.qiaoliguoji.module.home.activity.ActivityMainFragment;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.search.SearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the main screen, from the manifest's launcher on. */
public class MainScreenTest extends AppTestBase {

    /**
     * Returns only after the home fragment is shown, so each test starts from the home tab and its
     * taps and shown(main) checks act on a screen that has finished loading.
     */
    private MainFragmentActivity startMain() {
        final MainFragmentActivity main = launch(MainFragmentActivity.class);
        waitFor("home tab", () -> shown(main) instanceof HomeUsaFragment);
        return main;
    }

    @Test
    public void startsOnTheWelcomePagesWhoseLastOpensTheMainScreen() throws Exception {
        // The first activity resolved for MAIN plus LAUNCHER in this package must be the welcome
        // screen, so moving the launcher entry in the manifest fails here.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);

        // The same launcher intent is handed to the activity, so it starts as it would from the
        // home screen.
        WelcomeActivity welcome = launch(WelcomeActivity.class, launch);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
        // Four pages mean indices 0 to 3, so 3 is the last page; it is set without smooth
        // scrolling, and settle lets the pager lay it out.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        settle();
        // The pager can keep neighbouring pages as children, and each has its own iv_go, so only
        // the one left visible is taken; if none is visible, go stays null and the click throws.
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.iv_go);
            if (button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        go.performClick();
        // The go button must start MainFragmentActivity and also finish the welcome screen.
        started(welcome, MainFragmentActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void eachTabShowsItsScreen() {
        // Logged in, so that the center tab shows its fragment instead of starting the login
        // screen, which is what the next test shows happens for an empty login.
        login(1);
        MainFragmentActivity main = startMain();
        // tabs[i] is clicked and screens[i] is the fragment class expected after it, so the two
        // arrays must keep the same length and order; the loop starts away from home and ends on
        // it.
        int[] tabs = {R.id.rb_tab_daigou, R.id.rb_tab_cart, R.id.rb_tab_center, R.id.rb_tab_search, R.id.rb_tab_home};
        Class<?>[] screens = {ActivityMainFragment.class, CartFragment.class, CenterFragment.class, SearchFragment.class, HomeUsaFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void mineTabAsksForLogInThenShowsTheProfile() {
        // With an empty login, tapping the center tab starts LoginActivity and leaves the home
        // fragment shown.
        login("");
        final MainFragmentActivity main = startMain();
        main.findViewById(R.id.rb_tab_center).performClick();
        Intent gate = started(main, LoginActivity.class);
        assertTrue(shown(main) instanceof HomeUsaFragment);

        // The login screen is launched by hand from the intent that was started; it must finish
        // after submit before the center tab is tapped again.
        final LoginActivity login = launch(LoginActivity.class, gate);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_submit).performClick();
        waitForFinish(login);

        main.findViewById(R.id.rb_tab_center).performClick();
        // The profile's user_name must show the name the store holds for this phone number.
        waitFor("profile", () -> "小乔".equals(text(shown(main).getView(), R.id.user_name)));
    }

    @Test
    public void serviceDialogCallsTheSiteQqOrSaysQqIsMissing() {
        final MainFragmentActivity main = startMain();
        // The dialog shows no number: the screen's service QQ has to have come.
        waitFor("the service QQ", () -> ReflectionHelpers.getField(main, "serviceQQ") != null);
        main.findViewById(R.id.rb_tab_kefu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_qq).performClick();
        // The started activity's data must end with uin= followed by the store's site sys_webqq
        // value, so the number comes from the server's data.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("uin=" + store().obj("site").get("sys_webqq")));

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves, as when QQ is not installed; the screen must then show the toast
        // rather than crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rb_tab_kefu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_qq).performClick();
        assertEquals("请先确认安装了QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() {
        // The served version is set to code 2 and name 2.0 before the screen starts, and the
        // update dialog that follows must name 2.0 in its title.
        store().obj("version").put("versionCode", 2L);
        store().obj("version").put("versionName", "2.0");
        startMain();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aMobileNetworkWithoutExtraInfoHidesTheNoNetworkBar() {
        MainFragmentActivity main = startMain();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the bar must show; each change is seen only after the
        // CONNECTIVITY_ACTION broadcast and settle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_network).getVisibility());

        // A connected mobile network, built with subtype 0 and no extra info, must hide the bar
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.main_network).getVisibility());
    }

    @Test
    public void doubleBackExits() {
        Activity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and keeps the activity; a second press right
        // after it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
