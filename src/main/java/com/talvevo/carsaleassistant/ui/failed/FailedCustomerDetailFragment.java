/*
 * Detail page for FailedCustomerActivity, given the activity's failedCustomer in its constructor
 * so fillData has a customer when the view is built.
 */
package com.talvevo.carsaleassistant.ui.failed;

class FailedCustomerDetailFragment extends CustomerDetailFragment {
    final FailedCustomerActivity activity;

    FailedCustomerDetailFragment(FailedCustomerActivity _activity) {
        super();
        this.activity = _activity;
        this.setFailedCustomer(activity.failedCustomer);
    }
}
