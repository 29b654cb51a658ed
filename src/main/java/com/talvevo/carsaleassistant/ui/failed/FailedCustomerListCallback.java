/*
 * Handles one page of the failed-customer list request for FailedCustomerListActivity and ends the
 * refresh state named by the stored RefreshType in both outcomes. On success the "list" array is
 * parsed. When it is non-empty, it is appended to the activity's customers, the page counter
 * advances and the adapter is refreshed.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class FailedCustomerListCallback implements StringCallback {
    final FailedCustomerListActivity activity;
    private final RefreshType refreshType;

    FailedCustomerListCallback(FailedCustomerListActivity _activity, RefreshType _refreshType) {
        this.activity = _activity;
        this.refreshType = _refreshType;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.activity.finishRefresh(this.refreshType);
        ToastHelper.show(this.activity, errorMessage, 1000);
    }

    @Override
    public void onResult(String json) {
        this.activity.finishRefresh(this.refreshType);
        try {
            // optString returns an empty string when "list" is absent; Gson then yields null, so
            // list.size() throws into the catch below.
            String data = new JSONObject(json).optString("list");
            Type type = new FailedCustomerListTypeToken(this).getType();
            Gson gson = new Gson();
            ArrayList<FailedCustomer> list = gson.fromJson(data, type);
            // pageIndex advances only when rows arrived, so an empty page does not move the next
            // request ahead.
            if (list.size() > 0) {
            	this.activity.pageIndex++;
            	this.activity.customers.addAll(list);
            	this.activity.refreshAdapter();
            }
        } catch (Exception ex) {
            // an empty or missing list ends up here
            ex.printStackTrace();
            ToastHelper.show(this.activity, "已无更多", 1000);
        }
    }
}
