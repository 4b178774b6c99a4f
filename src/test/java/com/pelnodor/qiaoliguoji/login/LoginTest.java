/*
 * Runs the log-in flows end to end: registering, logging in with mobile and password, a wrong
 * password, resetting the password with a texted code, and a QQ log-in that binds to an existing
 * account. Each test types and taps through the screens and waits for toasts and finishes. It then
 * checks both the store's users record and the saved preferences. Results move between screens by
 * hand: the register result is fed back to the log-in screen with receiveResult, and started
 * intents are captured and launched.
 */
package com.pelnodor.qiaoliguoji.login;

import android.content.Intent;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;
import com.pelnodor.qiaoliguoji.module.login.BindActivity;
import com.pelnodor.qiaoliguoji.module.login.ForgetPasswordActivity;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.login.RegisterActivity;
import com.pelnodor.qiaoliguoji.module.login.model.UserInfoModle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The log-in module's jobs, through its screens against the backend stand-in. */
public class LoginTest extends AppTestBase {

    private static LoginActivity loginScreen(String tag) {
        return launch(LoginActivity.class, "tag", tag);
    }

    @Test
    public void registerLogsInWithTheNewAccountAndOpensTheMemberDialog() {
        LoginActivity login = loginScreen("0");
        // The top-right button starts registration for a result, captured here to be fed back
        // later.
        login.findViewById(R.id.right).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), request.intent.getComponent().getClassName());

        final RegisterActivity register = launch(RegisterActivity.class, request.intent);
        type(register, R.id.user_phone, "13900000011");
        register.findViewById(R.id.get_code).performClick();
        // waitForCode returns the code sent to that mobile, so the test can type it.
        String code = waitForCode("13900000011");
        stopCountdown(register);
        type(register, R.id.user_code, code);
        type(register, R.id.user_password, "new123");
        type(register, R.id.repeat_password, "new123");
        // The invitation code is an existing user's mobile, and it is stored as that user's id in
        // inviter_id.
        type(register, R.id.invitation_code, "13800000001");
        register.findViewById(R.id.login_register).performClick();
        waitForToast("注册成功");
        waitForFinish(register);
        // Registration finishes with result code 2, the code passed back to the log-in screen
        // below.
        assertEquals(2, shadowOf(register).getResultCode());

        Map<String, Object> user = store().find("users", "mobile", "13900000011");
        assertEquals("new123", user.get("password"));
        // 13800000001 is user 1, as the password log-in test shows.
        assertEquals(1L, user.get("inviter_id"));
        // Registration leaves the password out of the preferences; it travels back in the result
        // intent instead.
        assertEquals("the password is handed back, not stored", "", PreferenceUtils.getPrefString(register, "USER_PASS", ""));

        // The result is fed back with the same request intent and code 2, which makes the log-in
        // screen sign in with the new account.
        shadowOf(login).receiveResult(request.intent, 2, shadowOf(register).getResultIntent());
        waitForFinish(login);
        assertEquals(Store.text(user.get("id")), PreferenceUtils.getPrefString(login, "user_id", ""));
        Intent main = started(login, MainFragmentActivity.class);
        assertEquals(1, main.getIntExtra("register", 0));
        // Delivering the captured intent to a fresh main screen with newIntent makes it show the
        // new-member gift dialog.
        Robolectric.buildActivity(MainFragmentActivity.class).setup().newIntent(main);
        TextView gift = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.register_tv_1);
        assertEquals("¥20新会员礼券到账啦！", gift.getText().toString());
    }

    @Test
    public void logInWithMobileAndPasswordFinishesBackToTheGate() {
        LoginActivity login = loginScreen("2");
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_submit).performClick();
        waitForToast("登录成功");
        waitForFinish(login);
        assertEquals("1", PreferenceUtils.getPrefString(login, "user_id", ""));
        assertEquals("13800000001", UserInfoModle.getInstance().getMobile());
        // With tag "2" the log-in screen only finishes and starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen("0");
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "654321");
        login.findViewById(R.id.login_submit).performClick();
        waitForToast("账号或密码错误");
        // A wrong password keeps the screen open and saves no user id.
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceUtils.getPrefString(login, "user_id", ""));
    }

    @Test
    public void resetPasswordWithACodeThenLogInWithTheNewOne() {
        // A fresh user with a known old password, its id taken from the store's next id for users.
        add("users", "id", store().nextId("users"), "mobile", "13900000012", "password", "old123");
        LoginActivity login = loginScreen("0");
        login.findViewById(R.id.login_forget).performClick();
        ForgetPasswordActivity forget = launchStarted(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_phone, "13900000012");
        forget.findViewById(R.id.forget_get_code).performClick();
        String code = waitForCode("13900000012");
        stopCountdown(forget);
        // Types a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(forget, R.id.forget_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.forget_password, "fresh456");
        type(forget, R.id.forget_repeatpassword, "fresh456");
        forget.findViewById(R.id.right).performClick();
        waitForToast("验证码错误");
        // A wrong code keeps the reset screen open.
        assertFalse(forget.isFinishing());

        // Only the code is typed again; the new passwords typed earlier are still in their fields.
        type(forget, R.id.forget_code, code);
        forget.findViewById(R.id.right).performClick();
        waitForToast("密码修改成功");
        waitForFinish(forget);

        // The same log-in screen, still open, now accepts the new password.
        type(login, R.id.login_phone, "13900000012");
        type(login, R.id.login_password, "fresh456");
        login.findViewById(R.id.login_submit).performClick();
        waitForFinish(login);
        assertEquals(Store.text(store().find("users", "mobile", "13900000012").get("id")),
                PreferenceUtils.getPrefString(login, "user_id", ""));
    }

    @Test
    public void qqLogInBindsToAnExistingAccountThenLogsInByItself() {
        final LoginActivity login = loginScreen("0");
        login.findViewById(R.id.login_qq).performClick();
        // The QQ step completes asynchronously, so the test waits for the bind screen to start.
        waitFor("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = started(login, BindActivity.class);
        assertEquals("qq", bindIntent.getStringExtra("openIdType"));

        BindActivity bind = launch(BindActivity.class, bindIntent);
        type(bind, R.id.bind_user_name, "13800000001");
        type(bind, R.id.bind_user_password, "123456");
        bind.findViewById(R.id.toBind).performClick();
        waitForFinish(bind);
        assertEquals("1", PreferenceUtils.getPrefString(bind, "user_id", ""));
        // Binding stores the openid from the intent on the existing account.
        assertEquals(bindIntent.getStringExtra("openid"),
                store().find("users", "mobile", "13800000001").get("qq_openid"));
        started(bind, MainFragmentActivity.class);

        // A second QQ log-in finds the bound account and finishes without starting the bind
        // screen.
        LoginActivity again = loginScreen("0");
        again.findViewById(R.id.login_qq).performClick();
        waitForFinish(again);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
