/*
 * Drives the held-customer list, its three-tab detail screen, the customer and held-car edit
 * screens and the order list, each test starting from the session HeldLostTestCase sets up. The
 * list field keeps the list screen opened by openList, so later checks can see that screen refresh
 * while a detail screen is in front. Screens that return results are started with forResult and
 * answered with returnResult, in the same order the app uses. The tests after the rules marker
 * cover paging after a search, row reuse, ending an order, and a customer without a held record.
 */
package com.talvevo.carsaleassistant.ui.holded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.intentioned.SearchCustomerActivity;
import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The held customers' and orders' jobs through their screens, against the stand-in server, and the rules they rest on. */
public class HoldedCustomerTest extends HeldLostTestCase {

    /**
     * Set by openList; rows() reads from it, so openList must run before any use.
     */
    private HoldedCustomerListActivity list;

    private ListView rows() {
        return list.findViewById(R.id.holded_customer_list);
    }

    private HoldedCustomerListActivity openList() {
        list = start(HoldedCustomerListActivity.class);
        // The first page fills 10 rows. In these tests, one load-more brings the list to 12.
        waitForRows(rows(), 10);
        return list;
    }

    /** Opens the customer of the first row (周女士, the newest) and waits for the held cars tab. */
    private HoldedCustomerActivity openFirstCustomerCars() {
        openList();
        // Position 0 is the newest customer, the one openFirstCustomerCars and the later tests
        // rely on.
        rows().performItemClick(rows().getChildAt(0), 0, 0);
        HoldedCustomerActivity detail = follow(HoldedCustomerActivity.class);
        tap(screen(detail), "保有车型");
        // The held-cars tab loads its list separately; the newest customer holds two cars.
        waitForRows(detail.findViewById(R.id.carListView), 2);
        return detail;
    }

    private void search(Activity from, int button, String name) {
        click(from, button);
        SearchCustomerActivity search = follow(SearchCustomerActivity.class);
        type(search, R.id.search_name_edit, name);
        click(search, R.id.commit_btn);
    }

    @Test
    public void listsHeldCustomersAndLoadsMore() {
        openList();
        assertEquals("保有客户", text(list, R.id.header_title_txt));
        assertNotNull(find(screen(list), "周女士"));
        // Pulling up on the refresh view asks for the next page, which adds two rows.
        pullUp(list.findViewById(R.id.dropdown_fresh_view), rows());
        waitForRows(rows(), 12);
    }

    @Test
    public void searchesByName() {
        openList();
        search(list, R.id.header_search_btn, "梁");
        waitForRows(rows(), 1);
        assertNotNull(find(screen(list), "梁先生"));
    }

    @Test
    public void callsAndTextsFromTheSwipeMenu() {
        openList();
        View row = rows().getChildAt(0);
        tap(row, "电话");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: Uri opens the dialler without placing the call.
        assertEquals("tel:13900000014", dial.getDataString());
        tap(row, "短信");
        Intent sms = nextStarted();
        assertEquals("smsto:13900000014", sms.getDataString());
        // The sms_body extra is a greeting followed by the customer's name.
        assertEquals("尊敬的周女士", sms.getStringExtra("sms_body"));
    }

    @Test
    public void opensTheThreeTabs() {
        HoldedCustomerActivity detail = openFirstCustomerCars();
        assertNotNull(find(screen(detail), "LTVBR2180E2000006"));
        // The top-right edit button is hidden while the held-cars tab is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.top_right_btn).getVisibility());
        tap(screen(detail), "基础信息");
        assertEquals("周女士", text(detail, R.id.nameView));
        tap(screen(detail), "跟进记录");
        waitForText(detail, "提车回访，客户满意");
    }

    @Test
    public void theTabsComeBackWhenTheScreenIsRecreated() {
        openList();
        rows().performItemClick(rows().getChildAt(0), 0, 0);
        // Built by hand through an ActivityController so the same screen can be recreated.
        // nextStarted consumes the intent the list click produced.
        ActivityController<HoldedCustomerActivity> controller = Robolectric.buildActivity(HoldedCustomerActivity.class, nextStarted()).setup();
        tap(screen(controller.get()), "跟进记录");
        waitForText(controller.get(), "提车回访，客户满意");
        // recreate destroys and rebuilds the activity. The follow-up text reappearing, and the
        // other tabs still loading, show the tabs survive recreation.
        controller.recreate();
        HoldedCustomerActivity detail = controller.get();
        waitForText(detail, "提车回访，客户满意");
        tap(screen(detail), "保有车型");
        waitForText(detail, "LTVBR2180E2000006");
        tap(screen(detail), "基础信息");
        assertEquals("周女士", text(detail, R.id.nameView));
    }

