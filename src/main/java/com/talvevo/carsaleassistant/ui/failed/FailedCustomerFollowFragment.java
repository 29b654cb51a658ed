/*
 * Follow-up list page for FailedCustomerActivity, set up with the id of the activity's customer in
 * its constructor, so the activity's failedCustomer must already be set.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.ui.intentioned.FollowUpListFragment;

class FailedCustomerFollowFragment extends FollowUpListFragment {
    final FailedCustomerActivity activity;

    FailedCustomerFollowFragment(FailedCustomerActivity _activity) {
        super();
        this.activity = _activity;
        this.setCustomerId(activity.failedCustomer.getCustomer().getId());
    }
}
