/*
 * Captures the full generic type ArrayList<HoldedCustomerCar> by subclassing TypeToken, so Gson
 * builds HoldedCustomerCar elements instead of maps.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarListTypeToken extends
		TypeToken<ArrayList<HoldedCustomerCar>> {
	
	final CarListLoadCallback callback;

	CarListTypeToken(CarListLoadCallback callback) {
		this.callback = callback;
	}
}