    @Test
    public void editsTheCustomer() {
        openList();
        rows().performItemClick(rows().getChildAt(0), 0, 0);
        HoldedCustomerActivity detail = follow(HoldedCustomerActivity.class);
        click(detail, R.id.top_right_btn);
        EditHoldedCustomerActivity edit = forResult(detail, EditHoldedCustomerActivity.class);
        // Emptying the name makes the required-field check fail before any request, so the toast
        // is read at once.
        type(edit, R.id.text_holded_name, "");
        click(edit, R.id.button_right);
        assertEquals("您还有必填项没有完成！", toast());
        type(edit, R.id.text_holded_name, "周丽");
        // The two calls run left to right, so was holds the date before nextDay changes it.
        String was = picked(edit, R.id.selView_follow_up), next = nextDay(edit, R.id.selView_follow_up);
        assertNotEquals(was, next);
        click(edit, R.id.button_right);
        // The edit screen's result goes back to detail, which must then show the new name and
        // follow-up date without reloading.
        returnResult(edit, detail);
        assertEquals("修改客户信息成功", toast());
        assertEquals("周丽", text(detail, R.id.nameView));
        assertEquals(next, picked(detail, R.id.followUpTimeView));
        // The list screen, still open behind, also refreshes to the new name.
        waitForText(list, "周丽");
        // Reopening the list reloads from the server, and opening the first row again checks the
        // saved follow-up date.
        openList();
        assertNotNull(find(screen(list), "周丽"));
        rows().performItemClick(rows().getChildAt(0), 0, 0);
        assertEquals(next, picked(follow(HoldedCustomerActivity.class), R.id.followUpTimeView));
    }

    @Test
    public void addsACarPickedFromStockAndEditsIt() {
        // A brand with no models is added to the shared static data so the no-stock path can be
        // reached. Index 2 in the picker lands on it, as the next assertion shows.
        UserSession.getStaticData().getCarBrands().add(new Gson().fromJson("{\"id\":9,\"name\":\"红旗\"}", CarBrand.class));
        HoldedCustomerActivity detail = openFirstCustomerCars();
        click(detail, R.id.addCarButton);
        AddHoldedCarActivity add = forResult(detail, AddHoldedCarActivity.class);
        // The counter numbers the car being added as the third, after the two already held.
        assertEquals("保有3", text(add, R.id.addholdedcar_holdingcount_text));
        pick(add, R.id.addholdedcar_brand_sel, 2);
        assertEquals("红旗", picked(add, R.id.addholdedcar_brand_sel));
        click(add, R.id.addholdedcar_frameno_sel);
        // Without models there is no stock, so the frame-number picker does not open and a toast
        // is shown instead.
        assertEquals("a brand without models has no stock", "暂无待售车辆", toast());
        pick(add, R.id.addholdedcar_brand_sel, -2);
        click(add, R.id.addholdedcar_frameno_sel);
        waitForPicker();
        // Accepting the picker takes the first offered frame number. The engine number is then
        // filled in from the same stock record.
        pickerOk();
        assertEquals("LSVAB2180E2000001", picked(add, R.id.addholdedcar_frameno_sel));
        assertEquals("EA211-000001", text(add, R.id.addholdedcar_engineno_text));
        type(add, R.id.addholdedcar_transactionprice_text, "11.5");
        click(add, R.id.addholdedcar_submit_layout);
        returnResult(add, detail);

        waitForRows(detail.findViewById(R.id.carListView), 3);
        // The new third car may be below the visible rows, so the list is scrolled until its frame
        // number shows.
        scrollUntil(detail, detail.findViewById(R.id.carListView), "LSVAB2180E2000001");
        assertNotNull(find(screen(detail), "EA211-000001"));
        click(detail, R.id.addCarButton);
        add = forResult(detail, AddHoldedCarActivity.class);
        click(add, R.id.addholdedcar_frameno_sel);
        waitForPicker();
        pickerOk();
        // A second add offers the next frame number, because the first is now sold.
        assertEquals("sold, so no longer offered", "LSVAB2180E2000002", picked(add, R.id.addholdedcar_frameno_sel));

        // Tapping the third car's label opens its edit screen for a result.
        tap(screen(detail), "保有 3");
        EditHoldedCarActivity edit = forResult(detail, EditHoldedCarActivity.class);
        assertEquals("LSVAB2180E2000001", picked(edit, R.id.stocksSelView_vin));
        pick(edit, R.id.selView_brand, 2);
        click(edit, R.id.stocksSelView_vin);
        assertEquals("暂无待售车辆", toast());
        pick(edit, R.id.selView_brand, -2);
        click(edit, R.id.stocksSelView_vin);
        waitForPicker();
        pickerOk();
        assertEquals("LSVAB2180E2000002", picked(edit, R.id.stocksSelView_vin));
        type(edit, R.id.editText_price, "12.8");
        click(edit, R.id.button_right);
        returnResult(edit, detail);
        assertEquals("修改车型成功", toast());
        scrollUntil(detail, detail.findViewById(R.id.carListView), "LSVAB2180E2000002");
        // After the swap, the old frame number is gone from the car list.
        assertNull(find(screen(detail), "LSVAB2180E2000001"));
        waitForText(detail, "12.8");
    }

