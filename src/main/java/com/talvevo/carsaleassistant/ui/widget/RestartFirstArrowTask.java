/*
 * Runnable that starts the DropdownFreshView header frame animation again when it runs.
 */
package com.talvevo.carsaleassistant.ui.widget;

class RestartFirstArrowTask implements Runnable {
	final DropdownFreshView  dropdownView;
	RestartFirstArrowTask(DropdownFreshView dropdownView){
		this.dropdownView = dropdownView;
	}
	@Override
	public void run() {
		dropdownView.headerFrames.start();
	}
}
