package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * Carries the request's position and refresh type through to the activity. On error it only stops
 * that refresh and shows the message.
 */
class InventoryRefreshCallback

implements StringCallback {
	private final RefreshType refreshType;

	final InventoryActivity activity;

	private final int position;

	InventoryRefreshCallback(InventoryActivity activity, int position,
			RefreshType refreshType) {
		this.activity = activity;
		this.position = position;
		this.refreshType = refreshType;
	}

	@Override
	public void onError(int errCode, String errMsg) {

		activity.finishRefresh(refreshType);

		ToastHelper.show(activity, errMsg, 1000);
	}

	@Override
	public void onResult(String result) {
		activity.onStockLoaded(position, result, refreshType);
	}
}
