/*
 * Drives the profile screen and its security screens under Robolectric, then checks what the fake
 * server store holds after each save. openProfile waits until the server's nick name is on screen,
 * so typing happens on a loaded form. For the ID card, camera and album answers are played back
 * through the activity's shadow. DeviceMediaStore must be registered under the media store
 * authority before the camera option is tapped. pickPhoto writes a real JPEG into the crop's
 * output file before answering, because the crop request only names a file.
 */
package com.pelnodor.qiaoliguoji.center;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityPeopleIDCard;
import com.pelnodor.qiaoliguoji.module.center.activity.ModifyPasswordActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.ModifyPayPwdActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.ModifyPhoneActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MynformationActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile and the ID card; changing the password, the pay password and the mobile. */
public class ProfileAndSecurityTest extends AccountTestBase {

    /**
     * The nick acts as a readiness check: once it matches the server's value, the other fields
     * such as the phone are assumed loaded too.
     */
    static MynformationActivity openProfile(String nick) {
        MynformationActivity a = launch(MynformationActivity.class);
        waitFor("profile", () -> nick.equals(text(a, R.id.nick_name)));
        return a;
    }

    @Test
    public void profileAndIdCardAreEditedAndSaved() throws Exception {
        // The number picks a fresh user; its mobile 13900000005 and nick 测试5 are asserted below,
        // so the test relies on newUser deriving both from it.
        String id = newUser(5);
        MynformationActivity a = openProfile("测试5");
        assertEquals("13900000005", text(a, R.id.modify_phone));
        type(a, R.id.nick_name, "小周");
        type(a, R.id.email, "not-mail");
        // The first save carries a malformed email and must be refused with a toast before the
        // corrected save is tried.
        tap(a.findViewById(R.id.right));
        waitForToast("邮箱地址不正确");
        type(a, R.id.email, "zhou@shop.example");
        tap(a.findViewById(R.id.rb_female));
        tap(a.findViewById(R.id.right));
        waitForToast("保存成功");
        // The map is read once here and asserted again after the ID card save, so the test relies
        // on it reflecting later server writes.
        Map<String, Object> user = record("users", id);
        assertEquals("小周", user.get("nick_name"));
        assertEquals("zhou@shop.example", user.get("email"));
        assertEquals("女", user.get("sex"));

        // Tapping the ID card row starts the ID card screen, and launchStarted builds it from that
        // started intent.
        tap(a.findViewById(R.id.id_card));
        ActivityPeopleIDCard c = launchStarted(a, ActivityPeopleIDCard.class);
        // A six-digit number fails the format check; the 18-character number with a final X passes
        // it and reaches the next rule, which asks for the front picture.
        type(c, R.id.nick_id_no, "123456");
        tap(c.findViewById(R.id.right));
        waitForToast("请输入正确的身份证号码");
        type(c, R.id.nick_id_no, "11010519491231002X");
        tap(c.findViewById(R.id.right));
        waitForToast("请上传身份证正面");
        // The camera path asks the media store for a Uri of the shot's file, so the provider has
        // to exist before the option is tapped.
        Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
        tap(c.findViewById(R.id.idcard1));
        clickInDialog("拍照");
        Intent shot = shadowOf(c).getNextStartedActivity();
        // The camera answers with an empty intent carrying no data Uri; the check below expects
        // the crop to start on the EXTRA_OUTPUT Uri that the camera request carried.
        shadowOf(c).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertEquals("a camera answer without a Uri crops the shot", shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(c).getNextStartedActivity().getData());
        pickPhoto(c, R.id.idcard1);
        pickPhoto(c, R.id.idcard2);
        tap(c.findViewById(R.id.right));
        waitForToast("身份证信息已保存");
        assertEquals("11010519491231002X", user.get("idcard_no"));
        // Store.text turns the stored value into text so the file name's suffix can be tested.
        assertTrue(Store.text(user.get("idcard_url_back")).endsWith("_back.jpg"));
    }

    /** The device's media store, as far as a camera request needs it: a scanned file keeps its own Uri. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Ignores the method name and returns a file Uri for the given path under EXTRA_STREAM, so
         * a scanned file keeps its own path.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Query, type, insert, delete and update are inert: they return null or zero, since the
         * camera flow only uses call.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the side, picks from the album, and answers the crop with a picture in its output file. */
    static void pickPhoto(ActivityPeopleIDCard c, int side) throws Exception {
        tap(c.findViewById(side));
        clickInDialog("从相册选择");
        // The album option must start an ACTION_PICK request, which is answered with a fixed media
        // Uri.
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(c).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 64 bitmap is compressed as JPEG at quality 90 into the crop's output path before
        // the crop is answered, so the activity finds a picture there.
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // The crop is answered with no data intent, so the screen must rely on the output file
        // alone.
        shadowOf(c).receiveResult(crop, Activity.RESULT_OK, null);
    }

    @Test
    public void passwordPayPasswordAndMobileNeedTheOldPasswordOrTheCode() {
        // User 6's current password is taken to be pass1234, the value that passes the
        // old-password check below.
        String id = newUser(6);
        Map<String, Object> user = record("users", id);
        MynformationActivity a = openProfile("测试6");

        tap(a.findViewById(R.id.modify_password));
        ModifyPasswordActivity p = launchStarted(a, ModifyPasswordActivity.class);
        type(p, R.id.user_password, "wrong999");
        type(p, R.id.new_password, "newpass88");
        type(p, R.id.repnew_password, "newpass88");
        tap(p.findViewById(R.id.right));
        waitForToast("原密码错误");
        type(p, R.id.user_password, "pass1234");
        tap(p.findViewById(R.id.right));
        waitForToast("密码修改成功");
        // On success the password screen finishes itself, and the stored password becomes the new
        // one.
        assertTrue(p.isFinishing());
        assertEquals("newpass88", user.get("password"));

        tap(a.findViewById(R.id.modify_pay_password));
        ModifyPayPwdActivity pay = launchStarted(a, ModifyPayPwdActivity.class);
        assertEquals("13900000006", text(pay, R.id.ed_phone));
        tap(pay.findViewById(R.id.tv_get_code));
        String payCode = waitForCode("13900000006");
        // The wrong code always differs from the real one: if the sent code is 000000, 111111 is
        // typed, otherwise 000000.
        type(pay, R.id.ed_code, "000000".equals(payCode) ? "111111" : "000000");
        type(pay, R.id.ed_new_pwd, "246810");
        tap(pay.findViewById(R.id.right));
        waitForToast("验证码错误");
        type(pay, R.id.ed_code, payCode);
        tap(pay.findViewById(R.id.right));
        waitForToast("支付密码修改成功");
        assertEquals("246810", user.get("pay_password"));

        tap(a.findViewById(R.id.modify_phone));
        ModifyPhoneActivity m = launchStarted(a, ModifyPhoneActivity.class);
        type(m, R.id.new_phone, "13900000066");
        tap(m.findViewById(R.id.phone_code));
        // The new number, not the old one, must receive the code.
        String code = waitForCode("13900000066");
        stopCountdown(m);
        // The same rule as for the pay password makes sure this code is wrong.
        type(m, R.id.enter_code, "000000".equals(code) ? "111111" : "000000");
        tap(m.findViewById(R.id.right));
        waitForToast("验证码错误");
        type(m, R.id.enter_code, code);
        tap(m.findViewById(R.id.right));
        waitForToast("手机号修改成功");
        assertEquals("13900000066", user.get("mobile"));
    }
}
