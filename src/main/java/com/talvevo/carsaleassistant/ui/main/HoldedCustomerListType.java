/*
 * Gson type token for ArrayList<HoldedCustomer>, so that OrderListCallback can parse a JSON array
 * into a typed list despite generic erasure.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class  HoldedCustomerListType extends TypeToken<ArrayList<HoldedCustomer>>{
  final OrderListCallback owner;
  
  HoldedCustomerListType(OrderListCallback orderListCallback) {
      this.owner=orderListCallback;
  }
}
