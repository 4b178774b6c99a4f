/*
 * Covers settings with log-out and the static information pages, each launched directly and
 * checked against texts served by the fake server. The log-out test builds the main screen through
 * its own controller, so the main screen can be paused, handed the intent that SetActivity starts,
 * and resumed. This lets it check which tab shows and whether a login is requested. Guide pages
 * are followed through the intents they start, and each target web page is awaited until its text
 * appears.
 */
package com.pelnodor.qiaoliguoji.center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AboutFrightActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AboutUsActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityAppGuide;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityAppGuideChild;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityGuideText;
import com.pelnodor.qiaoliguoji.module.center.activity.FollowUsActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.GuideCostActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.KeFuActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SetActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.module.home.HomeUsaFragment;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings with log-out, and the about, follow-us, service and guide pages. */
public class SettingsAndInfoPagesTest extends AccountTestBase {

    @Test
    public void settingsOpenServiceAndLogOut_toTheHomeTab() {
        // The user model is set by hand so the log-out can be seen to clear it.
        login(2);
        UserModel.setUserModel(new UserModel());
        ActivityController<MainFragmentActivity> mainScreen = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = mainScreen.get();
        // Setup may start other screens; clearing them makes the later null checks see only what
        // follows.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.rb_tab_center));
        SetActivity a = launch(SetActivity.class);
        tap(a.findViewById(R.id.kefu_center));
        started(a, KeFuActivity.class);
        // Logging out finishes the settings screen, leaves the stored user_id empty and drops the
        // user model.
        tap(a.findViewById(R.id.set_exit));
        assertTrue(a.isFinishing());
        // The default "x" would come back for a missing key, so expecting "" checks that the id
        // was emptied.
        assertEquals("", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "user_id", "x"));
        assertNull(UserModel.getUserModel());

        // The main screen comes back on its home tab; only tapping 我的 asks for a log-in.
        mainScreen.pause().newIntent(started(a, MainFragmentActivity.class)).resume();
        // Lets the pending work from the new intent run before the shown fragment is checked.
        settle();
        assertTrue(shown(main) instanceof HomeUsaFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.rb_tab_center));
        started(main, LoginActivity.class);
        // A plain pause and resume must not ask for a login again.
        mainScreen.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutFollowUsAndFreightShowTheSiteTexts() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        // The phone and QQ texts come from the server's site settings.
        waitForText(about, "客服电话：400-000-1234");
        assertTrue(shows(about, "官方 QQ：800012345"));

        FollowUsActivity follow = launch(FollowUsActivity.class);
        waitFor("wechat id", () -> "示例商城服务号".equals(text(follow, R.id.wechat_id)));

        AboutFrightActivity freight = launch(AboutFrightActivity.class);
        // Freight rules are shown in a web view, so the test waits for the page text rather than a
        // TextView.
        waitForPage(freight.findViewById(R.id.webView), "首重1公斤35元");
    }

    @Test
    public void guidePagesOpenTheirTexts() {
        ActivityAppGuide guide = launch(ActivityAppGuide.class);
        tap(guide.findViewById(R.id.tv_user_agreement));
        Intent open = shadowOf(guide).getNextStartedActivity();
        // The started intent is launched as-is, so its extras pick which text the guide page
        // loads.
        ActivityGuideText text = launch(ActivityGuideText.class, open);
        waitForPage(text.findViewById(R.id.webView), "关于使用本平台服务的约定");

        tap(guide.findViewById(R.id.tv_guide_cost));
        GuideCostActivity cost = launchStarted(guide, GuideCostActivity.class);
        tap(cost.findViewById(R.id.delivery_cost));
        ActivityGuideText fee = launchStarted(cost, ActivityGuideText.class);
        waitForPage(fee.findViewById(R.id.webView), "国内配送费按重量计算");

        // The server-driven list of one guide's children.
        ActivityAppGuideChild child = launch(ActivityAppGuideChild.class, "id", "1", "title", "新手指南");
        final RecyclerView rcv = child.findViewById(R.id.rcv);
        // The adapter is set only after the server answers, so both its presence and its two items
        // are awaited before the second row is tapped.
        waitFor("children", () -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 2);
        tap(itemView(rcv, 1));
        ActivityGuideText order = launchStarted(child, ActivityGuideText.class);
        waitForPage(order.findViewById(R.id.webView), "确认地址后支付");
    }
}
