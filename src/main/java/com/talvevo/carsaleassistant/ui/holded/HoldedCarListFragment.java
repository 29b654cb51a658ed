package com.talvevo.carsaleassistant.ui.holded;

class HoldedCarListFragment extends HoldedCarListFragment2 {
	final HoldedCustomerActivity activity;
	
	/**
	 * Reads activity.customer at construction, so the activity must have loaded it first.
	 */
	HoldedCarListFragment(HoldedCustomerActivity ac){
		this.activity = ac;
		setCustomer(activity.customer);
	}
}
