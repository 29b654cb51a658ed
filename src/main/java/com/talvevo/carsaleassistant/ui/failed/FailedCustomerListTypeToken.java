/*
 * Captures ArrayList<FailedCustomer> as a runtime Type so Gson can parse the list JSON into typed
 * customer objects.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FailedCustomerListTypeToken extends TypeToken<ArrayList<FailedCustomer>>{
	final FailedCustomerListCallback callback;

    FailedCustomerListTypeToken(FailedCustomerListCallback _callback) {
        this.callback = _callback;
    }
}
