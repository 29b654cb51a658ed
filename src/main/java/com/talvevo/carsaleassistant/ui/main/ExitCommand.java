/*
 * Command handler that, when run, ends the whole process at once with exit status zero.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

class ExitCommand extends CommandHandler {
	final MainActivity activity;

	ExitCommand(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void commandHandler() {
		System.exit(0);
	}
}
