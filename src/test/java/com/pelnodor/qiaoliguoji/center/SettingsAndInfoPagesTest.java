package com.pelnodor.qiaoliguoji.center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelnodor.qiaoliguoji.R;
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
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings with log-out, and the about, follow-us, service and guide pages. */
public class SettingsAndInfoPagesTest extends AccountTestBase {

    @Test
    public void settingsOpenServiceAndLogOut() {
        login(2);
        UserModel.setUserModel(new UserModel());
        SetActivity a = Robolectric.buildActivity(SetActivity.class, intent(SetActivity.class)).setup().get();
        tap(a.findViewById(R.id.kefu_center));
        started(a, KeFuActivity.class);
        tap(a.findViewById(R.id.set_exit));
        assertTrue(a.isFinishing());
        assertEquals("", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "user_id", "x"));
        assertNull(UserModel.getUserModel());
    }

    @Test
    public void aboutFollowUsAndFreightShowTheSiteTexts() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent(AboutUsActivity.class)).setup().get();
        waitForText(about, "客服电话：400-000-1234");
        assertTrue(shows(about, "官方 QQ：800012345"));

        FollowUsActivity follow = Robolectric.buildActivity(FollowUsActivity.class, intent(FollowUsActivity.class)).setup().get();
        waitFor("wechat id", () -> "示例商城服务号".equals(text(follow, R.id.wechat_id)));

        AboutFrightActivity freight = Robolectric.buildActivity(AboutFrightActivity.class, intent(AboutFrightActivity.class)).setup().get();
        waitForPage(freight.findViewById(R.id.webView), "首重1公斤35元");
    }

    @Test
    public void guidePagesOpenTheirTexts() {
        ActivityAppGuide guide = Robolectric.buildActivity(ActivityAppGuide.class, intent(ActivityAppGuide.class)).setup().get();
        tap(guide.findViewById(R.id.tv_user_agreement));
        Intent open = shadowOf(guide).getNextStartedActivity();
        ActivityGuideText text = Robolectric.buildActivity(ActivityGuideText.class, open).setup().get();
        waitForPage(text.findViewById(R.id.webView), "关于使用本平台服务的约定");

        tap(guide.findViewById(R.id.tv_guide_cost));
        GuideCostActivity cost = Robolectric.buildActivity(GuideCostActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        tap(cost.findViewById(R.id.delivery_cost));
        ActivityGuideText fee = Robolectric.buildActivity(ActivityGuideText.class, shadowOf(cost).getNextStartedActivity()).setup().get();
        waitForPage(fee.findViewById(R.id.webView), "国内配送费按重量计算");

        // The server-driven list of one guide's children.
        ActivityAppGuideChild child = Robolectric.buildActivity(ActivityAppGuideChild.class,
                intent(ActivityAppGuideChild.class).putExtra("id", "1").putExtra("title", "新手指南")).setup().get();
        final RecyclerView rcv = child.findViewById(R.id.rcv);
        waitFor("children", () -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 2);
        tap(itemView(rcv, 1));
        ActivityGuideText order = Robolectric.buildActivity(ActivityGuideText.class, shadowOf(child).getNextStartedActivity()).setup().get();
        waitForPage(order.findViewById(R.id.webView), "确认地址后支付");
    }
}
