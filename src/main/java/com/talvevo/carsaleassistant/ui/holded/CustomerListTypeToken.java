/*
 * Captures the full generic type ArrayList<HoldedCustomer> through TypeToken, so Gson builds
 * HoldedCustomer elements from the list JSON.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CustomerListTypeToken extends TypeToken<ArrayList<HoldedCustomer>> {
	
	final CustomerLoadMoreCallback callback;

	CustomerListTypeToken(CustomerLoadMoreCallback callback) {
		this.callback = callback;
	}
}
