/*
 * Builds a FollowUpListFragment for the id of the customer that the given IntentCustomerActivity
 * holds.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

class CustomerIdPage extends FollowUpListFragment {

	final IntentCustomerActivity activity;
	
	CustomerIdPage(IntentCustomerActivity activity) {
		this.activity = activity;
		// This needs activity.customer and its inner customer to be non-null before the page is
		// created.
		setCustomerId(this.activity.customer.getCustomer().getId());
	}
}
