package com.talvevo.carsaleassistant.ui.holded;

class HoldedBasicInfoFragment extends CustomerDetailFragment {
	final HoldedCustomerActivity activity;
	
	/**
	 * Reads activity.customer at construction, so the activity must have loaded it first.
	 */
	HoldedBasicInfoFragment(HoldedCustomerActivity ac){
		this.activity = ac;
		setCustomer(activity.customer);
	}
}
