/*
 * Returns one query's reply to MyCollectCarSourceListActivity, keeping the position and refresh
 * type fixed when the query began.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 获取车源列表回调
 */
class MyCollectRefreshCallback implements StringCallback {

	private final int position;

	private final RefreshType refreshType;
	
	final MyCollectCarSourceListActivity activity;

	MyCollectRefreshCallback(MyCollectCarSourceListActivity activity, int position,
			RefreshType refreshType) {
		this.activity = activity;
		this.position = position;
		this.refreshType = refreshType;
	}

	/**
	 * On error the refresh for this type is stopped before the toast.
	 */
	@Override
	public void onError(int statusCode, String msg) {

		activity.stopRefreshing(refreshType);

		ToastHelper.show(activity.context, msg, 1000);
	}

	@Override
	public void onResult(String response) {
		// A success hands the raw response on unchanged, together with the stored position and
		// refresh type of the query that produced it.
		activity.handleResult(position, response, refreshType);
	}
}
