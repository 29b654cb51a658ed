/*
 * Captures the generic type ArrayList<FailedCustomerCar> so Gson can deserialize the car-list JSON
 * into typed elements instead of generic maps.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarListTypeToken extends TypeToken<ArrayList<FailedCustomerCar>> {
    final CarListLoadCallback callback;

    CarListTypeToken(CarListLoadCallback carListLoadCallback) {
        this.callback = carListLoadCallback;
    }
}
