package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.intentioned.FollowUpListFragment;

class HoldedFollowUpFragment extends FollowUpListFragment {
	final HoldedCustomerActivity activity;
	
	/**
	 * Keeps only the customer id. Construction fails if customer or its inner Customer is null.
	 */
	HoldedFollowUpFragment(HoldedCustomerActivity ac){
		this.activity = ac;
		setCustomerId(activity.customer.getCustomer().getId());
	}
}
