/*
 * Completes a load of the published car-source list. Success passes the raw response, the stored
 * position and the refresh type to the activity's handleLoadResult. Failure stops the refresh
 * indicator for that refresh type and shows the server message.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class ReleaseRefreshCallback implements StringCallback {
	
	final MyReleaseCarSourceListActivity activity;
	
	private final int position;
	
	/**
	 * Tells the activity which refresh was in progress, so the matching indicator is stopped.
	 */
	private final RefreshType refreshType;
	
	ReleaseRefreshCallback(MyReleaseCarSourceListActivity activity, int position, RefreshType refreshType) {
		this.activity = activity;
		this.position = position;
		this.refreshType = refreshType;
	}

	@Override
	public void onError(int code, String message) {
		activity.stopRefreshing(refreshType);

		ToastHelper.show(activity.context, message, 1000);
	}

	@Override
	public void onResult(String result) {
		activity.handleLoadResult(position, result, refreshType);
	}

}
