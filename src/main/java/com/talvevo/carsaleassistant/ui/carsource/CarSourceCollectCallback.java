/*
 * Finishes a collect request started from CarSourceListActivity: both outcomes first hide the
 * loading indicator, then toast either the server's error message or a fixed success text.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 车源收藏回调处理器
 */
class CarSourceCollectCallback implements StringCallback {

	final CarSourceListActivity activity;

	CarSourceCollectCallback(CarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode, String msg) {
		activity.dismissLoading();
		ToastHelper.show(activity.context, msg, 1000);
	}

	@Override
	public void onResult(String response) {
		activity.dismissLoading();

		ToastHelper.show(activity.context, "已收藏成功", 1000);
	}
}
