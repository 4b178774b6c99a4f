/*
 * Tests in-site mail and notices for a fresh user. Mail is listed with a controller, read through
 * MailDetailActivity, deleted after a dialog, and written in WriteMailActivity. A pause and resume
 * of the controller reloads the inbox to show the sent mail. Notices open by content id into a
 * detail screen whose WebView must show the notice text.
 */
package com.pelnodor.qiaoliguoji.center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeList;
import com.pelnodor.qiaoliguoji.module.center.activity.ActivityNoticeListDetails;
import com.pelnodor.qiaoliguoji.module.center.activity.MailActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.MailDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.WriteMailActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-site mail (list, read, delete, write) and the notices with their detail. */
public class MailAndNoticeTest extends AccountTestBase {

    @Test
    public void mailIsListedReadDeletedAndWritten() {
        String id = newUser(4);
        add("messages", "id", 801, "userid", Long.valueOf(id), "title", "包裹已入库", "content", "您的包裹已称重。", "post_time", "2019-06-12 10:00:00", "is_read", 0);
        add("messages", "id", 802, "userid", Long.valueOf(id), "title", "欢迎加入", "content", "感谢注册。", "post_time", "2019-03-01 10:00:00", "is_read", 1);

        // A controller is kept so that pause().resume() can reload the inbox after a mail is
        // written.
        ActivityController<MailActivity> c = Robolectric.buildActivity(MailActivity.class, intent(MailActivity.class)).setup();
        MailActivity a = c.get();
        final ListView list = a.findViewById(R.id.mail_list);
        waitFor("mail", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        assertTrue(shows(a, "包裹已入库"));

        // Reading the newest one.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("801", open.getStringExtra("id"));
        MailDetailActivity detail = launch(MailDetailActivity.class, open);
        waitForText(detail, "您的包裹已称重。");
        assertEquals("包裹已入库", text(detail, R.id.title_mail));
        // Opening the detail marks the message read in the store.
        assertEquals("1", Store.text(record("messages", 801).get("is_read")));

        // Deleting the older one.
        tap(list.getChildAt(1).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        waitFor("deleted", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, store().ofUser("messages", id).size());

        // Writing one: refused while empty, kept once sent, and the inbox shows it on return.
        tap(a.getRight_V());
        WriteMailActivity w = launchStarted(a, WriteMailActivity.class);
        // An empty title and content are refused before anything is sent.
        tap(w.getRight_V());
        waitForToast("请填写标题和内容");
        type(w, R.id.mail_title, "包裹咨询");
        type(w, R.id.mail_content, "请问何时发货？");
        tap(w.getRight_V());
        waitForToast("发送成功");
        // A sent mail finishes the write screen. It is stored for the same user, so after the
        // resume the inbox is back to two rows.
        assertTrue(w.isFinishing());
        c.pause().resume();
        waitFor("inbox with the written mail", () -> list.getAdapter().getCount() == 2);
        assertEquals(2, store().ofUser("messages", id).size());
    }

    @Test
    public void noticesAreListedAndOpen() {
        ActivityNoticeList a = launch(ActivityNoticeList.class);
        final RecyclerView rcv = a.findViewById(R.id.rcv);
        waitFor("notices", () -> rcv.getAdapter().getItemCount() == 2);
        View first = itemView(rcv, 0);
        assertTrue(shows(a, "运费调整通知"));
        tap(first);
        Intent open = shadowOf(a).getNextStartedActivity();
        // The first notice opens with content_id "2" and countentType "2", both as strings.
        assertEquals("2", open.getStringExtra("content_id"));
        assertEquals("2", open.getStringExtra("countentType"));

        ActivityNoticeListDetails d = launch(ActivityNoticeListDetails.class, open);
        // waitForPage blocks until the detail's WebView shows the given text.
        waitForPage(d.findViewById(R.id.webView), "首重运费调整为每公斤35元");
    }
}
