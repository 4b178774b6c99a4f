package com.pelnodor.qiaoliguoji.center;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.CollectActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites list: open one, and in manage mode select some and delete them. */
public class FavouritesTest extends AccountTestBase {

    @Test
    public void favouritesAreListedOpenedAndDeleted() {
        String id = newUser(10);
        String[][] goods = {{"保湿面霜", "128.00"}, {"运动跑鞋", "459.00"}, {"保温杯", "89.00"}};
        for (int i = 0; i < goods.length; i++) {
            add("favorites", "Id", String.valueOf(9701 + i), "userid", Long.valueOf(id), "Title", goods[i][0],
                    "Price", goods[i][1], "Image", "", "Url", "https://shop.example/goods/" + (9701 + i));
        }
        CollectActivity a = launch(CollectActivity.class);
        final RecyclerView list = a.findViewById(R.id.collect_recycleview);
        waitFor("favourites", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("运动跑鞋", "¥459.00"), texts(itemView(list, 1)));

        // A tap opens the goods page.
        tap(itemView(list, 1));
        assertEquals("https://shop.example/goods/9702", started(a, NewShoppingCenter.class).getStringExtra("url"));

        // Managing: the first and the last stay selected (the middle one is taken back) and are
        // deleted; the store keeps the middle one.
        tap(a.findViewById(R.id.right));
        assertTrue(a.findViewById(R.id.layout_collect_allselect).isShown());
        assertTrue(itemView(list, 0).findViewById(R.id.collect_select).isShown());
        for (int position : new int[] {0, 1, 1, 2}) {
            tap(itemView(list, position));
        }
        assertTrue(((CheckBox) itemView(list, 2).findViewById(R.id.collect_select)).isChecked());
        tap(a.findViewById(R.id.collect_delete));
        waitForToast("取消收藏！");
        waitFor("one left", () -> list.getAdapter().getItemCount() == 1);
        List<Map<String, Object>> left = store().ofUser("favorites", id);
        assertEquals(1, left.size());
        assertEquals("运动跑鞋", left.get(0).get("Title"));

        // Back hands the count left to the "mine" tab.
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("num"));
    }
}
