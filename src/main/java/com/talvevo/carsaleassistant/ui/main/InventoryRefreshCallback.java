package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * Carries the request's page index and refresh type through to the activity. On error it only stops
 * that refresh and shows the message.
 */
class InventoryRefreshCallback

implements StringCallback {
	private final RefreshType refreshType;

	final InventoryActivity activity;

	private final int pageIndex;

	InventoryRefreshCallback(InventoryActivity activity, int pageIndex,
			RefreshType refreshType) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.refreshType = refreshType;
	}

	@Override
	public void onError(int errCode, String errMsg) {

		activity.finishRefresh(refreshType);

		ToastHelper.show(activity, errMsg, 1000);
	}

	@Override
	public void onResult(String result) {
		activity.onStockLoaded(pageIndex, result, refreshType);
	}
}
