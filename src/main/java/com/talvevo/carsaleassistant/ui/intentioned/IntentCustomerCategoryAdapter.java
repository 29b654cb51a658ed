/*
 * A CustomerDetailFragment preloaded with the customer that IntentCustomerActivity holds at
 * construction time.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

class IntentCustomerCategoryAdapter extends CustomerDetailFragment {
	final IntentCustomerActivity activity;
	IntentCustomerCategoryAdapter(IntentCustomerActivity activity){
		this.activity=activity;
		setCustomer(activity.customer);
	}
}
