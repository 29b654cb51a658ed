/*
 * Message handler bound to CustomerDetailFragment; handleMessage has only a default branch, so
 * every message goes straight to the base Handler.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.os.Handler;
import android.os.Message;

class CustomerDetailHandler extends Handler {

	final CustomerDetailFragment fragment;

	CustomerDetailHandler(CustomerDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
