/*
 * Car-list page for FailedCustomerActivity that takes the activity's failedCustomer in its
 * constructor, so the customer is set before any view is created.
 */
package com.talvevo.carsaleassistant.ui.failed;

class FailedCustomerCarsFragment extends FailedCustomerCarListFragment {
    final FailedCustomerActivity activity;

    FailedCustomerCarsFragment(FailedCustomerActivity _activity) {
        super();
        this.activity = _activity;
        this.setFailedCustomer(activity.failedCustomer);
    }

}
