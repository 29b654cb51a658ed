/*
 * Command whose commandHandler hook runs ReleaseCarSourceActivity.submit on the held activity.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

/**
 * 提交命令
 */
class ReleaseRefreshTask extends CommandHandler {

	final ReleaseCarSourceActivity activity;

	ReleaseRefreshTask(ReleaseCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void commandHandler() {
		activity.submit();
	}
}
