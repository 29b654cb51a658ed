/*
 * Handles one page of the held-customer list request. It ends the refresh identified by
 * refreshType on success and failure alike, reads the list field from the response object, and
 * appends the parsed customers to the activity's list before refreshing the adapter.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class CustomerLoadMoreCallback implements StringCallback {
	
	final HoldedCustomerListActivity activity;
	private final RefreshType refreshType;

	CustomerLoadMoreCallback(HoldedCustomerListActivity activity, RefreshType refreshType) {
		this.activity = activity;
		this.refreshType = refreshType;
	}

	@Override
	public void onError(int code, String message) {
		activity.finishRefresh(refreshType);
		ToastHelper.show(activity, message, 1000);
	}

	@Override
	public void onResult(String json) {
		activity.finishRefresh(refreshType);
		
		try {
			final JSONObject response = new JSONObject(json);
			// A missing or malformed list field ends up in the catch block, which reports that
			// there is no more data.
			String list = response.optString("list");
			Type cType = new CustomerListTypeToken(this).getType();
			Gson gson = new Gson();
			ArrayList<HoldedCustomer> items = gson.fromJson(list, cType);
			// pageIndex advances only when a page brought items, so after an empty page the next
			// load asks for the same page again.
			if(items.size() > 0){
				activity.pageIndex += 1;
				activity.customers.addAll(items);
				activity.refreshAdapter();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastHelper.show(activity, "已无更多", 1000);
		}
	}
}
