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
	HoldedCarListFragment(HoldedCustomerActivity ac){
		this.activity = ac;
		setCustomer(activity.customer);
	}

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		if(activity == null)
			setCustomer((HoldedCustomer) a.getIntent().getSerializableExtra("customer"));
	}
}
