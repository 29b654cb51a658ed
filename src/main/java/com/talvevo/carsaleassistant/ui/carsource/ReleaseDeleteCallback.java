/*
 * Finishes a delete request for one published row: both outcomes hide the progress indicator, an
 * error shows the server message, and success removes the row from the activity's list and redraws
 * the adapter.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class ReleaseDeleteCallback implements StringCallback {
	
	final MyReleaseCarSourceListActivity activity;
	
	/**
	 * Slot in activity.carSources chosen when the delete was sent; onResult removes this index.
	 */
	private final int position;
	
	ReleaseDeleteCallback(MyReleaseCarSourceListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onError(int code, String message) {
		this.activity.dismissProgress();

		ToastHelper.show(activity.context, message, 1000);
	}

	@Override
	public void onResult(String result) {
		this.activity.dismissProgress();

		this.activity.carSources.remove(position);
		this.activity.refreshAdapter();

		ToastHelper.show(activity.context, "删除成功", 1000);
	}

}
