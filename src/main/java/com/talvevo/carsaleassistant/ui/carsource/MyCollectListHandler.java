/*
 * Handler tied to MyCollectCarSourceListActivity whose handleMessage only defers to the base
 * Handler, adding no handling of its own.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理器
 */
class MyCollectListHandler extends Handler {

	final MyCollectCarSourceListActivity activity;

	MyCollectListHandler(MyCollectCarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

	}

}
