/*
 * Command handler that reloads the main activity's user data each time it runs.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

class RefreshCommand extends CommandHandler {
	final MainActivity activity;

	RefreshCommand(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void commandHandler() {
		activity.loadUserData();
	}
}
