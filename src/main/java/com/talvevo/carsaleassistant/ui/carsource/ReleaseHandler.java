/*
 * Handler tied to the published-list activity whose handleMessage only defers to the base Handler.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.os.Handler;
import android.os.Message;

class ReleaseHandler extends Handler {

	final MyReleaseCarSourceListActivity activity;

	ReleaseHandler(MyReleaseCarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
