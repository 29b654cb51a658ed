/*
 * Covers the intended-customer list. list, rows() and openList come from IntentionedTestCase, and
 * every test starts by opening the list, except the failure case, which swaps the session user
 * first. The menu helper opens the popup on filter_layout and taps either the search entry or the
 * add entry, returning the screen that opens. Tests check newest-first loading and paging, search
 * by name, phone and level, the swipe menu's call and text intents, adding a customer, and the
 * server's error message shown on a failed load.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.add.AddCustomerActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;

import org.junit.Test;

/** The intended customer list: loading, searching, calling and adding, and the rules they rest on. */
public class IntentCustomerListTest extends IntentionedTestCase {

    /** Opens the list's menu and taps its first (search) or second (add) entry. */
    private <T extends Activity> T menu(int entry, Class<T> cls) {
        // popupEntry opens the popup anchored on filter_layout, taps entry and returns the started
        // activity of class cls.
        return popupEntry(list, R.id.filter_layout, entry, cls);
    }

    private void search(String name, String phone) {
        SearchCustomerActivity search = menu(R.id.lay_first, SearchCustomerActivity.class);
        // The title confirms the search screen opened for intended customers, not another customer
        // type.
        assertEquals("搜索意向客户", text(search, R.id.title_tv));
        type(search, R.id.search_name_edit, name);
        type(search, R.id.search_phone_edit, phone);
        click(search, R.id.commit_btn);
    }

    @Test
    public void listsCustomersNewestFirstAndLoadsMore() {
        openList();
        assertEquals("意向客户", text(list, R.id.title_tv));
        // Row 0 holds the newest customer, with both name and phone shown.
        assertNotNull(find(rows().getChildAt(0), "赵先生"));
        assertNotNull(find(rows().getChildAt(0), "13900000011"));
        pullUp(list.findViewById(R.id.listview), rows());
        waitForRows(rows(), 12);
    }

    /** A name with "&" in it is searched whole: no customer is named 赵先生&赵太太. */
    @Test
    public void searchesByNameAndByPhone() {
        openList();
        search("钱", "");
        waitForRows(rows(), 1);
        assertNotNull(find(rows().getChildAt(0), "钱女士"));
        search("", "13900000013");
        waitForRows(rows(), 1);
        assertNotNull(find(rows().getChildAt(0), "孙先生"));
        search("赵先生&赵太太", "");
        // Zero results add no rows to wait for, so this waits for refreshing to stop instead.
        waitFor(() -> !((DropdownFreshView) list.findViewById(R.id.listview)).getIsRefreshing());
        assertEquals(0, rows().getAdapter().getCount());
    }

    @Test
    public void callsAndTextsFromTheSwipeMenu() {
        openList();
        View row = rows().getChildAt(1);
        // The swipe is placed at the vertical middle of row 1: the list's top, plus the row's top
        // within the list, plus half the row's height.
        swipeLeft(list.findViewById(R.id.listview), rows().getTop() + row.getTop() + row.getHeight() / 2f);
        // A positive scrollX means the row slid left to reveal its menu.
        assertTrue(row.getScrollX() > 0);
        tap(row, "电话");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
        // The row is looked up again after the dial tap instead of reusing the earlier reference.
        tap(rows().getChildAt(1), "短信");
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000012", sms.getDataString());
        assertEquals("尊敬的钱女士", sms.getStringExtra("sms_body"));
    }

    /** A search by her level then lists the customers of that level alone, her among them. */
    @Test
    public void addsACustomerWhoHeadsTheListAndIsFoundByHerLevel() {
        openList();
        AddCustomerActivity add = menu(R.id.lay_second, AddCustomerActivity.class);
        assertEquals("添加客户", text(add, R.id.title_tv));
        type(add, R.id.customerNameEdit, "王小姐");
        click(add, R.id.submit_btn);
        // A name alone fails the required-field check. The phone and level set below are what let
        // the submit go through.
        assertEquals("您还有必填项没有完成！", toast());
        type(add, R.id.customerPhoneEdit, "13700000001");
        pick(add, R.id.intentionLevelSel, 1);
        click(add, R.id.submit_btn);
        waitForToast("新增客户成功");
        assertEquals(true, add.isFinishing());
        // The count stays at 10 because the list reloads its first page, now headed by the new
        // customer.
        waitFor(() -> rows().getAdapter().getCount() == 10 && find(rows().getChildAt(0), "王小姐") != null);

        SearchCustomerActivity search = menu(R.id.lay_first, SearchCustomerActivity.class);
        // A level is chosen in the search picker. The 4 results exclude the list's first customer,
        // so the filter applies.
        pick(search, R.id.search_customer_level_view, -2);
        click(search, R.id.commit_btn);
        waitForRows(rows(), 4);
        assertNotNull(find(rows().getChildAt(0), "王小姐"));
        assertNull(find(rows(), "赵先生"));
    }

    /** Paging starts again after a search, so "load more" gets page 2 of the results. */
    @Test
    public void loadsMoreOfASearchFromItsSecondPage() {
        openList();
        pullUp(list.findViewById(R.id.listview), rows());
        waitForRows(rows(), 12);
        // Phone search matches on a prefix here and returns 8 rows. The broader "139" then fills a
        // first page of 10, and load-more reaches 12.
        search("", "1390000002");
        waitForRows(rows(), 8);
        search("", "139");
        waitForRows(rows(), 10);
        pullUp(list.findViewById(R.id.listview), rows());
        waitForRows(rows(), 12);
    }

    /** Searching again keeps one blank level in its picker, and the shared level list stays as loaded. */
    @Test
    public void searchLeavesTheSharedLevelListAlone() {
        openList();
        search("", "");
        waitForRows(rows(), 10);
        search("", "");
        // Two searches in a row must not add blank entries to the shared list, so the session's
        // level list stays at the 3 that were loaded.
        assertEquals(3, UserSession.getStaticData().getIntentionedCustomerLevels().size());
    }

    @Test
    public void showsTheServersMessageWhenTheListFails() {
        // The server does not know this user id, so the list request fails and its message appears
        // as a toast.
        UserSession.setUser(new Gson().fromJson("{\"id\":\"99\",\"name\":\"离职顾问\"}", User.class));
        list = start(IntentCustomerListActivity.class);
        waitForToast("用户不存在");
        // On failure, the list never gets an adapter.
        assertNull(rows().getAdapter());
    }
}
