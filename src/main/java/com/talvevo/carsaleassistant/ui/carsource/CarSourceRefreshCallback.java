/*
 * Returns one list query's reply to CarSourceListActivity, carrying the position and refresh type
 * chosen when the query began. Errors stop that refresh type's indicator and toast the message; a
 * success passes the raw response with both values to handleQueryResult.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 获取车源列表回调
 */
class CarSourceRefreshCallback implements StringCallback {

	private final int position;

	private final RefreshType refreshType;

	final CarSourceListActivity activity;

	CarSourceRefreshCallback(CarSourceListActivity activity, int position,
			RefreshType refreshType) {
		this.activity = activity;
		this.position = position;
		this.refreshType = refreshType;
	}

	@Override
	public void onError(int statusCode, String msg) {

		activity.stopRefreshing(refreshType);

		ToastHelper.show(activity.context, msg, 1000);
	}

	@Override
	public void onResult(String response) {
		activity.handleQueryResult(position, response, refreshType);
	}
}
