package com.pelnodor.qiaoliguoji.daigou;

import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.pelnodor.qiaoliguoji.AppTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The daigou/zhuanyun tests: a user of their own logged in, and the bottom pickers of their forms. */
public abstract class DaigouTestBase extends AppTestBase {

    /** The user of these tests: level 2, 320 points, a default address, one coupon. */
    static final long USER = 9001;

    @Before
    public void logIn() {
        add("users", "id", USER, "mobile", "13900009001", "password", "123456", "nick_name", "代购测试", "level", 2L, "point", 320L);
        add("addresses", "id", USER, "userid", USER, "name", "代购测试", "mobile", "13900009001",
                "area", "广东省 深圳市 南山区", "address", "科技园路9号", "is_default", 1L);
        add("coupons", "id", USER, "userid", USER, "title", "运费抵扣券", "amount", "20",
                "start_time", "2019-03-01 00:00:00", "end_time", "2099-12-31 23:59:59", "status", 0L);
        login(USER);
    }

    /** Chooses entry `index` on the picker shown last and taps 确定. */
    static void pick(int index) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        first(popup.getContentView(), NumberPicker.class).setValue(index);
        withText(popup.getContentView(), "确定").performClick();
    }
}
