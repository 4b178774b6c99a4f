package com.pelnodor.qiaoliguoji.search;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.HomeShopDetailActivity;
import com.pelnodor.qiaoliguoji.module.seemore.ZiYinMoreActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The own-brand (自营) page: goods by category and by keyword, and a tap opens the product. */
public class OwnBrandPageTest extends AppTestBase {

    @Test
    public void listsGoodsByCategoryAndKeywordAndOpensOne() {
        ZiYinMoreActivity page = launch(ZiYinMoreActivity.class, "countryName", "韩国");
        // The strip lists the eight main Korean types (not 免税); the first, 综合, is open.
        waitFor("the 综合 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 雪花秀气垫", "自营 可莱丝面膜")));
        assertEquals(8, titles(page, R.id.product_type_recycleview, R.id.product_type_textview).size());
        assertEquals("美妆", titles(page, R.id.product_type_recycleview, R.id.product_type_textview).get(1));
        assertEquals("¥69.00", titles(page, R.id.more_product_recycleview, R.id.new_home_current_price).get(1));

        // A keyword within 综合, sent with the Enter key.
        EditText box = page.findViewById(R.id.more_search_edittext);
        box.performClick();
        assertTrue(box.hasFocus());
        box.setText("面膜");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the 面膜 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 可莱丝面膜")));
        itemView(page.findViewById(R.id.more_product_recycleview), 0).performClick();
        assertEquals("2", started(page, HomeShopDetailActivity.class).getStringExtra("url_id"));

        // The on-screen keyboard's search key sends its action without a key event.
        box.setText("气垫");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the 气垫 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 雪花秀气垫")));

        itemView(page.findViewById(R.id.product_type_recycleview), 1).performClick();
        waitFor("the 美妆 goods", () -> titles(page, R.id.more_product_recycleview, R.id.new_home_title)
                .equals(Arrays.asList("自营 3CE口红")));
    }

    /** The texts of one view in each cell of a list. */
    private static List<String> titles(ZiYinMoreActivity page, int listId, int textId) {
        RecyclerView list = page.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(text(itemView(list, i), textId));
        }
        return out;
    }
}
