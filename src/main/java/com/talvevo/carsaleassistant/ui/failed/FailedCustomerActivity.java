/*
 * Shows one failed customer in three tabs over a TabViewPager: details, failed cars and
 * follow-ups. The customer comes in under the "customer" extra. The add button opens
 * EditFaliedCustomerActivity for that customer with request code 1002. An OK result carrying a new
 * "customer" replaces the held customer and refreshes the first tab in place. The pager adapter
 * and the page listener both receive this activity, and the tab titles and fragments are kept as
 * package fields in matching order.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.ui.base.BaseFragmentActivity;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;

import java.util.ArrayList;

/**
 * 战败客户详情
 */
public class FailedCustomerActivity extends BaseFragmentActivity implements View.OnClickListener {
    private LinearLayout backButton;

    private TabViewPager viewPager;
    private FailedCustomerPagerAdapter pagerAdapter;

    LinearLayout addButton;

    /**
     * Replaced whenever the edit page returns a customer, and openEditCustomer sends whichever one
     * is held at that moment.
     */
    FailedCustomer failedCustomer = null;
    //fragment集合
    ArrayList<Fragment> fragments = new ArrayList<>();
    //标题
    final String[] tabTitles = new String[]{"基础信息", "战败车型", "跟进记录"};

    /**
     * Matched in onActivityResult so that results from any other request are ignored.
     */
    final private int requestCode = 1002;

    /**
     * Binds the buttons and builds the three tab fragments in the same order as tabTitles.
     * refreshCustomerDetail relies on the detail page being at index 0.
     */
    private void initViews() {
        addButton = (LinearLayout) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        //page 1
        fragments.add(new FailedCustomerDetailFragment(this));
        //page 2
        fragments.add(new FailedCustomerCarsFragment(this));
        //page 3
        fragments.add(new FailedCustomerFollowFragment(this));
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        viewPager = (TabViewPager) findViewById(R.id.vp_fail_customer_viewpager);
        viewPager.setOnPageChangeListener(new FailedCustomerPageListener(this));

        pagerAdapter = new FailedCustomerPagerAdapter(this, getSupportFragmentManager());
        // The adapter is attached last, once the fragments list holds all three pages.
        viewPager.setAdapter(pagerAdapter);
    }

    private void openEditCustomer() {
        Intent intent = new Intent(this, EditFaliedCustomerActivity.class);
        intent.putExtra("customer", failedCustomer);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.activity_failed_customer);

        // getExtras() is called without a null check, so this page must be started with an extras
        // bundle, as FailedCustomerListActivity does.
        failedCustomer = (FailedCustomer) getIntent().getExtras().getSerializable("customer");
        initViews();
    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void onPausePage() {

    }

    @Override
    public void onResumePage() {

    }

    @Override
    public void onDestroyPage() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled edit leaves the shown data
        // unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("customer")) {
                failedCustomer = (FailedCustomer) data.getSerializableExtra("customer");
                if (failedCustomer != null) {
                    refreshCustomerDetail();
                }
            }
        }
    }

    /**
     * Pushes the current customer into the first tab and asks it to redraw. If that tab is not a
     * CustomerDetailFragment, nothing is updated.
     */
    private void refreshCustomerDetail() {
        Fragment fragment = fragments.get(0);
        if (fragment instanceof CustomerDetailFragment) {
            CustomerDetailFragment customerDetailFragment = (CustomerDetailFragment) fragment;
            customerDetailFragment.setFailedCustomer(failedCustomer);
            customerDetailFragment.fillData();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
                openEditCustomer();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
