package com.pelnodor.qiaoliguoji.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;
import com.pelnodor.qiaoliguoji.module.seemore.ZiYinMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The own-brand (自营) page: goods by category and by keyword, and a tap opens the product. */
public class OwnBrandPageTest extends SearchTestBase {

    @Test
    public void listsGoodsByCategoryAndKeywordAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZiYinMoreActivity.class);
        intent.putExtra("countryName", "韩国");
        ZiYinMoreActivity page = Robolectric.buildActivity(ZiYinMoreActivity.class, intent).setup().get();
        // The strip lists the eight main Korean types (not 免税); the first, 综合, is open.
        waitFor("the 综合 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 雪花秀气垫", "自营 可莱丝面膜")));
        assertEquals(8, titles(page, R.id.product_type_recycleview, R.id.product_type_textview).size());
        assertEquals("美妆", titles(page, R.id.product_type_recycleview, R.id.product_type_textview).get(1));
        assertEquals("¥69.00", titles(page, R.id.more_product_recycleview, R.id.new_home_current_price).get(1));

        // A keyword within 综合, sent with the Enter key.
        EditText box = page.findViewById(R.id.more_search_edittext);
        box.performClick();
        box.setText("面膜");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the 面膜 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 可莱丝面膜")));
        cell(page, R.id.more_product_recycleview, 0).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("url_id"));

        cell(page, R.id.product_type_recycleview, 1).performClick();
        waitFor("the 美妆 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 3CE口红")));
    }

    private static android.view.View cell(ZiYinMoreActivity page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view in each cell of a list. */
    private static List<String> titles(ZiYinMoreActivity page, int listId, int textId) {
        RecyclerView list = page.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) cell(page, listId, i).findViewById(textId)).getText().toString());
        }
        return out;
    }
}
