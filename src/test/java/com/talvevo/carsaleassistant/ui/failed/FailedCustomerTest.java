/*
 * Tests the lost-customer screens on top of HeldLostTestCase: the list, search, swipe-menu calls,
 * the three-tab detail, and editing the customer and its cars. openList stores the list activity
 * in a field that rows() and search() read, so it must run before either. Editing screens are
 * started for a result; returnResult hands their answer back to the detail, which then shows the
 * toast and the new values. The last two tests check rules: paging after a search, and the default
 * follow-up date.
 */
package com.talvevo.carsaleassistant.ui.failed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.ui.holded.HeldLostTestCase;
import com.talvevo.carsaleassistant.ui.intentioned.TranslateToFailedActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The lost customers' jobs through their screens, against the stand-in server, and the rules they rest on. */
public class FailedCustomerTest extends HeldLostTestCase {

    /**
     * Set only by openList; it stays null until then.
     */
    private FailedCustomerListActivity list;

    private ListView rows() {
        return list.findViewById(R.id.lv_failed_customers);
    }

    private void openList() {
        list = start(FailedCustomerListActivity.class);
        // The first page shows 10 of the 12 lost customers.
        waitForRows(rows(), 10);
    }

    /** Opens the first row's customer, 郑先生 (the newest). */
    private FailedCustomerActivity openFirst() {
        openList();
        // Child 0 is the newest customer.
        rows().performItemClick(rows().getChildAt(0), 0, 0);
        return follow(FailedCustomerActivity.class);
    }

    private void search(String phone) {
        click(list, R.id.btn_search);
        // Search is a separate screen; submitting it sends its results back to this list.
        SearchFailedCustomerActivity search = follow(SearchFailedCustomerActivity.class);
        type(search, R.id.phone_edit, phone);
        click(search, R.id.btn_submit_search);
    }

    @Test
    public void listsLostCustomersAndLoadsMore() {
        openList();
        assertEquals("战败客户", text(list, R.id.tv_header_title));
        assertNotNull(find(screen(list), "郑先生"));
        pullUp(list.findViewById(R.id.dfv_refresh), rows());
        // Loading more adds the remaining two.
        waitForRows(rows(), 12);
    }

    /** A name with "&" in it is searched whole: no lost customer is named 郑先生&郑太太. */
    @Test
    public void searchesByPhoneAndByName() {
        openList();
        search("13900000041");
        waitForRows(rows(), 1);
        assertNotNull(find(screen(list), "宋女士"));
        click(list, R.id.btn_search);
        SearchFailedCustomerActivity search = follow(SearchFailedCustomerActivity.class);
        type(search, R.id.name_edit, "郑先生&郑太太");
        click(search, R.id.btn_submit_search);
        // An empty list is also the state before the results arrive, so the count is read only
        // after refreshing stops.
        waitFor(() -> !((DropdownFreshView) list.findViewById(R.id.dfv_refresh)).getIsRefreshing());
        assertEquals(0, rows().getAdapter().getCount());
    }

    @Test
    public void callsAndTextsFromTheSwipeMenu() {
        openList();
        View row = rows().getChildAt(0);
        tap(row, "电话");
        // The swipe menu uses the row customer's own phone number.
        assertEquals("tel:13900000016", nextStarted().getDataString());
        tap(row, "短信");
        Intent sms = nextStarted();
        assertEquals("smsto:13900000016", sms.getDataString());
        assertEquals("尊敬的郑先生", sms.getStringExtra("sms_body"));
    }

    @Test
    public void opensTheThreeTabs() {
        FailedCustomerActivity detail = openFirst();
        assertEquals("郑先生", text(detail, R.id.name_edit));
        assertEquals("购买竞品", text(detail, R.id.failed_reason_select));
        tap(screen(detail), "战败车型");
        waitForText(detail, "雅阁");
        // The edit button used on the customer tab is hidden on the car tab.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_add).getVisibility());
        tap(screen(detail), "跟进记录");
        waitForText(detail, "客户已购买其他品牌");
    }

