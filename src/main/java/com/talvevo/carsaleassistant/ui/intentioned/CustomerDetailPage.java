/*
 * Builds an IntentCarFragment bound to the customer that the given IntentCustomerActivity holds
 * when the page is constructed.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

class CustomerDetailPage extends IntentCarFragment {

	final IntentCustomerActivity activity;
	
	CustomerDetailPage(IntentCustomerActivity activity) {
		this.activity = activity;
		setCustomer(this.activity.customer);
	}
	
}
