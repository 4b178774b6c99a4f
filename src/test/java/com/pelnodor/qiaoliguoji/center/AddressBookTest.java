/*
 * Tests the address list in its "type" 1 manage mode and "type" 2 choose mode, each time for a
 * fresh user from newUser. New addresses go through AddressActivity opened from the list or are
 * added straight to the store, and a pause and resume of the controller makes the list reload.
 * Each step checks the rows shown and the is_default flags in the store, including which address
 * takes over as default when the default is deleted.
 */
package com.pelnodor.qiaoliguoji.center;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressActivity;
import com.pelnodor.qiaoliguoji.module.center.activity.AddressManageActivity;

import host.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: add, edit, set the default, delete, and choose one for an order. */
public class AddressBookTest extends AccountTestBase {

    /**
     * Returns the user's first address whose name matches, or null; callers call get on the
     * result, so a name that is not found fails with NullPointerException.
     */
    static Map<String, Object> address(String id, String name) {
        for (Map<String, Object> a : store().ofUser("addresses", id)) {
            if (name.equals(a.get("name"))) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        String id = newUser(7);
        // Built with a controller rather than launched so that pause().resume() can later make the
        // list reload from the store.
        ActivityController<AddressManageActivity> c = Robolectric.buildActivity(AddressManageActivity.class,
                intent(AddressManageActivity.class).putExtra("type", "1")).setup();
        AddressManageActivity a = c.get();
        waitForText(a, "还没有收货地址");

        // Adding: a wrong mobile is refused; the first address becomes the default.
        tap(a.findViewById(R.id.add_address));
        AddressActivity add = launchStarted(a, AddressActivity.class);
        type(add, R.id.address_name, "张三");
        // All other fields are filled, so the save is refused only because "12345" is not a valid
        // mobile number.
        type(add, R.id.address_mobile, "12345");
        type(add, R.id.address_area, "广东省 广州市 天河区");
        type(add, R.id.address_detail, "体育西路1号");
        tap(add.findViewById(R.id.address_save));
        waitForToast("请输入正确的手机号");
        type(add, R.id.address_mobile, "13900000077");
        tap(add.findViewById(R.id.address_save));
        waitForFinish(add);
        // This second address goes straight into the store with is_default 0, so it only shows
        // after the resume.
        add("addresses", "id", 9701, "userid", Long.valueOf(id), "name", "李四", "mobile", "13900000078",
                "area", "浙江省 杭州市 西湖区", "address", "文三路2号", "is_default", 0);
        c.pause().resume();
        final ListView list = a.findViewById(R.id.address_list);
        waitFor("two addresses", () -> list.getAdapter().getCount() == 2);
        // populateItems makes the ListView create its row views, so that getChildAt and shows()
        // can see them.
        shadowOf(list).populateItems();
        assertTrue(shows(a, "【默认】"));
        assertTrue(shows(a, "广东省 广州市 天河区体育西路1号"));
        // The first address saved becomes the default. The stored flag is read as a Number here
        // and through Store.text further down.
        assertEquals(1L, ((Number) address(id, "张三").get("is_default")).longValue());

        // Editing the second one.
        tap(list.getChildAt(1).findViewById(R.id.edit_address));
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The edit screen is opened in its "update" mode, and the test waits for it to load the
        // row's name before typing.
        assertEquals("update", edit.getStringExtra("address_type"));
        AddressActivity e = launch(AddressActivity.class, edit);
        waitFor("loaded", () -> "李四".equals(text(e, R.id.address_name)));
        type(e, R.id.address_detail, "文三路8号");
        tap(e.findViewById(R.id.address_save));
        waitForFinish(e);
        assertEquals("文三路8号", address(id, "李四").get("address"));

        // Making it the default, then deleting the new default: the other one takes over.
        c.pause().resume();
        waitForText(a, "浙江省 杭州市 西湖区文三路8号");
        shadowOf(list).populateItems();
        // Tapping defaut on the second row makes 李四 the default, and the store clears 张三's flag.
        tap(list.getChildAt(1).findViewById(R.id.defaut));
        waitForToast("设置成功");
        assertEquals("1", Store.text(address(id, "李四").get("is_default")));
        assertEquals("0", Store.text(address(id, "张三").get("is_default")));
        // The list reorders to put the default first, so the long click on row 0 deletes 李四.
        waitFor("default first", () -> "李四".equals(((com.pelnodor.qiaoliguoji.module.center.model.AddressModel) list.getAdapter().getItem(0)).getName()));
        shadowOf(list).populateItems();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        clickInDialog("删除");
        waitFor("deleted", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, store().ofUser("addresses", id).size());
        // With the default deleted, the one remaining address is made the default.
        assertEquals("1", Store.text(address(id, "张三").get("is_default")));
    }

    @Test
    public void chosenAddressForAnOrderBecomesTheDefaultAndIsReturned() {
        String id = newUser(8);
        add("addresses", "id", 9801, "userid", Long.valueOf(id), "name", "王五", "mobile", "13900000088",
                "area", "北京市 北京市 海淀区", "address", "中关村1号", "is_default", 1);
        add("addresses", "id", 9802, "userid", Long.valueOf(id), "name", "赵六", "mobile", "13900000089",
                "area", "上海市 上海市 徐汇区", "address", "漕溪路3号", "is_default", 0);
        AddressManageActivity a = launch(AddressManageActivity.class, "type", "2");
        final ListView list = a.findViewById(R.id.address_list);
        waitFor("addresses", () -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        // In choose mode, clicking the non-default row at index 1 finishes the list with RESULT_OK
        // and that row's id, and makes it the default.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitForFinish(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("9802", shadowOf(a).getResultIntent().getStringExtra("address_id"));
        assertEquals("1", Store.text(address(id, "赵六").get("is_default")));
        assertEquals("0", Store.text(address(id, "王五").get("is_default")));
    }
}
