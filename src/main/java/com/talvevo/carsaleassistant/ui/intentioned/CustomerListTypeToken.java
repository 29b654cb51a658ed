/*
 * Subclassing Gson's TypeToken keeps the generic type ArrayList<IntentionedCustomer>, so getType
 * gives Gson the full type for parsing one page of customers.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CustomerListTypeToken extends TypeToken<ArrayList<IntentionedCustomer>> {

  final CustomerListCallback callback;

  CustomerListTypeToken(CustomerListCallback callback) {
    this.callback = callback;
  }
}
