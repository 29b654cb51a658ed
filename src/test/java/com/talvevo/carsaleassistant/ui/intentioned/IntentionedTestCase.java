/*
 * Base for the intended-customer tests: each test starts logged in with static data and cars
 * loaded, and helpers open the list and a customer from it.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.widget.ListView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;

import org.junit.Before;

/**
 * Logs salesperson zhangwei in and loads the static data and the company's cars as the app does after
 * login; opens the intended customer list and its customers.
 */
public abstract class IntentionedTestCase extends AppTestCase {

    /**
     * Set by openList; rows() and openCustomer read it, so openList must run first.
     */
    protected IntentCustomerListActivity list;

    @Before
    public void login() {
        login("zhangwei", "123456");
        loadStaticDataAndCars();
    }

    protected ListView rows() {
        return list.findViewById(R.id.lv_list);
    }

    /** Opens the list and waits for its first page (10 of the 12 seeded customers). */
    protected void openList() {
        list = start(IntentCustomerListActivity.class);
        // Waiting for 10 rows means the first page is drawn, so row indexes can be clicked.
        waitForRows(rows(), 10);
    }

    /** Opens the customer of this row (0: 赵先生, who has one car and two follow-ups). */
    protected IntentCustomerActivity openCustomer(int row) {
        // Clicks a drawn child, so the row must be among those on screen.
        rows().performItemClick(rows().getChildAt(row), row, 0);
        return follow(IntentCustomerActivity.class);
    }
}
