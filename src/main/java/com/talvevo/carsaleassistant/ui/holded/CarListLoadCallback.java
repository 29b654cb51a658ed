/*
 * Handles the response to the held-car list request from HoldedCarListFragment2: it hides the
 * loading view on both outcomes, uses Gson to parse the JSON array into a new cars list for the
 * fragment, and installs a fresh CarListAdapter only when that list is non-empty. Errors and parse
 * failures show a one-second toast.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class CarListLoadCallback implements StringCallback {
	
	final HoldedCarListFragment2 fragment;

	CarListLoadCallback(HoldedCarListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int code, String message) {
		fragment.loadingView.hide();
		ToastHelper.show(fragment.hostActivity, message, 1000);
	}

	@Override
	public void onResult(String json) {
		try {
			fragment.loadingView.hide();
			Gson gson = new Gson();
			Type cType = new CarListTypeToken(this).getType();
			fragment.cars = gson.fromJson(json, cType);
			if(fragment.cars != null && fragment.cars.size() > 0){
				fragment.adapter = new CarListAdapter(fragment);
				fragment.carListView.setAdapter(fragment.adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastHelper.show(fragment.hostActivity, "网络异常，没有返回数据", 1000);
		}
	}
}
