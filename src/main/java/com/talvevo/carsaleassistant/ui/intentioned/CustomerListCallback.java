/*
 * Handles one page of the customer list for IntentCustomerListActivity. Each response first ends
 * the refresh state of the kind the request was made with, on error and on success alike. On
 * success the "list" field is parsed into customers. A non-empty page is appended to the existing
 * list, moves pageIndex on by one and refreshes the adapter.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class CustomerListCallback implements StringCallback {

  final IntentCustomerListActivity activity;
  private final RefreshType refreshType;

  CustomerListCallback(IntentCustomerListActivity activity, RefreshType refreshType) {
    this.activity = activity;
    this.refreshType = refreshType;
  }

  @Override
  public void onError(int code, String msg) {
    activity.finishRefreshing(refreshType);
    ToastHelper.show(activity, msg, 1000);
  }

  @Override
  public void onResult(String result) {
    activity.finishRefreshing(refreshType);
    try {
      JSONObject object = new JSONObject(result);
      String listJson = object.optString("list");
      Type type = new CustomerListTypeToken(this).getType();
      Gson gson = new Gson();
      ArrayList<IntentionedCustomer> customers = gson.fromJson(listJson, type);
      // An empty page appends nothing and leaves pageIndex unchanged.
      if (customers.size() > 0) {
        activity.pageIndex += 1;
        activity.customers.addAll(customers);
        activity.updateAdapter();
      }
    } catch (Exception e) {
      // Any parse failure, such as a body that is not JSON, lands here and shows the same fixed
      // toast.
      e.printStackTrace();

      ToastHelper.show(activity, "已无更多", 1000);
    }
  }
}