    @Test
    public void listsSearchesAndOpensOrders() {
        OrderManagerActivity orders = start(OrderManagerActivity.class);
        ListView orderRows = orders.findViewById(R.id.work_order_list);
        waitForRows(orderRows, 2);
        search(orders, R.id.work_order_search_button, "梁");
        waitForRows(orderRows, 1);
        orderRows.performItemClick(orderRows.getChildAt(0), 0, 0);
        Intent intent = nextStarted();
        // Opened from the order list, the intent carries origin "order"; the detail screen is
        // started by hand with that intent.
        assertEquals("order", intent.getStringExtra("origin"));
        HoldedCustomerActivity detail = start(HoldedCustomerActivity.class, intent);
        assertEquals("梁先生", text(detail, R.id.nameView));
    }

    // ---- rules ----

    @Test
    public void loadingMoreAfterASearchContinuesAtPageTwo() {
        openList();
        pullUp(list.findViewById(R.id.dropdown_fresh_view), rows());
        waitForRows(rows(), 12);
        // An empty search returns to the first page of 10. A load-more then reaching 12 again
        // holds only if paging restarts at page 2, not continuing from where it was.
        search(list, R.id.header_search_btn, "");
        waitForRows(rows(), 10);
        pullUp(list.findViewById(R.id.dropdown_fresh_view), rows());
        waitForRows(rows(), 12);
    }

    @Test
    public void aCarRowWithoutStockShowsNoFrameNumberWhenReused() {
        HoldedCustomerActivity detail = openFirstCustomerCars();
        click(detail, R.id.addCarButton);
        AddHoldedCarActivity add = forResult(detail, AddHoldedCarActivity.class);
        // Submitting without a frame number adds a car that has no stock record.
        type(add, R.id.addholdedcar_transactionprice_text, "9.9");
        click(add, R.id.addholdedcar_submit_layout);
        returnResult(add, detail);

        ListView cars = detail.findViewById(R.id.carListView);
        // getView with a null convertView builds a fresh row showing the first car's frame number.
        View row = cars.getAdapter().getView(0, null, cars);
        assertEquals("LTVBR2180E2000006", ((TextView) row.findViewById(R.id.frameNumberView)).getText().toString());
        // That row is reused for the stockless car, whose frame number must come out empty rather
        // than keep the previous value.
        row = cars.getAdapter().getView(2, row, cars);
        assertEquals("", ((TextView) row.findViewById(R.id.frameNumberView)).getText().toString());
    }

    @Test
    public void handingOverTheLastOpenCarEndsTheOrder() {
        OrderManagerActivity orders = start(OrderManagerActivity.class);
        ListView orderRows = orders.findViewById(R.id.work_order_list);
        waitForRows(orderRows, 2);
        orderRows.performItemClick(orderRows.getChildAt(0), 0, 0);
        HoldedCustomerActivity detail = follow(HoldedCustomerActivity.class);
        tap(screen(detail), "保有车型");
        ListView cars = detail.findViewById(R.id.carListView);
        waitForRows(cars, 2);
        // Selecting position 1 brings the second car's label into view so it can be tapped.
        cars.setSelection(1);
        waitForText(detail, "保有 2");
        tap(screen(detail), "保有 2");
        EditHoldedCarActivity edit = forResult(detail, EditHoldedCarActivity.class);
        ((CompoundButton) edit.findViewById(R.id.switchButton_put_car)).setChecked(true);
        click(edit, R.id.button_right);
        returnResult(edit, detail);

        // The orders screen is still running. It drops to one order once the last open car is
        // handed over.
        waitForRows(orderRows, 1);
    }

    @Test
    public void aCustomerWithoutHeldRecordCanStillBeEdited() {
        // The held customer has only its Customer set and no held record. The detail and edit
        // screens must still show the name.
        HoldedCustomer customer = new HoldedCustomer();
        customer.setCustomer(new Gson().fromJson("{\"id\":\"21\",\"name\":\"梁先生\",\"cellphone\":\"13900000031\"}", Customer.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoldedCustomerActivity.class);
        intent.putExtra("customer", customer);
        HoldedCustomerActivity detail = start(HoldedCustomerActivity.class, intent);
        assertEquals("梁先生", text(detail, R.id.nameView));
        click(detail, R.id.top_right_btn);
        assertEquals("梁先生", text(forResult(detail, EditHoldedCustomerActivity.class), R.id.text_holded_name));
    }
}
