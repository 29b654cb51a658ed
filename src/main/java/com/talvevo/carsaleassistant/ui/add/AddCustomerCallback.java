/*
 * Bridges the network result back to AddCustomerActivity. Both paths first hide the loading
 * dialog. On error it shows the given message; on success it notifies the list page and closes the
 * add page.
 */
package com.talvevo.carsaleassistant.ui.add;

import android.os.Message;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.intentioned.IntentCustomerListActivity;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * Handles the add-customer request. On success the customer list gets message 1006 with no
 * filters, which reloads it from the first page, and the add page closes.
 */
class AddCustomerCallback implements StringCallback {
	final AddCustomerActivity activity;

	AddCustomerCallback(AddCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errCode, String errMsg) {
		activity.hideLoading();
		ToastHelper.show(activity, errMsg, 1000);
	}

	@Override
	public void onResult(String resultJson) {
		// Hidden before finish(), because the dialog is not dismissed once the page is finishing.
		activity.hideLoading();
		ToastHelper.show(activity, "新增客户成功", 1000);
		// The message is taken from the message pool rather than newly allocated.
		Message msgRefresh = Message.obtain();
		msgRefresh.what = 1006;
		activity.dispatchMessage(IntentCustomerListActivity.class, msgRefresh);
		activity.finish();
	}
}
