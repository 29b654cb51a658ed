package com.talvevo.carsaleassistant.ui.carsource;

import android.content.DialogInterface;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

/**
 * 恢复点击命令
 */
class ReleaseEnableTask extends CommandHandler implements DialogInterface.OnCancelListener {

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

	/**
	 * Backing out of the dialog also makes the button clickable again.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		commandHandler();
	}

}
