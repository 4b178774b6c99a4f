package com.pelnodor.qiaoliguoji.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.ExclusiveDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.activity.KnowledgeDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The activities tab: an activity and a knowledge article open, for the country chosen. */
public class ActivitiesTabTest extends HomeTestBase {

    @Test
    public void activityAndKnowledgeArticleOpenByCountry() {
        FragmentActivity activity = mainScreen(1);

        // Korea's activities; the first one opens on the Korea detail.
        Intent detail = openFirstRow(activity, R.id.exclusive_list, "乐天免税店满减", R.id.exclusive_detail);
        assertEquals(ExclusiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        ExclusiveDetailActivity page = launch(ExclusiveDetailActivity.class, detail);
        waitForPage(page.findViewById(R.id.exclusive_webview), "<p>乐天免税店满50万韩元减5万韩元</p>");

        // Switch to the USA: the list and then the knowledge tab show the USA's.
        activity.findViewById(R.id.choose_country).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("美国", text(popup, R.id.country_name_2));
        popup.findViewById(R.id.second_item).performClick();
        assertEquals("美国", text(activity, R.id.country_name));
        openFirstRow(activity, R.id.exclusive_list, "黑五海淘攻略", R.id.exclusive_detail);

        activity.findViewById(R.id.to_knowledgel_btn).performClick();
        waitForText(activity.findViewById(R.id.exclusive_main_content), "推荐");
        Intent article = openFirstRow(activity, R.id.mlv_knowledge_activity, "美国保健品海淘须知", R.id.knowledge_image);
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("tag", -1));
        KnowledgeDetailActivity read = launch(KnowledgeDetailActivity.class, article);
        waitForPage(read.findViewById(R.id.knowledege_webview), "<p>保健品每单限6瓶</p>");
        // A category lists its own articles: the USA has none under 美妆.
        activity.findViewById(R.id.knowlodge_small).performClick();
        waitFor("美妆 list", () -> ((ListView) activity.findViewById(R.id.mlv_knowledge_activity)).getAdapter().getCount() == 0);

        // Back on the activities button, a country switch keeps the activities list.
        activity.findViewById(R.id.to_exclusive_btn).performClick();
        activity.findViewById(R.id.choose_country).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.second_item).performClick();
        assertEquals("韩国", text(activity, R.id.country_name));
        openFirstRow(activity, R.id.exclusive_list, "乐天免税店满减", R.id.exclusive_detail);
    }

    /** Waits for the list's first row to have this title, taps the row's view and gives the screen started. */
    private static Intent openFirstRow(final FragmentActivity activity, final int listId, String title, int tapId) {
        waitFor("list " + title, () -> {
            ListView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0
                    && withText(list.getAdapter().getView(0, null, list), title) != null;
        });
        ListView list = activity.findViewById(listId);
        list.getAdapter().getView(0, null, list).findViewById(tapId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
