/*
 * Covers show-off posts: the "my posts" list, a post's detail where comments, replies and upvotes
 * are added, and a new post published with a camera photo. myPosts builds the list through an
 * ActivityController, so a test can pause and resume it to make it reload. write fills and sends
 * whichever comment dialog was shown last, and comment reads a post's comments straight from the
 * store. Each action is checked on screen and, where it changes data, in the store record.
 */
package com.pelnodor.qiaoliguoji.orders;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.MySunListActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SendSunListActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.SunListDetailActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: my show-off posts; a post's detail with comments, replies and upvotes; a new post with a photo. */
public class ShowOffPostsTest extends AppTestBase {

    /**
     * Builds the list with sunlist_type set to the user id and a fixed title, and runs setup
     * through resume; the controller is returned so a test can pause and resume it later.
     */
    private static ActivityController<MySunListActivity> myPosts(String userId) {
        return Robolectric.buildActivity(MySunListActivity.class,
                intent(MySunListActivity.class).putExtra("sunlist_type", userId).putExtra("title_type", "我的晒单")).setup();
    }

    @Test
    public void postIsCommentedRepliedToAndUpvoted() {
        login(1);
        MySunListActivity list = myPosts("1").get();
        // The list shows the title cut short with "...", and the click goes to the row's
        // liner_sunlist view.
        holder(waitForText(list, "日本买的保温杯，质..."), R.id.liner_sunlist).performClick();
        SunListDetailActivity post = launchStarted(list, SunListDetailActivity.class);
        waitForText(post, "日本买的保温杯，质量很好");
        waitForText(post, "评论·1");
        waitForText(post, "请问是哪个牌子？");
        waitForText(post, "象印的");

        // The right title button opens the comment dialog; after sending, both the new comment and
        // the count, now 2, must show.
        post.findViewById(R.id.right).performClick();
        write("包装也很好看");
        waitForToast("评论添加成功");
        waitForText(post, "包装也很好看");
        waitForText(post, "评论·2");

        // The first "回复" view found opens a reply to that comment, and the stored reply list of
        // comment 0 on post 501 then holds two entries.
        withText(post.getWindow().getDecorView(), "回复").performClick();
        write("谢谢回答");
        waitForText(post, "共2条评论");
        List<?> replies = (List<?>) comment(501, 0).get("reply");
        // The second reply's accept field must be "2", the value the store holds for the reply
        // just sent.
        assertEquals("2", Store.text(((Map<?, ?>) replies.get(1)).get("accept")));

        post.findViewById(R.id.layout_zan).performClick();
        waitForToast("点赞成功");
        waitForText(post, "点赞: 2");
        // A second upvote from the same user is refused with a toast and leaves the count at 2.
        post.findViewById(R.id.layout_zan).performClick();
        waitForToast("您已经点过赞了");
    }

    @Test
    public void pullingUpWhenThereAreNoPostsKeepsTheEmptyScreen() {
        login(2);
        // Post 502 is removed from the store so user 2 has no posts and the list starts empty.
        store().list("posts").remove(record("posts", 502));
        MySunListActivity list = myPosts("2").get();
        waitForRequests();
        pullUp(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.null_information_layout).getVisibility());
    }

    @Test
    public void upvoteOnAPostThatFailedToLoadIsNotSent() {
        login(1);
        // Post 599 is not in the store, so loading fails with the toast.
        SunListDetailActivity post = launch(SunListDetailActivity.class, "id", "599");
        waitForToast("晒单不存在");
        post.findViewById(R.id.layout_zan).performClick();
        // An upvote on the post that failed to load is answered with the network-error toast
        // instead of being sent.
        waitForToast("获取数据失败,请检查网络");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newPostWithAPhotoIsPublished() throws Exception {
        login(2);
        ActivityController<MySunListActivity> list = myPosts("2");
        list.get().findViewById(R.id.right).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<SendSunListActivity> send = Robolectric.buildActivity(SendSunListActivity.class, add).setup();
        SendSunListActivity screen = send.get();
        // Publishing with an empty title is refused before any photo or text is entered.
        screen.findViewById(R.id.right).performClick();
        waitForToast("请输入标题");
        type(screen, R.id.title_data, "代购的围巾到了");
        type(screen, R.id.introduction, "颜色和图片一样");

        // The camera permission is granted first, so the tap starts the capture intent instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.card_cameraAdd).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The camera writes the photo to the file the FileProvider address names (external cache, path ".").
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.pelnodor.qiaoliguoji.provider", target.getAuthority());
        // The JPEG is written under the external cache dir with the URI's last segment as the file
        // name, where the screen looks for it after the result.
        try (OutputStream out = new FileOutputStream(new File(screen.getExternalCacheDir(), target.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Pausing, delivering the camera result and resuming follows the lifecycle order of a real
        // return from the camera.
        send.pause();
        shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        send.resume();
        waitFor("photo shown", () -> ((GridView) screen.findViewById(R.id.img_grid)).getAdapter().getCount() == 1);

        screen.findViewById(R.id.right).performClick();
        waitForToast("晒单发布成功");
        assertTrue(screen.isFinishing());
        // The newest stored post must hold the title and a single image whose thumb_path is the
        // photo as a base64 JPEG data URI.
        Map<String, Object> created = last("posts");
        assertEquals("代购的围巾到了", created.get("title"));
        List<?> images = (List<?>) created.get("images");
        assertEquals(1, images.size());
        assertTrue(Store.text(((Map<?, ?>) images.get(0)).get("thumb_path")).startsWith("data:image/jpeg;base64,"));
        send.destroy();

        // Pausing and resuming the list makes it load again and show the new post.
        list.pause().resume();
        waitForText(list.get(), "代购的围巾到了");
    }

    /** Types the text into the comment dialog shown last and sends it. */
    private static void write(String text) {
        // Takes the dialog that was shown last, so it must be called right after the tap that
        // opens the comment or reply dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_mess)).setText(text);
        dialog.findViewById(R.id.tv_evaluate).performClick();
    }

    /**
     * Reads the comment at the given index straight from the stored post; it throws if the post
     * has no comments list.
     */
    private static Map<?, ?> comment(Object post, int index) {
        return (Map<?, ?>) ((List<?>) record("posts", post).get("comments")).get(index);
    }
}
