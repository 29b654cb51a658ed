/*
 * Subclassing Gson's TypeToken captures ArrayList<IntentionedCustomerCar> as a full generic Type,
 * which getType hands to Gson for the car list.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarListTypeToken extends TypeToken<ArrayList<IntentionedCustomerCar>> {

  final CarListCallback callback;

  CarListTypeToken(CarListCallback callback) {
    this.callback = callback;
  }
}
