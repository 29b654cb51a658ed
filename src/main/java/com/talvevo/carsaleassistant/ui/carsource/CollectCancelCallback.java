/*
 * Finishes a cancel-favourite request for one row: both outcomes hide the loading indicator first,
 * an error shows the server message, and success removes that row from the activity's shared list
 * and redraws it.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class CollectCancelCallback implements StringCallback {

	final MyCollectCarSourceListActivity activity;

	/**
	 * Index into activity.carSources, captured when the request was sent; onResult removes exactly
	 * this slot.
	 */
	private final int position;

	CollectCancelCallback(MyCollectCarSourceListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onError(int code, String message) {
		this.activity.dismissLoading();

		ToastHelper.show(activity.context, message, 1000);
	}

	@Override
	public void onResult(String result) {
		this.activity.dismissLoading();

		this.activity.carSources.remove(position);
		this.activity.refreshAdapter();

		ToastHelper.show(activity.context, "取消收藏成功", 1000);
	}

}
