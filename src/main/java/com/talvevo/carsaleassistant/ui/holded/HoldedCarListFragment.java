package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;

import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;

public class HoldedCarListFragment extends HoldedCarListFragment2 {
	final HoldedCustomerActivity activity;
	
	/**
	 * The fragment manager restores the page with this constructor when the activity is recreated.
	 * onAttach then takes the customer from the activity's intent, as the activity itself does.
	 */
	public HoldedCarListFragment(){
		this.activity = null;
	}
	
	/**
	 * Reads activity.customer at construction, so the activity must have loaded it first.
	 */
	HoldedCarListFragment(HoldedCustomerActivity activity){
		this.activity = activity;
		setCustomer(activity.customer);
	}

	@Override
	public void onAttach(Activity host) {
		super.onAttach(host);
		if(activity == null)
			setCustomer((HoldedCustomer) host.getIntent().getSerializableExtra("customer"));
	}
}
