package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;

import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.ui.intentioned.FollowUpListFragment;

public class HoldedFollowUpFragment extends FollowUpListFragment {
	final HoldedCustomerActivity activity;
	
	/**
	 * The fragment manager restores the page with this constructor when the activity is recreated.
	 * onAttach then takes the customer from the activity's intent, as the activity itself does.
	 */
	public HoldedFollowUpFragment(){
		this.activity = null;
	}
	
	/**
	 * Keeps only the customer id. Construction fails if customer or its inner Customer is null.
	 */
	HoldedFollowUpFragment(HoldedCustomerActivity activity){
		this.activity = activity;
		setCustomerId(activity.customer.getCustomer().getId());
	}

	@Override
	public void onAttach(Activity host) {
		super.onAttach(host);
		if(activity == null)
			setCustomerId(((HoldedCustomer) host.getIntent().getSerializableExtra("customer")).getCustomer().getId());
	}
}
