package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

/**
 * 恢复点击命令
 */
class ReleaseEnableTask extends CommandHandler {

	final ReleaseCarSourceActivity activity;

	ReleaseEnableTask(ReleaseCarSourceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes the release screen's submit button clickable again.
	 */
	@Override
	public void commandHandler() {
		activity.submitButton.setClickable(true);
	}

}