    @Test
    public void editsTheCustomerWithAnotherReasonAndFollowUpTime() {
        FailedCustomerActivity detail = openFirst();
        click(detail, R.id.btn_add);
        EditFaliedCustomerActivity edit = forResult(detail, EditFaliedCustomerActivity.class);
        // Index 1 is the second reason, 暂不购车.
        pick(edit, R.id.sel_faildreason, 1);
        assertEquals("暂不购车", picked(edit, R.id.sel_faildreason));
        // The follow-up moves one day on, and the test checks it changed, so the later equality
        // proves the new date was saved.
        String was = picked(edit, R.id.sel_next_time), next = nextDay(edit, R.id.sel_next_time);
        assertNotEquals(was, next);
        click(edit, R.id.btn_submit);
        returnResult(edit, detail);
        assertEquals("修改客户信息成功", toast());
        assertEquals("暂不购车", text(detail, R.id.failed_reason_select));
        assertEquals(next, picked(detail, R.id.follow_up_select));
        // Reopening from a freshly loaded list proves the server kept both changes.
        FailedCustomerActivity again = openFirst();
        assertEquals("暂不购车", text(again, R.id.failed_reason_select));
        assertEquals(next, picked(again, R.id.follow_up_select));
    }

    @Test
    public void addsACarAndEditsIt() {
        FailedCustomerActivity detail = openFirst();
        tap(screen(detail), "战败车型");
        waitForText(detail, "战败 1");
        click(detail, R.id.car_add_button);
        AddFailedCarActivity add = forResult(detail, AddFailedCarActivity.class);
        // One lost car already exists, so the new one is numbered 2.
        assertEquals("战败2", text(add, R.id.title));
        type(add, R.id.car_brand, "大众");
        type(add, R.id.car_model, "朗逸");
        type(add, R.id.add_car_config, "1.6L 自动舒适版");
        type(add, R.id.car_price, "11.2");
        click(add, R.id.titlebutton_submit);
        returnResult(add, detail);
        assertEquals("新增车型成功", toast());
        waitForText(detail, "朗逸");

        // The second car's entry opens the car editor for that car.
        tap(screen(detail), "战败 2");
        EditFailedCarActivity edit = forResult(detail, EditFailedCarActivity.class);
        assertEquals("朗逸", text(edit, R.id.car_model));
        type(edit, R.id.car_price, "18");
        click(edit, R.id.titlebutton_submit);
        returnResult(edit, detail);
        assertEquals("修改车型成功", toast());
        waitForText(detail, "18");
    }

    // ---- rules ----

    @Test
    public void loadingMoreAfterASearchContinuesAtPageTwo() {
        openList();
        pullUp(list.findViewById(R.id.dfv_refresh), rows());
        waitForRows(rows(), 12);
        // "1390000" matches all 12 phones. Before the search the list was on page 2; the search
        // must reset paging, so it shows 10 and the next pull-up brings page 2 (12 rows), not page
        // 3.
        search("1390000");
        waitForRows(rows(), 10);
        pullUp(list.findViewById(R.id.dfv_refresh), rows());
        waitForRows(rows(), 12);
    }

    @Test
    public void movingToLostSuggestsAFollowUpThreeDaysAhead() {
        // The customer is built in memory and passed as an extra, so the screen needs no load to
        // show its form.
        Customer customer = new Customer();
        customer.setId("3");
        customer.setName("孙先生");
        customer.setCellphone("13900000013");
        FailedCustomer failed = new FailedCustomer();
        failed.setCustomer(customer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateToFailedActivity.class);
        intent.putExtra("customerid", "3");
        intent.putExtra("customer", failed);
        TranslateToFailedActivity move = start(TranslateToFailedActivity.class, intent);
        waitFor(() -> move.findViewById(R.id.follow_up_select) != null);
        // The suggested follow-up is three days after today, in DateFormater.NORMAL format.
        assertEquals(DateFormateUtil.formatDaysLater(DateFormater.NORMAL.getValue(), 3), picked(move, R.id.follow_up_select));
    }
}
